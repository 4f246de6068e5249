/*
 * Fragment that lists the market venues of one security and lets the user pick one. onCreate
 * builds a request task from the "marketSelectedSecurityCode" argument. onStart starts the task
 * and onStop stops it, so the task starts only after onCreateView has made the adapter and
 * progress bar that its callback uses. Each non-null delivery hides the progress bar, stores the
 * list and hands it to the nested adapter, which draws one row per venue and checks the row whose
 * idNotation equals selectedIdnotation. A row click moves the check mark, then either notifies the
 * registered listener (tablet) or returns the choice to the calling activity and finishes it.
 */
package com.brataza.cci.mobile.module.watchlist.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.formatter.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.utilities.CCIBaseFragment;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.core.widgets.adapters.OptimizedArrayAdapter;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.request.MarketSelectionRequestBm;
import com.melretix.service.model.business.response.MarketSelectionResponseBM;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

/**
 * This class is the view model controller of market selection fragment.
 * Supports both handset and tablet mechanisms.
 */
public class WatchlistMarketVenueSelectorVmc extends CCIBaseFragment {

    /**
     * Receives the idNotation, venue name, market code and currency of the clicked row; used only
     * when isTablet is true.
     */
    public interface OnMarketVenueSelectionListener {
        public void onMarketVenueChanged(final String idnotation, final String marketName,
                                         final String marketCode, final String currency);
    }

    public static final String TAG = WatchlistMarketVenueSelectorVmc.class.getSimpleName();
    public CCMarketVenueSelectorAdapter adapter;
    public ProgressBar stockExchangeProgressbar;
    /**
     * Last list delivered by the task, the same instance given to the adapter, so a clicked row
     * position indexes the venue shown in that row.
     */
    public List<MarketSelectionResponseBM> marketSelectionResponseData;
    /**
     * Must be set through setOnMarketVenueSelectionListener before a row is clicked on a tablet,
     * because the click handler calls it without a null check.
     */
    public OnMarketVenueSelectionListener onMarketVenuSelctionListener;
    /*
        On tablets a selected market venue is passed to the listener instead of
        finishing the activity with a result
    */
    public boolean isTablet;
    /**
     * Built once in onCreate; null-checked before start and stop.
     */
    public Task marketSelectionTask;
    /**
     * Row view whose checkbox is currently checked. bindView sets it when it draws the selected
     * row, and the click handler sets it when a row is clicked. The click handler unchecks this
     * view's checkbox before checking the new one, so one checkbox is shown checked.
     */
    public View defaultVew;
    /**
     * idNotation of the chosen venue. onStart copies it from the "marketSelectedDefaultIdnotation"
     * argument, a click overwrites it, and bindView compares each row against it.
     */
    public String selectedIdnotation;

