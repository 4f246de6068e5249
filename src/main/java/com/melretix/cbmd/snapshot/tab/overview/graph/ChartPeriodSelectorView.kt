/*
 * Shows a horizontal strip of chart period choices plus a full-screen toggle icon, built from a
 * single inflated layout. Construction inflates that layout and adds it as a child, and adding it
 * triggers onViewAdded, which wires the icon click and the list's layout manager. setAdapter turns
 * an array of GraphType values into titled ChartPeriod items and installs a fresh adapter. That
 * adapter receives the period listener current at that moment, so the listener must be set before
 * setAdapter. showMaximizeButton and showMinimizeButton only swap the icon image.
 */
package com.melretix.cbmd.snapshot.tab.overview.graph

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.melretix.cbmd.snapshot.tab.overview.graph.adapter.ChartPeriodSelectorAdapter
import com.melretix.cbmd.snapshot.tab.overview.graph.listeners.OnChartFullScreenSelectListener
import com.melretix.cbmd.snapshot.tab.overview.graph.listeners.OnChartPeriodSelectListener
import com.melretix.cbmd.snapshot.tab.overview.graph.model.ChartPeriod
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.core.widget.InspectableFrameLayout
import com.melretix.core.widget.InspectableImageView
import com.melretix.core.widget.InspectableRecyclerView
import com.melretix.md.R

import java.util.ArrayList

class ChartPeriodSelectorView : InspectableFrameLayout {

    /**
     * This listener is copied into each adapter when setAdapter runs; changing it afterwards does
     * not reach an adapter already installed.
     */
    var onChartPeriodSelectListener: OnChartPeriodSelectListener? = null

    /**
     * This listener is read when the icon is clicked, so it can be assigned or replaced at any
     * time.
     */
    var onChartFullScreenSelectListener: OnChartFullScreenSelectListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        // The layout is inflated without a parent and then attached here, which fires onViewAdded.
        addView(View.inflate(context, R.layout.obr_view_chart_period_selector, null))
    }

    /**
     * Runs for every child added, setting the click listener again and replacing the layout
     * manager each time. The lookups find their views because the inflated tree is already
     * attached when this is called.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        findViewById<InspectableImageView>(R.id.imageViewChartFullScreenIcon).setOnClickListener {
            onChartFullScreenSelectListener?.onFullScreenSelected()
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<InspectableRecyclerView>(R.id.recyclerViewChartPeriod).layoutManager = layoutManager
    }

    fun setAdapter(chartPeriods: Array<GraphType>) {
        val list: ArrayList<ChartPeriod> = arrayListOf()
        chartPeriods.forEach { period ->
            val title: String = when (period) {
                GraphType.FIVE_YEAR -> context.getString(R.string.obr_chart_period_selector_title_five_year)
                GraphType.THREE_YEAR -> context.getString(R.string.obr_chart_period_selector_title_three_year)
                GraphType.ONE_YEAR -> context.getString(R.string.obr_chart_period_selector_title_one_year)
                GraphType.SIX_MONTH -> context.getString(R.string.obr_chart_period_selector_title_six_month)
                GraphType.THREE_MONTH -> context.getString(R.string.obr_chart_period_selector_title_three_month)
                GraphType.ONE_MONTH -> context.getString(R.string.obr_chart_period_selector_title_one_month)
                GraphType.FIVE_DAYS -> context.getString(R.string.obr_chart_period_selector_title_five_day)
                GraphType.INTRADAY -> context.getString(R.string.obr_chart_period_selector_title_one_day)
                else -> "N.A"
            }
            val chartPeriod: ChartPeriod = ChartPeriod(title)
            // Keeps the GraphType on the item alongside its display title.
            chartPeriod.periodValue = period
            list.add(chartPeriod)
        }

        // Each call builds a new adapter that replaces any previous list. Item order follows the
        // input array; for example, [ONE_MONTH, ONE_YEAR] shows the one-month title first.
        val chartPeriodSelectorAdapter: ChartPeriodSelectorAdapter = ChartPeriodSelectorAdapter(list)
        chartPeriodSelectorAdapter.onChartPeriodSelectListener = onChartPeriodSelectListener
        findViewById<InspectableRecyclerView>(R.id.recyclerViewChartPeriod).adapter = chartPeriodSelectorAdapter
    }

    fun showMaximizeButton() {
        // Only the drawable changes; a click still just calls onFullScreenSelected, and this view
        // does not record which icon is shown.
        findViewById<InspectableImageView>(R.id.imageViewChartFullScreenIcon).setImageResource(R.mipmap.obr_ic_snapshot_period_maximize)
    }

    fun showMinimizeButton() {
        findViewById<InspectableImageView>(R.id.imageViewChartFullScreenIcon).setImageResource(R.mipmap.obr_ic_snapshot_period_minimize)
    }
}
