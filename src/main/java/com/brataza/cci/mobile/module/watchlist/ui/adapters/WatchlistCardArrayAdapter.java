/*
 * Builds two-sided watchlist cards: each row has a front and a back panel showing the security's
 * name, ISIN, price, quantity, valorisation, change and performance, plus order, delete and
 * snapshot buttons. getView inflates or reuses a card, caches its views in a MainViewHolder, and
 * fills it from watchListItems, which drives getCount and getItem instead of the ArrayAdapter's
 * own list. Each bind resets the card to its front side, colours the performance indicators by
 * sign, hides the order button for the security types in exceptionSecurityTypes and schedules a
 * chart image load. The set of excluded types is fixed when the adapter is constructed.
 */
package com.brataza.cci.mobile.module.watchlist.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.imaging.impl.CCImageLoaderImpl;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.watchlist.model.WatchListItemVM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Array adapter for watchlist cards
 */
public class WatchlistCardArrayAdapter extends ArrayAdapter<WatchListItemVM> {

    public final Context context;
    public static final String PERCENTAGE_SYMBOL = "%";
    /**
     * Items drawn by getView, counted by getCount and returned by getItem; null means an empty
     * list. It is set by the second constructor or by updateDataSet.
     */
    public List<WatchListItemVM> watchListItems;
    /**
     * Security type ids for which a card hides its order button; built once in a constructor and
     * not changed afterwards.
     */
    public final List<Integer> exceptionSecurityTypes;

