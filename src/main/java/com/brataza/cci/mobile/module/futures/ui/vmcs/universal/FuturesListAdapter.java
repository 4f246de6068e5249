/*
 * Adapts a list of futures view models to rows in either a list or a grid layout, chosen by
 * isListView when a row view is first inflated. getView inflates a row once and stores a
 * ViewHolder in its tag, or reads the holder back from a recycled view; bindData then fills that
 * holder from the item at the position. The holder passes between the two through a field, so
 * getView sets it before each bind. Grid rows also load a chart image, show the performance value
 * and set an indicator's state.
 */
package com.brataza.cci.mobile.module.futures.ui.vmcs.universal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageLoaderImpl;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.futures.ui.vmcs.model.FuturesInfoVm;

import java.util.List;

/**
 * Rows come from infoList rather than from ArrayAdapter's own storage; getCount and getItem read
 * only that list.
 */
public class FuturesListAdapter extends ArrayAdapter<FuturesInfoVm> {

    /**
     * Formats the percent change with a percent suffix and the configured up and down arrows;
     * numericValueConverter below uses no suffix or arrows.
     */
    public final SignedNumericValueConverter numericValueConverterWithPercent;
    public final StateValueConverter stateValueConverter;

    public final SignedNumericValueConverter numericValueConverter;

    public class ViewHolder {
        public CCIListViewChild listViewChild;
        public CCITextView exchange;
        public LinearLayout exchangeHeader;
        public CCITextView securityName;
        public CCITextView description;
        public CCITextView price;
        public CCITextView perfDate;
        public CCITextView perfPercent;
        public CCITextView perfValue;
        public ImageView graphImage;
        public StateAwareLinearLayout gridLineIndicator;
        public ProgressBar progressBar;

        private ViewHolder() {}
    }

    /**
     * Holder of the row being bound; getView sets it from a new inflation or from the recycled
     * view's tag before every bindData call.
     */
    public ViewHolder viewHolder;
    public List<FuturesInfoVm> infoList;

    /**
     * Read when a row is inflated, to pick the layout and chart views, and on every bind, to pick
     * which fields are filled.
     */
    public boolean isListView = true;
    public String strNC;         //<< "No value"


    /**
     * Constructor of the adapter
     *
     * @param context the appropriate {@link Context} object.
     */
    public FuturesListAdapter(Context context, List<FuturesInfoVm> dataList) {
        // Resource -1 is passed because getView inflates its own layouts instead of using
        // ArrayAdapter's.
        super(context, -1);
        this.infoList = dataList;
        strNC = context.getString(R.string.cci_nc);

        numericValueConverterWithPercent = new SignedNumericValueConverter("%", Config.getInstance().getArrowUp(),
                Config.getInstance().getArrowDown(), true);
        stateValueConverter = new StateValueConverter();
        numericValueConverter = new SignedNumericValueConverter("", "", "",
                true);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem is not called.
        return (infoList == null) ? 0 : infoList.size();
    }

    @Override
    public FuturesInfoVm getItem(int index) {
        return infoList.get(index);
    }


    @Override
    public View getView(int position, View currentView, ViewGroup parent) {
        if (currentView == null) {

            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (isListView) {
                currentView = inflater.inflate(
                        R.layout.cci_futures_list_row_item, parent, false);
            } else {
                currentView = inflater.inflate(
                        R.layout.cci_futures_grid_row_item, parent, false);
            }
            initViews(currentView);
        } else {
            viewHolder = (ViewHolder) currentView.getTag();
        }
        bindData(position);

        return currentView;
    }

