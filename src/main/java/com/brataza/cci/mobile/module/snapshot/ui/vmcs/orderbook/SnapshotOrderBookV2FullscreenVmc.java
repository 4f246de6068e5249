/*
 * Shows a landscape, full-screen order book for one instrument, identified by the "idnotation"
 * string in the fragment arguments, above a header with the instrument's name, market state,
 * venue, price and performance. onCreateView forces landscape, binds the views and creates two
 * presenters that take this object as their view. It then shows the progress panel and sends the
 * header request and the order book request. Results come back through the SecurityInfoView and
 * SnapshotOrderBookV2View callbacks, which fill the header and the two adapters and switch between
 * the progress, content and no-data panels. The order book task is stopped in onPause and started
 * in onResume, and both presenters are detached in onDestroy. For a tradable instrument of an
 * orderable type, the order button posts a BUY order mask on the event bus.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.melretix.cci.mobile.module.core.service.events.SnapshotOrderSelectedEvent;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.core.widgets.CCIStateSwitcherLayout;
import com.melretix.cci.mobile.module.core.widgets.SnapshotExpandedListView;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.snapshot.data.CCColorUtil;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.adapter.SnapshotOrderBookAdapter;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.model.OrderBookVm;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.presenter.SnapshotOrderBookV2Presenter;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.view.SnapshotOrderBookV2View;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.models.SecurityInfoVm;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.presenter.SecurityInfoPresenter;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.view.SecurityInfoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SnapshotOrderBookV2FullscreenVmc extends BaseVmc
        implements SecurityInfoView, SnapshotOrderBookV2View {

    /**
     * Fully qualified class name, used as the tag for every error this class logs.
     */
    public static final String TAG =
            SnapshotOrderBookV2FullscreenVmc.class.getName();

    /**
     * Indicates open state in security header
     */
    public static final String OPEN_STATE = "1";
    /**
     * Indicates close state in security header
     */
    public static final String CLOSED_STATE = "2";

    /**
     * Created in initViews with empty lists and filled through setOrderBooks in onResponseSuccess.
     * The first constructor flag is true for the buy adapter and false for the sell adapter, and
     * the second flag is true for both here.
     */
    public SnapshotOrderBookAdapter buyAdapter;
    public SnapshotOrderBookAdapter sellAdapter;

    /**
     * The three panels below are switched as a set: showProgress, showContent and
     * onNoDataAvailable each make exactly one of them visible and hide the other two.
     */
    public LinearLayout content;
    public ProgressBar progressBar;
    public CCITextView noData;

    public SnapshotExpandedListView buyTable;
    public SnapshotExpandedListView sellTable;

    public CCITextView shortName;
    public CCITextView date;
    public CCITextView time;
    public CCITextView status;
    public CCITextView marketVenueName;
    public CCIImageView marketVenueFlag;
    public CCIStateSwitcherLayout marketVenueLayout;
    public CCITextView price;
    public CCITextView perfValue;
    public CCITextView perfPercentage;

    public CCIButton orderButton;

    public SecurityInfoPresenter securityInfoPresenter;
    public SnapshotOrderBookV2Presenter orderBookPresenter;

    /**
     * Orientation the activity had requested before this screen forced landscape; onDestroyView
     * restores it unless the activity is only being recreated for a configuration change. It is
     * overwritten in onCreateView before first use.
     */
    private int previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    /**
     * Get idnotation from the arguments.
     * @return idnotation
     */
    private String getIdnotation() {

        // Bundle.getString returns null for a missing key, so both a missing bundle and a missing
        // "idnotation" entry give null; both callers check for null and only log in that case.
        String idnotation = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            idnotation = bundle.getString(
                    "idnotation");
        } else {

            LogProvider.logger.e(TAG, "getIdnotation: bundle is null");
        }

        return idnotation;
    }

    /**
     * Init fragment views.
     */
    private void initViews(View view) {

        marketVenueLayout = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_flag_details);
        marketVenueFlag = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_market_venue_flag);
        shortName = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_name);
        date = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_date);
        time = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_time);
        status = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_market_open_close);
        marketVenueName = view.findViewById(
                R.id
                        .cci_snapshot_orderbook_fullscreen_market_venue_name);
        price = view.findViewById(R.id.cci_snapshot_orderbook_fullscreen_price);
        perfValue = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_perf_value);
        perfPercentage = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_perf_percentage);
        // Configures the percentage view with a "%" suffix and a true flag before any data
        // arrives; its text is set later in onSecurityInfoResponseSuccess.
        CCITextViewUtils.setSignedValueAndState(
                perfPercentage, "%", true
        );
        orderButton = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_order_button);

        progressBar = view.findViewById(
                R.id.cci_snapshot_order_book_progress_bar);
        noData = view.findViewById(R.id.cci_snapshot_order_book_nodata_text);

        content = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_content);

        buyTable = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_buy_table);
        sellTable = view.findViewById(
                R.id.cci_snapshot_orderbook_fullscreen_sell_table);

        // Both lists start empty, so the tables are empty until the first order book response
        // replaces their data.
        buyAdapter = new SnapshotOrderBookAdapter(
                getActivity(), new ArrayList<OrderBookVm>(), true, true
        );

        sellAdapter = new SnapshotOrderBookAdapter(
                getActivity(), new ArrayList<OrderBookVm>(), false, true
        );

        buyTable.setAdapter(buyAdapter);
        sellTable.setAdapter(sellAdapter);
    }

    /**
     * Check order button visibility.
     * @param securityType security type
     * @return true if order button is visible
     */
    private boolean isOrderButtonVisible(int securityType) {

        // Only currency, commodity, future and index types are rejected; every other type index
        // passes, including values that match no enum entry. A future's index, for example, fails
        // the third comparison and returns false.
        return securityType != CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex()
                && securityType != CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex()
                && securityType != CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex()
                && securityType != CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex();
    }

    /**
     * Send request to get security header information.
     */
    private void sendHeaderRequest() {

        // Without an idnotation no header request is made and only an error is logged, so the
        // header keeps its layout defaults.
        String idnotation = getIdnotation();
        if (idnotation != null) {

            securityInfoPresenter.requestSecurityInfo(idnotation);
        } else {

            LogProvider.logger.e(TAG, "sendHeaderRequest : idnotation is null");
        }
    }

    /**
     * Send request to get orderbook values.
     */
    private void sendOrderBookRequest() {

        // Same null guard as sendHeaderRequest; with no idnotation the order book task is never
        // initialised.
        String idnotation = getIdnotation();
        if (idnotation != null) {

            orderBookPresenter.initOrderBookTask(idnotation);
        } else {

            LogProvider.logger.e(TAG, "sendOrderBookRequest : idnotation is null");
        }
    }

    /**
     * Sets country flag image for current marketVenueName/countyCode.
     * @param countryCode countryCode used to access country properties
     * @param marketVenueName of the market venue to which this product belongs
     */
    private void setCountryFlag(String countryCode, String marketVenueName) {

        // A null or empty venue name hides the whole venue layout and is checked before the
        // country code, so a missing code doesn't matter in that case.
        boolean cMarketVenueNameMissing = false;
        if ((marketVenueName == null) || (marketVenueName.isEmpty())) {
            cMarketVenueNameMissing = true;
        }

        boolean cCountryCodeMissing = false;
        if ((countryCode == null) || (countryCode.isEmpty())) {
            cCountryCodeMissing = true;
        }

        if (cMarketVenueNameMissing) {
            marketVenueLayout.setVisibility(View.GONE);
            return;
        }

        // With a venue name but no country code, only the flag is hidden; the caller still sets
        // the venue name text.
        if (cCountryCodeMissing) {
            marketVenueFlag.setVisibility(View.GONE);
            return;
        }

        // The earlier null checks are needed because switching on a null String throws
        // NullPointerException. Matching is case-sensitive, so "fr" falls to the default branch
        // just like an unknown code.
        switch (countryCode) {
            case "FR":
                marketVenueLayout.setCountryFlagFrance(true);
                break;
            case "DE":
                marketVenueLayout.setCountryFlagGermany(true);
                break;
            case "BE":
                marketVenueLayout.setCountryFlagBelgium(true);
                break;
            case "ES":
                marketVenueLayout.setCountryFlagSpain(true);
                break;
            case "PT":
                marketVenueLayout.setCountryFlagPortugal(true);
                break;
            case "NL":
                marketVenueLayout.setCountryFlagNetherlands(true);
                break;
            case "GB":
                marketVenueLayout.setCountryFlagUK(true);
                break;
            case "IT":
                marketVenueLayout.setCountryFlagItaly(true);
                break;
            case "CH":
                marketVenueLayout.setCountryFlagSwitzerland(true);
                break;
            case "US":
                marketVenueLayout.setCountryFlagUS(true);
                break;
            // Unknown codes hide only the flag image, and the venue name stays visible.
            default:
                marketVenueFlag.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows content view.
     */
    private void showContent() {

        content.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
    }

    /**
     * Shows loading view.
     */
    private void showProgress() {

        // Set in onCreateView before the requests go out, so the user sees the spinner until a
        // response arrives.
        content.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching because the fragment framework attaches the returned view
        // itself.
        View rootView = inflater.inflate(
                R.layout.cci_snapshot_orderbook_fullscreen, container, false
        );
        // The orientation is requested on every view creation and the previous one is restored
        // when the view is destroyed, except while the activity is recreated for the rotation; the
        // previous one is kept in the saved state across that recreation.
        previousOrientation = savedInstanceState != null
                ? savedInstanceState.getInt("previousOrientation", getActivity().getRequestedOrientation())
                : getActivity().getRequestedOrientation();
        // Landscape is requested only after the previous orientation has been read, so the value
        // kept is the one from before this screen and not landscape itself.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        initViews(rootView);

        // Presenters are created after initViews, because their callbacks dereference the views
        // and adapters bound there.
        securityInfoPresenter = new SecurityInfoPresenter();
        securityInfoPresenter.onTakeView(this);
        orderBookPresenter = new SnapshotOrderBookV2Presenter();
        orderBookPresenter.onTakeView(this);

        // Header callbacks never touch the three panels, so only the order book response or
        // onNoDataAvailable ends the progress state.
        showProgress();
        sendHeaderRequest();
        sendOrderBookRequest();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, the recreated fragment would read the landscape value set above as the
        // orientation to restore.
        outState.putInt("previousOrientation", previousOrientation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isChangingConfigurations is true while the activity is recreated for a rotation, and
        // restoring then would undo landscape partway through. getActivity returns null once the
        // fragment is detached.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            getActivity().setRequestedOrientation(previousOrientation);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy with no earlier onCreateView, where the presenters were
        // never created. Only the security info task is stopped here, because the order book task
        // is stopped in onPause.
        if (securityInfoPresenter != null) {
            securityInfoPresenter.stopSecurityInfoTask();
            securityInfoPresenter.onViewDestroyed();
        }
        if (orderBookPresenter != null) {
            orderBookPresenter.onViewDestroyed();
        }
    }

    @Override
    public void onNoDataAvailable() {
        content.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {

        super.onPause();
        if (orderBookPresenter != null) {
            orderBookPresenter.stopOrderBookTask();
        }
    }

    @Override
    public void onResponseSuccess(List<OrderBookVm> buyValues,
            List<OrderBookVm> sellValues) {

        // Content is shown even when both lists are empty; the no-data text appears only through
        // onNoDataAvailable.
        buyAdapter.setOrderBooks(buyValues);
        sellAdapter.setOrderBooks(sellValues);
        showContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the stop in onPause, so the order book task runs only between resume and
        // pause.
        if (orderBookPresenter != null) {
            orderBookPresenter.startOrderBookTask();
        }
    }

    /**
     * Subscribed on the event bus, but every event is ignored.
     */
    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
    }

    @Override
    public void onSecurityInfoNoDataAvailable() {

        // A failed header request only logs; the panels and any order book already shown are left
        // unchanged.
        LogProvider.logger.e(TAG, "onSecurityInfoNoDataAvailable: No data available");
    }

    @Override
    public void onSecurityInfoResponseSuccess(SecurityInfoVm securityInfoVm) {

        shortName.setText(securityInfoVm.getShortName());
        date.setText(securityInfoVm.getDate());
        time.setText(securityInfoVm.getTime());
        // Only "1" and "2" change the status text and the view state, to 1 and 2 respectively, and
        // any other value leaves the status view unchanged.
        switch (securityInfoVm.getState()) {
            case OPEN_STATE:
                status.setText(R.string.cci_snapshot_header_status_open);
                status.changeState(1);
                break;
            case CLOSED_STATE:
                status.setText(R.string.cci_snapshot_header_status_close);
                status.changeState(2);
                break;
            default:
                break;
        }

        String countryCode = securityInfoVm.getCountryCode();
        // Resolved once and used twice: appended after a space to the price and passed along with
        // the performance value. A price of "12.50" with symbol "$" shows as "12.50 $".
        String currencySymbol = CurrencyFormatter.getCurrencySymbol(
                securityInfoVm.getCurrency(), getContext()
        );
        String marketVenueNameValue = securityInfoVm.getMarketVenueName();

        // Set country flag
        setCountryFlag(countryCode, marketVenueNameValue);

        marketVenueName.setText(marketVenueNameValue);
        price.setText(securityInfoVm.getCurrentPrice() + " " + currencySymbol);

        CCColorUtil.setValuePlusMinusColorText(
                perfValue,
                securityInfoVm.getPerfValue(),
                currencySymbol
        );
        perfPercentage.setText(securityInfoVm.getPerfSortPercent());

        // Both checks must pass for the button to be shown. It is never hidden here, so in every
        // other case its visibility is whatever the layout sets.
        if (isOrderButtonVisible(securityInfoVm.getSecurityType())
                && securityInfoVm.isTradable()) {

            orderButton.setVisibility(View.VISIBLE);
            orderButton.setOnClickListener(v -> {

                // Config receives the same ISIN and type string as the order mask, and both are
                // written before the event is posted.
                Config.getInstance().setSecurityCode(securityInfoVm.getIsin());
                Config.getInstance().setSecurityType(Integer.toString(securityInfoVm.getSecurityType()));

                OrderMaskSelectedItems orderMaskSelectedItems = new OrderMaskSelectedItems();
                orderMaskSelectedItems.setSecurityCode(securityInfoVm.getIsin());
                orderMaskSelectedItems.setSecurityType(Integer.toString(securityInfoVm.getSecurityType()));
                orderMaskSelectedItems.setIdNotation(securityInfoVm.getIdNotation());
                // The code type "ISI" and the order type "BUY" are fixed, and the security type is
                // sent as a decimal string, so an index of 3 becomes "3".
                orderMaskSelectedItems.setSecurityCodeType("ISI");
                orderMaskSelectedItems.setOrderType("BUY");

                Bundle bundle = new Bundle();
                bundle.putSerializable("SNAPSHOT_TO_ORDER_BUNDLE", new SnapshotOrderSelectedEvent(
                        orderMaskSelectedItems));

                // A subscriber has to match this event name and the bundle key
                // "SNAPSHOT_TO_ORDER_BUNDLE" to receive the order mask.
                CCIEventBus.post(new CCIEvent("module.snapshot.fullscreen.orderbook", bundle));
            });
        }
    }
}
