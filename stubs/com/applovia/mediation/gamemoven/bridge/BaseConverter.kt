/*
 * Replacement of the core game SDK's converter base (no registry serves the core SDK): a game
 * subclasses it and registers its converters in ConverterManager.
 */
package com.applovia.mediation.gamemoven.bridge

abstract class BaseConverter
