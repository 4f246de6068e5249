/*
 * Gives a ViewPager2 one details screen per CashbackDetailsPage, in list order, with the page
 * count equal to the list size.
 */
package net.norvemex.mescomptes.cashback.enlisted.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPage

class CashbackDetailsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val pages: List<CashbackDetailsPage>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return pages.size
    }

    /**
     * Builds a new instance through newInstance so the page reaches it through its arguments; a
     * position outside pages throws.
     */
    override fun createFragment(position: Int): Fragment {
        return CashbackDetailsFragment.newInstance(pages[position])
    }
}
