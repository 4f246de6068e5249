/*
 * Supplies a ViewPager with one donut page per DistributionType, in enum order, all built from one
 * PortfolioDistributionViewModel. Each page is inflated and filled with the shared total amount, a
 * title and the slices for its type, then added to the container. The page view itself is returned
 * as the key object, which isViewFromObject and destroyItem rely on.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.DistributionDonutSliceViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionViewModel
import fr.lorveto.shared.android.ui.view.AmountTextView

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution.PortfolioDistributionFragment.Factory.DistributionType

class DonutPagerAdapter(private val resources: Resources,
                        private val viewModel: PortfolioDistributionViewModel) : PagerAdapter() {

    override fun getCount(): Int {
        // With TITRE and CATEGORY this gives two pages, and a position indexes the enum by
        // ordinal, so page 0 shows securities and page 1 shows categories.
        return DistributionType.values().size
    }

    override fun isViewFromObject(itemView: View, `object`: Any): Boolean = itemView == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val donutView = inflater.inflate(R.layout.layout_portfolio_distribution_donut, container, false)

        bindDonut(donutView, DistributionType.values()[position])
        container.addView(donutView)
        return donutView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key from instantiateItem is the inflated view, so this cast holds and removing the
        // key detaches that page.
        container.removeView(`object` as View)
    }

    private fun bindDonut(donutView: View, type: DistributionType) {
        donutView.findViewById<AmountTextView>(R.id.donutTotalAmountTextView).setAmount(viewModel.totalAmount)
        when (type) {
            DistributionType.TITRE -> populateDonut(donutView, R.string.bourse_portfolio_distribution_donut_titres_title, viewModel.securityChartSlices)
            DistributionType.CATEGORY -> populateDonut(donutView, R.string.bourse_portfolio_distribution_donut_categories_title, viewModel.categoryChartSlices)
        }
    }

    private fun populateDonut(donutView: View, @StringRes titleStringRes: Int, chartSlices: List<DistributionDonutSliceViewModel>) {
        donutView.findViewById<TextView>(R.id.donutTitleTextView).text = resources.getString(titleStringRes)
        // Each slice carries the resolved color int and the view model's percent, and its third
        // argument is always null. The list is presized to the slice count.
        donutView.findViewById<CategoryDonut>(R.id.distributionDonut)
                .setSlices(chartSlices.mapTo(ArrayList(chartSlices.size)) { CategoryDonut.Slice(ContextCompat.getColor(donutView.context, it.color), it.percent, null) })
    }

}
