/*
 * Static helpers that fill one row's views from a single SecurityInformation, shared by
 * SectorOverviewAdapter and WorldIndexOverviewListAdapter. The adapters call them from bindView
 * once they have chosen list or grid mode and looked up the row's views. The text setters always
 * write something, either a formatted value or a fallback string. This means a recycled row does
 * not keep the previous item's text. The class holds no fields: configuration comes from the
 * Config singleton and strings from the Context passed in.
 */
package com.brataza.cci.mobile.module.indices.data.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.imaging.ImageURLHelper;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TimeZone;

/**
 * Utility class to extract common code used by two different custom adapters
 */
public class IndicesAdapterUtils {

    /**
     * Handle alternate row colours for list rows
     */
    public static void manageAlternateRowColors(int position, CCIListViewChild palmaresListViewChild, boolean isListView) {
        // Only list rows alternate. Grid holders leave the list child view null, so this flag also
        // keeps the method from touching it. Positions 0, 2 and 4 get state 2; positions 1 and 3
        // get state 1.
        if (isListView) {
            if ((position % 2) == 0) {
                palmaresListViewChild.changeState(2);
            } else {
                palmaresListViewChild.changeState(1);
            }
        }
    }

    /**
     * Any name that Utils.isValidValue rejects is replaced by the not-available string.
     */
    public static void setSecurityName(SecurityInformation securityInformation, CCITextView indexNameTextView, Context context) {
        String indexName = securityInformation.getName();
        if (Utils.isValidValue(indexName)) {
            indexNameTextView.setText(indexName);
        } else {
            indexNameTextView.setText(context.getString(R.string.cci_nc));
        }
    }

    /**
     * Shows the first usable identifier: the ISIN first, then the home code. When neither is
     * usable, a Config flag picks between a dash string and the not-available string.
     */
    public static void setInstrumentId(SecurityInformation securityInformation, CCITextView isinTextView, Context context) {
        String isin = securityInformation.getIsin();
        String homeCode = securityInformation.getHomeCode();

        if (Utils.isValidValue(isin)) {
            isinTextView.setText(isin);
        } else if (Utils.isValidValue(homeCode)) {
            isinTextView.setText(homeCode);
        } else {
            if (Config.getInstance().isDashSymbolForNoDataVisible()) {
                isinTextView.setText(context.getString(R.string.cci_no_isin_dash));
            } else {
                isinTextView.setText(context.getString(R.string.cci_nc));
            }
        }
    }

    /**
     * A null rate clears both views, so a recycled row does not keep whatever the previous item
     * showed. The same formatted string feeds both views; their converters turn it into a signed
     * percentage or an arrow.
     */
    public static void setPerformance(BigDecimal closingRate, CCITextView perfTextView, CCITextView perfArrowView) {
        if (closingRate != null) {
            String perfString = Formatter.quotesFormatter(closingRate, "###,###.##", 2, 2);
            perfTextView.setText(perfString);
            perfArrowView.setText(perfString);
        } else {
            perfTextView.setText("");
            perfArrowView.setText("");
        }
    }

    /**
     * A null rate shows the not-available string. Otherwise the rate goes through the default
     * quotesFormatter overload, unlike setPerformance, which passes an explicit pattern.
     */
    public static void setPrice(BigDecimal rate, CCITextView rateTextView, Context context) {
        if (rate != null) {
            rateTextView.setText(Formatter.quotesFormatter(rate));
        } else {
            rateTextView.setText(context.getString(R.string.cci_nc));
        }
    }

    /**
     * Both parts are rendered in UTC rather than the device time zone and joined with one space.
     * The result is "<date> <time>" and always contains that space, whatever the formatters
     * return.
     */
    public static String getPerformanceDate(Date perfDate, DateFormatter dateFormat, DateFormatter timeFormat) {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        String performanceDate = dateFormat.format(perfDate, timeZone);

        String performanceTime = timeFormat.format(perfDate, timeZone);
        return performanceDate + " " + performanceTime;
    }

    /**
     * With a null or empty notation id, the URL stays empty but is still handed to the loader,
     * along with the progress bar and the default chart drawable. Each rebind therefore issues a
     * new load request for the image view.
     */
    public static void setGraphView(String idNotation, ImageView graphImage, ProgressBar progressBar) {
        ImageURLHelper imageURLHelper = ImageURLHelperImpl.getInstance();
        String imageUrl = "";

        if (idNotation != null && !idNotation.equalsIgnoreCase("")) {
            imageUrl = imageURLHelper.getIdmsGraphLink("ipad.small.chart", idNotation);
        }
        ImageLoaderImpl.getInstance().loadWebImage(graphImage, imageUrl, progressBar, R.drawable.cci_chart_default);
    }

    /**
     * The sign picks the baseline look: -0.75 gives state 2 and 1.20 gives state 1. compareTo
     * ignores scale, so 0 and 0.00 both reach the last branch, which sets a background colour
     * instead of a state. A null value throws here, which is why both callers check for null
     * first.
     */
    public static void setGridBaseLine(BigDecimal currentPrice, StateAwareLinearLayout grid_item_baseline, Context context) {
        if (currentPrice.compareTo(BigDecimal.ZERO) < 0) {
            grid_item_baseline.changeState(2);
        } else if (currentPrice.compareTo(BigDecimal.ZERO) > 0) {
            grid_item_baseline.changeState(1);
        } else {
            grid_item_baseline.setBackgroundColor(context.getResources().getColor(R.color.service_home_code_color));
        }
    }
}
