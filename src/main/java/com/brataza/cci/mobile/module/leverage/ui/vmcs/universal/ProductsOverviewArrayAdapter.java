/*
 * Binds LeverageVm rows into either a list layout or a grid layout, chosen by the isListView flag.
 * getView inflates the matching layout once per recycled view and caches its child views in a
 * ViewHolder, then bindView fills them from the item at that position. List rows alternate
 * background states and show price and underlying. Grid cells show a euro-converted change value,
 * a chart image and a trend colour taken from the performance text. setLeverageVms replaces the
 * contents of the shared backing list and triggers a redraw.
 */
package com.brataza.cci.mobile.module.leverage.ui.vmcs.universal;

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
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.leverage.data.LeverageVm;

import java.util.List;

/**
 * array adapter for leverage overview items list.
 */

public class ProductsOverviewArrayAdapter extends ArrayAdapter<LeverageVm> {

    public static final int ALTERNATE_ODD = 1;
    public static final int ALTERNATE_EVEN = 2;
    /**
     * Both converters use the configured up and down arrows and differ only in the unit suffix.
     * The percent one is attached to performance, and the euro one to the grid's change value.
     */
    public final SignedNumericValueConverter numericValueConverterWithPercentage;
    public final SignedNumericValueConverter numericValueConverterWithEuro;
    public final StateValueConverter stateValueConverter;
    public List<LeverageVm> leverageVms;
    /**
     * Must be set before any row is created: ViewHolder looks up only the views of the chosen
     * layout, so a holder built in one mode lacks the fields the other mode's binding uses.
     */
    public boolean isListView = true;

    public ProductsOverviewArrayAdapter(Context context, int simpleListItem1, List<LeverageVm> leverageVms) {
        super(context, simpleListItem1, leverageVms);
        // The same list is handed to ArrayAdapter, so the contents placed here by setLeverageVms
        // are what the adapter counts and returns.
        this.leverageVms = leverageVms;

        String arrowUp = Config.getInstance().getArrowUp();
        String arrowDown = Config.getInstance().getArrowDown();
        numericValueConverterWithPercentage = new SignedNumericValueConverter("%", arrowUp, arrowDown, true);
        numericValueConverterWithEuro = new SignedNumericValueConverter("\u20ac", arrowUp, arrowDown, true);
        stateValueConverter = new StateValueConverter();
    }

    private boolean isListView() {
        return isListView;
    }

    public void setListView(boolean isListView) {
        this.isListView = isListView;
    }

    private void setGraphImage(String imageLink, ImageView imageView, ProgressBar progressBar, int drawable) {
        ImageLoaderImpl.getInstance().loadWebImage(imageView, imageLink, progressBar, Integer.valueOf(drawable));
    }

    /**
     * A null value shows the shared no-data text rather than an empty view.
     */
    private void setValue(CCITextView view, String value) {
        if (value != null) {
            view.setText(value);
        } else {
            view.setText(CCUtils.noDataAvailable());
        }
    }

