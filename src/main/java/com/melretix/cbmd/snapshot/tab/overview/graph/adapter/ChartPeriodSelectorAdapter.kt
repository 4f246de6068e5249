/*
 * Shows a row of chart period labels in a RecyclerView and tracks which one is selected.
 * onCreateViewHolder inflates each row, and onBindViewHolder sets the label, the selected state
 * and the click handler. Two fields hold the selection and are shared by binding and clicking: the
 * selected position, and the view that shows it. A click on a different label clears the old view,
 * records the new one and passes that period's GraphType to onChartPeriodSelectListener. With no
 * listener set, the highlight still moves but nothing is notified.
 */
package com.melretix.cbmd.snapshot.tab.overview.graph.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melretix.cbmd.snapshot.tab.overview.graph.listeners.OnChartPeriodSelectListener
import com.melretix.cbmd.snapshot.tab.overview.graph.model.ChartPeriod
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.md.R

class ChartPeriodSelectorAdapter(private val periods: ArrayList<ChartPeriod>) : RecyclerView.Adapter<ChartPeriodSelectorAdapter.ChartPeriodSelectorViewHolder>() {

    var onChartPeriodSelectListener: OnChartPeriodSelectListener? = null
    /**
     * Holds the selected label's view so a click can clear its highlight at once, without
     * rebinding the list.
     */
    private var previousSelectedPeriod: StateAwareTextView? = null
    /**
     * Starts at 0, so the first period shows as selected on first bind before any click.
     */
    private var previousItemPosition: Int = 0

    override fun getItemCount(): Int {
        return periods.size
    }

    override fun onBindViewHolder(holder: ChartPeriodSelectorViewHolder, position: Int) {
        val currentItem = periods[position]
        val textViewChartPeriod = holder.textViewChartPeriod
        textViewChartPeriod.text = currentItem.period

        // Every bind sets the selected state explicitly, because RecyclerView reuses views: a view
        // that was highlighted at position 0 and is rebound at position 3 would otherwise keep its
        // highlight.
        if (previousItemPosition == position) {
            previousSelectedPeriod = textViewChartPeriod
            previousSelectedPeriod?.isSelected = true
        } else {
            textViewChartPeriod.isSelected = false
        }

        // Only the last label gets these layout params. setMargins takes pixels, so this is 25 px
        // on the left and 40 px on the right, not dp.
        if (position == periods.size - 1) {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(25, 0, 40, 0)
            textViewChartPeriod.layoutParams = params
        }

        initPeriodClickListener(textViewChartPeriod, currentItem, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartPeriodSelectorViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.obr_row_item_chart_period_selector, parent, false)
        return ChartPeriodSelectorViewHolder(view)
    }

    class ChartPeriodSelectorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textViewChartPeriod: StateAwareTextView = view.findViewById(R.id.textViewChartPeriod)
    }

    private fun initPeriodClickListener(textViewChartPeriod: StateAwareTextView?, chartPeriod: ChartPeriod, position: Int) {
        textViewChartPeriod?.let {
            it.setOnClickListener {
                // A click on the label that is already selected does nothing, so the listener is
                // not told the same period twice.
                if (previousItemPosition != position) {
                    previousSelectedPeriod?.isSelected = false
                    previousItemPosition = position
                    // Here `it` is the clicked View from the inner lambda, not the outer
                    // StateAwareTextView, so it has to be cast back.
                    previousSelectedPeriod = it as StateAwareTextView
                    previousSelectedPeriod?.isSelected = true
                    onChartPeriodSelectListener?.onPeriodSelected(chartPeriod.periodValue)
                }
            }
        }
    }

}
