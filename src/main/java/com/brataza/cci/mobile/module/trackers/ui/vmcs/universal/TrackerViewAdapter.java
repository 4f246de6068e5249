/*
 * Binds a list of TrackersData rows either to a striped list row or to a grid tile, depending on
 * isListView. getView inflates the layout for the current mode when no recycled view is given and
 * caches its child views in a ViewWrapper through intializeWrapper. It then fills the label, ISIN,
 * price, performance and volume cells, falling back to the cci_nc string for values that are null,
 * empty or already that string. In grid mode it also loads a chart image through the shared image
 * loader, colors an indicator from the arrow that starts the performance text, and shows the
 * performance date formatted in UTC.
 */
package com.brataza.cci.mobile.module.trackers.ui.vmcs.universal;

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
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.response.TrackersData;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ArrayAdapter takes its item count from the list passed to super, while getView reads rows from
 * trackersDataList, which starts out as that same list; positions are only valid while the two
 * agree.
 */
public class TrackerViewAdapter extends ArrayAdapter<TrackersData> {
    /**
     * Passed to changeState both for even list rows and for a falling performance in grid tiles;
     * the opposite case in each uses state 1.
     */
    public static final int EVEN = 2;
    public final Context context;
    public final SignedNumericValueConverter numericValueConverter;
    public final StateValueConverter stateValueConverter;
    public final DateFormatter dateFormatter;
    /**
     * Grid-only switch for the volume cell: "priceVolumeSymbol" shows perfValue with a euro sign,
     * "volumePerf" shows it with no symbol, and any other value keeps the formatted volume.
     */
    public final String priceVolumeSymbol;
    public List<TrackersData> trackersDataList;
    public boolean isListView = false;

    public TrackerViewAdapter(
            Context context,
            List<TrackersData> trackersDataList,
            boolean _isListView,
            String priceVolumeSymbol) {
        // getView inflates its own layouts, so the layout given here is not the one used for rows.
        super(context, R.layout.cci_trackers_row_item, trackersDataList);
        this.context = context;
        this.trackersDataList = trackersDataList;
        this.isListView = _isListView;
        this.priceVolumeSymbol = priceVolumeSymbol;

        // The same Config arrow strings are read again in getView and compared with the start of
        // the performance text to pick the grid color state.
        String arrowUp = Config.getInstance().getArrowUp();
        String arrowDown = Config.getInstance().getArrowDown();
        numericValueConverter = new SignedNumericValueConverter("%", arrowUp, arrowDown, true);
        stateValueConverter = new StateValueConverter();
        dateFormatter =
                DateFormatterUtil.getDateFormatter(
                        Config.getInstance().getDefaultDateFormat(), Locale.getDefault());
    }

    /**
     * Looks up a freshly inflated row's child views once, so that recycled rows skip findViewById.
     * The list-row child is looked up only in list mode, and the color view and time stamp only in
     * grid mode; the other fields stay null, which is why getView guards every use of them with
     * isListView.
     */
    private ViewWrapper intializeWrapper(View view) {
        ViewWrapper wrapper = new ViewWrapper();
        if (isListView) {
            wrapper.trackersListViewChild = view.findViewById(R.id.trackers_rate_row_item);
        }
        wrapper.label = view.findViewById(R.id.obl_lable);
        wrapper.wkn = view.findViewById(R.id.obl_wkn);
        wrapper.price = view.findViewById(R.id.obl_price);
        wrapper.performance = view.findViewById(R.id.obl_performance);
        // The converters are attached once per cached view rather than on each bind, so every
        // later setText on performance runs with them in place.
        wrapper.performance.setTextConverter(numericValueConverter);
        wrapper.performance.setStateConverter(stateValueConverter);
        wrapper.volume = view.findViewById(R.id.obl_volume);
        wrapper.graphImage = view.findViewById(R.id.obl_image_garph);
        wrapper.progressBar = view.findViewById(R.id.obl_progressBarChart);
        if (!isListView) {
            wrapper.val_per_color_view = view.findViewById(R.id.per_color_view);
            wrapper.lTimeStamp = view.findViewById(R.id.obl_time_stamp);
        }
        view.setTag(wrapper);
        return wrapper;
    }

