/*
 * Adapts a list of SecurityInformation to currency rows, shown either as list rows or as grid
 * cells depending on isListView. getView inflates the matching layout once and caches its child
 * views in a ViewHolder kept as the view's tag, then reuses it for recycled views. bindData fills
 * in the name, rate, time and the two difference values, putting the "nc" text in place of any
 * missing value. Two signed converters colour the differences with the configured up and down
 * colours. On tablets in grid mode, each cell also gets a trend background state and a one-day
 * chart image.
 */
package com.brataza.cci.mobile.module.currenciesoverview.ui.vmcs.universal;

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
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.formatter.date.DefaultDateFormatter;
import com.melretix.formatter.date.DefaultTimeFormatterWithHourMinute;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * DevisesOverviewAdapter is responsible to display currency data on list view and grid view.
 */
public class DevisesOverviewAdapter extends ArrayAdapter<SecurityInformation> {
    /**
     * Read both when inflating and when binding. A recycled view keeps whichever layout it was
     * first inflated with.
     */
    public boolean isListView = true;
    public final SignedNumericValueConverter numericValueConverterWithPercentage;
    public final SignedNumericValueConverter numericValueConverter;
    public final StateValueConverter stateValueConverter;
    public final List<SecurityInformation> informationList;
    /**
     * Localised text shown wherever a value is missing; isValidValue also rejects it.
     */
    public final String strNC;

    /**
     * Constructor for DevisesOverviewAdapter.
     *
     * @param context -- reference to the context
     * @param devisesOverviewList -- list of currency overview data
     */
    public DevisesOverviewAdapter(final Context context,
                                  final List<SecurityInformation> devisesOverviewList) {
        // No item layout is given (-1) because getView inflates its own. The items are not handed
        // to the superclass either: getCount and bindData read informationList directly.
        super(context, -1);

        strNC = context.getString(R.string.cci_nc);
        informationList = devisesOverviewList;

        Config config = Config.getInstance();
        String posColor = config.getArrowUp();
        String negColor = config.getArrowDown();

        // The two converters share the up and down colours and differ only in the "%" suffix used
        // for the percentage field.
        numericValueConverterWithPercentage = new SignedNumericValueConverter("%", posColor, negColor, true);
        numericValueConverter = new SignedNumericValueConverter("", posColor, negColor, true);
        stateValueConverter = new StateValueConverter();
    }


    /**
     * Returns true only for a non-null value that is not empty, not "null" and not the "nc" text;
     * the last two checks ignore case.
     */
    private boolean isValidValue(final String value) {
        boolean isValid = false;

        if (value != null && !value.equalsIgnoreCase("")
                && !value.equalsIgnoreCase("null")
                && !value.equalsIgnoreCase(strNC)) {
            isValid = true;
        }

        return isValid;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of failing.
        return informationList == null ? 0 : informationList.size();
    }

