/*
 * Gives SDKConfig the alias ScrewSDKConfig; both names denote one type.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.SDKConfig

typealias ScrewSDKConfig = SDKConfig
