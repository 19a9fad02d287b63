/*
 * Empty request; Gson does not serialize its transient method.
 */
package com.garriria.android.network.models.config

import com.garriria.android.network.base.BaseReq

data class ConfigReq(
    @Transient
    override var method: String? = null
): BaseReq()
