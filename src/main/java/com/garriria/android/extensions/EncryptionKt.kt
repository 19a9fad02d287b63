package com.garriria.android.extensions

import android.content.Context
import com.google.android.gms.common.util.Base64Utils
import com.garriria.android.R
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts data (the ad callback JSON) with AES-CBC under the key kept in R.string.ads_callback_key.
 * The random IV is put in front of the cipher text and the whole is returned as Base64 text.
 */
fun encrypt(data: String, context: Context): String {
    val key = SecretKeySpec(context.getString(R.string.ads_callback_key).toByteArray(), "AES")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, key)
    return Base64Utils.encode(cipher.iv + cipher.doFinal(data.toByteArray()))
}