    /**
     * The bundle must not be null, because onCreate and onStart call getString on getArguments()
     * without a check; they read "marketSelectedSecurityCode" and
     * "marketSelectedDefaultIdnotation" from it.
     */
    public static WatchlistMarketVenueSelectorVmc newInstance(final Bundle info) {
        WatchlistMarketVenueSelectorVmc fragment = new WatchlistMarketVenueSelectorVmc();

        // Setting arguments
        fragment.setArguments(info);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        // The task is created once per fragment instance. onStart starts it and onStop stops it,
        // so the same request is reused across restarts.
        initMarketSelectionTask(args.getString("marketSelectedSecurityCode"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cci_watchlist_marketselector_main,
                container, false);

        // A new adapter is made each time the view is created; the task callback always writes
        // into whichever adapter this field holds at delivery time.
        adapter = new CCMarketVenueSelectorAdapter(getActivity());
        stockExchangeProgressbar = (ProgressBar) rootView.findViewById(R.id.stockexchange_progressbar);

        ListView stockExchangeListView = (ListView) rootView.findViewById(R.id.stockexchange_listview);
        stockExchangeListView.setAdapter(adapter);
        adapter.enableScrollListener(stockExchangeListView);
        stockExchangeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignores clicks while no data has arrived or the position is past the list, e.g.
                // a list of 3 items and i = 3 gives 3 > 3, false, so nothing happens.
                if (marketSelectionResponseData != null
                        && marketSelectionResponseData.size() > i) {
                    MarketSelectionResponseBM model = marketSelectionResponseData.get(i);
                    selectedIdnotation = model.getIdNotation();
                    final String marketName = model.getMarketVenueName();
                    final String marketCode = model.getMarketCode();
                    final String currency = model.getCurrency();

                    CheckBox stockExchangeSelector = (CheckBox) view.findViewById(R.id.marketselector_stockexchange_selector);

                    // defaultVew is null when no drawn row matched selectedIdnotation yet, in
                    // which case there is nothing to uncheck.
                    if (defaultVew != null) {
                        CheckBox onUneSelector = (CheckBox)WatchlistMarketVenueSelectorVmc.this.defaultVew.findViewById(R.id.marketselector_stockexchange_selector);
                        onUneSelector.setChecked(false);
                    }
                    stockExchangeSelector.setChecked(true);
                    // Remembered so the next click can uncheck this row.
                    defaultVew = view;
                    /*
                       On tablets the listener is notified of the new market venue,
                       otherwise the selection is returned to the calling activity
                    */
                    if (isTablet) {
                        // Tablet path keeps the fragment open and passes all four values,
                        // including currency.
                        onMarketVenuSelctionListener.onMarketVenueChanged(selectedIdnotation,
                                marketName, marketCode, currency);
                    } else {
                        // Phone path returns three extras; currency is not put into the result
                        // intent.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("marketSelectedDefaultIdnotation", selectedIdnotation);
                        returnIntent.putExtra("marketSelectionMarketName", marketName);
                        returnIntent.putExtra("marketSelectionMarketCode", marketCode);
                        getActivity().setResult(Activity.RESULT_OK, returnIntent);
                        // Finishing closes the hosting activity, so the caller receives RESULT_OK
                        // with the extras above.
                        getActivity().finish();
                    }
                }
            }
        });
        // Stays visible until onDataChanged receives a non-null list; an error or null data leaves
        // it shown.
        showProgressBar();
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops updates while the fragment is not visible. onStart starts the request
        // again.
        stopMarketSelectionRequest();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start copies the selection from the arguments again, so a selection made by a click
        // before a stop is replaced by the argument value. Any exception here is logged and the
        // task stays stopped.
        try {
            Bundle args = getArguments();
            selectedIdnotation = args.getString("marketSelectedDefaultIdnotation");

            isTablet = CCConfig.isTablet();

            startMarketSelectionRequest();
        } catch (Exception e) {
            LogProvider.logger.e(TAG, "Error", e);
        }
    }

    /**
     * Sets the callback to be invoked when the user selects a market venue
     * @param onMarketVenueSelectionListener the listener to notify
     */
    public void setOnMarketVenueSelectionListener(OnMarketVenueSelectionListener onMarketVenueSelectionListener) {
        this.onMarketVenuSelctionListener = onMarketVenueSelectionListener;
    }

    /**
     * Starts the {@link #marketSelectionTask}, stopping it first if it is already running
     */
    public void startMarketSelectionRequest() {
        // Stops the previous request if still exists (restart)
        stopMarketSelectionRequest();

        // Stopping first means a second call restarts the task instead of starting it on top of a
        // running one.
        if (marketSelectionTask != null) {
            marketSelectionTask.start();
        }
    }

    /**
     * Stops the current market selection task
     */
    public void stopMarketSelectionRequest() {
        if (marketSelectionTask != null) {
            marketSelectionTask.stop();
        }
    }

    private void showProgressBar() {
        stockExchangeProgressbar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        stockExchangeProgressbar.setVisibility(View.GONE);
    }

    /**
     * Creates the market selection task for the given security code
     * @param securityCode the ISIN the market venues are requested for
     */
    private void initMarketSelectionTask(final String securityCode) {

            // The request carries only the security code, set as the ISIN.
            MarketSelectionRequestBm model = new MarketSelectionRequestBm();
            model.setIsin(securityCode);

            marketSelectionTask = ServiceFactory.getInstance().getSnapshotServiceProvider()
                    .getMarketSelection(model,
                            new RequestCallback<List<MarketSelectionResponseBM>>() {
                                // Errors are only logged: the progress bar stays visible and the
                                // list keeps what it showed before.
                                @Override
                                public void onError(final MarketDataServiceException e) {
                                    LogProvider.logger.e(TAG, "Exception in getMarketSelection", e);
                                }

                                @Override
                                public void onDataChanged(final List<MarketSelectionResponseBM> data) {

                                    // A null delivery changes nothing, and each non-null delivery
                                    // replaces the whole list.
                                    if (data != null) {
                                        hideProgressBar();
                                        // Assigned before the adapter swap so that click positions
                                        // and drawn rows refer to the same list.
                                        marketSelectionResponseData = data;
                                        adapter.swapDataSource(data);
                                    }
                                }
                            });
    }

    @Subscribe
    @Override
    public void onEvent(CCIEvent event) {

    }

    /**
     * This is the market venue list adapter of market selector fragment
     */
    public class CCMarketVenueSelectorAdapter extends OptimizedArrayAdapter<MarketSelectionResponseBM> {

        /**
         * Built once per adapter from the cci_default_date and cci_default_time patterns with
         * English locale, and reused for every row.
         */
        public final DateFormatter dateFormatter;
        public final DateFormatter timeFormatter;

        public CCMarketVenueSelectorAdapter(final Context context) {
            super(context, R.layout.cci_watchlist_marketselector_row);
            final String datePattern = context.getString(R.string.cci_default_date);
            final String timePattern = context.getString(R.string.cci_default_time);

            dateFormatter = DateFormatterUtil.getDateFormatter(datePattern, Locale.ENGLISH);
            timeFormatter = DateFormatterUtil.getDateFormatter(timePattern, Locale.ENGLISH);
        }

        @Override
        public int getItemViewType(int position) {
            // -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, which tells ListView not to keep these
            // row views in its recycler.
            return -1;
        }

        @Override
        public View getViewImpl(int position, MarketSelectionResponseBM element,
                                   View convertView, ViewGroup parent) {

            // A new row is inflated and its holder stored as the view tag. A reused row gets its
            // holder back from the tag. bindView then overwrites every field, so no value from the
            // earlier row stays.
            ViewHolder holder;
            View result = convertView;
            if (result == null) {
                result = LayoutInflater.from(getContext()).inflate(R.layout.cci_watchlist_marketselector_row,
                        parent, false);
                holder = new ViewHolder();
                initializeListView(result, holder);
            } else {
                holder = (ViewHolder) result.getTag();
            }

            bindView(position, holder, element);
            return result;
        }

        /**
         * Looks up the eight child views once per inflated row and stores the holder as the tag
         * that getViewImpl reads back on reuse.
         */
        public void initializeListView(View convertView, ViewHolder holder) {
            holder.stockExchangeSelector = (CheckBox) convertView.findViewById(R.id.marketselector_stockexchange_selector);
            holder.stockExchangeName = (CCITextView) convertView.findViewById(R.id.marketselector_stockexchange_name);
            holder.stockExchangeDate = (CCITextView) convertView.findViewById(R.id.marketselector_stockexchange_date);
            holder.stockExchangePrice = (CCITextView) convertView.findViewById(R.id.marketselector_stockexchange_price);
            holder.stockExchangePercentage = (CCITextView) convertView.findViewById(R.id.marketselector_stockexchange_percentage);
            holder.stockExchangeAsk = (CCITextView) convertView.findViewById(R.id.marketselector_stockexchange_ask);
            holder.stockExchangeBid = (CCITextView) convertView.findViewById(R.id.marketselector_stockexchange_bid);
            holder.cciListViewChild = (CCIListViewChild) convertView.findViewById(R.id.snap_mkt_list);

            convertView.setTag(holder);
        }

        private void bindView(int position, ViewHolder holder, MarketSelectionResponseBM model) {
            String marketCurrency = model.getCurrency();

            // Alternates the row background state by position parity, e.g. position 0 gets state 1
            // and position 3 gets state 2.
            if (position % 2 == 0) {
                holder.cciListViewChild.changeState(1);
            } else {
                holder.cciListViewChild.changeState(2);
            }
            holder.stockExchangeName.setText(model.getMarketVenueName());

            String dateTime;
            try {
                // perfDate is treated as seconds and converted to milliseconds. Any exception in
                // parsing or formatting shows the cci_nc string instead of a timestamp.
                Date perfDate = DateFormatterUtil.getDate(
                        DateFormatterUtil.convertSecondsToMillis(model.getPerfDate()));
                TimeZone timeZone = TimeZone.getDefault();
                // Date and time are joined by a space and shown in the device's default time zone.
                dateTime = dateFormatter.format(perfDate, timeZone)
                        + " "
                        + timeFormatter.format(perfDate, timeZone);

            } catch (Exception e) {
                dateTime = getActivity().getString(R.string.cci_nc);
            }
            holder.stockExchangeDate.setText(dateTime);
            // Price is shown as delivered, followed by a space and the currency, without the
            // number formatting used for ask and bid.
            final String price = model.getPrice() + " " + marketCurrency;

            holder.stockExchangePrice.setText(price);

            String percentageValue = Formatter.percentageValueFormatterWithTwoDecimalDigits(
                    model.getPerfPercent() + "");

            String arrowUp = Config.getInstance().getArrowUp();
            String arrowDown = Config.getInstance().getArrowDown();
            // New converters are attached on every bind, before setText, so the percentage text
            // passes through them with "%" and the configured up and down arrows.
            StateValueConverter stateValueConverter = new StateValueConverter();
            SignedNumericValueConverter signedNumericValueConverter = new SignedNumericValueConverter("%",
                    arrowUp, arrowDown);
            holder.stockExchangePercentage.setStateConverter(stateValueConverter);
            holder.stockExchangePercentage.setTextConverter(signedNumericValueConverter);
            holder.stockExchangePercentage.setText(percentageValue);

            // Sets the checkbox both ways so that a reused row does not keep an earlier row's
            // check. It also records the selected row in defaultVew for the click handler to
            // uncheck later.
            if (model.getIdNotation().equals(selectedIdnotation)) {
                holder.stockExchangeSelector.setChecked(true);
                defaultVew = holder.cciListViewChild;
            } else holder.stockExchangeSelector.setChecked(false);


            String stockExchangeAskValue, stockExchangeBidValue;

            // A missing ask or bid is replaced by the cci_not_available string, which the next
            // steps skip and show as is.
            if (model.getAsk() != null) {
                stockExchangeAskValue = model.getAsk();
            } else
                stockExchangeAskValue = getResources().getString(R.string.cci_not_available);
            if (model.getBid() != null) {
                stockExchangeBidValue = model.getBid();
            } else
                stockExchangeBidValue = getResources().getString(R.string.cci_not_available);

            // Only real values are parsed, compared case-insensitively with the placeholder text.
            // A string that is not numeric makes Float.valueOf throw, and the exception is logged
            // so the raw text is shown unchanged.
            if (!stockExchangeAskValue
                    .equalsIgnoreCase(getResources().getString(R.string.cci_not_available))) {
                try {
                    stockExchangeAskValue = CurrencyFormatter.priceValueFormatterWithDecimalDigits(
                            BigDecimal.valueOf(Float.valueOf(stockExchangeAskValue)), 3, 2);
                } catch (Exception e) {
                    LogProvider.logger.e(TAG, "Error", e);
                }
            }

            if (!stockExchangeBidValue
                    .equalsIgnoreCase(getResources().getString(R.string.cci_not_available))) {
                try {
                    stockExchangeBidValue = CurrencyFormatter.priceValueFormatterWithDecimalDigits(
                            BigDecimal.valueOf(Float.valueOf(stockExchangeBidValue)), 3, 2);
                } catch (Exception e) {
                    LogProvider.logger.e(TAG, "Error", e);
                }
            }

            // Both quotes get a leading space and the currency suffix, the placeholder included.
            holder.stockExchangeAsk.setText(" " + stockExchangeAskValue + " " + marketCurrency);
            holder.stockExchangeBid.setText(" " + stockExchangeBidValue + " " + marketCurrency);
        }

        /**
         * Holds one row's child views so a reused row is bound without repeated findViewById
         * calls. The private constructor limits creation to the enclosing classes.
         */
        public class ViewHolder {
            public CCIListViewChild cciListViewChild;
            public CheckBox stockExchangeSelector;
            public CCITextView stockExchangeName;
            public CCITextView stockExchangeDate;
            public CCITextView stockExchangePrice;
            public CCITextView stockExchangePercentage;
            public CCITextView stockExchangeAsk;
            public CCITextView stockExchangeBid;

            private ViewHolder() {}
        }
    }
}
