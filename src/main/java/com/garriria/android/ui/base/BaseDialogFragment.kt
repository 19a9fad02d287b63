/*
 * Base class for data-binding dialogs: it inflates layoutRes into binding and returns that root as
 * the dialog's view. When isCustomSize is true, it builds a dialog with no title and a transparent
 * background, sized by the subclass hooks. The view scales in from zero once created, and the back
 * key goes to the overridable onBackPressed while the fragment is resumed. onCreateDialog runs
 * before onCreateView, so binding is not yet assigned while the dialog is being built.
 */
package com.garriria.android.ui.base

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garriria.android.extensions.recordPrintStackTrace

abstract class BaseDialogFragment<V : ViewDataBinding>() : DialogFragment() {
    /**
     * Called from onDismiss with this fragment before the superclass dismiss handling runs; the
     * default does nothing.
     */
    var onDismissDialogCallback: (DialogFragment) -> Unit = {}
    /**
     * Assigned only in onCreateView; reading it earlier, for example from onCreateDialog, throws
     * because it is lateinit.
     */
    protected lateinit var binding: V

    /**
     *Override Function [getLayoutRes] inflate into the fragment.
     */
    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * Returns reference to the ViewModel.
     */
    protected abstract fun getViewModel(): BaseViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When this is false, the default dialog from super is returned unchanged and none of the
        // size hooks are read.
        if (isCustomSize()) {
            val root = RelativeLayout(activity)
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val dialog = super.onCreateDialog(savedInstanceState)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(root)
            // Precedence is isFullScreen, then isFullWidth, then getCustomWidth; height is
            // match_parent only for full screen and wrap_content otherwise.
            dialog.window?.run {
                if (isFullScreen()) {
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                } else {
                    if (isFullWidth()) {
                        setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    } else {
                        // Window.setLayout takes pixels, so 0 means wrap_content and 600 gives a
                        // window 600 pixels wide.
                        setLayout(
                            if (getCustomWidth() == 0) ViewGroup.LayoutParams.WRAP_CONTENT else getCustomWidth(),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }
                // A transparent window background lets only the inflated layout's own background
                // show.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the animation to a later pass of the view's message queue; both axes
        // scale from 0 to 1 together over 300 ms.
        view.post {
            val animX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f)
            val animY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f)
            val animSetXY = AnimatorSet()
            animSetXY.playTogether(animX, animY)
            animSetXY.duration = 300
            animSetXY.start()
        }
    }

    /**
     * Dismissing the dialog.
     */
    fun dialogDismiss() {
        // Unlike dismiss, the state-loss variant does not throw when called after the host has
        // saved its state.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissDialogCallback.invoke(this)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        dialog?.apply {
            // Set in onResume and cleared in onPause, so back handling is active only while
            // resumed; only the release of back is consumed, and other keys fall through to the
            // dialog.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    onBackPressed()
                    true
                } else false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        dialog?.setOnKeyListener(null)
    }

    /**
     * By default back closes the dialog; subclasses override this to intercept it.
     */
    protected open fun onBackPressed() = dismissAllowingStateLoss()

    override fun show(manager: FragmentManager, tag: String?) {
        val mFragment = manager.findFragmentByTag(tag)
        // A fragment already added under the same tag makes show do nothing, which prevents
        // duplicate dialogs.
        if (mFragment != null && mFragment.isAdded) {
            return
        } else try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // If super.show throws, for example after state is saved, the dialog is added with a
            // state-loss commit and the exception goes to recordPrintStackTrace.
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
            e.recordPrintStackTrace()
        }
    }

    protected abstract fun getDialog(
        manager: FragmentManager,
        tag: String?
    ): BaseDialogFragment<V>

    protected abstract fun isFullScreen(): Boolean
    protected abstract fun isFullWidth(): Boolean // w.r.t entire screen

    protected abstract fun isCustomSize(): Boolean
    /**
     * Read only when isCustomSize is true and both isFullScreen and isFullWidth are false.
     */
    protected abstract fun getCustomWidth(): Int
}
