/*
 * Supplies a view pager with one page per SnapshotItem and takes each page's title and fragment
 * from the list by position, so the list order sets the page order.
 */
package com.melretix.cbmd.snapshot.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class SnapshotPagerAdapter(
    fragmentManager: FragmentManager,
    private val snapshotItems: MutableList<SnapshotItem>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getPageTitle(position: Int): CharSequence {
        return snapshotItems[position].name
    }

    override fun getItem(position: Int): Fragment {
        return snapshotItems[position].fragment
    }

    /**
     * The count is read from the list on every call and is not cached.
     */
    override fun getCount(): Int = snapshotItems.size

    internal data class SnapshotItem(
        var name: String,
        var fragment: Fragment
    )

}
