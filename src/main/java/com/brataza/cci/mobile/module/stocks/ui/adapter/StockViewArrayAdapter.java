package com.brataza.cci.mobile.module.stocks.ui.adapter;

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
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.formatter.date.utils.DateFormatterUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The instance of this class is responssible to populate the stocks widget with
 * the data provided by SecurityInformation objects.
 */
public class StockViewArrayAdapter extends ArrayAdapter<SecurityInformation> {

    public static final int TWO_FRACTION_DIGITS = 2;
    public static final int FOUR_FRACTION_DIGITS = 4;

    public static final String TAG = StockViewArrayAdapter.class.getName();
    public static final int EVEN = 2;
    public final StateValueConverter stateValueConverter;
    /**
     * Instance of context.
     */
    public final Context context;

    /**
     * stock view item list.
     */
    public ArrayList<SecurityInformation> securityList;
    public boolean isListView = false;
    public final boolean addTextMinusPlus;
    public final DateFormatter dateFormatter;
    public final SignedNumericValueConverter numericValueConverter;


    /**
     * Creates an instance of the StockView with the neccessary information.
     *
     * @param pContext         - The context used to inflate the rows.
     * @param securityInfoList - This contains information that will be used to populate the
     *                         data in the row view item.
     * @param isList           - true to use the list row layout, false to use the grid
     *                         row layout.
     */
    public StockViewArrayAdapter(Context pContext, ArrayList<SecurityInformation> securityInfoList, boolean isList, boolean pAddTextMinusPlus) {
        super(pContext, R.layout.cci_stocks_row_item, securityInfoList);


        context = pContext;

        // List view data members
        isListView = isList;
        addTextMinusPlus = pAddTextMinusPlus;

        securityList = securityInfoList;

        dateFormatter = DateFormatterUtil.getDateFormatter(Config.getInstance().getDefaultDateFormat(), Locale.getDefault());
        String signUp =  Config.getInstance().getArrowUp();
        String signDown = Config.getInstance().getArrowDown();
        numericValueConverter = new SignedNumericValueConverter("%", signUp, signDown, true);
        stateValueConverter = new StateValueConverter();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested.
        return securityList != null ? securityList.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowViewItem = convertView;

        if (rowViewItem == null) {
            if (isListView) {
                rowViewItem = LayoutInflater.from(context).inflate(R.layout.cci_stocks_row_item, parent, false);
            } else {
                rowViewItem = LayoutInflater.from(context).inflate(R.layout.cci_stocks_item_grid_row, parent, false);
                // Grid rows are measured once, right after inflation, with unspecified size specs.
                rowViewItem.measure(0, 0);
            }
            holder = initializeViewHolder(rowViewItem);
            rowViewItem.setTag(holder);
        } else {
            holder = (ViewHolder) rowViewItem.getTag();
        }

        if (isListView && holder.trackersListViewChild != null) {
            // Even positions get state 2 and odd positions state 1, which gives list rows
            // alternating shading; views are recycled, so the state is set on every bind.
            if (position % EVEN == 0)
                holder.trackersListViewChild.changeState(2); // even
            else
                holder.trackersListViewChild.changeState(1); // odd
        }
		/**
		 * Update the row
		 */
        updateRow(position, holder);
        return rowViewItem;
    }

    /**
     * ViewHolder class to hold the UI elements.
     */
    public static class ViewHolder {
        public CCITextView wkn, price, volume, label, perfomance, lTimeStamp;
        public ImageView graphImage;
        public ProgressBar progressBar;
        public StateAwareLinearLayout cardViewLineIndicator;
        public CCIListViewChild trackersListViewChild;
    }

