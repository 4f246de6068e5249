/*
 * Draws a horizontal bar chart of monthly carbon consumption, plus a detail panel for one chosen
 * month. displayMonthlyConsumption is the entry point. It clears the bar container and builds one
 * bar per month, scaled against the largest monthly value. It then places the reference indicator
 * and, after a 200 ms delay, scrolls to the end and selects the last month. A click on a bar first
 * restores every bar to its unselected look through resetMonthLabels, then selectMonth bolds that
 * label, makes its bar opaque and replaces selectedMonthContainer's contents with that month's
 * categories. Bars are matched back to months only by their short month name text.
 */
package net.norvemex.mescomptes.carbon

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import fr.lorveto.carbonfootprint.consumption.infrastructure.displaymodel.CarbonCategoryDisplayModel as CarbonCategory
import fr.lorveto.carbonfootprint.consumption.infrastructure.displaymodel.CarbonFootprintDisplayModel as CarbonMonthlyConsumption
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CarbonCategoryDistributionCellBinding
import net.norvemex.mescomptes.databinding.CarbonMonthlyDivisionBinding
import net.norvemex.mescomptes.databinding.CellCarbonMonthlyConsumptionBinding
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.pow

/**
 * Holds only the four views it is given; month data is passed into each call rather than stored,
 * so a later displayMonthlyConsumption fully replaces the chart.
 */
