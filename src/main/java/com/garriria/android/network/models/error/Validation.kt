/*
 * Holds the email validation messages nested under an error's validation key.
 */
package com.garriria.android.network.models.error

import com.google.gson.annotations.SerializedName

data class Validation (
    @SerializedName("email") val email  : List<String>
)
