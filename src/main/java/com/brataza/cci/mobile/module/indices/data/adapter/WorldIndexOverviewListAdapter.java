/*
 * Binds SecurityInformation items to world index rows shown in one of two modes. List rows show
 * current-year, one-year and three-year performance plus the opening price; grid cells show a
 * chart and a coloured baseline. getView reuses recycled views through a ViewHolder kept in the
 * view's tag and applies alternate row colours. bindView then fills the holder through
 * IndicesAdapterUtils. The isListView flag, true by default, chooses both the layout and which
 * holder fields exist, so setIsListView must be called before rows are inflated. Performance
 * formatting is wrapped so that an IllegalArgumentException is logged and the performance views
 * are hidden instead of the exception propagating.
 */
package com.brataza.cci.mobile.module.indices.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.common.utils.NumericTextToArrowConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;

import java.math.BigDecimal;
import java.util.List;

public class WorldIndexOverviewListAdapter extends ArrayAdapter<SecurityInformation> {

    /**
     * Log tag used when formatting a performance value fails.
     */
    public static final String TAG = "WorldIndexOverviewListAdapter";
    /**
     * Unlike the sector adapter, this one starts in list mode.
     */
    public boolean isListView = true;

    public DateFormatter dateFormatter;
    public DateFormatter timeFormatter;

    public final StateValueConverter stateValueConverter;
    public final NumericTextToArrowConverter numericTextToArrowConverter;
    public final SignedNumericValueConverter numericValueConverter;