    private String getFormattedPrice(String pPrice) {
        String lPriceSTR = pPrice;
        // Null or empty prices are logged and returned unchanged; other values get between two and
        // four fraction digits.
        if ((lPriceSTR != null) && (!lPriceSTR.isEmpty())) {
            lPriceSTR = Formatter.quotesFormatterWithLimit(lPriceSTR, TWO_FRACTION_DIGITS,
                    FOUR_FRACTION_DIGITS);
        } else {
            // We don't throw exception. we log it and then reassign it to the
            // original input just in case it got changed
            LogProvider.logger.e(TAG,
                    "getFormattedPrice: invalid price. price is " + pPrice);
            lPriceSTR = pPrice;
        }
        return lPriceSTR;
    }

    /**
     * This method will initialize the view holder
     *
     * @param rowViewItem the row view whose child views are looked up
     * @return the initialized holder
     */
    private ViewHolder initializeViewHolder(View rowViewItem) {
        ViewHolder holder = new ViewHolder();

        if (isListView) {
            holder.trackersListViewChild = (CCIListViewChild) rowViewItem.findViewById(R.id.stocks_rate_row_item);
        }
        holder.label = (CCITextView) rowViewItem.findViewById(R.id.obl_stock_lable);
        holder.wkn = (CCITextView) rowViewItem.findViewById(R.id.obl_stock_wkn);
        holder.price = (CCITextView) rowViewItem.findViewById(R.id.obl_stock_price);
        holder.perfomance = (CCITextView) rowViewItem.findViewById(R.id.obl_stock_perfomance);
        holder.perfomance.setTextConverter(numericValueConverter);
        holder.perfomance.setStateConverter(stateValueConverter);
        holder.volume = (CCITextView) rowViewItem.findViewById(R.id.obl_stock_volume);
        holder.graphImage = (ImageView) rowViewItem.findViewById(R.id.obl_stock_image_garph);
        holder.progressBar = (ProgressBar) rowViewItem.findViewById(R.id.obl_stock_progressBarChart);
        if (!isListView) {
            holder.cardViewLineIndicator = (StateAwareLinearLayout) rowViewItem
                    .findViewById(R.id.stocks_per_color_view);
            holder.lTimeStamp = (CCITextView) rowViewItem.findViewById(R.id.stocks_obl_time_stamp);
        }

        return holder;
    }

    /**
     * This method hands the graph image link to the image loader, which loads it
     * into the given ImageView.
     *
     * @param link     the link of the graph image
     * @param graph    the view that shows the graph
     * @param progress the progress bar passed to the image loader
     * @param img      the default image resource
     */
    private void startLoadingImagesInBackground(String link, ImageView graph, ProgressBar progress, int img) {

        ImageLoaderImpl.getInstance().setContext(context);
        ImageLoaderImpl.getInstance().loadWebImage(graph, link, progress, Integer.valueOf(img));
    }