    // Load Web Images In background Thread
    private void startLoadingImagesInBackground(
            String path, ImageView webImageView, ProgressBar progressBar, int defaultImage) {
        // The singleton loader is given this adapter's context before each request, and the
        // default image resource is passed along with the view, URL and progress bar.
        ImageLoaderImpl.getInstance().setContext(context);
        ImageLoaderImpl.getInstance()
                .loadWebImage(
                        webImageView,
                        path,
                        progressBar,
                        Integer.valueOf(defaultImage));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A null convertView means there is no recycled row; only then is a layout inflated and a
        // wrapper built, otherwise the wrapper already in the tag is reused.
        if (row == null) {
            if (isListView) {
                row = LayoutInflater.from(context).inflate(R.layout.cci_trackers_row_item, parent, false);
            } else {
                row = LayoutInflater.from(context).inflate(R.layout.cci_trackers_item_grid_row, parent, false);
                // Measures the new grid tile with both specs 0, which MeasureSpec reads as
                // UNSPECIFIED, so it takes its unconstrained size.
                row.measure(0, 0);
            }
            row.setTag(intializeWrapper(row));
        }
        ViewWrapper wrapper = (ViewWrapper) row.getTag();
        if (isListView && wrapper.trackersListViewChild != null) {
            // Stripes list rows: position 0 gets state 2 (EVEN), position 1 gets state 1 and
            // position 2 gets state 2 again. The state is set on every bind, so a recycled row
            // never keeps its old stripe.
            if (position % 2 == 0) {
                ((CCIListViewChild) wrapper.trackersListViewChild).changeState(EVEN);
            } else {
                ((CCIListViewChild) wrapper.trackersListViewChild).changeState(1);
            }
        }
        // Set arranged data to Row
        TrackersData trackersData = trackersDataList.get(position);
        String shortName = trackersData.getShortName();
        String isin = trackersData.getIsin();
        String price = trackersData.getPrice();
        String perfPercent = trackersData.getPerfPercent();
        BigDecimal volume = trackersData.getVolume();
        String idNotation = trackersData.getIdNotation();
        BigDecimal perfValue = trackersData.getPerfValue();
        long perfDateLong = trackersData.getPerfDateLong();
        // A missing volume leaves sVolume null, so the volume cell falls back to "n.c." below.
        String sVolume = volume == null ? null : volume.toString();

        // Date format
        String reqDateTimeFormat = " ";
        // If formatting throws, reqDateTimeFormat stays a single space, so the time stamp is
        // blanked instead of keeping a recycled tile's earlier date.
        try {
            DateFormatter dateFormatter = this.dateFormatter;
            Date date = new Date(perfDateLong);
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            reqDateTimeFormat = dateFormatter.format(date, timeZone);
        } catch (final Exception ignored) {
        }
        try {
            wrapper.performance.setText(Formatter.formatString(perfPercent));
        } catch (final Exception ignored) {
            wrapper.performance.setText(Formatter.formatString("0"));
        }

        // All four text cells follow the same rule: a null or empty value, or one matching the
        // cci_nc string ignoring case, shows cci_nc; any other value is shown, with price and
        // volume passed through their formatters.
        if (isin == null
                || isin.equalsIgnoreCase("")
                || isin.equalsIgnoreCase(context.getApplicationContext().getString(R.string.cci_nc))) {
            wrapper.wkn.setText(context.getApplicationContext().getString(R.string.cci_nc));
        } else {
            wrapper.wkn.setText(isin);
        }

        if (shortName == null
                || shortName.equalsIgnoreCase("")
                || shortName.equalsIgnoreCase(context.getApplicationContext().getString(R.string.cci_nc))) {
            wrapper.label.setText(context.getApplicationContext().getString(R.string.cci_nc));
        } else {
            wrapper.label.setText(shortName);
        }

        if (price == null
                || price.equalsIgnoreCase("")
                || price.equalsIgnoreCase(context.getApplicationContext().getString(R.string.cci_nc))) {
            wrapper.price.setText(context.getApplicationContext().getString(R.string.cci_nc));
        } else {
            wrapper.price.setText(Formatter.quotesFormatter(price));
        }
        if (sVolume == null
                || sVolume.equalsIgnoreCase("")
                || sVolume.equalsIgnoreCase(context.getApplicationContext().getString(R.string.cci_nc))) {
            wrapper.volume.setText(context.getApplicationContext().getString(R.string.cci_nc));
        } else {
            wrapper.volume.setText(Formatter.quotesFormatterWithoutDecimal(sVolume));
        }
        // A missing perfValue leaves sperfValue null; the grid modes then show "n.c." instead.
        String sperfValue = perfValue == null ? null : Formatter.formatString(perfValue.toString());
        // In grid mode with "priceVolumeSymbol", the volume cell is overwritten with the signed
        // perfValue plus a euro sign, and the price is set again when it is non-null.
        if ("priceVolumeSymbol".equals(priceVolumeSymbol) && !isListView) {
            if (price != null && wrapper.price != null) {
                wrapper.price.setText(Formatter.quotesFormatter(price));
            }
            if (sperfValue == null) {
                wrapper.volume.setText(context.getApplicationContext().getString(R.string.cci_nc));
            } else {
                CCITextViewUtils.setSignedValueAndState(wrapper.volume, sperfValue, "\u20ac", false);
            }
        }

        // "volumePerf" writes the same signed perfValue with an empty symbol. Both modes replace
        // the volume set above, and neither runs in list mode.
        if ("volumePerf".equals(priceVolumeSymbol) && !isListView) {
            if (sperfValue == null) {
                wrapper.volume.setText(context.getApplicationContext().getString(R.string.cci_nc));
            } else {
                CCITextViewUtils.setSignedValueAndState(wrapper.volume, sperfValue, "", false);
            }
        }

        if (!isListView) {
            // The chart is only requested when a notation id exists; otherwise the image view
            // shows the default chart image.
            if (idNotation != null && !idNotation.equalsIgnoreCase("")) {
                String url =
                        ImageURLHelperImpl.getInstance().getIdmsGraphLink("ipad.small.chart", idNotation);
                startLoadingImagesInBackground(
                        url, wrapper.graphImage, wrapper.progressBar, R.drawable.cci_chart_default);
            } else {
                wrapper.graphImage.setImageResource(R.drawable.cci_chart_default);
            }
            // Chaging color depends on data
            if (wrapper
                    .performance
                    .getText()
                    .toString()
                    .trim()
                    .startsWith(Config.getInstance().getArrowDown())) {
                // The checks read the trimmed text that performance shows now: a leading down
                // arrow gives state 2, a leading up arrow gives state 1, and text starting with
                // neither gets the service_home_code_color background set directly.
                wrapper.val_per_color_view.changeState(EVEN);
            } else if (wrapper
                    .performance
                    .getText()
                    .toString()
                    .trim()
                    .startsWith(Config.getInstance().getArrowUp())) {
                wrapper.val_per_color_view.changeState(1);
            } else {
                wrapper.val_per_color_view.setBackgroundColor(
                        ApplicationContextHolder.getInstance()
                                .getApplicationContext()
                                .getResources()
                                .getColor(R.color.service_home_code_color));
            }
            wrapper.lTimeStamp.setText(reqDateTimeFormat);
        }
        return row;
    }
    /**
     * Changes the mode only for later binds; rows already inflated keep the layout and the
     * looked-up views of the mode they were built in.
     */
    public final void setListView(boolean listView) {
        isListView = listView;
    }

    /**
     * Holds one row's child views, with the fields of the other mode left null; its private
     * constructor leaves creation to intializeWrapper.
     */
    public class ViewWrapper {
        public CCITextView label;
        public CCITextView wkn;
        public CCITextView price;
        public CCITextView performance;
        public CCITextView volume;
        public ImageView graphImage;
        public ProgressBar progressBar;
        public StateAwareLinearLayout val_per_color_view;
        public CCITextView lTimeStamp;
        public CCIListViewChild trackersListViewChild;

        private ViewWrapper() {}
    }
}
