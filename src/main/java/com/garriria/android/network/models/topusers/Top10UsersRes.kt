/*
 * Gson model of one ranked-user entry, read under the annotated keys exactly; every field is
 * nullable, since Gson leaves keys missing from the JSON as null.
 */
package com.garriria.android.network.models.topusers

import com.google.gson.annotations.SerializedName

data class Top10UsersRes(
    @field:SerializedName("nickName")
    val nickName: String?,

    @field:SerializedName("totalEarnPoint")
    val totalEarnPoint: Int?,

    @field:SerializedName("totalRecords")
    val totalRecords: Int?,

    @field:SerializedName("referralCount")
    val referralCount: Int?,

    @field:SerializedName("userId")
    val userId: String?
)
