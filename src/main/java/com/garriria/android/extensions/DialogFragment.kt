package com.garriria.android.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog unless a fragment with the same tag is already added and visible.
 */
fun DialogFragment.showSafe(
    fragmentManager: FragmentManager,
    tag: String, config: () -> Unit = {}
) {
    val cur: Fragment? = fragmentManager.findFragmentByTag(
        tag
    )
    if (cur == null || !cur.isAdded || !cur.isVisible) {
        // config runs only when the dialog will actually be shown.
        config()
        show(fragmentManager, tag)
    }
}
