/*
 * Callback through which ChartPeriodSelectorAdapter reports the GraphType of a newly clicked
 * period.
 */
package com.melretix.cbmd.snapshot.tab.overview.graph.listeners

import com.melretix.cbmd.widget.graph.utils.GraphType

interface OnChartPeriodSelectListener {

    fun onPeriodSelected(periodValue: GraphType?)

}
