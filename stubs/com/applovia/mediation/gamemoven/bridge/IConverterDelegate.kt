/*
 * Replacement of the core game SDK's ad-conversion delegate (no registry serves the core SDK). The
 * wrapper only hands it on, so it has no members.
 */
package com.applovia.mediation.gamemoven.bridge

interface IConverterDelegate
