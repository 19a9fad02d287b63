/*
 * Ad item with an optional id and color, both null by default.
 */
package com.garriria.android.models

data class TopAdsModel(
    val id:Int? = null,
    val color:String? = null
)
