package com.garriria.android.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Same as LifecycleOwner.observe, with the owner passed in. It lives in its own file because both
 * have the same JVM signature.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) =
    owner.observe(liveData, body)