    private void initViews(final View currentView) {

        viewHolder = new ViewHolder();
        viewHolder.listViewChild = ((CCIListViewChild) currentView
                .findViewById(R.id.list_row_item));
        viewHolder.exchange = (CCITextView) currentView
                .findViewById(R.id.futures_listitem_exchange);
        viewHolder.securityName = (CCITextView) currentView
                .findViewById(R.id.futures_listitem_libelle);
        viewHolder.description = (CCITextView) currentView
                .findViewById(R.id.futures_listitem_description);
        viewHolder.price = (CCITextView) currentView
                .findViewById(R.id.futures_listitem_price);
        viewHolder.perfDate = (CCITextView) currentView
                .findViewById(R.id.futures_listitem_perfdate);
        viewHolder.perfPercent = (CCITextView) currentView
                .findViewById(R.id.futures_listitem_perfpercent);
        // Converters are attached once, at inflation, and serve every later bind of that view.
        viewHolder.perfPercent.setTextConverter(numericValueConverterWithPercent);
        viewHolder.perfPercent.setStateConverter(stateValueConverter);
        viewHolder.exchangeHeader = (LinearLayout) currentView
                .findViewById(R.id.futures_item_header_layout);

        viewHolder.perfValue = ((CCITextView) currentView
                .findViewById(R.id.futures_listitem_perfvalue));

        // Chart, progress and indicator views and the performance value converters are looked up
        // only on tablets in grid mode.
        if (CCConfig.isTablet() && !isListView) {

            viewHolder.progressBar = (ProgressBar) currentView
                    .findViewById(R.id.progressBarChart);

            viewHolder.graphImage = (ImageView) currentView
                    .findViewById((R.id.image_graph));

            viewHolder.gridLineIndicator = (StateAwareLinearLayout) currentView
                    .findViewById(R.id.per_color_view);
            viewHolder.perfValue
                    .setTextConverter(numericValueConverter);
            viewHolder.perfValue.setStateConverter(stateValueConverter);
        }
        currentView.setTag(viewHolder);

    }

    private void bindData(int position) {

        if (isListView) {
            // Rows alternate between two states by position: even positions get 2 and odd
            // positions get 1, so position 0 gets 2 and position 3 gets 1.
            if (position % 2 == 0) {
                viewHolder.listViewChild
                        .changeState(2);
            } else {
                viewHolder.listViewChild
                        .changeState(1);
            }
        }
        FuturesInfoVm futuresInfo = getItem(position);


        if (futuresInfo != null) {

            String stockName = futuresInfo.getShortName();

            // A null short name shows the no-value placeholder instead.
            if (stockName == null) {
                stockName = strNC;
            }
            viewHolder.securityName.setText(stockName);

            viewHolder.description.setText(futuresInfo.getDescription());

            viewHolder.price.setText(futuresInfo.getPrice());

            String exchange = futuresInfo.getSectionHeader();


            /*
             * If current item header is different then previous one, show the
             * header otherwise hide it
             */
            if (isListView) {

                // Header visibility comes from a flag already set on the view model, not from
                // comparing it with the previous row here.
                boolean isShowHeader = futuresInfo.isShowSectionHeader();

                viewHolder.exchangeHeader
                        .setVisibility(isShowHeader ? View.VISIBLE : View.GONE);

                viewHolder.exchange.setText(exchange);
            }
            // A null percent change shows the placeholder, so a recycled row does not keep an
            // earlier value.
            String performance = futuresInfo.getPerfPercent();

            if (performance != null) {

                viewHolder.perfPercent.setText(performance);

            } else {
                viewHolder.perfPercent.setText(strNC);
            }

            String performanceDate = futuresInfo.getPerfDate();

            if (performanceDate != null) {
                // A null date clears the text, so a recycled row does not keep the date of an
                // earlier item.
                viewHolder.perfDate.setText(performanceDate);
            } else {
                viewHolder.perfDate.setText("");
            }

            if (!isListView) {
                // The image loader receives the progress bar and a default chart drawable along
                // with the url.
                String mGreedUrl = futuresInfo.getGraphImageUrl();
                setGraphImage(mGreedUrl, viewHolder.graphImage,
                        viewHolder.progressBar, R.drawable.cci_chart_default);

                String value = futuresInfo.getPerfValue();

                if (value != null) {
                    // A null value shows the placeholder instead of whatever a recycled view showed before.
                    viewHolder.perfValue.setText(value);
                } else {
                    viewHolder.perfValue.setText(strNC);
                }

                // The indicator's state comes directly from the item's performance indicator
                // value.
                viewHolder.gridLineIndicator.changeState(futuresInfo
                        .getPerformanceIndicator());

            }

        }

    }


    /**
     * Gets the chart image from the given url.
     *
     * @param graphUrl    the image url
     * @param imageView   the image view to add the image url to.
     * @param progressBar the progress bar used to be dismissed once done loading the image.
     */
    private void
    setGraphImage(String graphUrl, ImageView imageView, ProgressBar progressBar, int defaultImage) {
        ImageLoaderImpl.getInstance().loadWebImage(imageView, graphUrl, progressBar, defaultImage);

    }


}
