/*
 * Binds SecurityInformation items to a sector overview shown either as list rows or as grid cells,
 * depending on isListView. getView inflates a layout only when no recycled view is offered. It
 * caches the child views in a ViewHolder stored as the view's tag, then bindView fills them
 * through IndicesAdapterUtils. setListView must be called before rows are inflated, because the
 * layout and the set of holder fields that get looked up both depend on the flag. The converters
 * are attached to the performance views once, when the holder is built, and the tablet flag picks
 * which arrow view id is used.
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
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.NumericTextToArrowConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SectorOverviewAdapter extends ArrayAdapter<SecurityInformation>{

    /**
     * Defaults to false, so the adapter inflates grid cells until setListView(true) is called.
     */
    public boolean isListView;
    /**
     * Read once from CCConfig at construction. It selects the arrow view id and decides whether
     * the separate date-time view is shown.
     */
    public final boolean isTablet;
    public DateFormatter dateFormatter;
    public DateFormatter timeFormatter;
    /**
     * Each converter is created once and shared by every row's performance views, so scrolling
     * creates no new converters.
     */
    public final StateValueConverter stateValueConverter;
    public final NumericTextToArrowConverter numericTextToArrowConverter;
    public final SignedNumericValueConverter numericValueConverter;

    public SectorOverviewAdapter(Context context, List<SecurityInformation> items, DateFormatter dateFormatter, DateFormatter timeFormatter) {
        // The resource id is -1 because the overriding getView inflates its own layouts and never
        // falls back to ArrayAdapter's default row creation.
        super(context, -1, items);
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;
        isTablet = CCConfig.isTablet();
        numericValueConverter = new SignedNumericValueConverter("%","","",true);
        stateValueConverter = new StateValueConverter();
        // The arrow symbols come from Config, so the arrow view's text depends on configuration
        // rather than on this class.
        String arrowUp = Config.getInstance().getArrowUp();
        String arrowDown = Config.getInstance().getArrowDown();
        numericTextToArrowConverter = new NumericTextToArrowConverter(arrowUp,arrowDown);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // The holder is built once per inflated view and kept in the tag, so rebinding a recycled
        // row skips every findViewById call.
        if(convertView == null) {
            LayoutInflater layoutINflater = LayoutInflater.from(getContext());
            if (isListView) {
                convertView = layoutINflater.inflate(R.layout.cci_indices_instr_palmares_list_row_item, parent, false);
            } else {
                convertView = layoutINflater.inflate(R.layout.cci_indices_palmaresgrid_row_item, parent, false);
            }
            viewHolder = getViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs on every call, not only at inflation, because a recycled row may previously have
        // shown an item at a position of the other parity.
        IndicesAdapterUtils.manageAlternateRowColors(position, viewHolder.palmaresListViewChild, isListView);

        bindView(position, viewHolder);

        return convertView;
    }

    private void bindView(int position, ViewHolder viewHolder) {

        // A null item leaves the row showing whatever its previous binding wrote.
        SecurityInformation securityInformation = getItem(position);
        if(securityInformation != null) {
            BigDecimal perfPercentCurYeat = securityInformation.getPerfPercentCurYear();
            String idNotation = securityInformation.getIdNotation();
            Date perfDate = securityInformation.getPerfDate();

            BigDecimal currentPrice = securityInformation.getCurrentPrice();

            // Grid cells get the chart and the coloured baseline, while list rows get the
            // performance date. Both modes then share the name, price, identifier and performance
            // setters below.
            if (!isListView) {
                IndicesAdapterUtils.setGraphView(idNotation, viewHolder.graphImage, viewHolder.progressBar);
                // setGridBaseLine compares the current-year performance with zero without a null
                // check, so it is only called when that value is present.
                if (perfPercentCurYeat != null) {
                    IndicesAdapterUtils.setGridBaseLine(perfPercentCurYeat, viewHolder.grid_item_baseline, getContext());
                }
            } else {
                setPerformanceDate(perfDate, viewHolder);
            }

            IndicesAdapterUtils.setSecurityName(securityInformation, viewHolder.indexName, getContext());
            IndicesAdapterUtils.setPrice(currentPrice, viewHolder.cours, getContext());
            IndicesAdapterUtils.setInstrumentId(securityInformation, viewHolder.isin, getContext());

            IndicesAdapterUtils.setPerformance(perfPercentCurYeat, viewHolder.performance, viewHolder.performanceArrow);
        }
    }

    /**
     * Every view is looked up once per inflated row. Both performance views share the converter
     * instances, so the single string from setPerformance becomes a percentage in one view and an
     * arrow in the other. Only the fields of the current mode are filled and the rest stay null,
     * which is why bindView touches mode-specific views only in their own mode.
     */
    private ViewHolder getViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.indexName = (CCITextView) convertView.findViewById(R.id.palmares_listitem_libelle);
        viewHolder.isin = (CCITextView) convertView.findViewById(R.id.palmares_listitem_isin);
        viewHolder.performance = (CCITextView) convertView.findViewById(R.id.palmares_listitem_performance);

        // Tablet and phone layouts give the arrow view different ids.
        if (isTablet) {
            viewHolder.performanceArrow = (CCITextView) convertView.findViewById(R.id.palmares_listitem_performance_arrow);
        } else {
            viewHolder.performanceArrow = (CCITextView) convertView.findViewById(R.id.palmares_listitem_performance_arrow_mobile);
        }

        viewHolder.performance.setTextConverter(numericValueConverter);
        viewHolder.performance.setStateConverter(stateValueConverter);

        viewHolder.performanceArrow.setTextConverter(numericTextToArrowConverter);
        viewHolder.performanceArrow.setStateConverter(stateValueConverter);

        viewHolder.cours = (CCITextView) convertView.findViewById(R.id.palmares_listitem_cours);

        if (isListView) {
            viewHolder.palmaresListViewChild = (CCIListViewChild) convertView.findViewById(R.id.palmares_row_item);
            viewHolder.perfDate = (CCITextView) convertView.findViewById(R.id.palmares_listitem_date);
            viewHolder.perfDateTime = (CCITextView) convertView.findViewById(R.id.palmares_listitem_datetime);
        } else {
            viewHolder.graphImage = (ImageView) convertView.findViewById(R.id.image_graph);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBarChart);
            viewHolder.grid_item_baseline = (StateAwareLinearLayout) convertView.findViewById(R.id.per_color_view);
        }
        return viewHolder;
    }

    /**
     * Set performance date, if it exists. If there is no performance date,
     * the not-available text is set instead.
     */
    private void setPerformanceDate(Date perfDate, ViewHolder viewHolder) {

        // The combined string is "<date> <time>" in UTC. When Config asks for the date-time below
        // the price, the date view is hidden and, on tablets only, the date-time view shows the
        // string. Otherwise the date view shows it, and on tablets the date-time view is hidden.
        String performanceDate = IndicesAdapterUtils.getPerformanceDate(perfDate, dateFormatter, timeFormatter);
        if (Utils.isValidValue(performanceDate)) {
            if (Config.getInstance().showIndicesDatetimeBelowPrice()) {
                // INVISIBLE rather than GONE keeps the view's space, so the row layout does not
                // shift between the two placements.
                viewHolder.perfDate.setVisibility(View.INVISIBLE);
                if (isTablet) {
                    viewHolder.perfDateTime.setVisibility(View.VISIBLE);
                    viewHolder.perfDateTime.setText(performanceDate);
                }
            } else {
                viewHolder.perfDate.setVisibility(View.VISIBLE);
                viewHolder.perfDate.setText(performanceDate);
                if (isTablet) {
                    viewHolder.perfDateTime.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            // This branch sets only the text, so the date view keeps whatever visibility this
            // row's previous binding left.
            viewHolder.perfDate.setText(getContext().getString(R.string.cci_nc));
        }
    }

    /**
     * Applies to rows inflated after the call. Recycled views keep the layout they were inflated
     * with.
     */
    public void setListView(boolean isListView) {
        this.isListView = isListView;
    }

    /**
     * Inner class holding one row's child views, with fields for the other mode left null. The
     * private constructor leaves creation to the enclosing adapter.
     */
    public class ViewHolder {

        public CCITextView indexName;
        public CCITextView isin;
        public CCITextView cours;
        public CCITextView perfDate;
        public CCITextView perfDateTime;
        public CCITextView performance;
        public CCITextView performanceArrow;
        public CCIListViewChild palmaresListViewChild;
        public ImageView graphImage;
        public StateAwareLinearLayout grid_item_baseline;
        public ProgressBar progressBar;

        private ViewHolder() {}
    }
}
