/*
 * Hosts a ChartPeriodSelectorView offering eight chart periods, from intraday to five years, and
 * relays the user's choices to an optional PeriodSelectorListener. A host sets showMaximiseButton
 * and periodSelectorListener before the view is created. The button choice is read once in
 * onViewCreated, while the listener is read on every event, so replacing it later still takes
 * effect. Null periods are dropped, and events are lost while no listener is set.
 */
package com.melretix.cbmd.snapshot.tab.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melretix.cbmd.snapshot.tab.overview.graph.ChartPeriodSelectorView
import com.melretix.cbmd.snapshot.tab.overview.graph.listeners.OnChartFullScreenSelectListener
import com.melretix.cbmd.snapshot.tab.overview.graph.listeners.OnChartPeriodSelectListener
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.md.R

class SnapshotPeriodSelectorFragment: Fragment() {

    /**
     * Read only once when the view is built: true shows the maximise button, false shows the
     * minimise button.
     */
    var showMaximiseButton = true
    var periodSelectorListener: PeriodSelectorListener? = null

    private fun initGraphData(view: View) {
        // The order of this array is the order in which the adapter receives the periods.
        val graphTypes = arrayOf(GraphType.INTRADAY, GraphType.FIVE_DAYS, GraphType.ONE_MONTH, GraphType.THREE_MONTH,
            GraphType.SIX_MONTH, GraphType.ONE_YEAR, GraphType.THREE_YEAR, GraphType.FIVE_YEAR)
        requireView().findViewById<ChartPeriodSelectorView>(R.id.chartPeriodSelector)
            .onChartPeriodSelectListener = (object : OnChartPeriodSelectListener {
                override fun onPeriodSelected(periodValue: GraphType?) {
                    // A null selection is dropped here, so the host's onTabChanged receives only
                    // non-null periods from this path.
                    if (periodValue == null) return
                    periodSelectorListener?.onTabChanged(periodValue)
                }
            })
        requireView().findViewById<ChartPeriodSelectorView>(R.id.chartPeriodSelector)
            .onChartFullScreenSelectListener = (object : OnChartFullScreenSelectListener {
            override fun onFullScreenSelected() {
                periodSelectorListener?.onFullScreenSelected()
            }
        })
        // Exactly one of the two buttons is shown, and both send the same onFullScreenSelected
        // event.
        if (showMaximiseButton) requireView().findViewById<ChartPeriodSelectorView>(R.id.chartPeriodSelector).showMaximizeButton()
        else requireView().findViewById<ChartPeriodSelectorView>(R.id.chartPeriodSelector).showMinimizeButton()
        requireView().findViewById<ChartPeriodSelectorView>(R.id.chartPeriodSelector).setAdapter(graphTypes)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.obr_fragment_snapshot_period_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGraphData(view)
    }

    /**
     * Implemented by the host to receive period changes and the maximise or minimise action.
     */
    interface PeriodSelectorListener {
        fun onTabChanged(periodValue: GraphType?)
        fun onFullScreenSelected()
    }
}
