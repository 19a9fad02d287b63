/*
 * View helpers for finding the hosting activity or lifecycle owner, changing visibility (with an
 * optional fade through data binding), styling text and buttons, and clearing click and focus
 * flags. The lookups walk the ContextWrapper chain because a view's context may wrap the activity
 * instead of being it.
 */
package com.garriria.android.extensions

import android.content.ContextWrapper
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.garriria.android.definition.DriverStatus
import com.garriria.android.ui.base.BaseActivity
import com.garriria.android.utils.Constants

fun View.getParentActivity(): BaseActivity? {
    var context = this.context
    // This returns null when the chain reaches a non-wrapper context without finding a
    // BaseActivity.
    while (context is ContextWrapper) {
        if (context is BaseActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Null text counts as empty.
 */
val EditText.isEmpty get() = this.text?.isEmpty() != false

fun View.unFocusView() {
    val parentActivity = getParentActivity()
    parentActivity?.currentFocus?.clearFocus()
}

fun TextView.removeLinkViewStyle() {
    val spannableString = SpannableString(text)
    // Each URLSpan gets a span with the same URL over the same range whose drawing turns the
    // underline off, so the link stays clickable.
    for (span in spannableString.getSpans(0, spannableString.length, URLSpan::class.java)) {
        val url = span.url
        spannableString.setSpan(object : URLSpan(url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, spannableString.getSpanStart(span), spannableString.getSpanEnd(span), 0)
    }
    setText(spannableString)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

@BindingAdapter("mutableVisibility")
fun View.setVisibilityWithAnimation(visibility: Int) {
    // This needs a ViewGroup parent; otherwise the cast throws. The fade animates the visibility
    // change made in the next step across the parent.
    val parent = this.parent as ViewGroup
    val fade = Fade()
    fade.duration = Constants.FADE_DURATION
    TransitionManager.beginDelayedTransition(parent, fade)
    this.visibility = visibility
}

fun TextView.setDriverStatus(
    status: Int?
) {
    this.text = context?.getString(DriverStatus.convertIntToStringId(status))
    // This tints the existing background in place, so the view must have a non-null background.
    this.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        ContextCompat.getColor(context, DriverStatus.convertIntToIntColor(status)),
        BlendModeCompat.SRC_ATOP
    )
}

fun AppCompatButton.setEnableButton(value: Boolean) {
    // These three flags are set together, so a disabled button neither looks active nor receives
    // clicks.
    isActivated = value
    isClickable = value
    isEnabled = value
}

fun View.getParentLifecycleOwner(): LifecycleOwner? {
    // The lookup order is the view-tree owner first, then the owning fragment's view lifecycle,
    // then the first AppCompatActivity found while unwrapping contexts.
    findViewTreeLifecycleOwner()?.let { return it }
    var context = context
    while (context is ContextWrapper) {
        try {
            val fragment = FragmentManager.findFragment<Fragment>(this)
            return fragment.viewLifecycleOwner
        } catch (_: IllegalStateException) {
            // The view is not attached to a fragment
        }
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun ViewGroup.getParentAndClean() {
    // This clears clickable and focusable on this group and recursively on every ancestor
    // ViewGroup up to the root.
    this.isClickable = false
    this.isFocusable = false
    if (parent != null && parent is ViewGroup) {
        (parent as ViewGroup).getParentAndClean()
    }
}
