/*
 * Holds one payment record decoded by Gson, with each property bound to its JSON key through
 * @SerializedName.
 */
package com.garriria.android.network.models.paymentlist

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the response leaves that property null.
 */
data class GetPaymentListRes(
    @SerializedName("bank") val bank: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("IBAN") val iBAN: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("value") val value: Int?
)
