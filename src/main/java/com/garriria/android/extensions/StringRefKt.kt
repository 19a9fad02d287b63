/*
 * Resolves a StringRef from a Context, Fragment or Activity, and wraps an Int resource id or a
 * literal String into one.
 */
package com.garriria.android.extensions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

fun Context.getString(stringRef: StringRef): String {
    return stringRef.getString(this)
}

fun Fragment.getString(stringRef: StringRef): String {
    // A fragment that is not attached has no context, so an empty string is returned instead of
    // throwing.
    return context?.let {
        stringRef.getString(it)
    } ?: ""
}

fun Activity.getString(stringRef: StringRef): String {
    return stringRef.getString(this)
}

fun Int.toStringRef(): StringRef {
    return StringRef(this)
}

fun String.toStringRef(): StringRef {
    return StringRef(null, this)
}
