/*
 * Replacement of the core game SDK's converter registry (no registry serves the core SDK): one
 * manager holding the game's converters by name.
 */
package com.applovia.mediation.gamemoven.bridge

class ConverterManager private constructor() {

    val convert: MutableMap<String, BaseConverter> = mutableMapOf()

    companion object {
        private val INSTANCE = ConverterManager()

        fun getInstance(): ConverterManager = INSTANCE
    }
}