    /**
     * Leaves watchListItems null, so the list stays empty until updateDataSet supplies items.
     * Futures join the excluded types only when the configured OE is BNL.
     */
    public WatchlistCardArrayAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
        exceptionSecurityTypes = new ArrayList<>();
        exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex());
        exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex());
        exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex());
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex());
        }
    }

    /**
     * Here futures are excluded only when the caller reports that a future is present, whatever OE
     * is configured.
     */
    public WatchlistCardArrayAdapter(Context context, int resource, List<WatchListItemVM> watchListItems, boolean isAnyFutureAvailable) {
        super(context, resource, watchListItems);
        this.context = context;
        this.watchListItems = watchListItems;
        exceptionSecurityTypes = new ArrayList<>();
        exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex());
        exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex());
        exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex());
        if (isAnyFutureAvailable) {
            exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex());
        }
    }

    /**
     * Looks the label up by position in the search_security_type_name array, so the id must be a
     * valid index into that array.
     */
    private String getInstrumentType(int instrument_id) {
        String instrumentTypeStr;
        instrumentTypeStr = context.getResources().getStringArray(R.array.search_security_type_name)[
                instrument_id];
        return instrumentTypeStr;
    }

    /**
     * Only swaps the list; nothing here notifies the list view, so callers need
     * notifyDataSetChanged for the cards to redraw.
     */
    public void updateDataSet(List<WatchListItemVM> watchListItems) {
        this.watchListItems = watchListItems;
    }

    public class MainViewHolder {
        public TextView label;
        public TextView isin;
        public TextView category;
        public TextView lastPrice;
        public ProgressBar graphLoadProgress;
        public ImageView chartImage;
        public TextView quantity;
        public TextView valorisation;
        public RelativeLayout frontView;
        public RelativeLayout backView;
        public LinearLayout orderButton;
        public LinearLayout deleteButton;
        public LinearLayout snapShotButton;
        public CCITextView performance, change, performanceBackView, changeBackView;
        public TextView labelBackView, isinBackView, rateBackView, quantityBackView, valorisationBackView;
        public StateAwareLinearLayout perfGridIndicatorFront;
        public StateAwareLinearLayout perfGridIndicatorBack;

        /**
         * The private constructor means holders are created only inside this adapter.
         */
        private MainViewHolder() {}
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MainViewHolder mainViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cci_watchlist_card_view, parent, false);
            mainViewHolder = new MainViewHolder();

            mainViewHolder.label = (TextView) convertView.findViewById(R.id.cci_watchlist_grid_securityname);
            mainViewHolder.isin = (TextView) convertView.findViewById(R.id.cci_watchlist_grid_text_isin);
            mainViewHolder.category = (TextView) convertView.findViewById(R.id.cci_watchlist_card_instrumenttype);
            mainViewHolder.lastPrice = (TextView) convertView.findViewById(R.id.cci_watchlist_grid_lastprice);
            mainViewHolder.graphLoadProgress = (ProgressBar) convertView.findViewById(R.id.cci_watchlist_grid_progressBar_Chart);
            mainViewHolder.chartImage = (ImageView) convertView.findViewById(R.id.cci_watchlist_grid_image_garph);
            mainViewHolder.chartImage.setBackgroundResource(R.drawable.cci_watchlist_grid_chart_default);

            mainViewHolder.performance = (CCITextView) convertView.findViewById(R.id.cci_watchlist_grid_perchange_row_value);
            mainViewHolder.change = (CCITextView) convertView.findViewById(R.id.cci_watchlist_grid_perfvalue);
            mainViewHolder.quantity = (TextView) convertView.findViewById(R.id.cci_watchlist_grid_quantity);
            mainViewHolder.valorisation = (TextView) convertView.findViewById(R.id.cci_watchlist_grid_valorisation_price);

            mainViewHolder.performanceBackView = (CCITextView) convertView.findViewById(R.id.cci_watchlist_grid_perchange_row_value_back);
            mainViewHolder.changeBackView = (CCITextView) convertView.findViewById(R.id.cci_watchlist_grid_perfvalue_back);
            mainViewHolder.quantityBackView = (TextView) convertView.findViewById(R.id.cci_watchlist_grid_quantity_back);
            mainViewHolder.valorisationBackView = (TextView) convertView.findViewById(R.id.cci_watchlist_grid_valorisation_price_back);

            // The percent symbol and signed state are set once at inflation; later binds only set
            // the text of these two views.
            CCITextViewUtils.setSignedValueAndState(mainViewHolder.performance, PERCENTAGE_SYMBOL, true);
            CCITextViewUtils.setSignedValueAndState(mainViewHolder.performanceBackView, PERCENTAGE_SYMBOL, true);
            // The default chart background and this tag mark the image as holding no loaded chart
            // yet.
            mainViewHolder.chartImage.setTag("chart_default");
            // Performance indicator views for the front and back side
            mainViewHolder.perfGridIndicatorFront = (StateAwareLinearLayout) convertView.findViewById(R.id.cci_watchlist_per_color_view);
            mainViewHolder.perfGridIndicatorBack = (StateAwareLinearLayout) convertView.findViewById(R.id.cci_watchlist_per_color_view_back);

            //For Back view
            mainViewHolder.labelBackView = (TextView) convertView.findViewById(R.id.cci_watchlist_grid_Securityname_back);
            mainViewHolder.isinBackView = (TextView) convertView.findViewById(R.id.cci_watchlist_grid_text_isin_back);
            mainViewHolder.rateBackView = (TextView) convertView.findViewById(R.id.cci_watchlist_grid_instrument_type_back);

            mainViewHolder.snapShotButton = (LinearLayout) convertView.findViewById(R.id.cci_watchlist_btn_snapshot_grid);
            mainViewHolder.orderButton = (LinearLayout) convertView.findViewById(R.id.cci_watchlist_btn_buy_grid);
            mainViewHolder.deleteButton = (LinearLayout) convertView.findViewById(R.id.cci_watchlist_btn_sell_grid);

            mainViewHolder.frontView = (RelativeLayout) convertView.findViewById(R.id.cci_watchlist_card_view_1);
            mainViewHolder.backView = (RelativeLayout) convertView.findViewById(R.id.cci_watchlist_card_view_2);

            // Front and back panels are also stored under their own ids on the card root, and a
            // boolean under the container id marks the root as a card, separate from the holder
            // kept as the plain tag.
            convertView.setTag(R.id.cci_watchlist_card_view_1, mainViewHolder.frontView);
            convertView.setTag(R.id.cci_watchlist_card_view_2, mainViewHolder.backView);

            //This tag indicates parent view as Card view holder!!
            convertView.setTag(R.id.cci_watchlist_card_view_container, true);

            // These button tags record the position the card was inflated for; they are written
            // only here, not on each bind.
            mainViewHolder.orderButton.setTag(position);
            mainViewHolder.deleteButton.setTag(position);
            mainViewHolder.snapShotButton.setTag(position);

            convertView.setTag(mainViewHolder);

        } else {
            mainViewHolder = (MainViewHolder) convertView.getTag();
        }

        // Binding is skipped when the holder or items are missing or the position is past the end,
        // leaving a reused card with its previous content.
        if (mainViewHolder != null && watchListItems != null && watchListItems.size() > position) {

            WatchListItemVM watchList = watchListItems.get(position);
            // The front panel's tag is refreshed with the current position on every bind.
            mainViewHolder.frontView.setTag(position);
            String currencyStr = watchList.getCurrency();
            String label = watchList.getShortName();

            // A currency that fails the validity check falls back to the cci_nc text before its
            // symbol is looked up.
            if (!Utils.isValidValue(currencyStr)) {
                currencyStr = this.context.getApplicationContext().getString(R.string.cci_nc);
            }

            mainViewHolder.label.setText(label);
            mainViewHolder.labelBackView.setText(label);

            final String isin = watchList.getIsin();

            mainViewHolder.isin.setText(isin);
            mainViewHolder.isinBackView.setText(isin);

            BigDecimal currentPrice;
            currentPrice = watchList.getCurrentPrice();
            float lastPrice = 0.0F;
            if (currentPrice != null) {
                lastPrice = currentPrice.floatValue();
            }

            // Indices replace the item's currency with a dedicated string, so their price and
            // change carry that symbol.
            if (watchList.getIdSecurityType() == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()) {
                currencyStr = context.getString(R.string.cci_snapshot_indices_currency);
            }
            String finalPriceCurrencyTypeSymbol = CurrencyFormatter.getCurrencySymbol(currencyStr, context);

            // A null price shows as a formatted zero.
            BigDecimal bigLastPrice = currentPrice != null ? currentPrice : BigDecimal.valueOf(lastPrice);

            // The formatter's result gets a space and the currency symbol appended, and the
            // no-data comparison below runs on that combined text.
            String price = CurrencyFormatter.priceValueFormatterWithDecimalDigits(bigLastPrice, 3, 2);
            price = price + " " + finalPriceCurrencyTypeSymbol;
            if ((price.equalsIgnoreCase(CCUtils.noDataNADOTAvailable())) || (price.equals("")) || (price.equals(CCUtils.noDataNAAvailable()))) {
                price = context.getApplicationContext().getString(R.string.cci_nc);
            }
            mainViewHolder.lastPrice.setText(price);
            mainViewHolder.rateBackView.setText(price);

            watchList.getSecurityNominalAmount();
            String quantityValue = watchList.getQuantityValue();
            // Concatenating with an empty string shows a null quantity as the text "null" instead
            // of throwing.
            mainViewHolder.quantity.setText("" + quantityValue);
            mainViewHolder.quantityBackView.setText("" + quantityValue);

            // A null performance counts as 0, which selects the neutral indicator state below.
            float performance = 0.0F;
            BigDecimal performanceValue = watchList.getPerformanceValue();
            if (performanceValue != null) {
                performance = performanceValue.floatValue();
            }
            String changeValue = watchList.getPerfChangeValue();
            // The change is shown with its sign and the currency symbol on both sides; the
            // percentage views below get plain text because their symbol was set at inflation.
            CCITextViewUtils.setSignedValueAndStateWithoutArrow(mainViewHolder.change, changeValue, finalPriceCurrencyTypeSymbol, true);
            CCITextViewUtils.setSignedValueAndStateWithoutArrow(mainViewHolder.changeBackView, changeValue, finalPriceCurrencyTypeSymbol, true);

            String perfValue = watchList.getPerfPercentValue();
            mainViewHolder.performance.setText(perfValue);
            mainViewHolder.performanceBackView.setText(perfValue);

            BigDecimal purchaseQuotation;
            purchaseQuotation = watchList.getPurchaseQuotation();
            float valorisationPriceNumberValue = 0.0F;
            if (purchaseQuotation != null) {
                valorisationPriceNumberValue = purchaseQuotation.floatValue();
            }

            // A null purchase quotation shows as a formatted zero, the same way a null price does.
            BigDecimal bigValorisationPrice = purchaseQuotation != null ? purchaseQuotation : BigDecimal.valueOf(valorisationPriceNumberValue);
            String valorisationPrice = CurrencyFormatter.priceValueFormatterWithDecimalDigits(bigValorisationPrice, 3, 2);
            valorisationPrice = valorisationPrice + " " + finalPriceCurrencyTypeSymbol;
            if ((valorisationPrice == null) || (valorisationPrice.equalsIgnoreCase(CCUtils.noDataNADOTAvailable())) || (valorisationPrice.equals(""))
                    || (valorisationPrice.equals(CCUtils.noDataNAAvailable()))) {
                valorisationPrice = context.getApplicationContext().getString(R.string.cci_nc);
            }
            mainViewHolder.valorisation.setText(valorisationPrice);
            mainViewHolder.valorisationBackView.setText(valorisationPrice);

            // The security type id is used directly as the array index for the category label.
            String instrumentType = getInstrumentType(Integer.parseInt(Integer.toString(watchList.getIdSecurityType())));

            if (instrumentType != null) {
                mainViewHolder.category.setText(instrumentType);
            } else {
                mainViewHolder.category.setText(context.getApplicationContext().getString(R.string.cci_nc));
            }

            // Every bind resets the card to its front side, so a reused card that was showing its
            // back comes back front up.
            mainViewHolder.frontView.setVisibility(View.VISIBLE);
            mainViewHolder.backView.setVisibility(View.GONE);
            final String notationId = Long.toString(watchList.getIdNotation());

            // The chart URL is built from the notation id with the fixed chart format name passed
            // here.
            final String url = ImageURLHelperImpl.getInstance().getIdmsGraphLink("ipad.small.chart", notationId);

            // Examples: performance 1.2 gives state 1, -0.4 gives state 2, and 0 or a null value
            // gives state 3, applied to the front and back indicators alike.
            if (performance > 0f) {
                mainViewHolder.perfGridIndicatorFront.changeState(1);
                mainViewHolder.perfGridIndicatorBack.changeState(1);
            } else if (performance < 0f) {
                mainViewHolder.perfGridIndicatorFront.changeState(2);
                mainViewHolder.perfGridIndicatorBack.changeState(2);
            } else {
                mainViewHolder.perfGridIndicatorFront.changeState(3);
                mainViewHolder.perfGridIndicatorBack.changeState(3);
            }

            // The chart load is posted to the card's message queue so it starts after getView
            // returns; the runnable uses this holder's image and progress views.
            convertView.post(new Runnable() {
                @Override
                public void run() {
                    setGraphImage(url, mainViewHolder.chartImage, mainViewHolder.graphLoadProgress, R.drawable.cci_watchlist_grid_chart_default);
                }
            });

            try {
                int securityType = watchList.getIdSecurityType();
                // Excluded types keep delete and snapshot visible, while the order button becomes
                // INVISIBLE, so it still takes up its space in the layout.
                if (exceptionSecurityTypes.contains(securityType)) {
                    mainViewHolder.orderButton.setVisibility(View.INVISIBLE);
                    mainViewHolder.deleteButton.setVisibility(View.VISIBLE);
                    mainViewHolder.snapShotButton.setVisibility(View.VISIBLE);
                } else {
                    mainViewHolder.orderButton.setVisibility(View.VISIBLE);
                    mainViewHolder.deleteButton.setVisibility(View.VISIBLE);
                    mainViewHolder.snapShotButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception while choosing the button visibility hides all three buttons.
                mainViewHolder.orderButton.setVisibility(View.INVISIBLE);
                mainViewHolder.deleteButton.setVisibility(View.INVISIBLE);
                mainViewHolder.snapShotButton.setVisibility(View.INVISIBLE);
            }

            // Non-tradable instruments hide quantity and valorisation on both sides; the else
            // branch shows them again because cards are reused.
            if (!watchList.isTradableInstrument()) {
                UiUtility.setViewsVisible(false, mainViewHolder.quantity, mainViewHolder.quantityBackView, mainViewHolder.valorisation, mainViewHolder.valorisationBackView);
            } else {
                UiUtility.setViewsVisible(true, mainViewHolder.quantity, mainViewHolder.quantityBackView, mainViewHolder.valorisation, mainViewHolder.valorisationBackView);
            }
        }

        return convertView;
    }

    /**
     * Hands the target view, URL, progress bar and default drawable to the shared image loader.
     */
    private void setGraphImage(String graphUrl, ImageView chartImg, ProgressBar graphProgressBar, int defaultImage) {
        CCImageLoaderImpl.INSTANCE.loadWebImage(chartImg, graphUrl, graphProgressBar, defaultImage);
    }

    @Override
    public WatchListItemVM getItem(int position) {
        // A null list or an out-of-range position returns a new empty item instead of null.
        if ((watchListItems != null) && (watchListItems.size() > position))
            return watchListItems.get(position);
        else
            return new WatchListItemVM();
    }

    @Override
    public int getCount() {
        // A null list yields zero cards.
        return watchListItems == null ? 0 : watchListItems.size();
    }
}
