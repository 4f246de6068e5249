/*
 * Binds a list of RelatedSecuritiesVM items to grid cards, each showing name, quote with a
 * currency label, performance, timestamp, a chart image and a buy/sell ratio widget. Missing text
 * values fall back to the shared strNC string. The buy/sell area has three states: a null ratio
 * model shows a progress bar; the availability flag being false or both percentages being zero
 * shows a no-data text; otherwise the ratio bar is shown. On phones each bound card reports its
 * grid row and measured height to the height listener after layout. A click on a card passes its
 * view model to the listener set through setCardClickListener.
 */
package com.brataza.cci.mobile.module.marketoverview.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageLoaderImpl;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.marketoverview.video.VideoRelatedSecuritiesFragment;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.BuySellRatioVM;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.RelatedSecuritiesVM;
import com.brataza.cci.mobile.module.marketoverview.video.widget.CCIBuySellRatio;

import java.util.List;

public class RelatedSecuritiesAdapter
        extends RecyclerView.Adapter<RelatedSecuritiesAdapter.ViewHolder> {

    /**
     * May stay null; the click handler checks it before use, so clicks are ignored until
     * setCardClickListener is called.
     */
    public RelatedSecuritiesCardClickListener cardClickListener;
    /**
     * The constructor stores the caller's list reference, and both binding and clicks read it by
     * position.
     */
    public List<RelatedSecuritiesVM> securitiesVMList;
    public Context context;
    /**
     * Static, so it is shared by every adapter instance and each constructor overwrites it with
     * the resource string.
     */
    public static String strNC;
    /**
     * False by default, so until setBuySellDataAvailable(true) is called, any non-null ratio model
     * shows the no-data text.
     */
    public boolean isBuySellDataAvailable;
    public final VideoRelatedSecuritiesFragment.OnHeightChangeListener onHeightChangeListener;
    /**
     * Number of grid columns, used to turn an adapter position into a row index; it must be
     * non-zero because the post-layout runnable divides by it.
     */
    public final int gridSpan;

    /**
     * One converter instance is shared by the performance view of every holder created by this
     * adapter.
     */
    public final SignedNumericValueConverter numericValueConverter;
    public final StateValueConverter stateValueConverter;


    public final static String ITALIAN_LANG = "it";

    /********************************* START : LifeCycle Methods **********************************/
    public RelatedSecuritiesAdapter(List<RelatedSecuritiesVM> securitiesVMList,
                                    Context context,
                                    VideoRelatedSecuritiesFragment.OnHeightChangeListener listener,
                                    int gridSpanSize) {
        this.securitiesVMList = securitiesVMList;
        this.context = context;
        this.gridSpan = gridSpanSize;
        // Read once from resources and used wherever a name, timestamp, performance or quote is
        // null.
        RelatedSecuritiesAdapter.strNC = this.context.getString(R.string.cci_nc);
        onHeightChangeListener = listener;
        String strUpArrow = Config.getInstance().getArrowUp();
        String strDownArrow = Config.getInstance().getArrowDown();
        // Performance text gets a "%" suffix and the up or down arrow strings from Config.
        numericValueConverter = new SignedNumericValueConverter("%", strUpArrow, strDownArrow, true);
        stateValueConverter = new StateValueConverter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cci_market_overview_video_related_securities_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null entry leaves the holder's views as they were last bound.
        RelatedSecuritiesVM securityVM = securitiesVMList.get(position);

        if (securityVM != null) {
            String strTimestamp = securityVM.getTimeStamp();
            if (strTimestamp == null) strTimestamp = strNC;
            holder.txtTimeStamp.setText(strTimestamp);

            String strSecurityName = securityVM.getSecurityName();
            if (strSecurityName == null) strSecurityName = strNC;
            holder.txtSecurityName.setText(strSecurityName);

            String strPerformance = securityVM.getPerformance();
            if (strPerformance != null)
                holder.txtPerformance.setText(strPerformance);
            else
                holder.txtPerformance.setText(strNC);

            String strQuote = securityVM.getQuote();
            // The currency label is only appended when a quote exists; for example a quote of
            // "12.34" becomes "12.34" plus a space plus the formatted currency label.
            if (strQuote != null) {
                String strCurrency = securityVM.getCurrency();
                String strCurrLabel = CurrencyFormatter.getFormattedCurrency(context, strCurrency);
                strQuote += " " + strCurrLabel;
                holder.txtQuote.setText(strQuote);
            } else {
                holder.txtQuote.setText(strNC);
            }

            // The placeholder chosen by chart language is used while the chart image loads.
            int imgPlaceholderResId = getFallbackImage();
            // The graph progress bar is handed to the image loader together with the image view
            // and the placeholder resource.
            ImageLoaderImpl.getInstance().loadWebImage(holder.graphImage, securityVM.getGraphImageUrl(), holder.progressBarGraph, imgPlaceholderResId);
            handleBuySellRatio(holder, securityVM.getBuySellRatio());

            // Height reports are only made on non-tablet devices.
            if (!CCConfig.isTablet()) {
                // Posting defers the measurement until after layout; reading the height during
                // binding could give a value from before layout.
                holder.itemLayout.post(() -> {
                    int itemLayoutHeight = holder.itemLayout.getHeight();
                    // Integer division gives the row; for example position 5 with a span of 2 is
                    // row 2.
                    int currentRow = position / gridSpan;
                    if (onHeightChangeListener != null) {
                        onHeightChangeListener.onHeightChange(currentRow, itemLayoutHeight);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return securitiesVMList == null ? 0 : securitiesVMList.size();
    }
    /********************************** END : LifeCycle Methods ***********************************/

    /************** START : ViewHolder class and req. callbacks defined *********************/

    // Provide direct reference to view for each data item
    public class ViewHolder extends RecyclerView.ViewHolder {

        public CCITextView txtSecurityName;
        public CCITextView txtQuote;
        public CCITextView txtTimeStamp;
        public CCITextView txtPerformance;
        public CCIImageView graphImage;
        public ProgressBar progressBarGraph;
        public CCITextView txtBuySellRatioNoData;
        public ProgressBar progressBarBuySellRatio;
        public CCIBuySellRatio buySellRatioView;
        public LinearLayout itemLayout;
        public float aspectRatio = 0.5625F;// 9:16 (width / height)

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cci_mo_video_related_securities_list_item_layout);
            txtSecurityName = itemView.findViewById(R.id.cci_mo_video_related_securities_list_security_name);
            txtQuote = itemView.findViewById(R.id.cci_mo_video_related_securities_list_quote);
            txtTimeStamp = itemView.findViewById(R.id.cci_mo_video_related_securities_list_timestamp);
            txtPerformance = itemView.findViewById(R.id.cci_mo_video_related_securities_list_performance);
            txtPerformance.setTextConverter(numericValueConverter);
            txtPerformance.setStateConverter(stateValueConverter);
            graphImage = itemView.findViewById(R.id.cci_mo_video_related_securities_list_graph_img);
            graphImage.setAspectRatio(aspectRatio);
            progressBarGraph = itemView.findViewById(R.id.cci_mo_video_related_securities_list_graph_progress);
            progressBarBuySellRatio = itemView.findViewById(R.id.cci_mo_video_related_securities_buy_sell_ratio_progress);
            txtBuySellRatioNoData = itemView.findViewById(R.id.cci_mo_video_related_securities_buy_sell_ratio_no_data);
            buySellRatioView = itemView.findViewById(R.id.cci_mo_video_related_securities_buy_sell_ratio);


            // The position is read when the click happens rather than when the holder is created,
            // so a recycled holder opens the item it currently shows.
            itemLayout.setOnClickListener(view -> {
                int position = getPosition();
                RelatedSecuritiesVM securityVM = securitiesVMList.get(position);
                if (cardClickListener != null) {
                    cardClickListener.onCardItemClick(securityVM);
                }
            });

        }
    }

    /*************** End : ViewHolder class and req. callbacks defined ***************/

    /********************************* START : Utility Methods *************************************/

    private boolean isBuySellDataAvailable() {
        return isBuySellDataAvailable;
    }

    private int getFallbackImage() {
        // The comparison ignores case, so "IT" and "it" both select the Italian default chart.
        if (Config.getInstance().getStaticcchartlang().equalsIgnoreCase(ITALIAN_LANG)) {
            return R.drawable.cci_chart_default_it;
        } else {
            return R.drawable.cci_chart_default;
        }
    }

    /**
     * A null model means ratio data has not been merged yet, which is why that branch shows the
     * progress bar instead of the no-data text.
     */
    private void handleBuySellRatio(ViewHolder holder, BuySellRatioVM viewModel) {
        if (viewModel != null) {
            double bidPercent = viewModel.getVolumeBidPercent();
            double askPercent = viewModel.getVolumeAskPercent();

            // Both percentages being exactly zero counts as no data, even when the availability
            // flag is true.
            if ((!isBuySellDataAvailable()) || ((bidPercent == 0) && (askPercent == 0))) {
                holder.buySellRatioView.setVisibility(View.GONE);
                holder.progressBarBuySellRatio.setVisibility(View.GONE);
                holder.txtBuySellRatioNoData.setVisibility(View.VISIBLE);
            } else {
                // The cast truncates the bid percentage; for example 62.8 is shown as 62.
                holder.buySellRatioView.setVolumePercent((int) bidPercent);
                holder.buySellRatioView.setVisibility(View.VISIBLE);
                holder.progressBarBuySellRatio.setVisibility(View.GONE);
                holder.txtBuySellRatioNoData.setVisibility(View.GONE);
            }
        } else {
            holder.progressBarBuySellRatio.setVisibility(View.VISIBLE);
            holder.buySellRatioView.setVisibility(View.GONE);
            holder.txtBuySellRatioNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Only read during binding, so cards that are already bound change only after they are bound
     * again.
     */
    public void setBuySellDataAvailable(boolean isBuySellDataAvailable) {
        this.isBuySellDataAvailable = isBuySellDataAvailable;
    }

    public void setCardClickListener(RelatedSecuritiesCardClickListener listener) {
        this.cardClickListener = listener;
    }

    /*********************************** END : Utility Methods **************************************/

    /*************** START : Card Click Callback Interface ************/
    public interface RelatedSecuritiesCardClickListener {
        void onCardItemClick(RelatedSecuritiesVM securityVM);
    }
    /******************** END *************************/

}
