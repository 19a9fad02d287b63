package com.garriria.android.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var mFragmentList: List<Fragment> = ArrayList()

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    /**
     * Returns the listed instance, not a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Keeps the list by reference and sends no change notification.
     */
    fun setFragments(mFragmentList: List<Fragment>) {
        this.mFragmentList = mFragmentList
    }
}
