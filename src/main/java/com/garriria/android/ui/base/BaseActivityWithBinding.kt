/*
 * Extends the base activity with data binding, view-model observation, keyboard dismissal and
 * connectivity reporting. After the parent's onCreate, it inflates the layout through
 * DataBindingUtil, calls onCreated, subscribes to the view model's loading and error streams, and
 * reports the current network state once. Later connectivity changes reach only
 * onNetworkAvailable, not the view model.
 */
package com.garriria.android.ui.base

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garriria.android.extensions.observe
import com.garriria.android.utils.ConnectivityLiveData
import com.garriria.android.utils.Constants
import javax.inject.Inject

abstract class BaseActivityWithBinding<V : ViewDataBinding>(
) : BaseActivity() {

    protected lateinit var binding: V

    @Inject
    lateinit var connectivityLiveData: ConnectivityLiveData
    protected open val closeKeyboardOnScroll: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces any content view set by the parent's getRootView with the bound layout.
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        onCreated(savedInstanceState)
        listenObservers()
        // If the live data has no value yet, both the screen and the view model are told the
        // network is unavailable.
        connectivityLiveData.value?.let {
            onNetworkAvailable(it)
            getViewModel()?.setNetworkAvailable(it)
            // Forces the let block to return non-null; otherwise a null view model would make it
            // return null and run the fallback branch too.
            Unit
        } ?: kotlin.run {
            onNetworkAvailable(false)
            getViewModel()?.setNetworkAvailable(false)
        }
    }

    private fun listenObservers() {
        getViewModel()?.let {
            observe(this, it.showLoading) {
                showLoader(it)
            }
            observe(this, it.baseErrorDialog) {
                handleError(it)

            }
        }
        connectivityLiveData.observe(this) {
         onNetworkAvailable(it)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = this.currentFocus
        // When enabled, every touch, not just scrolls, hides the soft keyboard before the event is
        // dispatched normally.
        if (closeKeyboardOnScroll) {
            if (view != null) {
                val inputMethodManager =
                    this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    view.windowToken, Constants.HIDE_KEYBOARD_FLAG
                )
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    protected abstract fun getLayoutRes(): Int
    protected abstract fun onCreated(savedInstance: Bundle?)
    protected abstract fun onNetworkAvailable(available: Boolean)

}
