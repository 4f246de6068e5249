/*
 * Shows indices analysis rows in a RecyclerView. Each row has a label, a short-term and a
 * medium-term opinion shown as localized text, and a short-term and a medium-term evolution shown
 * as an image state. Items live in an internal list that updateDataList appends to and clear
 * empties, and both trigger a full refresh. Binding reads the item at the given position and turns
 * its enum values into text and image states through private helpers that use the adapter's
 * context.
 */
package com.brataza.cci.mobile.module.indicesanalysis.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.core.widgets.CCIImageView
import com.melretix.cci.mobile.module.md.R
import com.melretix.service.model.business.response.analysis.AnalysisOpinionMTType
import com.melretix.service.model.business.response.analysis.AnalysisOpinionSTType
import com.melretix.service.model.business.response.analysis.IAEvolutionType
import com.brataza.cci.mobile.module.indicesanalysis.model.IndicesAnalysisVM

internal class IndicesAnalysisAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through updateDataList and clear, so item count and
     * binding always read the same list.
     */
    private val dataList = mutableListOf<IndicesAnalysisVM>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates IndicesAnalysisViewHolder. All
     * five views are set on every bind, so a recycled row keeps nothing from its earlier item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IndicesAnalysisViewHolder).apply {
            val item = dataList[position]
            label.text = item.label
            opinionST.text = getStringFromOpinionST(item.opinionST)
            opinionMT.text = getStringFromOpinionMT(item.opinionMT)
            evolutionST.changeState(getStateFromEvolution(item.evolutionST))
            evolutionMT.changeState(getStateFromEvolution(item.evolutionMT))
        }
    }

    override fun onCreateViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view, which RecyclerView does itself.
        val view = LayoutInflater.from(context).inflate(R.layout.cci_indices_analysis_list_item, group, false)
        return IndicesAnalysisViewHolder(view)
    }

    /**
     * Appends rather than replaces, so showing a fresh list needs clear first. For example, three
     * held items plus two new ones leave five rows.
     */
    fun updateDataList(newDataList: List<IndicesAnalysisVM>) {
        dataList.addAll(newDataList);
        notifyDataSetChanged();
    }

    // A missing evolution maps to state 3
    private fun getStateFromEvolution(evolution: IAEvolutionType?): Int {
        var state = 3
        if (evolution != null) {
            // Gives the image state numbers used by changeState: POSITIVE becomes 1, NEGATIVE 2
            // and NO_CHANGE 0.
            state = when (evolution) {
                IAEvolutionType.POSITIVE -> 1
                IAEvolutionType.NEGATIVE -> 2
                IAEvolutionType.NO_CHANGE -> 0
            }
        }
        return state
    }

    /**
     * Every short-term opinion maps to its own string resource, and null gives empty text so the
     * cell blanks out.
     */
    private fun getStringFromOpinionST(opinion: AnalysisOpinionSTType?): String {
        return when (opinion) {
            null -> {
                ""
            }
            AnalysisOpinionSTType.DECLINE -> {
                context.getString(R.string.cci_indices_analysis_decline_label)
            }
            AnalysisOpinionSTType.LIMITED_DECLINE -> {
                context.getString(R.string.cci_indices_analysis_limited_decline_label)
            }
            AnalysisOpinionSTType.CONSOLIDATION -> {
                context.getString(R.string.cci_indices_analysis_consolidation_label)
            }
            AnalysisOpinionSTType.LIMITED_RISE -> {
                context.getString(R.string.cci_indices_analysis_limited_rise_label)
            }
            AnalysisOpinionSTType.RISE -> {
                context.getString(R.string.cci_indices_analysis_rise_label)
            }
        }
    }

    /**
     * Same approach for the medium-term opinion: bearish, range and bullish each have a resource,
     * and null gives empty text.
     */
    private fun getStringFromOpinionMT(opinion: AnalysisOpinionMTType?): String {
        return when (opinion) {
            null -> {
                ""
            }
            AnalysisOpinionMTType.BEARISH -> {
                context.getString(R.string.cci_indices_analysis_bearish_label)
            }
            AnalysisOpinionMTType.RANGE -> {
                context.getString(R.string.cci_indices_analysis_range_label)
            }
            AnalysisOpinionMTType.BULLISH -> {
                context.getString(R.string.cci_indices_analysis_bullish_label)
            }
        }
    }

    /**
     * Empties the rows and redraws, for example before new data is appended.
     */
    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Looks up the five row views once when a row is inflated, so binding only assigns values.
     */
    class IndicesAnalysisViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: CCITextView = itemView.findViewById(R.id.cci_indices_analysis_item_label_tv)
        val opinionST: CCITextView = itemView.findViewById(R.id.cci_indices_analysis_item_opinion_st_text_view)
        val evolutionST: CCIImageView = itemView.findViewById(R.id.cci_indices_analysis_item_evolution_st_image_view)
        val opinionMT: CCITextView = itemView.findViewById(R.id.cci_indices_analysis_item_opinion_mt_text_view)
        val evolutionMT: CCIImageView = itemView.findViewById(R.id.cci_indices_analysis_item_evolution_mt_image_view)
    }
}
