/*
 * Request model whose method is @Transient, so serializers that skip transient fields leave it
 * out; @Keep stops shrinking from removing it.
 */
package com.garriria.android.network.models

import androidx.annotation.Keep
import com.garriria.android.network.base.BaseReq

@Keep
data class GlobalReq(
    @Transient
    override  var method: String? = null
) : BaseReq()
