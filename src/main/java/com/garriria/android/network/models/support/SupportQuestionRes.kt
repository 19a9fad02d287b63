/*
 * Gson model of one support question with its answer and type; every field is nullable.
 */
package com.garriria.android.network.models.support

import com.google.gson.annotations.SerializedName

data class SupportQuestionRes(
    @field:SerializedName("answer")
    val answer: String?,

    @field:SerializedName("question")
    val question: String?,

    @field:SerializedName("type")
    val type: String?
)
