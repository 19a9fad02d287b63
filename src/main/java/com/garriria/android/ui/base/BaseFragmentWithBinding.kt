package com.garriria.android.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.garriria.android.extensions.observe
import com.garriria.android.storage.sharedpreferences.PreferencesManager
import com.garriria.android.utils.ConnectivityLiveData
import com.garriria.android.utils.NavigatorManager
import javax.inject.Inject

/**
 *  given preferencesManager, callManager, gson, and connectivityLiveData Objects.
 */
abstract class BaseFragmentWithBinding<V : ViewDataBinding>() : BaseFragment() {
    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var callManager: NavigatorManager

    @Inject
    lateinit var connectivityLiveData: ConnectivityLiveData

    protected var gson: Gson? = null

    private var _binding: V? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    val binding: V get() = _binding!!

    /**
     *Override Function [getLayoutRes] inflate into the fragment.
     */
    @get:LayoutRes
    protected abstract val layoutRes: Int

    /**
     * Returns reference to the ViewModel.
     */
    protected abstract fun getViewModel(): BaseViewModel?

    /**
     * Override function [onCreated] initialize after viewLifeCycle onCreated state.
     */
    protected abstract fun onCreated(savedInstance: Bundle?)


    /**
     * called with the value when internet is connected.
     */
    protected open fun onNetworkAvailable(available: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A new Gson is created with each view and cleared in onDestroyView, so it is null while
        // no view exists.
        gson = Gson()
        _binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbind before clearing the reference, since binding reads _binding and throws once it is
        // null.
        binding.unbind()
        gson = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreated runs before the observers are attached, so subclass setup is finished when the
        // first LiveData values arrive.
        onCreated(savedInstanceState)
        listenObservers()
        // Reports the current state at once and treats an unknown value as offline. The observer
        // below also delivers the current value when the view starts, so subclasses may receive
        // the same state twice.
        connectivityLiveData.value?.let { onNetworkAvailable(it) } ?: onNetworkAvailable(false)
    }

    private fun listenObservers() {
        getViewModel()?.let {
            observe(it.showLoading, ::onShowProgress)
            observe(it.baseErrorDialog, ::handleError)
        }
        // Tied to viewLifecycleOwner so the observer is removed with the view, not with the
        // fragment.
        connectivityLiveData.observe(viewLifecycleOwner) { onNetworkAvailable(it) }
    }

    fun onShowProgress(show: Boolean?) {
        (activity as? BaseActivity)?.showLoader(show)
    }

    fun handleError(throwable: Throwable) {
        (activity as? BaseActivity)?.handleError(throwable)
    }

    /**
     * This method has to be overriden when any inputs has to be validated
     */
    protected open fun validateInputs() {
    }

    /**
     * This method has to be overriden when any particular exceptiion if needed to be handled from a fragment
     */
    protected open fun getExceptionList(): ArrayList<Int>? {
        return null
    }

    /**
     * Indicate whether this fragment is used to get input from User.
     *
     * @return A boolean value indicating whether this fragment is used to get input from User.
     */
    protected open fun isInputFragment(): Boolean? {
        return false
    }
}