    @Override
    public View getView(final int position, final View convertView,
                        final ViewGroup parent) {
        View view;
        ViewHolder holder;

        // Only newly inflated views get a ViewHolder. A recycled convertView already carries its
        // holder as its tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (isListView) {
                view = inflater.inflate(R.layout.cci_currencies_list_view_row_item,
                        parent, false);
            } else {
                view = inflater.inflate(R.layout.cci_currencies_grid_row_item,
                        parent, false);
            }
            initViews(view);
        } else {
            view = convertView;
        }
        holder = (ViewHolder) view.getTag();

        if (isListView) {
            // Stripes list rows by parity: even positions get state 2 and odd positions state 1,
            // so position 0 gets 2 and position 3 gets 1. The state is set on every bind because a
            // recycled row may have held the other parity.
            if (position % 2 == 0) {
                holder.currenciesListViewChild.changeState(2);
            } else {
                holder.currenciesListViewChild.changeState(1);
            }
        }

        bindData(holder, position);
        return view;
    }


    private void initViews(final View view) {
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.currenciesListViewChild = (CCIListViewChild) view
                .findViewById(R.id.currencies_row_item);
        viewHolder.deviseNameTextView = (CCITextView) view
                .findViewById(R.id.devises_overview_devise_name);
        viewHolder.dateTimeTextView = (CCITextView) view
                .findViewById(R.id.devises_overview_last_update_time);
        viewHolder.rateTextView = (CCITextView) view
                .findViewById(R.id.devises_overview_devise_rate);
        viewHolder.differencePercentage = (CCITextView) view
                .findViewById(R.id.devises_overview_difference_percentage);
        viewHolder.differencePercentage.setTextConverter(numericValueConverterWithPercentage);
        viewHolder.differencePercentage.setStateConverter(stateValueConverter);
        viewHolder.absoluteDifference = (CCITextView) view
                .findViewById(R.id.devises_overview_absolute_difference);
        viewHolder.absoluteDifference.setTextConverter(numericValueConverter);
        viewHolder.absoluteDifference.setStateConverter(stateValueConverter);
        viewHolder.trendBg = (StateAwareLinearLayout) view.findViewById(R.id.per_color_view);
        // The chart views are looked up only for tablet grid cells and stay null elsewhere.
        // bindData checks the same condition before calling setGraph.
        if (CCConfig.isTablet() && !isListView) {
            viewHolder.graphView = (ImageView) view
                    .findViewById(R.id.devises_overview_actions_image_graph);
            viewHolder.progressBar = (ProgressBar) view
                    .findViewById(R.id.devises_overview_actions_image_graph_progressBarChart);
        }

        view.setTag(viewHolder);
    }

    private void bindData(final ViewHolder holder, final int position) {
        SecurityInformation securityInfo;
        securityInfo = informationList.get(position);
        // A null entry binds nothing to the row.
        if (securityInfo != null) {
            String deviseName = securityInfo.getShortName();
            String currentPrice = String.valueOf(securityInfo
                    .getCurrentPrice());

            String performancePercentage;
            String dateTime;
            String absoluteDifference;

            if (deviseName == null) {
                deviseName = strNC;
            } else {
                // Names are upper-cased with French locale rules; a missing name shows the "nc"
                // text instead.
                deviseName = deviseName.toUpperCase(Locale.FRANCE);
            }
            // The price is turned into text with String.valueOf before formatting, so a missing
            // price is passed on as the text "null".
            currentPrice = Formatter.quotesStandardFormatter(currentPrice);

            BigDecimal performancePerc = securityInfo.getPerfSortPercent();
            if (performancePerc != null) {
                performancePercentage = Formatter.quotesFormatter(performancePerc,
                        "###,###.##", 2, 4);
                holder.differencePercentage.setText(performancePercentage);
            } else {
                // A missing percentage shows "nc" in the home code colour instead of a converted,
                // signed value.
                holder.differencePercentage.setText(strNC);

                int colorValue = this.getContext().getResources().getColor(R.color.devises_overview_home_code_color);
                holder.differencePercentage.setTextColor(colorValue);

            }

            // Date and hour:minute are both formatted in UTC and joined with a space.
            Date tradedDate = securityInfo.getPerfDate();
            if (tradedDate != null) {
                dateTime = DefaultDateFormatter.INSTANCE.format(tradedDate,
                        TimeZone.getTimeZone("UTC"));
                dateTime = dateTime
                        + " "
                        + DefaultTimeFormatterWithHourMinute.INSTANCE.format(tradedDate,TimeZone
                        .getTimeZone("UTC"));
                holder.dateTimeTextView.setText(dateTime);
            } else {
                holder.dateTimeTextView.setText(strNC);
            }
            BigDecimal performacneValue = securityInfo.getPerfValue();
            if (performacneValue != null) {
                absoluteDifference = Formatter.quotesFormatter(performacneValue,
                        "###,###.##", 2, 4);
                holder.absoluteDifference.setText(absoluteDifference);
            } else {
                holder.absoluteDifference.setText(strNC);
            }

            // Tablet grid cells only. The trend state follows the percentage's sign: negative
            // gives 2, positive gives 1, zero gives 3. For example, -0.5 gives state 2, and 0.00
            // counts as zero because compareTo ignores scale. The chart is set only when a
            // percentage exists.
            if (!isListView && CCConfig.isTablet()) {
                if (performancePerc != null) {
                    int sign = performancePerc.compareTo(BigDecimal.ZERO);
                    if (sign == -1) {
                        holder.trendBg.changeState(2);
                    } else if (sign == 1) {
                        holder.trendBg.changeState(1);
                    } else {
                        holder.trendBg.changeState(3);
                    }
                    setGraph(holder, securityInfo);
                }
            }

            // setting values
            holder.deviseNameTextView.setText(deviseName);
            holder.rateTextView.setText(currentPrice);
        }
    }

    private void setGraph(final ViewHolder holder, final SecurityInformation data) {
        String isin = data.getIdNotation();
        String graphUrl;
        // The "chart_default" tag is set before any load, in both branches.
        holder.graphView.setTag("chart_default");
        if (isin != null) {

            // The chart link is built from the notation id with the "ipad.small.chart" key and the
            // "1D" period. The loader also receives the progress bar and the default chart
            // drawable.
            graphUrl = ImageURLHelperImpl.getInstance().getIdmsGraphLink("ipad.small.chart", "1D", isin);
            ImageLoaderImpl.getInstance().loadWebImage(holder.graphView, graphUrl,
                    holder.progressBar, Integer
                    .valueOf(R.drawable.cci_chart_default));
        } else {
            // Without a notation id nothing is loaded: the progress bar is hidden, the default
            // chart becomes the background, and the image is cleared so a recycled cell shows no
            // earlier chart.
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.graphView
                    .setBackgroundResource(R.drawable.cci_chart_default);
            holder.graphView.setImageDrawable(null);
        }
    }


    /**
     * Caches one row's child views so binding skips repeated findViewById calls. progressBar and
     * graphView are filled only for tablet grid cells, and the private constructor lets only this
     * adapter create holders.
     */
    public class ViewHolder {
        public CCIListViewChild currenciesListViewChild;
        public CCITextView deviseNameTextView;
        public CCITextView dateTimeTextView;
        public CCITextView rateTextView;
        public CCITextView differencePercentage;
        public CCITextView absoluteDifference;
        public StateAwareLinearLayout trendBg;
        public ProgressBar progressBar;
        public ImageView graphView;

        private ViewHolder() {}
    }
}
