package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.bridge.BaseConverter

/**
 * 基础转换器抽象类Java包装
 */
abstract class ScrewBaseConverter : BaseConverter()
