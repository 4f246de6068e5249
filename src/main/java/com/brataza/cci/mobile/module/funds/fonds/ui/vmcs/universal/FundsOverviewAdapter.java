/*
 * Binds a list of fund security records to rows in either a list layout or a grid layout, chosen
 * by the isListView flag that setListView sets. getView inflates the matching layout once for each
 * new row and caches its views in a ViewHolder, with converters attached and five rating star
 * images created. bindView then fills the name, ISIN, price, date, star rating and performance
 * values, and shows the NA text where a value is missing. In grid mode, filterSortType picks
 * whether the 1-year or the 3-year performance and chart are shown, and the chart image loads from
 * a task posted to the row view. Set the mode and sort type before rows are drawn, because every
 * bind reads them.
 */
package com.brataza.cci.mobile.module.funds.fonds.ui.vmcs.universal;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.imaging.impl.CCImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.common.utils.NumericTextToArrowConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.response.FundsRequestBm;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * getCount and bindView read the same list reference that the constructor passes to ArrayAdapter,
 * so changes to that list show up at the next bind.
 */
public class FundsOverviewAdapter extends ArrayAdapter<SecurityInformation> {

    /**
     * In list mode this adds the 1-based rank, and in setDateTime it appends the time after the
     * date.
     */
    public final boolean isTablet;
    /**
     * Defaults to list mode. It is read when a row is inflated, when its holder is filled, when
     * rows are coloured and when each row is bound.
     */
    public boolean isListView = true;
    public final List<SecurityInformation> securityInformations;
    /**
     * Placeholder text, read once from the application resources, shown for a missing or invalid
     * name, ISIN, price, date or performance.
     */
    public final String NA;
    /**
     * Both formatters use English-locale patterns from string resources, and setDateTime always
     * formats with UTC.
     */
    public DateFormatter timeFormatter;
    public DateFormatter dateFormatter;
    /**
     * A single instance is shared by the performance text views of every row, so it must hold no
     * per-row state.
     */
    public final SignedNumericValueConverter numericValueConverter;
    /**
     * Built from the up and down arrow strings in Config, and fed the raw numeric text that
     * setPerformance puts on the arrow view.
     */
    public final NumericTextToArrowConverter numericTextToArrowConverter;
    public final StateValueConverter stateValueConverter;
    /**
     * Stays null until setFilterSortType is called. In grid mode, null and any value other than
     * PERFORMANCE_1_YEAR or NOTATION_MORNING_STAR fall into the 3-year branch.
     */
    public FundsRequestBm.FilterSortType filterSortType;

    public static final String TAG = "FundsOverviewAdapter";

    public FundsOverviewAdapter(Context context, List<SecurityInformation> securityInfoList, boolean isTablet) {
        // The -1 resource id is never used for inflation, because getView always inflates one of
        // its own two layouts.
        super(context, -1, securityInfoList);
        this.securityInformations = securityInfoList;
        this.isTablet = isTablet;
        // Resolved through the application context.
        this.NA = context.getApplicationContext().getString(R.string.cci_nc);
        this.dateFormatter = DateFormatterUtil.getDateFormatter(context.getString(R.string.cci_default_date), Locale.ENGLISH);
        this.timeFormatter = DateFormatterUtil.getDateFormatter(context.getString(R.string.cci_default_time_without_sec), Locale.ENGLISH);
        this.numericValueConverter = new SignedNumericValueConverter("%","","",true);
        String arrowUp = Config.getInstance().getArrowUp();
        String arrowDn = Config.getInstance().getArrowDown();
        this.numericTextToArrowConverter = new NumericTextToArrowConverter(arrowUp, arrowDn);
        this.stateValueConverter = new StateValueConverter();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked to bind from it.
        if (securityInformations != null) {
            return securityInformations.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;
        // A layout is inflated only when no recycled view is offered, and its holder is stored as
        // the tag so reused rows skip the view lookups. A recycled row keeps the layout and holder
        // it was inflated with.
        if (convertView == null) {
            if (isListView) {
                rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cci_fonds_listview_row_items, parent, false);
            } else {
                rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cci_fonds_grid_row_item, parent, false);
            }
            viewHolder = getViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Colouring runs on every bind because a recycled row can move between even and odd
        // positions.
        manageAlternateRowColors(position, viewHolder);
        bindView(viewHolder, position, parent.getContext(), rowView);
        return rowView;
    }