class CarbonConsumptionChart(
    private val consumptionChartContainer: LinearLayout,
    private val consumptionChartHorizontalScrollView: HorizontalScrollView,
    private val referenceBarIndicator: View,
    private val selectedMonthContainer: LinearLayout
) {
    /**
     * Create month bar with an height depending the monthly consumption.
     */
    private fun createMonthBar(
        carbonMonthlyConsumption: CarbonMonthlyConsumption,
        maxConsumption: Double,
        carbonMonthlyConsumptionList: List<CarbonMonthlyConsumption>
    ): ConstraintLayout {
        val layoutInflater = LayoutInflater.from(consumptionChartContainer.context)
        val viewBinding = CellCarbonMonthlyConsumptionBinding.inflate(layoutInflater, null, false)

        viewBinding.monthTextView.text = carbonMonthlyConsumption.shortMonthName
        // Months with zero consumption get a no-data accessibility description instead of a value;
        // the same zero test drives the grey tint in styleBar and the height rule in setBarHeight.
        if (carbonMonthlyConsumption.monthConsumption != 0.0) {
            viewBinding.barView.contentDescription = viewBinding.root.resources.getString(
                R.string.carbon_accessibility_bar_description,
                carbonMonthlyConsumption.fullMonthName,
                carbonMonthlyConsumption.monthConsumptionWithFullUnitName
            )
        } else {
            viewBinding.barView.contentDescription = viewBinding.root.resources.getString(
                R.string.carbon_accessibility_no_data_bar_description, carbonMonthlyConsumption.fullMonthName
            )
        }

        // Every bar starts in the unselected, partly transparent style until selectMonth makes one
        // opaque.
        setBarHeight(viewBinding.barView, carbonMonthlyConsumption.monthConsumption, maxConsumption)
        styleBar(viewBinding.barView, carbonMonthlyConsumption.monthConsumption, false)
        // Clicking anywhere on the cell first restores all bars and labels to unselected, then
        // selects this month, so only one bar stays highlighted.
        viewBinding.root.setOnClickListener {
            resetMonthLabels(carbonMonthlyConsumptionList)
            selectMonth(carbonMonthlyConsumption)
        }

        return viewBinding.root
    }

    /**
     * Create consumption indicator for a category.
     */
    private fun createCategoryView(
        viewContainer: LinearLayout,
        category: CarbonCategory,
        monthConsumption: Double
    ): ConstraintLayout {
        val layoutInflater = LayoutInflater.from(viewContainer.context)
        val viewBinding =
            CarbonCategoryDistributionCellBinding.inflate(layoutInflater, null, false)

        viewBinding.carbonConsumptionCategoryImageView.setImageResource(category.category.month)
        viewBinding.carbonConsumptionCategoryTextView.text = category.categoryName
        viewBinding.carbonConsumptionCategoryTextView.contentDescription =
            viewBinding.root.resources.getString(
                R.string.carbon_category_description, category.categoryName, category.consumptionWithUnitName
            )

        viewBinding.carbonConsumptionTonTextView.text = category.consumptionWithUnitName

        // The front bar width depends on the background's measuredWidth, which is 0 before layout
        // has run, so the sizing is posted to run later; requestLayout then applies the new width.
        viewBinding.carbonConsumptionCategoryBackgroundView.post {
            setBarWidth(viewBinding.carbonConsumptionCategoryFrontView, category.cO2Consumption, monthConsumption, viewBinding.carbonConsumptionCategoryBackgroundView.measuredWidth)
            viewBinding.carbonConsumptionCategoryFrontView.requestLayout()
        }

        tintView(viewBinding.carbonConsumptionCategoryFrontView, category.category.day)
        tintView(viewBinding.carbonConsumptionCategoryImageView, category.category.day)

        return viewBinding.root
    }

    /**
     * Display the "no data" cell of a consumption when no categories are available.
     */
    private fun showNoDataCategories(
        view: View
    ) {
        // With no categories the total text is hidden and a single no-data layout is added
        // instead; selectedMonthContainer is passed only to give the inflated view layout
        // parameters, not to attach it there.
        view.findViewById<TextView>(R.id.carbonSelectedMonthConsumptionTextView).visibility =
            View.GONE
        view.findViewById<LinearLayout>(R.id.carbonSelectedMonthCategoriesContainer)
            .addView(
                LayoutInflater.from(selectedMonthContainer.context).inflate(
                    R.layout.include_carbon_no_data_one_month,
                    selectedMonthContainer,
                    false
                )
            )
    }

    /**
     * Fill view with month categories.
     */
    private fun fillSelectedMonthCategories(
        view: View,
        selectedMonth: CarbonMonthlyConsumption
    ) {
        view.findViewById<TextView>(R.id.carbonSelectedMonthConsumptionTextView).text =
            selectedMonth.monthConsumptionWithShortUnitName

        // Each category adds one row; the month total is passed so every row's bar width is its
        // share of that total.
        selectedMonth.categoriesList.forEach { category ->
            view.findViewById<LinearLayout>(R.id.carbonSelectedMonthCategoriesContainer)
                .addView(
                    createCategoryView(
                        selectedMonthContainer, category, selectedMonth.monthConsumption
                    )
                )
        }
    }

    /**
     * Create view with selected month categories, or "no data" cells in case of missing data.
     */
    private fun createSelectedMonthView(selectedMonth: CarbonMonthlyConsumption): ConstraintLayout {
        val layoutInflater = LayoutInflater.from(selectedMonthContainer.context)
        val viewBinding = CarbonMonthlyDivisionBinding.inflate(layoutInflater, null, false)

        viewBinding.carbonSelectedMonthTextView.text =
            viewBinding.root.resources.getString(
                R.string.carbon_selected_month, selectedMonth.fullMonthName.lowercase()
            )

        // Categories are listed only when some exist and the total is nonzero, which also keeps
        // that total, used as a divisor in setBarWidth, away from zero.
        if (selectedMonth.categoriesList.isNotEmpty() && selectedMonth.monthConsumption != 0.0) {
            fillSelectedMonthCategories(viewBinding.root, selectedMonth)
        } else {
            showNoDataCategories(viewBinding.root)
        }
        return viewBinding.root
    }

    /**
     * Unbold & unhighlight all past bar.
     */
    private fun resetMonthLabels(carbonMonthlyConsumptionList: List<CarbonMonthlyConsumption>) {
        // Each child is a month cell whose label text is matched against shortMonthName to find
        // the data that decides its tint. With duplicate short names the first entry wins, and a
        // cell with no match keeps its tint but still loses its bold.
        consumptionChartContainer.children.forEach { child ->
            child.findViewById<TextView>(R.id.monthTextView).typeface = Typeface.DEFAULT
            val carbonMonthlyConsumption = carbonMonthlyConsumptionList.firstOrNull {
                child.findViewById<TextView>(R.id.monthTextView).text == it.shortMonthName
            }
            carbonMonthlyConsumption?.let {
                val barView = child.findViewById<View>(R.id.barView)
                styleBar(barView, carbonMonthlyConsumption.monthConsumption, false)
            }
        }
    }

    /**
     * Display list of month bars.
     */
    fun displayMonthlyConsumption(carbonMonthlyConsumptionList: List<CarbonMonthlyConsumption>) {
        // Old bars are removed first, so repeated calls rebuild the chart rather than append to
        // it.
        consumptionChartContainer.removeAllViews()
        // The list must be non-empty: maxByOrNull returns null for an empty list and the !! then
        // throws. This one maximum scales every bar and the reference indicator.
        val maxConsumption = carbonMonthlyConsumptionList.maxByOrNull { it.monthConsumption }!!.monthConsumption
        carbonMonthlyConsumptionList.forEach {
            consumptionChartContainer.addView(
                createMonthBar(it, maxConsumption, carbonMonthlyConsumptionList)
            )
        }
        // Updates are scheduled only after all bars are added, so the delayed scroll and selection
        // find the new cells.
        scheduleChartUpdates(carbonMonthlyConsumptionList)
        updateReferenceIndicator(maxConsumption)
    }

    /**
     * Scroll to the end of the chart and display latest month's categories.
     */
    private fun scheduleChartUpdates(carbonMonthlyConsumptionList: List<CarbonMonthlyConsumption>) {
        // Scrolling to the container's right edge brings the latest months into view; the
        // selection below uses the same 200 ms delay.
        consumptionChartContainer.postDelayed({ consumptionChartHorizontalScrollView.scrollTo(consumptionChartContainer.right, 0) }, 200)
        // No resetMonthLabels call is made here; the bars were just created in their unselected
        // style.
        consumptionChartContainer.postDelayed(
            { selectMonth(carbonMonthlyConsumptionList.last()) }, 200
        )
    }

    /**
     * Display categories of selected month.
     */
    private fun selectMonth(selectedMonth: CarbonMonthlyConsumption) =
        consumptionChartContainer.children.find {
            // The first cell whose label equals the month's short name is chosen; if none matches,
            // run is skipped and neither the bars nor the detail panel change.
            it.findViewById<TextView>(R.id.monthTextView).text == selectedMonth.shortMonthName
        }?.run {
            val barView = this.findViewById<View>(R.id.barView)

            styleBar(barView, selectedMonth.monthConsumption, true)

            val monthLabelTextView = findViewById<TextView>(R.id.monthTextView)
            monthLabelTextView.typeface = Typeface.DEFAULT_BOLD

            //only display one month
            selectedMonthContainer.removeAllViews()
            // The detail panel is rebuilt from scratch on every selection.
            selectedMonthContainer.addView(createSelectedMonthView(selectedMonth))
        }

    /**
     * Style bar depending the bar is selected or not and the consumption is 0 or not.
     */
    private fun styleBar(view: View, consumption: Double, selected: Boolean) {
        // In every call here view is already the bar, and findViewById returns the view itself
        // when its own id matches. Alpha 255 is fully opaque; 67 of 255 leaves unselected bars
        // about a quarter opaque.
        if (selected) {
            view.findViewById<View>(R.id.barView).background.alpha = 255
        } else {
            view.findViewById<View>(R.id.barView).background.alpha = 67
        }
        val barView = view.findViewById<View>(R.id.barView)
        // Zero-consumption months are grey and others green, whether selected or not.
        tintView(barView, if (consumption == 0.0) R.color.darkGrey else R.color.toolbarGreen)
    }

    /**
     * Set bar height, depending the consumption and the maximum consumption value.
     */
    private fun setBarHeight(view: View, consumption: Double, maxConsumption: Double) {
        // The scale never drops below SCALE_MAX, so small values are not stretched to full height;
        // a bar reaches 125 dp only when its value equals the scale. Example: a max of 500,000
        // gives a scale of 1,250,000, and a month of 250,000 gets ceil(250,000 / 1,250,000 * 125)
        // = 25 dp.
        val scale = max(maxConsumption, SCALE_MAX)
        val lp = view.layoutParams
        // A zero month is drawn at the height of the largest month rather than at zero, and every
        // bar is at least MIN_BAR_SIZE dp; with a max of 500,000 an empty month gets 50 dp. The
        // result is in dp and is converted to pixels below.
        val height = max(MIN_BAR_SIZE.toDouble(), ceil((if (consumption == 0.0) maxConsumption else consumption) / scale * 125))
        lp.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            height.toFloat(),
            view.context.resources.displayMetrics
        ).toInt()
        view.layoutParams = lp
    }

    /**
     * Tint a view with the given color.
     */
    private fun tintView(view: View, @ColorRes color: Int) {
        // color is a resource id, resolved against the view's context before it tints the
        // background.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, color)))
    }

    /**
     * Set the width of the bar, depending the consumption and the maximum consumption value.
     */
    private fun setBarWidth(view: View, consumption: Double, maxConsumption: Double, maxWidth: Int) {
        // The width is the category's share of the month total times the background width, never
        // under MIN_BAR_SIZE; maxWidth is in pixels and the minimum is converted from dp to pixels.
        // Example: 0.3 / 1.2 * 400 px = 100 px.
        val minWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            MIN_BAR_SIZE.toFloat(),
            view.context.resources.displayMetrics
        ).toDouble()
        // Here maxConsumption is the month total passed from createCategoryView.
        val width = max(minWidth, consumption / maxConsumption * maxWidth)
        val lp = view.layoutParams
        lp.width = width.toInt()
        view.layoutParams = lp
    }

    /**
     * Update the height of the reference indicator.
     */
    private fun updateReferenceIndicator(maxConsumption: Double) {
        // The indicator is raised by a bottom margin equal to the height a bar of SCALE_BASE would
        // have on the same scale. Example: a max of 500,000 gives a scale of 1,250,000 and
        // 1,000,000 / 1,250,000 * 125 = 100 dp; a max of 2,000,000 gives 62.5 dp, truncated to
        // whole pixels after conversion.
        val scale = max(maxConsumption, SCALE_MAX)
        val height = (SCALE_BASE / scale * 125)

        val lp = referenceBarIndicator.layoutParams
        // The indicator's layout params must be ConstraintLayout params, otherwise this cast
        // throws.
        val params = lp as ConstraintLayout.LayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                height.toFloat(),
                referenceBarIndicator.context.resources.displayMetrics
            ).toInt()
        )
        // Reassigning the params makes the view apply the new bottom margin.
        referenceBarIndicator.layoutParams = params
    }

    /**
     * SCALE_MAX is 1,250,000 and SCALE_BASE is 1,000,000, so while no month exceeds SCALE_MAX the
     * reference indicator sits at 100 dp of the 125 dp bar range.
     */
    companion object {
        //Value is in dp
        private const val MIN_BAR_SIZE = 8

        //Plafond de la barre graduée
        private val SCALE_MAX = 10.0.pow(6) * 1.25

        //Valeur de référence pour le positionnement de l'indicateur de référence
        private val SCALE_BASE = 10.0.pow(6) * 1.0
    }
}
