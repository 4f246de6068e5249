/*
 * Shows stock analysis rows in a RecyclerView, with at most one extra footer row after them that
 * is either a progress bar or a retry button. Callers append pages with updateDataList and set the
 * footer flags. getItemCount and getItemViewType read those flags to decide whether the footer
 * exists and which kind it is. onCreateViewHolder inflates a layout for each view type, and
 * onBindViewHolder fills analysis rows and wires the retry tap. The visibility setters only store
 * a flag, so the list shows the change the next time the adapter is notified, for example from
 * updateDataList or clear.
 */
package com.brataza.cci.mobile.module.stocksanalysis.chartsanalysis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.core.widgets.CCIButton
import com.melretix.cci.mobile.module.core.widgets.CCIImageView
import com.melretix.cci.mobile.module.md.R
import com.melretix.service.model.business.response.analysis.AnalysisOpinionMTType
import com.melretix.service.model.business.response.analysis.AnalysisOpinionSTType
import com.melretix.service.model.business.response.analysis.SAEvolutionTypes

class StocksAnalysisAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callback fired when the retry footer's button is tapped; the adapter never reloads data
     * itself.
     */
    interface OnRetryClickListener {
        fun onRetryButtonClick()
    }

    companion object {
        /**
         * View type codes; a footer type is only ever reported for position dataList.size.
         */
        const val ITEM_NORMAL: Int = 1
        const val ITEM_PROGRESS_BAR: Int = 2
        const val ITEM_RETRY_BUTTON: Int = 3
    }

    /**
     * Grows only by appending in updateDataList and is emptied only by clear.
     */
    private val dataList = ArrayList<StocksAnalysisVM>()
    /**
     * When both footer flags are true, only one extra row is counted and getItemViewType reports
     * it as the retry button.
     */
    private var isLoadingFooterVisible = false
    private var isRetryButtonVisible = false
    private var retryClickListener: OnRetryClickListener? = null

    /**
     * Progress footers need no binding. Analysis rows only occur at positions below dataList.size,
     * so dataList[position] stays in range.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == ITEM_NORMAL) {
            viewHolder as StocksAnalysisViewHolder
            val item = dataList[position]
            viewHolder.label.text = item.label
            viewHolder.opinionST.text = getStringFromOpinionST(item.opinionST)
            viewHolder.opinionMT.text = getStringFromOpinionMT(item.opinionMT)

            viewHolder.evolutionST.changeState(getStateFromEvolution(item.evolutionST))
            viewHolder.evolutionMT.changeState(getStateFromEvolution(item.evolutionMT))
        } else if (viewHolder.itemViewType == ITEM_RETRY_BUTTON) {
            val retryBtn = (viewHolder as RetryButtonViewHolder).retryButton
            // The listener is read at tap time, so a listener set after binding still applies. A
            // null listener makes the tap do nothing.
            retryBtn.setOnClickListener { retryClickListener?.onRetryButtonClick() }
        }
    }

    // Maps an evolution to the state index understood by CCIImageView.changeState
    private fun getStateFromEvolution(evolutionTypes: SAEvolutionTypes?) =
        when (evolutionTypes) {
            // A null evolution, or any constant not listed here, yields state 3.
            SAEvolutionTypes.UP_RIGHT -> 1
            SAEvolutionTypes.DOWN_RIGHT -> 2
            SAEvolutionTypes.DOWN -> 5
            SAEvolutionTypes.UP -> 4
            SAEvolutionTypes.NEUTRAL -> 0
            else -> 3
        }

    /**
     * Null returns an empty string, so a recycled row does not keep a previous row's text. Because
     * the when is an expression on a non-null enum, it must cover every constant, and adding one
     * to the enum breaks compilation here.
     */
    private fun getStringFromOpinionMT(sortFeature: AnalysisOpinionMTType?): String {
        return if (sortFeature == null) {
            ""
        } else {
            when (sortFeature) {
                AnalysisOpinionMTType.BEARISH -> context.getString(R.string.cci_stocks_analysis_bearish_label)
                AnalysisOpinionMTType.RANGE -> context.getString(R.string.cci_stocks_analysis_range_label)
                AnalysisOpinionMTType.BULLISH -> context.getString(R.string.cci_stocks_analysis_bullish_label)
            }
        }
    }

    /**
     * Same rule as the medium-term mapping, over the five short-term constants.
     */
    private fun getStringFromOpinionST(sortFeature: AnalysisOpinionSTType?): String {
        return if (sortFeature == null) {
            ""
        } else {
            when (sortFeature) {
                AnalysisOpinionSTType.DECLINE -> context.getString(R.string.cci_stocks_analysis_decline_label)
                AnalysisOpinionSTType.LIMITED_DECLINE -> context.getString(R.string.cci_stocks_analysis_limited_decline_label)
                AnalysisOpinionSTType.CONSOLIDATION -> context.getString(R.string.cci_stocks_analysis_consolidation_label)
                AnalysisOpinionSTType.LIMITED_RISE -> context.getString(R.string.cci_stocks_analysis_limited_rise_label)
                AnalysisOpinionSTType.RISE -> context.getString(R.string.cci_stocks_analysis_rise_label)
            }
        }
    }

    /**
     * Resets both footer flags along with the data, so the count drops to zero.
     */
    fun clear() {
        isLoadingFooterVisible = false
        isRetryButtonVisible = false
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Example: with 10 rows and the loading footer on, this returns 11, and the footer sits at
     * position 10.
     */
    override fun getItemCount(): Int =
        if (isRetryButtonVisible || isLoadingFooterVisible) dataList.size + 1 else dataList.size

    override fun getItemViewType(position: Int): Int {
        // Retry is checked before loading, so it wins when both flags are set.
        return if (isRetryButtonVisible && position == dataList.size)
            ITEM_RETRY_BUTTON
        else if (isLoadingFooterVisible && position == dataList.size)
            ITEM_PROGRESS_BAR
        else
            ITEM_NORMAL
    }

    /**
     * Every view type other than normal and retry, in practice ITEM_PROGRESS_BAR, gets the
     * progress layout. Inflating with the parent and false gives the correct layout params while
     * leaving attachment to RecyclerView.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_NORMAL) {
            val v = LayoutInflater.from(context).inflate(
                R.layout.cci_stocks_analysis_list_item,
                viewGroup,
                false
            )
            StocksAnalysisViewHolder(v)
        } else if (viewType == ITEM_RETRY_BUTTON) {
            val v = LayoutInflater.from(context).inflate(
                R.layout.cci_stocks_analysis_list_retry_view_item,
                viewGroup,
                false
            )
            RetryButtonViewHolder(v)
        } else
        {
            val v = LayoutInflater.from(context).inflate(
                R.layout.cci_stocks_analysis_list_progress_view_item,
                viewGroup,
                false
            )
            ProgressBarViewHolder(v)
        }
    }

    /**
     * Child views are looked up once when the holder is created, so binding does no view searches.
     */
    class StocksAnalysisViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val label: CCITextView = itemView.findViewById(
            R.id.cci_stocks_analysis_item_label_tv)

        val opinionST: CCITextView = itemView.findViewById(
            R.id.cci_stocks_analysis_item_opinion_st_text_view)
        val evolutionST: CCIImageView = itemView.findViewById(
            R.id.cci_stocks_analysis_item_evolution_st_image_view)

        val opinionMT: CCITextView = itemView.findViewById(
            R.id.cci_stocks_analysis_item_opinion_mt_text_view)
        val evolutionMT: CCIImageView = itemView.findViewById(
            R.id.cci_stocks_analysis_item_evolution_mt_image_view)
    }

    class ProgressBarViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val progressBar: ProgressBar = view.findViewById(
            R.id.cci_sa_list_progress_bar)
    }

    class RetryButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val retryButton: CCIButton = view.findViewById(
            R.id.cci_sa_list_retry_button)
    }

    /**
     * Appends rather than replaces, so successive pages accumulate. Notifying here also makes
     * earlier footer flag changes appear.
     */
    fun updateDataList(newDataList: List<StocksAnalysisVM>) {
        dataList.addAll(newDataList)

        notifyDataSetChanged()
    }

    /**
     * Stores the flag only, without notifying the adapter.
     */
    fun setLoadingFooterVisibility(isVisible: Boolean) {
        isLoadingFooterVisible = isVisible
    }

    fun setRetryButtonVisibility(isVisible: Boolean) {
        isRetryButtonVisible = isVisible
    }

    fun setOnRetryClickListener(clickListener: OnRetryClickListener) {
        retryClickListener = clickListener
    }
}
