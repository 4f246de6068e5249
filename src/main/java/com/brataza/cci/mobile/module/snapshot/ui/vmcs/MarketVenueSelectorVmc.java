/*
 * Shows the market venues where one security is traded and lets the user pick one. onCreate builds
 * a one-off request for the venue list, either the alert variant or the plain variant, and keeps
 * it in task. onResume starts that task and onPause stops it. The callback maps the response into
 * view models and hands them to the inner adapter. The adapter draws one row per venue and ticks
 * the row whose id notation equals selectedIdnotation. A tap updates that field, redraws the list
 * and reports the venue to the registered listener. On phones a tap or the back image also leaves
 * the screen through goBack.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.utilities.CCIBaseFragment;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.model.business.request.MarketSelectionRequestBm;
import com.melretix.service.model.business.request.alert.AlertSecurityMarketSelectionRequestBm;
import com.melretix.service.model.business.response.MarketSelectionResponseBM;
import com.brataza.cci.mobile.module.snapshot.mappers.MarketSelectionVmMapper;
import com.brataza.cci.mobile.module.snapshot.models.MarketSelectionVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class MarketVenueSelectorVmc extends CCIBaseFragment {

    public static final String TAG = MarketVenueSelectorVmc.class.getName();
    public static final String PERCENTAGE_SYMBOL = "%";
    public ListView stockExchangeListView;
    public ProgressBar stockExchangeProgressbar;
    public CCMarketVenueSelectorAdapter venueSelectorAdapter;
    public OnMarketVenueSelectionListener onMarketVenueSelectionListener;
    public BackButtonHandler backButtonHandler;
    public TextView errorTextView;
    /**
     * Read from the arguments in onCreate. It is used both as the request ISIN and to choose which
     * message to show when no data arrives.
     */
    public String securityCode;
    /**
     * Id notation of the ticked row. onResume resets it from the arguments and a row tap
     * overwrites it. The adapter compares each row against it when binding.
     */
    public String selectedIdnotation;
    /**
     * Request built in onCreate but not run there. It only runs between onResume and onPause.
     */
    public Task task;

    public MarketVenueSelectorVmc() {
    }

    public static MarketVenueSelectorVmc newInstance(Bundle bundle) {

        MarketVenueSelectorVmc marketSelectorFragment = new MarketVenueSelectorVmc();
        marketSelectorFragment.setArguments(bundle);
        return marketSelectorFragment;
    }

    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        securityCode = getArguments().getString("marketSelectedSecurityCode");
        int securityCodeType = getArguments().getInt("marketSelectedSecurityCodeType");

        // The callback touches venueSelectorAdapter and the views, which exist only after
        // onCreateView. That works because the task is started in onResume, which runs after the
        // view is built.
        RequestCallback<List<MarketSelectionResponseBM>> requestCallback = new RequestCallback<List<MarketSelectionResponseBM>>() {
            @Override
            public void onDataChanged(List<MarketSelectionResponseBM> serviceBeans) {
                // hideProgressBar also hides the error text, so it must run before the empty-list
                // check below. Otherwise the "no data" message would be hidden again right after
                // being shown.
                hideProgressBar();

                DateFormatter dateFormatter = DateFormatterUtil.getDateFormatter(getString(R.string.cci_default_date),
                        Locale.ENGLISH);

                DateFormatter timeFormatter = DateFormatterUtil.
                        getDateFormatter(getString(R.string.cci_default_time_with_sec), Locale.ENGLISH);

                // The last two strings are passed to the mapper as placeholder texts.
                MarketSelectionVmMapper mapper = new MarketSelectionVmMapper(dateFormatter, timeFormatter,
                        getString(R.string.cci_nc), getString(R.string.cci_not_available));
                List<MarketSelectionVm> marketSelectionVms = mapper.transform(serviceBeans);


                venueSelectorAdapter.setMarkets(marketSelectionVms);

                // The adapter still receives the empty list first, so any rows from an earlier
                // load are cleared before the message appears.
                if (serviceBeans.size() == 0) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(R.string.cci_no_data);
                }
            }

            @Override
            public void onError(MarketDataServiceException e) {
                LogProvider.logger.e(TAG, "onError: unable to get market selection data ", e);
                // The list is emptied so that rows from an earlier successful load do not stay on
                // screen next to the error.
                venueSelectorAdapter.setMarkets(new ArrayList<MarketSelectionVm>());
                hideProgressBar();
                errorTextView.setVisibility(View.VISIBLE);
                // With a non-blank security code the failure counts as unexpected. With a blank or
                // missing code it is shown as plain "no data", the same message onCreateView shows
                // for that case.
                if (securityCode != null && securityCode.trim().length() > 0) {
                    errorTextView.setText(R.string.cci_unexpected_error_text);
                } else {
                    errorTextView.setText(R.string.cci_no_data);
                }
            }
        };

        // This flag picks the request type. The alert request also carries the security code type,
        // while the plain request sends only the ISIN.
        boolean showFavoriteMarketAlert = getArguments().
                getBoolean("SHOW_MARKETS_HAVING_ALERT", false);

        SnapshotServiceProvider snapshotServiceProvider = ServiceFactory.getInstance().getSnapshotServiceProvider();
        if (showFavoriteMarketAlert) {

            AlertSecurityMarketSelectionRequestBm alertSecurityMarketSelectionBean
                    = new AlertSecurityMarketSelectionRequestBm();

            alertSecurityMarketSelectionBean.setIsin(securityCode);
            alertSecurityMarketSelectionBean.setSecurityType(securityCodeType);
            task = snapshotServiceProvider.getAlertSecurityMarketSelection(alertSecurityMarketSelectionBean,
                    requestCallback);
        } else {

            MarketSelectionRequestBm marketSelectionBean = new MarketSelectionRequestBm();
            marketSelectionBean.setIsin(securityCode);

            task = snapshotServiceProvider.getMarketSelection(marketSelectionBean, requestCallback);
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.cci_snapshot_marketselector_main, viewGroup, false);

        // The adapter starts on an empty list, and the callback later fills that same list through
        // setMarkets.
        venueSelectorAdapter = new CCMarketVenueSelectorAdapter(getActivity(),
                new ArrayList<MarketSelectionVm>());

        stockExchangeProgressbar = (ProgressBar) view.findViewById(R.id.stockexchange_progressbar);
        stockExchangeListView = (ListView) view.findViewById(R.id.stockexchange_listview);
        errorTextView = (TextView) view.findViewById(R.id.market_selection_error_view);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview_back);
        // Tablets show no back image, and a row tap does not navigate away there. Phones use
        // goBack for both.
        if (CCConfig.isTablet()) {
            imageView.setVisibility(View.GONE);
        } else {

            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }

        stockExchangeListView.setAdapter(venueSelectorAdapter);

        stockExchangeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // On phones the screen is left first, and the choice is still recorded and
                // reported to the listener afterwards.
                if (!CCConfig.isTablet()) {
                    goBack();
                }
                MarketSelectionVm marketSelectionVm = venueSelectorAdapter.getItem(position);
                selectedIdnotation = marketSelectionVm.getIdNotation();
                // The redraw moves the tick to the new row, because bindView compares every row
                // with selectedIdnotation.
                venueSelectorAdapter.notifyDataSetChanged();
                String marketVenueName = marketSelectionVm.getMarketVenueName();
                String marketCode = marketSelectionVm.getMarketCode();
                String countryCode = marketSelectionVm.getCountryCode();
                // The listener must be set before the user can tap a row, because this call does
                // not check it for null.
                onMarketVenueSelectionListener.onMarketVenueChanged(selectedIdnotation,
                        marketVenueName, marketCode, countryCode);
            }
        });

        // Only the visible state is decided here, while the request itself is started in onResume.
        // No network shows the connection message. A blank code shows "no data". Otherwise the
        // progress bar stays up until the callback replaces it.
        if (CCUtils.isNetworkAvailable()) {
            if (securityCode != null && securityCode.trim().length() > 0) {
                showProgressBar();
            } else {
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText(R.string.cci_no_data);
            }

        } else {
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(R.string.cci_networkconnectionerrormsg);
        }

        return view;
    }

    public void onPause() {
        super.onPause();
        stopTask();
    }

    public void onResume() {
        super.onResume();
        try {
            // The default id notation is read again on every resume, so a tick made earlier by a
            // tap is replaced by the argument value when the fragment comes back.
            selectedIdnotation = getArguments().getString("marketSelectedDefaultIdnotation");
            startTask();
        } catch (Exception e) {
            LogProvider.logger.e(TAG, "onResume: ", e);
        }
    }

    public void setOnMarketVenueSelectionListener(OnMarketVenueSelectionListener onMarketVenueSelectionListener) {
        this.onMarketVenueSelectionListener = onMarketVenueSelectionListener;
    }

    /**
     * Both task helpers do nothing when no request was built.
     */
    private void startTask() {
        if (task != null) {
            task.start();
        }
    }

    private void stopTask() {
        if (task != null) {
            task.stop();
        }
    }

    public void setBackButtonHandler(BackButtonHandler backButtonHandler) {
        this.backButtonHandler = backButtonHandler;
    }

    /**
     * Only one of the three states is visible at a time: the progress bar, the list or the error
     * text.
     */
    private void showProgressBar() {

        stockExchangeProgressbar.setVisibility(View.VISIBLE);
        stockExchangeListView.setVisibility(View.GONE);
        errorTextView.setVisibility(View.GONE);
    }

    private void hideProgressBar() {
        stockExchangeProgressbar.setVisibility(View.GONE);
        stockExchangeListView.setVisibility(View.VISIBLE);
        errorTextView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(CCIEvent cciEvent) {
    }

    /**
     * With no handler set, the back stack of the parent fragment's manager is popped. A set
     * handler takes over navigation completely.
     */
    private void goBack() {
        if (backButtonHandler == null) {

            getParentFragment().getFragmentManager().popBackStack();
        } else {

            backButtonHandler.onClicked();
        }
    }

    public interface OnMarketVenueSelectionListener {
        void onMarketVenueChanged(String idNotation, String stockExchangeName, String marketCode, String countryCode);
    }

    public interface BackButtonHandler {
        void onClicked();
    }

    /**
     * The markets list is the same object handed to ArrayAdapter, so changing it in setMarkets
     * changes what the adapter shows. getView is overridden, so the -1 layout resource passed to
     * the base class is never inflated.
     */
    public class CCMarketVenueSelectorAdapter extends ArrayAdapter<MarketSelectionVm> {

        /**
         * These values match the numeric open/close status parsed from each view model in
         * bindView.
         */
        public static final int STATUS_CODE_OPEN = 1;
        public static final int STATUS_CODE_CLOSE = 2;
        public static final int STATUS_CODE_PREOPEN = 3;

        public final SignedNumericValueConverter numericValueConverter;
        public final StateValueConverter stateValueConverter;

        public final List<MarketSelectionVm> markets;

        public CCMarketVenueSelectorAdapter(Context context, List<MarketSelectionVm> markets) {

            super(context, -1, markets);
            this.markets = markets;

            // The percentage converter marks rises and falls with the arrow strings from the
            // shared Config and adds the percent sign.
            Config config = Config.getInstance();
            String positiveSign = config.getArrowUp();
            String negativeSign = config.getArrowDown();
            numericValueConverter = new SignedNumericValueConverter(PERCENTAGE_SYMBOL, positiveSign, negativeSign,
                    true);
            stateValueConverter = new StateValueConverter();
        }

        /**
         * A recycled row already carries its ViewWrapper tag, so only a newly inflated row goes
         * through initializeListView. Every row is bound again for its position.
         */
        public View getView(int position, View row, ViewGroup parentview) {

            if (row == null) {

                LayoutInflater inflater = LayoutInflater.from(parentview.getContext());
                row = inflater.inflate(R.layout.cci_snapshot_marketselector_row, parentview, false);

                initializeListView(row);
            }

            bindView(row, position);

            return row;
        }

        /**
         * The lookups run once per inflated row and are stored in the tag. The percentage cell
         * gets its converters here once, because bindView then only sets its text.
         */
        public void initializeListView(View view) {
            ViewWrapper wrapper = new ViewWrapper();

            wrapper.stockExchangeSelector = (CheckBox) view.findViewById(R.id.marketselector_stockexchange_selector);
            wrapper.stockExchangeName = (CCITextView) view.findViewById(R.id.marketselector_stockexchange_name);
            wrapper.stockExchangeDate = (CCITextView) view.findViewById(R.id.marketselector_stockexchange_date);
            wrapper.stockExchangePrice = (CCITextView) view.findViewById(R.id.marketselector_stockexchange_price);

            wrapper.stockExchangePercentage = (CCITextView) view.findViewById(R.id.marketselector_stockexchange_percentage);
            wrapper.stockExchangePercentage.setTextConverter(numericValueConverter);
            wrapper.stockExchangePercentage.setStateConverter(stateValueConverter);

            wrapper.stockExchangeAsk = (CCITextView) view.findViewById(R.id.marketselector_stockexchange_ask);
            wrapper.stockExchangeBid = (CCITextView) view.findViewById(R.id.marketselector_stockexchange_bid);
            wrapper.stockExchangeStatus = (CCITextView) view.findViewById(R.id.marketselector_exchange_status);
            wrapper.stockExchangePreopeningStatus = (CCITextView) view.findViewById(R.id.marketselector_pre_opening);

            wrapper.cciListViewChild = (CCIListViewChild) view.findViewById(R.id.snap_mkt_list);

            view.setTag(wrapper);
        }

        private void bindView(View view, int position) {
            ViewWrapper wrapper = (ViewWrapper) view.getTag();
            // The row root itself is used as the list child whose state gives the alternating
            // background.
            wrapper.cciListViewChild = (CCIListViewChild) view;
            MarketSelectionVm marketSelectionVm = getItem(position);

            // A null item leaves the row as it was, including whatever a recycled row showed
            // before.
            if (marketSelectionVm == null) {
                return;
            }

            // alternate row backgrounds
            if (position % 2 == 0) {
                // Even positions get state 1 and odd positions get state 2. For example, row 0
                // uses 1, row 1 uses 2 and row 2 uses 1 again.
                wrapper.cciListViewChild.changeState(1);
            } else {
                wrapper.cciListViewChild.changeState(2);
            }

            wrapper.stockExchangeName.setText(marketSelectionVm.getMarketVenueName());
            wrapper.stockExchangeDate.setText(marketSelectionVm.getPerfDate());
            wrapper.stockExchangePrice.setText(marketSelectionVm.getPrice() + " " +
                    marketSelectionVm.getCurrency());
            wrapper.stockExchangePercentage.setText(marketSelectionVm.getPerfPercent());
            // The comparison is called on the item's id notation, so a null selectedIdnotation
            // simply leaves every box unticked.
            boolean isStockExchangeSelected = marketSelectionVm.getIdNotation().equals(selectedIdnotation);
            if (isStockExchangeSelected) {
                wrapper.stockExchangeSelector.setChecked(true);
            } else {
                wrapper.stockExchangeSelector.setChecked(false);
            }
            wrapper.stockExchangeAsk.setText(marketSelectionVm.getAskValue() + " "
                    + marketSelectionVm.getCurrency());
            wrapper.stockExchangeBid.setText(marketSelectionVm.getBidValue() + " " +
                    marketSelectionVm.getCurrency());

            final int statusCode = Integer.parseInt(marketSelectionVm.getOpenCloseStatus());

            // When this is enabled, the pre-opening view is hidden first, so a recycled row does
            // not keep it. Then: status 1 shows "open" with state 1, status 2 shows "close" with
            // state 2, status 3 shows the pre-opening view and hides the status view, and any
            // other value is logged and hides the status view. When disabled, neither status view
            // is touched.
            if (Config.getInstance().isEnableOpenCloseStatusOnMarketSelector()) {
                wrapper.stockExchangePreopeningStatus.setVisibility(View.GONE);
                int visibilityStateForRemainingViews = View.VISIBLE;
                switch (statusCode) {

                    case STATUS_CODE_OPEN:
                        wrapper.stockExchangeStatus.setText(R.string.cci_snapshot_header_status_open);
                        wrapper.stockExchangeStatus.changeState(1);
                        break;

                    case STATUS_CODE_CLOSE:
                        wrapper.stockExchangeStatus.setText(R.string.cci_snapshot_header_status_close);
                        wrapper.stockExchangeStatus.changeState(2);
                        break;

                    case STATUS_CODE_PREOPEN:
                        wrapper.stockExchangePreopeningStatus.setText(R.string.cci_snapshot_header_status_pre_opening);
                        wrapper.stockExchangePreopeningStatus.changeState(2);
                        wrapper.stockExchangePreopeningStatus.setVisibility(View.VISIBLE);
                        visibilityStateForRemainingViews = View.GONE;
                        break;

                    default:
                        LogProvider.logger.e(TAG, "Exchange status from server does not match open/close values " +
                                "[ie;1/2]");
                        visibilityStateForRemainingViews = View.GONE;
                }
                wrapper.stockExchangeStatus.setVisibility(visibilityStateForRemainingViews);
            } else {
                LogProvider.logger.d(TAG, "Configuration to show open/close exchange status is disabled");
            }
        }

        /**
         * The contents are copied into the adapter's own list rather than replacing it, which
         * keeps the link to the base adapter. Passing that same list back in would first clear it
         * and so leave it empty.
         */
        public void setMarkets(List<MarketSelectionVm> markets) {
            this.markets.clear();
            this.markets.addAll(markets);
            notifyDataSetChanged();
        }

        /**
         * View holder kept in each row's tag so that binding does not need to search the view tree
         * again.
         */
        public class ViewWrapper {

            public CheckBox stockExchangeSelector;
            public CCITextView stockExchangeName;
            public CCITextView stockExchangeDate;
            public CCITextView stockExchangePrice;
            public CCITextView stockExchangePercentage;
            public CCITextView stockExchangeAsk;
            public CCITextView stockExchangeBid;
            public CCITextView stockExchangeStatus;
            public CCITextView stockExchangePreopeningStatus;
            public CCIListViewChild cciListViewChild;

            private ViewWrapper() {
            }
        }
    }

}