    /**
     * List rows keep their container in fundsListViewChild, while grid rows also get the chart
     * image, progress bar, sort label and colour strip. The shared text views are looked up for
     * both kinds.
     */
    private ViewHolder getViewHolder(View rowView) {
        ViewHolder viewHolder = new ViewHolder();
        if (isListView) {
            viewHolder.fundsListViewChild = (CCIListViewChild) rowView.findViewById(R.id.funds_row_item);
        } else {
            viewHolder.imgGraph = rowView.findViewById(R.id.fonds_overview_actions_image_graph);
            viewHolder.prgImage = rowView.findViewById(R.id.fonds_overview_actions_image_graph_progressBarChart);
            viewHolder.txtSort = rowView.findViewById(R.id.fonds_overview_actions_perchange_row_text);
            viewHolder.lrPerColor = rowView.findViewById(R.id.per_color_view);
        }
        viewHolder.txtRank = (CCITextView) rowView.findViewById(R.id.fonds_overview_stk_bonds_list_rank);
        viewHolder.txtSecurityName = (CCITextView) rowView.findViewById(R.id.fonds_overview_stk_bonds_list_name);
        viewHolder.txtIsin = (CCITextView) rowView.findViewById(R.id.fonds_overview_stk_bonds_list_isin);
        viewHolder.txtOpeningPrice = (CCITextView) rowView.findViewById(R.id.fonds_overview_stk_bonds_list_market_rate);
        viewHolder.txtDateTime = (CCITextView) rowView.findViewById(R.id.fonds_overview_stk_bonds_list_date_time);
        viewHolder.txtPerformance1yr = (CCITextView) rowView.findViewById(R.id.fonds_overview_stk_bonds_list_perf_1yr);
        viewHolder.txtPerformance3yr = (CCITextView) rowView.findViewById(R.id.fonds_overview_stk_bonds_list_perf_3yr);
        viewHolder.lrMorningStar = (LinearLayout) rowView.findViewById(R.id.fonds_overview_stk_bonds_list_morning_star_parent);
        viewHolder.txtPerformance1yrArrow = (CCITextView) rowView.findViewById(R.id.fonds_overview_stk_bonds_list_perf_1yr_arrow);
        viewHolder.txtPerformance3yrArrow = (CCITextView) rowView.findViewById(R.id.fonds_overview_stk_bonds_list_perf_3yr_arrow);
        // The stars are built once per holder here, so bindView only changes their states.
        initialiseMorningStarLayout(viewHolder.lrMorningStar, getContext());
        viewHolder.txtPerformance1yr.setTextConverter(numericValueConverter);
        viewHolder.txtPerformance1yr.setStateConverter(stateValueConverter);
        viewHolder.txtPerformance1yrArrow.setTextConverter(numericTextToArrowConverter);
        viewHolder.txtPerformance1yrArrow.setStateConverter(stateValueConverter);
        // The 3-year views may be absent, hence the null checks. bindView writes to them only in
        // list mode.
        if (viewHolder.txtPerformance3yr != null) {
            viewHolder.txtPerformance3yr.setTextConverter(numericValueConverter);
            viewHolder.txtPerformance3yr.setStateConverter(stateValueConverter);
        }
        if (viewHolder.txtPerformance3yrArrow != null) {
            viewHolder.txtPerformance3yrArrow.setTextConverter(numericTextToArrowConverter);
            viewHolder.txtPerformance3yrArrow.setStateConverter(stateValueConverter);
        }
        return viewHolder;
    }