    public void bindView(int position, View convertView) {
        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        final LeverageVm item = leverageVms.get(position);

        if (isListView()) {
            // Position 0 counts as even, so the first row gets ALTERNATE_EVEN and later rows
            // alternate from there.
            if (position % 2 == 0) {
                viewHolder.mCciListViewChild.changeState(ALTERNATE_EVEN);
            } else {
                viewHolder.mCciListViewChild.changeState(ALTERNATE_ODD);
            }
            setValue(viewHolder.rate, item.getCurrentPrice());
        }

        setValue(viewHolder.label, item.getShortName());

        setValue(viewHolder.isin, item.getIsin());

        // This value is not null-checked, so items must carry performance text. The not-available
        // string gets state 3, while other text gets no explicit state here.
        String performance = item.getPerfSortPercent();
        if (performance.equalsIgnoreCase(getContext().getString(R.string.cci_nc))) {
            viewHolder.performance.setText(performance);
            viewHolder.performance.changeState(3);
        } else {
            viewHolder.performance.setText(performance);
        }
        setValue(viewHolder.volume, item.getVolume());

        // Unlike setValue, no no-data fallback is applied to the date.
        viewHolder.dateTime.setText(item.getPerfDate());

        if (isListView()) {
            setValue(viewHolder.underLying, item.getUnderlying());
        } else {
            String percentageChange = item.getPerfValue();
            if (percentageChange.equalsIgnoreCase(getContext().getString(R.string.cci_nc))) {
                viewHolder.percentageChange.setText(percentageChange);
                viewHolder.percentageChange.changeState(3);
            } else {
                viewHolder.percentageChange.setText(percentageChange);
            }

            // Each bind resets the chart tag. With a notation id, the image is loaded from the
            // small one-day chart link, with the default chart drawable passed to the loader.
            // Without one, the progress bar is hidden and the default drawable becomes the
            // background, with no foreground image.
            viewHolder.graphView.setTag("chart_default");

            String idNotation = item.getIdNotation();
            if (idNotation != null) {
                setGraphImage(ImageURLHelperImpl.getInstance().getIdmsGraphLink("ipad.small.chart", "1D", idNotation), viewHolder.graphView, viewHolder.loadingProgress, R.drawable.cci_chart_default);

            } else {
                viewHolder.loadingProgress.setVisibility(View.INVISIBLE);
                viewHolder.graphView.setBackgroundResource(R.drawable.cci_chart_default);
                viewHolder.graphView.setImageDrawable(null);
            }

            // Setting the relevant colour code
            if (viewHolder.performance.getText().toString().trim().startsWith(Config.getInstance().getArrowDown())) {
                viewHolder.trendBg.changeState(2);
            } else if (viewHolder.performance.getText().toString().trim().startsWith(Config.getInstance().getArrowUp())) {
                viewHolder.trendBg.changeState(1);
            } else {
                viewHolder.trendBg.changeState(3);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A view is inflated only when none is offered for recycling. Recycled views keep their
        // ViewHolder in the tag, which bindView reads back.
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            if (isListView()) {
                view = layoutInflater.inflate(R.layout.cci_leverage_list_row_item, null);
            } else {
                view = layoutInflater.inflate(R.layout.cci_leverage_grid_row_item, null);
            }

            view.setTag(new ViewHolder(view));
        }

        bindView(position, view);
        return view;
    }

    /**
     * Copies into the existing backing list rather than replacing it, so ArrayAdapter sees the new
     * items. Passing that same list in would empty it before the copy.
     */
    public void setLeverageVms(List<LeverageVm> leverageVmList) {
        leverageVms.clear();
        leverageVms.addAll(leverageVmList);
        this.notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so it can read the adapter's converters and isListView flag while
     * finding views.
     */
    public class ViewHolder {
        public CCITextView label;
        public CCITextView isin;
        public CCITextView underLying;
        public CCITextView volume;
        public CCITextView percentageChange;
        public CCIListViewChild mCciListViewChild;
        public ImageView graphView;
        public CCITextView dateTime;
        public CCITextView rate;
        public CCITextView performance;
        public StateAwareLinearLayout trendBg;
        public ProgressBar loadingProgress;

        public ViewHolder(View view) {
            mCciListViewChild = (CCIListViewChild) view.findViewById(R.id.leverage_row);
            label = (CCITextView) view.findViewById(R.id.products_over_view_item_name);
            performance = (CCITextView) view.findViewById(R.id.products_over_view_item_performance);

            // Converters are attached once, when the view is first inflated, rather than on each
            // bind.
            performance.setTextConverter(numericValueConverterWithPercentage);
            performance.setStateConverter(stateValueConverter);

            isin = (CCITextView) view.findViewById(R.id.products_over_view_item_isin);
            trendBg = (StateAwareLinearLayout) view.findViewById(R.id.per_color_view);
            if (isListView()) {
                underLying = (CCITextView) view.findViewById(R.id.products_over_view_item_underlying);
                dateTime = (CCITextView) view.findViewById(R.id.products_over_view_item_date_time);
                rate = (CCITextView) view.findViewById(R.id.products_over_view_item_rate);
            } else {
                percentageChange = (CCITextView) view.findViewById(R.id.products_over_view_item_performance_change);
                percentageChange.setTextConverter(numericValueConverterWithEuro);
                percentageChange.setStateConverter(stateValueConverter);

                graphView = (ImageView) view.findViewById(R.id.products_overview_actions_image_graph);
                loadingProgress = (ProgressBar) view.findViewById(R.id.products_overview_actions_image_graph_progressBarChart);
                dateTime = (CCITextView) view.findViewById(R.id.products_over_view_item_date_time);
            }
            volume = (CCITextView) view.findViewById(R.id.products_over_view_item_volume);

        }
    }
}
