/*
 * Ad type record where every field may be omitted: isLoaded defaults to false, all others to null.
 */
package com.garriria.android.models

data class AdsTypeModel(
    val id: Int? = null,
    val name: String? = null,
    val desc: String? = null,
    val type: String? = null,
    val isLoaded: Boolean? = false,
    val reward: Int? = null,
)
