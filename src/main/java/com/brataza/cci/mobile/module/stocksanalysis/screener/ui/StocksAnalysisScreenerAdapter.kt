/*
 * Binds a list of screener view models to rows that each show a label, a star rating derived from
 * the opinion and a risk meter level derived from the risk. The list is filled only through clear
 * and updateDataList, and both redraw the whole list.
 */
package com.brataza.cci.mobile.module.stocksanalysis.screener.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melretix.cbmd.widget.RatingLevelIndicator
import com.melretix.cbmd.widget.RiskMeter
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.md.R
import com.melretix.service.model.business.response.analysis.ScreenerOpinionType
import com.melretix.service.model.business.response.analysis.ScreenerRiskType
import com.brataza.cci.mobile.module.stocksanalysis.screener.model.StocksAnalysisScreenerVM

class StocksAnalysisScreenerAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once and changed in place; never reassigned.
     */
    private var dataList: MutableList<StocksAnalysisScreenerVM> = mutableListOf()

    override fun getItemCount(): Int {
        return dataList.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = dataList[position];
        // The cast holds because onCreateViewHolder only ever returns ScreenerViewHolder.
        val screenerHolder: ScreenerViewHolder = holder as ScreenerViewHolder;
        screenerHolder.label.text = vm.label;
        screenerHolder.ratingIndicator.setRatingLevel(getRatingFromOpinion(vm.opinion));
        screenerHolder.riskMeter.updateUI(getRisk(vm.risk));
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context);
        val viewToInflate = inflater.inflate(R.layout.cci_stocks_analysis_screener_item, parent, false)
        return ScreenerViewHolder(viewToInflate);
    }

    /**
     * A null opinion gives 0, the same as ZERO_STAR_RATING; otherwise the stars map directly, e.g.
     * THREE_STAR_RATING gives 3.
     */
    private fun getRatingFromOpinion(opinion: ScreenerOpinionType?): Int {
        return when (opinion) {
            null -> 0;
            ScreenerOpinionType.ZERO_STAR_RATING -> 0;
            ScreenerOpinionType.ONE_STAR_RATING -> 1;
            ScreenerOpinionType.TWO_STAR_RATING -> 2;
            ScreenerOpinionType.THREE_STAR_RATING -> 3;
            ScreenerOpinionType.FOUR_STAR_RATING -> 4;
        }
    }

    // Maps the risk type to the risk meter level; 2 when the risk is unknown
    private fun getRisk(risk: ScreenerRiskType?): Int {
        // Known levels fall as risk rises: LOW_RISK 1, MEDIUM_RISK 0, HIGH_RISK -1.
        return when (risk) {
            null -> 2;
            ScreenerRiskType.LOW_RISK -> 1;
            ScreenerRiskType.MEDIUM_RISK -> 0;
            ScreenerRiskType.HIGH_RISK -> -1;
        }
    }

    fun clear() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    fun updateDataList(newDataList: List<StocksAnalysisScreenerVM>) {
        // Appends to the current rows, so callers wanting a replacement must call clear first, as
        // the screener does.
        this.dataList.addAll(newDataList);
        notifyDataSetChanged();
    }


    class ScreenerViewHolder : RecyclerView.ViewHolder {
        /**
         * Each row's three child views are looked up once here and reused on every bind.
         */
        constructor(itemView: View) : super(itemView) {
            this.label = itemView.findViewById(R.id.cci_sa_screener_item_label)
            this.riskMeter = itemView.findViewById(R.id.cci_sa_screener_item_risk_meter);
            this.ratingIndicator = itemView.findViewById(R.id.cci_sa_screener_item_rating_indicator)
        }

        val label: CCITextView
        val riskMeter: RiskMeter
        val ratingIndicator: RatingLevelIndicator
    }
}