    public WorldIndexOverviewListAdapter(Context context, List<SecurityInformation> items, DateFormatter dateFormatter, DateFormatter timeFormatter) {
        // The resource id is -1 because getView always inflates its own layouts.
        super(context, -1, items);
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;

        // Each converter is created once and shared by every performance view in every row.
        numericValueConverter = new SignedNumericValueConverter("%","","",true);
        String arrowUp = Config.getInstance().getArrowUp();
        String arrowDown = Config.getInstance().getArrowDown();
        numericTextToArrowConverter = new NumericTextToArrowConverter(arrowUp,arrowDown);
        stateValueConverter = new StateValueConverter();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // Inflation and holder lookup happen only for new views; recycled views reuse the holder
        // stored in their tag.
        if(convertView == null) {
            LayoutInflater layoutINflater = LayoutInflater.from(getContext());
            if (isListView) {
                convertView = layoutINflater.inflate(R.layout.cci_indices_list_row_item, parent, false);
            } else {
                convertView = layoutINflater.inflate(R.layout.cci_indices_grid_row_item, parent, false);
            }
            viewHolder = getViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs on every bind because a recycled row may have held an item of the other parity.
        IndicesAdapterUtils.manageAlternateRowColors(position, viewHolder.indicesiListViewChild, isListView);

        bindView(position, viewHolder);

        return convertView;
    }

    private void bindView(int position, ViewHolder viewHolder) {

        // A null item leaves the row with its previous content.
        SecurityInformation securityInformation = getItem(position);
        if(securityInformation != null) {

            String idNotation = securityInformation.getIdNotation();

            BigDecimal currentPrice = securityInformation.getCurrentPrice();
            // Computed in both modes because the closing-rate date view exists in both the list
            // and grid layouts.
            String performanceDate = IndicesAdapterUtils.getPerformanceDate(securityInformation.getPerfDate(), dateFormatter, timeFormatter);

            BigDecimal perfPercentCurYeat = securityInformation.getPerfPercentCurYear();
            BigDecimal perfPercent1Year = securityInformation.getPerfPercent1y();
            BigDecimal perfPercent3ive = securityInformation.getPerfPercent3y();

            BigDecimal openingPrice = securityInformation.getOpenPrice();

            // The opening price exists only in list rows; grid cells get the chart and baseline
            // instead.
            if (!isListView) {
                IndicesAdapterUtils.setGraphView(idNotation, viewHolder.graphImage, viewHolder.progressBar);
                // setGridBaseLine calls compareTo with no null check, so it is only called when the
                // current-year performance is present.
                if (perfPercentCurYeat != null) {
                    IndicesAdapterUtils.setGridBaseLine(perfPercentCurYeat, viewHolder.grid_item_baseline, getContext());
                }
            } else {
                IndicesAdapterUtils.setPrice(openingPrice, viewHolder.openingPrice, getContext());
            }
            IndicesAdapterUtils.setSecurityName(securityInformation, viewHolder.indexName, getContext());
            IndicesAdapterUtils.setPrice(currentPrice, viewHolder.closingRate, getContext());
            IndicesAdapterUtils.setInstrumentId(securityInformation, viewHolder.isin, getContext());

            // Written without a validity check. The UTC string from getPerformanceDate always
            // contains its separating space.
            viewHolder.closingRateDate.setText(performanceDate);

            // A formatting failure is logged rather than crashing the list. The performance views
            // are then hidden so they show no recycled values.
            setPerformanceVisibility(viewHolder, View.VISIBLE);
            // All performance views are reset to VISIBLE just above because a recycled row may
            // have been hidden by an earlier failure. If the current-year call fails, the one-year
            // and three-year calls are skipped and every performance view is hidden together.
            try {
                IndicesAdapterUtils.setPerformance(perfPercentCurYeat, viewHolder.performance, viewHolder.performanceArrow);
                // The one-year and three-year views exist only in list holders, so grid mode must
                // skip them.
                if (isListView) {
                    IndicesAdapterUtils.setPerformance(perfPercent1Year, viewHolder.performance1yr, viewHolder.performance1yrArrow);
                    IndicesAdapterUtils.setPerformance(perfPercent3ive, viewHolder.performance3yr, viewHolder.performance3yrArrow);
                }
            } catch (IllegalArgumentException exception) {
                LogProvider.logger.e(TAG,"Cannot Format value from the server",exception);
                setPerformanceVisibility(viewHolder, View.INVISIBLE);
            }
        }
    }

    /**
     * Grid holders have null one-year and three-year fields, so those fields are touched only in
     * list mode. INVISIBLE keeps their space, so a hidden row keeps its layout.
     */
    private void setPerformanceVisibility(ViewHolder viewHolder, int visibility) {
        viewHolder.performance.setVisibility(visibility);
        viewHolder.performanceArrow.setVisibility(visibility);
        if (isListView) {
            viewHolder.performance1yr.setVisibility(visibility);
            viewHolder.performance1yrArrow.setVisibility(visibility);
            viewHolder.performance3yr.setVisibility(visibility);
            viewHolder.performance3yrArrow.setVisibility(visibility);
        }
    }

    /**
     * Looks up the views common to both layouts first, then the mode-specific ones. Each value
     * view gets the percent converter and each arrow view gets the arrow converter, both with the
     * shared state converter. One formatted string from setPerformance therefore drives each value
     * and arrow pair.
     */
    private ViewHolder getViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();

        // Easy stuff for list/grid views
        viewHolder.indexName = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_libelle);
        viewHolder.isin = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_isin);
        viewHolder.closingRate = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_last_closing_rate);
        viewHolder.closingRateDate = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_last_closing_rate_date);
        viewHolder.performance = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_performance);
        viewHolder.performanceArrow = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_performance_arrow);

        viewHolder.performance.setTextConverter(numericValueConverter);
        viewHolder.performance.setStateConverter(stateValueConverter);

        viewHolder.performanceArrow.setTextConverter(numericTextToArrowConverter);
        viewHolder.performanceArrow.setStateConverter(stateValueConverter);


        // List rows carry the alternate-colour child, the one-year and three-year performance
        // pairs and the opening price. These fields stay null in grid holders.
        if (isListView) {
            viewHolder.indicesiListViewChild = (CCIListViewChild) convertView.findViewById(R.id.indices_row_item);
            viewHolder.performance1yr = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_perf1);
            viewHolder.performance1yrArrow = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_perf1_arrow);
            viewHolder.performance3yr = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_perf3);
            viewHolder.performance3yrArrow = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_perf3_arrow);
            viewHolder.openingPrice = (CCITextView) convertView.findViewById(R.id.instrumentoverview_listitem_opening_price);

            viewHolder.performance1yr.setTextConverter(numericValueConverter);
            viewHolder.performance1yr.setStateConverter(stateValueConverter);

            viewHolder.performance1yrArrow.setTextConverter(numericTextToArrowConverter);
            viewHolder.performance1yrArrow.setStateConverter(stateValueConverter);

            viewHolder.performance3yr.setTextConverter(numericValueConverter);
            viewHolder.performance3yr.setStateConverter(stateValueConverter);

            viewHolder.performance3yrArrow.setTextConverter(numericTextToArrowConverter);
            viewHolder.performance3yrArrow.setStateConverter(stateValueConverter);

        } else {
            // Grid cells hold the chart image, its progress bar and the baseline strip that
            // setGridBaseLine colours.
            viewHolder.graphImage = (ImageView) convertView.findViewById(R.id.image_graph);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBarChart);
            viewHolder.grid_item_baseline = (StateAwareLinearLayout) convertView.findViewById(R.id.per_color_view);
        }
        return viewHolder;
    }

    /**
     * Only rows inflated after the call use the new layout. Existing views are recycled as they
     * are.
     */
    public void setIsListView(boolean b) {
        isListView = b;
    }

    /**
     * Inner class caching one row's child views. The fields of the mode not in use stay null, and
     * only the enclosing adapter can create it.
     */
    public class ViewHolder {

        public CCIListViewChild indicesiListViewChild;

        public CCITextView indexName;
        public CCITextView isin;
        public CCITextView closingRate;
        public CCITextView closingRateDate;
        public CCITextView performance;
        public CCITextView performanceArrow;
        public CCITextView performance1yr;
        public CCITextView performance1yrArrow;
        public CCITextView performance3yr;
        public CCITextView performance3yrArrow;
        public CCITextView openingPrice;
        public ImageView graphImage;
        public StateAwareLinearLayout grid_item_baseline;
        public ProgressBar progressBar;

        private ViewHolder() {}
    }
}
