/*
 * Supplies the portfolio pager's four fixed tabs, in order synthesis, orders, movements and
 * distribution, each paired with its string resource title. Position 1, the orders tab, is the one
 * PortfolioActivity can preselect. All fragments are created once, when the adapter is
 * constructed, and getItem returns those same instances rather than building new ones.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution.PortfolioDistributionFragment
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.PortfolioMovementFragment
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.order.PortfolioOrdersFragment
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis.PortfolioSynthesisFragment

// behavior 1: only the current fragment is resumed
internal class PortfolioPagerAdapter(fragmentManager: FragmentManager, resources: Resources) :
    androidx.fragment.app.FragmentPagerAdapter(fragmentManager, 1) {

    /**
     * The list index is the pager position, so reordering this list also changes which tab
     * MY_ORDERS_TAB_INDEX selects.
     */
    private val tabs = listOf(
        PortfolioSynthesisFragment.newInstance() to
            resources.getString(R.string.bourse_portfolio_synthesis_fragment_title),
        PortfolioOrdersFragment.newInstance() to
            resources.getString(R.string.portfolio_order_fragment_title),
        PortfolioMovementFragment.createInstance() to
            resources.getString(R.string.portfolio_movement_fragment_title),
        PortfolioDistributionFragment.create() to
            resources.getString(R.string.bourse_portfolio_distribution_fragment_title)
    )

    override fun getCount(): Int = tabs.size

    /**
     * Valid positions are 0 to 3; any other position throws IndexOutOfBoundsException from the
     * list.
     */
    override fun getItem(position: Int): Fragment = tabs[position].first

    override fun getPageTitle(position: Int): CharSequence = tabs[position].second
}
