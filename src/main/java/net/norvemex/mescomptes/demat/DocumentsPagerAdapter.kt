/*
 * Feeds the RIB and checks pages to a ViewPager from two parallel lists, titles and fragments,
 * whose indices must stay matched. Both lists are filled once at construction. They only shrink
 * through removeChecksPage, which removes index 1 from each, and getCount, getItem and
 * getPageTitle read them by the same position.
 */
package net.norvemex.mescomptes.demat

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.check.ChecksFragment
import net.norvemex.mescomptes.demat.rib.RibFragment

class DocumentsPagerAdapter(
    fragmentManager: FragmentManager,
    private val resources: Resources
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Titles are looked up eagerly from the resources given to the constructor.
     */
    private val titles: MutableList<String> = listOf(
        R.string.documents_fragment_rib_title,
        R.string.documents_fragment_checks_title,
    ).map { resources.getString(it) }.toMutableList()

    private val fragments: MutableList<Fragment> = listOfNotNull(
        RibFragment.newInstance(),
        ChecksFragment.newInstance(),
    ).toMutableList()

    fun removeChecksPage() {
        // Removes the same index from both lists, so titles stay aligned with their fragments.
        fragments.removeAt(1)
        titles.removeAt(1)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    companion object
}
