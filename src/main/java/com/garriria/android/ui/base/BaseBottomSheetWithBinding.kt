/*
 * Base bottom sheet that inflates its layout with data binding and routes its view model's loading
 * and error streams to the host activity. The binding exists only between onCreateView and
 * onDestroyView. onViewCreated runs the subclass's onCreated, clears the sheet container's
 * background, and then starts observing. Gson, a NavigatorManager and a PreferencesManager are
 * exposed for subclasses.
 */
package com.garriria.android.ui.base

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.garriria.android.extensions.observe
import com.garriria.android.storage.sharedpreferences.PreferencesManager
import com.garriria.android.utils.NavigatorManager
import javax.inject.Inject

abstract class BaseBottomSheetWithBinding<V : ViewDataBinding> : BottomSheetDialogFragment() {

    private var _binding: V? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    val binding get() = _binding!!
    protected val gson = Gson()
    @Inject
    lateinit var callManager: NavigatorManager
    @Inject
    lateinit var preferencesManager: PreferencesManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return binding.root
    }

    protected abstract fun getLayoutRes(): Int

    protected abstract fun getViewModel(): BaseViewModel?
    protected abstract fun onCreated(savedInstance: Bundle?)
    /**
     * Unbinding and clearing the field lets the view hierarchy be released while the fragment
     * itself stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are registered, so a subclass can finish setting up views
        // before loading or error events arrive.
        onCreated(savedInstanceState)
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
        listenObservers()
    }

    private fun listenObservers() {
        getViewModel()?.let {
            observe(this, it.showLoading) {
                onShowProgress(it)
            }
            observe(this, it.baseErrorDialog) {
                handleError(it)

            }
        }
    }

    /**
     * Loading and error events are handled only when the host is a BaseActivity; with any other
     * host they are dropped.
     */
    private fun onShowProgress(show: Boolean?) {
        (activity as? BaseActivity)?.showLoader(show)
    }
    private fun handleError(throwable: Throwable?) {
        (activity as? BaseActivity)?.handleError(throwable)
    }
}