    /***Create child views for morning star rating*****/
    private void initialiseMorningStarLayout(LinearLayout morningStarLayout, Context context) {
        // Five star children are made, matching the five positions that setMorningStarRating
        // walks.
        final int dimension = 5;
        // Converts 16dp to pixels. For example, at a display density of 2.0 each star is 32 by 32
        // pixels.
        final int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pixel, pixel);
        // Clears old children so that a repeat call still leaves exactly five stars.
        morningStarLayout.removeAllViews();
        for (int count = 0; count < dimension; count++) {
            // Each star is inflated without a parent and then given the one shared LayoutParams
            // object.
            CCIImageView mCCIImageView = (CCIImageView) LayoutInflater.from(context).inflate(R.layout.fonds_morning_star_layout, null);
            mCCIImageView.setLayoutParams(layoutParams);
            morningStarLayout.addView(mCCIImageView);
        }
    }

    private void manageAlternateRowColors(int currentPosition, final ViewHolder viewHolder) {
        if (isListView) {
            // Even positions get state 2 and odd positions state 1. For example, position 0 gives
            // 2 and position 3 gives 1.
            if (currentPosition % 2 == 0) {
                viewHolder.fundsListViewChild.changeState(2);
            } else {
                viewHolder.fundsListViewChild.changeState(1);
            }
        }

    }

    private void bindView(final ViewHolder viewHolder, int currentPosition, final Context context, final View convertView) {

        // The position must be below the list size, which getCount guarantees.
        final SecurityInformation mObject = securityInformations.get(currentPosition);
        if (isTablet && isListView) {
            // The rank is 1-based, so position 0 shows "1". Rank text is written only on tablets
            // in list mode.
            viewHolder.txtRank.setText(currentPosition + 1 + "");
        }
        String securityName = mObject.getShortName();
        if (Utils.isValidValue(securityName)) {
            viewHolder.txtSecurityName.setText(securityName);
        } else {
            viewHolder.txtSecurityName.setText(NA);
        }
        String isin = mObject.getIsin();
        if (Utils.isValidValue(isin)) {
            viewHolder.txtIsin.setText(isin);
        } else {
            viewHolder.txtIsin.setText(NA);
        }
        setOpeningPrice(viewHolder.txtOpeningPrice, mObject, NA);
        setDateTime(viewHolder.txtDateTime, mObject, NA, context);
        // Rating is skipped when the layout has no star children.
        if (viewHolder.lrMorningStar.getChildCount() != 0) {
            setMorningStarRating(viewHolder.lrMorningStar, mObject);
        }

        //set the performances
        BigDecimal performance1yr = mObject.getPerfPercent1y();
        BigDecimal performance3yr = mObject.getPerfPercent3y();
        String idNotation = mObject.getIdNotation();
        // Final so the posted Runnable can capture it. It is assigned in both grid branches.
        final String graphLink;
        if (isListView) {
            setPerformance(viewHolder.txtPerformance1yr, viewHolder.txtPerformance1yrArrow, performance1yr, NA);
            setPerformance(viewHolder.txtPerformance3yr, viewHolder.txtPerformance3yrArrow, performance3yr, NA);
        } else {
            // A 1-year or morning-star sort shows 1-year values. Any other sort shows 3-year
            // values, placed in the same 1-year views along with a matching chart period and
            // label.
            if (filterSortType == FundsRequestBm.FilterSortType.PERFORMANCE_1_YEAR || filterSortType == FundsRequestBm.FilterSortType.NOTATION_MORNING_STAR) {
                setPerformance(viewHolder.txtPerformance1yr, viewHolder.txtPerformance1yrArrow, performance1yr, NA);
                graphLink = (ImageURLHelperImpl.getInstance().getIdmsGraphLink("ipad.small.chart", "1Y", idNotation));
                viewHolder.txtSort.setText(context.getResources().getString(R.string.cci_fonds_overview_performance_1_year));
                setState(viewHolder.lrPerColor, performance1yr);
            } else {
                setPerformance(viewHolder.txtPerformance1yr, viewHolder.txtPerformance1yrArrow, performance3yr, NA);
                graphLink = (ImageURLHelperImpl.getInstance().getIdmsGraphLink("ipad.small.chart", "3Y", idNotation));
                viewHolder.txtSort.setText(context.getResources().getString(R.string.cci_fonds_overview_performance_3_year));
                setState(viewHolder.lrPerColor, performance3yr);
            }
            // Tags the image before the load starts.
            viewHolder.imgGraph.setTag("chart_default");
            // The load is queued on the row view's message queue and runs after this bind returns,
            // so it uses the holder views as they are then.
            convertView.post(new Runnable() {
                @Override
                public void run() {
                    // With no notation id, no request is made: the progress bar is hidden, the
                    // image is cleared and the default chart is set as its background.
                    if (idNotation != null) {
                        CCImageLoaderImpl.INSTANCE.loadWebImage(viewHolder.imgGraph, graphLink, viewHolder.prgImage, R.drawable.cci_chart_default);
                    } else {
                        viewHolder.prgImage.setVisibility(View.INVISIBLE);
                        viewHolder.imgGraph.setImageDrawable(null);
                        viewHolder.imgGraph.setBackgroundResource(R.drawable.cci_chart_default);
                    }
                }
            });
        }
    }

    /***
     * Colours the layout by the sign of the value.
     */
    private void setState(StateAwareLinearLayout lrPerColor, BigDecimal price) {
        // Null counts as zero. For example, -0.5 gives state 2, 1.2 gives state 1, and 0 or null
        // gives state 3.
        int sign = price != null ? price.signum() : 0;
        if (sign == -1) {
            lrPerColor.changeState(2);
        } else if (sign == 1) {
            lrPerColor.changeState(1);

        } else {
            lrPerColor.changeState(3);

        }
    }

    private void setPerformance(CCITextView txtPerformance, CCITextView txtPerformanceArrow, BigDecimal perValue, String NA) {
        if (perValue != null) {
            // The text view gets the formatted number. The arrow view gets the plain toString,
            // such as "-1.25", which its converter turns into an arrow.
            txtPerformance.setText(Formatter.quotesFormatter(perValue));
            txtPerformanceArrow.setText(perValue.toString());
        } else {
            txtPerformance.setText(NA);
            // A missing value also forces state 3 on both views, so a recycled row does not keep
            // the previous value's state.
            txtPerformance.changeState(3);
            txtPerformanceArrow.setText("");
            txtPerformanceArrow.changeState(3);
        }
    }

    private void setMorningStarRating(LinearLayout mLrMorningStarRating, SecurityInformation mObject) {
        // The rating gives the number of filled stars. For example, 3 puts indexes 0–2 in state 1
        // and 3–4 in state 2. Zero or less leaves all five in state 2, and 5 or more fills all
        // five.
        int count = mObject.getMorningStarRating();
        for (int i = 0; i < 5; i++) {
            CCIImageView child = (CCIImageView) mLrMorningStarRating.getChildAt(i);
            // The null check allows for a layout holding fewer than five children.
            if (child != null) {
                if (i < count) {
                    child.changeState(1);
                } else {
                    child.changeState(2);
                }
            }
        }
    }

    private void setDateTime(TextView txtDateTime, SecurityInformation mObject, String NA, Context context) {
        try {
            Date date = mObject.getPerfDate();
            if (date != null) {
                // Date and time are both rendered in UTC, so the shown day does not depend on the
                // device time zone.
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                String postfixDate = dateFormatter.format(date, timeZone);
                String postfixTime = timeFormatter.format(date, timeZone);
                // Tablets show "date time" and phones show only the date.
                if (isTablet) {
                    txtDateTime.setText(postfixDate + " " + postfixTime);
                } else {
                    txtDateTime.setText(postfixDate);
                }
            } else {
                txtDateTime.setText(NA);
            }
        } catch (IllegalArgumentException e) {
            txtDateTime.setText(NA);
            LogProvider.logger.e(TAG, "Error on processing date.", e);
        }
    }

    private void setOpeningPrice(CCITextView txtMarketRate, SecurityInformation mObject, String NA) {
        BigDecimal openingPrice = mObject.getCurrentPrice();
        if (openingPrice != null) {
            // The formatted price is set with a spannable buffer.
            txtMarketRate.setText(Formatter.quotesFormatter(openingPrice), TextView.BufferType.SPANNABLE);
        } else {
            txtMarketRate.setText(NA);
        }
    }

    /**
     * Grid-only fields stay null in list rows, and fundsListViewChild stays null in grid rows.
     */
    public class ViewHolder {
        public CCIListViewChild fundsListViewChild;
        public CCITextView txtRank;
        public CCITextView txtSecurityName;
        public CCITextView txtIsin;
        public CCITextView txtOpeningPrice;
        public CCITextView txtDateTime;
        public CCITextView txtPerformance1yr;
        public CCITextView txtPerformance3yr;
        public LinearLayout lrMorningStar;
        public CCITextView txtPerformance1yrArrow;
        public CCITextView txtPerformance3yrArrow;
        public ImageView imgGraph;
        public ProgressBar prgImage;
        public CCITextView txtSort;
        public StateAwareLinearLayout lrPerColor;

        private ViewHolder() {}
    }

    /**
     * Takes effect the next time rows are inflated or bound. Rows that are already built keep
     * their original layout.
     */
    public void setListView(boolean isListView) {
        this.isListView = isListView;
    }

    /**
     * Read only when grid rows are bound.
     */
    public void setFilterSortType(FundsRequestBm.FilterSortType filterSortType) {
        this.filterSortType = filterSortType;
    }
}
