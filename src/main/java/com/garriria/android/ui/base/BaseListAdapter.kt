/*
 * ListAdapter base that ties its RecyclerView binding to the fragment's view lifecycle. On attach,
 * it registers an observer that sets this adapter back on the list when the view resumes and
 * clears the adapter when the view is destroyed. The observer captures only weak references to the
 * adapter and the RecyclerView, and returns early once either has been collected.
 */
package com.garriria.android.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * this class handle some of the ListAdapter boiler plates codes.
 */

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder?>(
    fragment: Fragment,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) { // Use WeakReference to avoid memory leaks
    private val fragmentRef: WeakReference<Fragment> = WeakReference<Fragment>(fragment)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Each attach registers another observer on the current view lifecycle.
        setupLifecycleObserver(recyclerView)
    }

    private fun setupLifecycleObserver(recyclerView: RecyclerView) {
        // Safely get fragment reference
        val fragment: Fragment? = fragmentRef.get()
        if (fragment == null) return  // Fragment might have been garbage collected

        val weakAdapter: WeakReference<BaseListAdapter<T, VH>> = WeakReference<BaseListAdapter<T, VH>>(this)
        val weakRV: WeakReference<RecyclerView?> = WeakReference(recyclerView)

        // viewLifecycleOwner throws if the fragment has no view, so attaching must happen while
        // the fragment's view exists.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                val rv: RecyclerView = weakRV.get() ?: return

                // Switching on targetState maps ON_RESUME to RESUMED and ON_DESTROY to DESTROYED,
                // while ON_START and ON_PAUSE both target STARTED and fall to the ignored branch.
                when (event.targetState) {
                    Lifecycle.State.RESUMED -> {
                        val adapter: BaseListAdapter<T, VH> = weakAdapter.get() ?: return
                        // Reassigns only when another adapter, or none, is set, which avoids a
                        // redundant setAdapter that would rebind every row.
                        if (rv.getAdapter() != adapter) {
                            rv.setAdapter(adapter)
                        }
                    }

                    // Clearing the adapter when the view is destroyed detaches it from the
                    // RecyclerView.
                    Lifecycle.State.DESTROYED -> rv.setAdapter(null)

                    else -> {}
                }
            }
        })
    }
}
