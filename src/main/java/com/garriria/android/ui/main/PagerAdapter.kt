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
     * Returns a new instance of the listed fragment's class, with its arguments, so a page that the
     * pager dropped and asks for again gets a fragment that was never added.
     */
    override fun createFragment(position: Int): Fragment {
        val listed = mFragmentList[position]
        return listed.javaClass.getDeclaredConstructor().newInstance().also { it.arguments = listed.arguments }
    }

    /**
     * Keeps the list by reference and sends no change notification.
     */
    fun setFragments(mFragmentList: List<Fragment>) {
        this.mFragmentList = mFragmentList
    }
}
