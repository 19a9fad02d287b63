/*
 * String helpers for decoding Base64 images, formatting text, validating user input, sharing a
 * message and checking an Iranian IBAN. Each function is independent and works only on its
 * receiver and arguments. The nullable-receiver validators return false for null instead of
 * throwing.
 */
package com.garriria.android.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import com.garriria.android.utils.Constants
import com.google.android.gms.common.util.Base64Utils
import com.garriria.android.R
import java.math.BigInteger

/**
 * The receiver is Base64-encoded image bytes; null when they are not an image.
 */
fun String.toBitmap(): Bitmap? {
    val encodeByte = Base64Utils.decode(this)
    return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
}

fun String.toTitleCase(): String {
    val chars = toCharArray()
    // The loop stops before the last char because a trailing space has nothing after it; only
    // letters after a space are uppercased, so "hello world" becomes "hello World" and the first
    // char is unchanged.
    for (i in 0 until chars.size - 1)
        if (chars[i] == ' ')
            chars[i + 1] = chars[i + 1].uppercaseChar()
    return String(chars)
}

fun String?.isValidMail(): Boolean {
    return if (this == null)
        false
    else
        Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String?.isValidPhone(): Boolean {
    // Both bounds are exclusive, so the length must be strictly between PHONE_MIN_SIZE and
    // PHONE_MAX_SIZE before the pattern is tried.
    return if (this == null || this.length <= Constants.PHONE_MIN_SIZE || this.length >= Constants.PHONE_MAX_SIZE)
        false
    else Patterns.PHONE.matcher(this).matches()
}

fun String?.isValidName(): Boolean {
    return !(this == null || this.length !in 2..50)
}

fun String?.isValidAddress(): Boolean {
    // An address is 2 to 150 chars long and must not match the phone pattern, which rejects a
    // phone number typed into the address field.
    return if (this == null || this.length !in 2..150)
        false
    else !Patterns.PHONE.matcher(this).matches()
}

fun String?.checkLength(): Boolean {
    // Null or anything shorter than 3 chars gives false.
    return this?.let { it.length > 2 } ?: false
}

fun String?.fromHtml(): Spanned {
    // Null is parsed as an empty string, so the result is never null.
    return Html.fromHtml(this.orEmpty(), Html.FROM_HTML_MODE_LEGACY)!!
}

fun String.removeSpecialCharacters(): String {
    // Only ASCII letters, digits and spaces survive, so accented or non-Latin letters are removed
    // too.
    return replace("[^a-zA-Z0-9 ]".toRegex(), "")
}

fun String.shareText(context: Context, referralCode: String?) {
    Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        // The shared text is the app name, two fixed promotional lines, and then the receiver.
        var shareMessage = "${context.getString(R.string.app_name)}\n"
        shareMessage =
            "${shareMessage}Diverse games, one app. Endless fun!\nDownload from GooglePlay!\n${this@shareText}"
        putExtra(
            Intent.EXTRA_TEXT,
            shareMessage
        )
    }.also { intent ->
        context.startActivity(Intent.createChooser(intent, ""))
    }
}

/**
 * The receiver encrypted as encrypt(data, context) does it.
 */
fun String.encrypt(context: Context): String = encrypt(this, context)

fun String.isValidIranianIBAN(): Boolean {
    // If "ir" appears anywhere, case-insensitively, the string is taken as it is; otherwise "IR"
    // is prefixed, so 24 bare digits become the 26 chars checked below.
    val iban = when (lowercase().contains("ir")) {
        true -> this
        else -> "IR$this"
    }.replace("\\s".toRegex(), "").uppercase()
    if (iban.length != 26) return false
    // This is the mod-97 check: the first four chars move to the end, letters map to numbers as in
    // the comment below ('I' gives 18, 'R' gives 27), and the IBAN is valid only when the whole
    // number mod 97 is 1.
    val newIban = iban.substring(4) + iban.substring(0, 4)
    val newIbanStringBuilder = StringBuilder()
    // Letters become their IBAN numeric value ('A' = 10 ... 'Z' = 35)
    for (element in newIban)
        when (element.isLetter()) {
            true -> newIbanStringBuilder.append(element.code - 55)
            else -> newIbanStringBuilder.append(element)
        }
    return newIbanStringBuilder.toString().toBigInteger().rem(BigInteger.valueOf(97)) == BigInteger.ONE
}
