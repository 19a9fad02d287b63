package com.garriria.android.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes liveData for as long as this owner's lifecycle allows. Null values (a cleared error,
 * for example) are not handed to body.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(this) { it?.let(body) }
}