    /**
     * This method updates the rows
     *
     * @param position the position of the row
     * @param holder   the reference to the views
     */
    private void updateRow(int position, ViewHolder holder) {

        SecurityInformation securityInformation = securityList.get(position);


        String lLabel = securityInformation.getName();
        String wkn = securityInformation.getIsin();
        String idNotation = securityInformation.getIdNotation();

        BigDecimal lPriceBD = securityInformation.getCurrentPrice();
        // Missing price, performance and previous close become "0", so these are never null
        // further down; the no-data checks below on them only catch literal strings.
        String price = (lPriceBD == null) ? "0" : lPriceBD.toString();

        BigDecimal lPerfomanceBD = securityInformation.getPerfSortPercent();
        String perfomance = (lPerfomanceBD == null) ? "0" : lPerfomanceBD.toString();
        BigDecimal lVolumeBD = securityInformation.getTotalVolume();

        String volume = "0";

        BigDecimal lPreviousClosePriceBD = securityInformation.getPerfValue();
        String previousClosePriceA = (lPreviousClosePriceBD == null) ? "0" : lPreviousClosePriceBD.toString();

        Date lDate = securityInformation.getPerfDate();

        if (lDate == null) {
            // A missing date becomes the epoch, so the timestamp shows 1970-01-01 in UTC and not a
            // blank.
            lDate = new Date(0);
        }

        if (lVolumeBD != null) {
            volume = lVolumeBD.toString();
        }
        String formattedTimestamp = " ";
        try {
            // If formatting fails, the timestamp silently stays a single space.
            formattedTimestamp = dateFormatter.format(lDate, TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
        }
        String cutPerfomance_c = "";
        cutPerfomance_c = perfomance;
        String noData = context.getString(R.string.cci_nc);
        try {
            // Performance is parsed back to a double and reformatted to two decimals, for example
            // "1.2345" becomes a two-digit value; a parse failure shows the no-data text.
            Double doublePerf = Double.parseDouble(cutPerfomance_c);
            cutPerfomance_c = Formatter.priceValueFormatterWithTwoDecimalDigits(doublePerf);

            holder.perfomance.setText(cutPerfomance_c);

        } catch (Exception e) {
            holder.perfomance.setText(noData);
        }

		/* START : Check whether WKN,Label,Price,Volume is valid or not */
        if ((wkn == null || wkn.equalsIgnoreCase("") || wkn.equalsIgnoreCase(noData))) {
            holder.wkn.setText(noData);

        } else {
            holder.wkn.setText(wkn);

        }

        if ((lLabel == null || lLabel.equalsIgnoreCase("") || lLabel.equalsIgnoreCase(noData))) {
            holder.label.setText(noData);
        } else {
            holder.label.setText(lLabel);

        }


        if ((price == null || price.equalsIgnoreCase("") || price.equalsIgnoreCase(noData))) {

            holder.price.setText(noData);

        } else {
            holder.price.setText(getFormattedPrice(price));
        }


        if ((volume == null || volume.equalsIgnoreCase("") || volume.equalsIgnoreCase(noData))) {

            holder.volume.setText(noData);

        } else {
            // Volume is shown without decimals; in grid mode with addTextMinusPlus it is
            // overwritten below by the signed previous close.
            holder.volume.setText(Formatter.quotesFormatterWithoutDecimal(volume));

        }

		/* END */

        if (addTextMinusPlus && !isListView) {
            if (price != null) {
                if (holder.price != null) {

                    // Formats the price the same way as above, so this repeat gives the same text.
                    holder.price.setText(getFormattedPrice(price));
                }
            }
        }
        if (addTextMinusPlus && !isListView) {

            // Volume is replaced with the signed performance value, no arrow, in grid mode only.
            CCITextViewUtils.setSignedValueAndStateWithoutArrow(holder.volume, previousClosePriceA, "", false);
        }

        if (!isListView) {


            if (idNotation != null && !idNotation.equalsIgnoreCase("")) {
                // Only grid rows with a non-empty notation id load a chart; otherwise the recycled
                // image view shows the default chart image.
                String graphLink = ImageURLHelperImpl.getInstance().getIdmsGraphLink("ipad.small.chart", idNotation);


                startLoadingImagesInBackground(graphLink, holder.graphImage, holder.progressBar,
                        R.drawable.cci_chart_default);


            } else {
                holder.graphImage.setImageResource(R.drawable.cci_chart_default);
            }

            // The card colour follows the arrow prefix that the performance converter wrote: state
            // 2 for down, 1 for up, 3 for neutral. This check must run after the performance text
            // is set.
            if (holder.perfomance.getText().toString().trim().startsWith(Config.getInstance().getArrowDown())) {
                holder.cardViewLineIndicator.changeState(2);//Stock View Down
            } else if (holder.perfomance.getText().toString().trim().startsWith(Config.getInstance().getArrowUp())) {
                holder.cardViewLineIndicator.changeState(1);//Stock View Up
            } else {
                holder.cardViewLineIndicator.changeState(3);//Stock View neutral
            }


            holder.lTimeStamp.setText(formattedTimestamp);


        }

    }

    /**
     * Changing the mode after rows exist does not re-inflate recycled views, so holders built for
     * the other layout can be reused.
     */
    public final void setListView(boolean pIsListView) {
        isListView = pIsListView;
    }

}
