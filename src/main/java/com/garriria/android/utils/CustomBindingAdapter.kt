/*
 * Binding adapters that let layout attributes drive view state. Some observe LiveData through the
 * view's parent lifecycle owner or activity, one maps a driver status to a label and a background
 * tint, two gate clicks by elapsed time, and one loads encoded image bytes through Glide. Each
 * call attaches a new observer or listener.
 */
package com.garriria.android.utils

import android.os.SystemClock
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.garriria.android.R
import com.garriria.android.definition.DriverStatus
import com.garriria.android.extensions.getParentActivity
import com.garriria.android.extensions.getParentLifecycleOwner

@BindingAdapter("mutableEnableButton")
fun setMutableEnableButton(view: View, enable: MutableLiveData<Boolean>?) {
    val lifecycleOwner: LifecycleOwner? = view.getParentLifecycleOwner()
    // If no lifecycle owner is found or no LiveData is bound, the view is left untouched.
    // Otherwise activated, clickable and enabled all follow each emitted value.
    if (lifecycleOwner != null && enable != null) {
        enable.observe(lifecycleOwner) { enabled ->
            view.isActivated = enabled
            view.isClickable = enabled
            view.isEnabled = enabled
        }
    }
}

@BindingAdapter("mutableIdBasedStatus")
fun setMutableIdBasedStatus(view: View, mutableCurrentViewId: MutableLiveData<Int>?) {
    val activity = view.getParentActivity()
    if (activity != null && mutableCurrentViewId != null) {
        // The view is activated only when its id equals the selected id. A null selection
        // deactivates it.
        mutableCurrentViewId.observe(activity) { selectedViewId ->
            view.isActivated = selectedViewId != null && view.id == selectedViewId
            if (view is ViewGroup) {
                for (child in view.children) {
                    view.isActivated = selectedViewId != null && view.id == selectedViewId
                }
            }
        }
    }
}

@BindingAdapter("driverStatus")
fun setDriverStatus(view: TextView, status: Int?) {
    val context = view.context
    view.setText(context?.getString(DriverStatus.convertIntToStringId(status)))
    // SRC_ATOP keeps the background's shape and fills it with the color mapped from the same
    // status as the label.
    view.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        ContextCompat.getColor(
            view.context,
            DriverStatus.convertIntToIntColor(status)
        ), BlendModeCompat.SRC_ATOP
    )
}

@BindingAdapter("clickWith250Debounce")
fun setDebouncedClickListener250(view: View, onClickListener: View.OnClickListener) {
    // Each binding keeps its own timestamp. Starting at zero lets the first click through.
    var lastClickTime = 0L
    view.setOnClickListener { currentView ->
        if (SystemClock.elapsedRealtime() - lastClickTime >= 250) {
            onClickListener.onClick(currentView)
            lastClickTime = SystemClock.elapsedRealtime()
        }

    }
}

@BindingAdapter("clickWith1000Debounce")
fun setDebouncedClickListener1000(view: View, onClickListener: View.OnClickListener) {
    var lastClickTime = 0L
    view.setOnClickListener { currentView ->
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            onClickListener.onClick(currentView)
            lastClickTime = SystemClock.elapsedRealtime()
        }

    }
}

@BindingAdapter("base64Image")
fun loadImageBase64(view: ImageView, base64Image: String?) {
    // A null value keeps whatever the view already shows. Every "base64," is stripped before
    // decoding, and invalid Base64 throws before Glide starts, which lands in the catch.
    if (base64Image != null) {
        try {
            Glide.with(view.context)
                .load(Base64.decode(base64Image.replace("base64,", ""), Base64.DEFAULT))
                .placeholder(R.drawable.ic_user_ph)
                .error(R.drawable.ic_user_ph)
                .into(view)
        } catch (e: Exception) {
            // Undecodable image data shows the placeholder
            view.setImageResource(R.drawable.ic_user_ph)
        }
    }
}
