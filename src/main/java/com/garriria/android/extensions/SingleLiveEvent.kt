/*
 * Delivers each value set through setValue at most once: setValue raises a shared pending flag,
 * and every observer registered through observe is wrapped so that only the first one to clear the
 * flag receives that value. The last value set is kept in item, so recall can send it again, and
 * call sends null as a contentless event.
 */
package com.garriria.android.extensions

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>()
{
    private val pending = AtomicBoolean(false)
    private var item: T? = null
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        item = t
        super.setValue(t)
    }

    @MainThread
    fun recall() {
        // After call(), item is null, so recall does nothing until a new non-null value is set.
        item?.let {
            this.value = it
        }
    }

    @MainThread
    fun call() {
        this.value = null
    }
}
