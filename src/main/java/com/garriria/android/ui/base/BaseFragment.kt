/*
 * Base fragment that inflates fade transitions for enter, exit and reenter in onCreate. Subclasses
 * may supply a ready-made root view, and loader and back actions are forwarded to the host
 * BaseActivity. initViews runs in onCreate, before any view exists, and onCreatedView runs after
 * the view is created.
 */
package com.garriria.android.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import com.garriria.android.R

/**
 *This is Base Fragment class. This class returns root view.
 */

open class BaseFragment : Fragment() {

    /**
     * Override Function does initialization into the fragment.
     */
    protected open fun initViews() {
    }

    protected open fun onCreatedView() {
    }


    protected open fun getRootView(): View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Fragment's no-argument constructor has no layout id, so a null from getRootView leaves
        // the fragment without a view.
        return getRootView() ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.fade_out)
        reenterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.fade_in_reenter)

        enterTransition =
            TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.fade_in)
        allowReturnTransitionOverlap = true
        allowEnterTransitionOverlap = true
        // Runs before onCreateView, so overrides must not touch views here.
        initViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreatedView()
    }

    fun showLoader(show: Boolean) {
        (activity as? BaseActivity)?.showLoader(show)
    }

    protected open fun fadeAnimation(): Boolean {
        return false
    }

    protected fun onBackPressed() {
        (activity as BaseActivity).onBackPressed()
    }
}
