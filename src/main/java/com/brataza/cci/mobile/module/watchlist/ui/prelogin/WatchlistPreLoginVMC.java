/*
 * Shows a one-watchlist summary before login, in one of two layouts chosen by a launch argument: a
 * clickable card for the login screen or a header with a refresh icon. The view is inflated, its
 * widgets are bound, a presenter is attached and an overview is requested, and the presenter then
 * answers through the view-interface callbacks. A boolean preference keyed by TAG records whether
 * any overview has ever arrived, and the whole view stays hidden until one has. The presenter's
 * overview task is started on resume, stopped on pause and detached on destroy.
 */
package com.brataza.cci.mobile.module.watchlist.ui.prelogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedTextUtil;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.service.model.business.response.watchlist.WatchListOverview;
import com.melretix.service.persistence.SharedPreferenceUtils;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.presenter.WatchlistPreLoginPresenter;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.view.WatchlistPreLoginView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

/**
 * Shows pre login state of watchlist
 */
public class WatchlistPreLoginVMC extends BaseVmc implements WatchlistPreLoginView {

    /**
     * Also serves as the shared-preference key for the flag that says a watchlist overview has
     * been received at least once.
     */
    public static final String TAG = WatchlistPreLoginVMC.class.getSimpleName();

    /**
     * Passed as the grouping separator to every number this class formats: the total value, the
     * intraday percentage and the total percentage.
     */
    public static final char GROUPING_SEPARATOR = '.';
    public static final String EUR = "EUR";
    public static final String PERC_SYMBOL = "%";
    public static final String SPACE = " ";

    public static final int FRACTION_ZERO_DIGIT = 0;
    public static final int FRACTION_ONE_DIGIT = 1;
    /**
     * Used as both the minimum and the maximum fraction digits, so every formatted figure shows
     * exactly two decimals.
     */
    public static final int FRACTION_TWO_DIGIT = 2;

    public CCITextView txtHeader;
    public CCITextView txtWatchlistTotalPercentageChange;

    /**
     * Progress bar displayed when wathclist overview data is loaded.
     */
    public ProgressBar progressBar;

    /**
     * Details section of watchlist.
     */
    public RelativeLayout watchlistDetailsLayout;

    /**
     * No data error message.
     */
    public CCITextView txtNoData;

    public CCITextView txtCodeQuality;
    public CCITextView txtWatchlistName;
    public CCITextView txtWatchlistPercentage;
    public CCITextView txtWatchlistValue;

    /**
     * Refresh button to refresh the watchlist.
     */
    public CCIImageView imgWatchlistRefresh;

    public WatchlistPreLoginPresenter watchlistPreLoginPresenter;
    /**
     * Loaded from the preference in onCreateView; while false, mainView starts as GONE and the
     * first successful response reveals it.
     */
    public boolean isUserExist;

    public View mainView;
    /**
     * Read from the arguments and defaults to false. It selects the layout and which widgets
     * initViews binds, so the widgets of the other mode stay null and are only touched behind this
     * flag.
     */
    public boolean isLoginScreen;

    /**
     * Stays 0 until the first successful response; the login card's click handler navigates only
     * when it is non-zero.
     */
    public long watchlistId;

    /**
     * Called without a null check when the refresh icon is tapped in header mode, so the host must
     * set it through setUpdateClickListener beforehand.
     */
    public onUpdateClickListener updateClickListener;

    public LinearLayout watchlistColumnHeader;
    public LinearLayout watchlistColumnValues;
    public View watchlistDivider;
    public CCITextView txtWatchlistColumnTitleIntraday;
    public CCITextView txtWatchlistColumnTitlePL;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        Bundle args = getArguments();

        // Without arguments the flag keeps its default of false and the header layout is used.
        if (args != null) {
            isLoginScreen = args.getBoolean("PRE_LOGIN_WATCHLIST_FOR_LOGIN_SCREEN");
        }

        if (isLoginScreen) {
            mainView = inflater.inflate(R.layout.cci_watchlist_pre_login_view, container, false);
            mainView.setOnClickListener(v -> {
                // A tap before any overview has loaded does nothing, because no id is known yet.
                if (watchlistId != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("KEY_WATCHLIST_ID", watchlistId);
                    ServiceHelper.navigate("module.md.preLoginWatchlistToMain",
                            bundle);
                }
            });
        } else {
            mainView = inflater.inflate(R.layout.cci_watchlist_pre_login_view_header, container, false);
        }

        // The flag is false until onResponseSuccess has stored true, so a first launch starts
        // hidden.
        isUserExist = SharedPreferenceUtils.getBooleanPref(TAG);
        if (!isUserExist) {
            mainView.setVisibility(View.GONE);
        }
        // The views are bound before the presenter is created and asked for data, because
        // presenter callbacks write straight into these widgets.
        initViews(mainView);
        initWatchlistPresenter();
        requestWatchlistOverview();

        return mainView;
    }

    /**
     * Initializes all views in watchlist pre login screen.
     *
     * @param view View inflated with watchlist pre login layout.
     */
    private void initViews(View view) {
        progressBar = view.findViewById(R.id.cci_watchlist_pre_login_progressbar);
        watchlistDetailsLayout = view.findViewById(R.id.cci_watchlist_pre_login_content_layout);
        txtNoData = view.findViewById(R.id.cci_watchlist_pre_login_no_data_err_msg);
        txtCodeQuality = view.findViewById(R.id.cci_watchlist_pre_login_code_quality);
        txtWatchlistName = view.findViewById(R.id.cci_watchlist_pre_login_watchlist_name);
        txtWatchlistValue = view.findViewById(R.id.cci_watchlist_pre_login_overview_value);
        txtWatchlistPercentage = view.findViewById(R.id.cci_watchlist_pre_login_percentage);

        if (isLoginScreen) {
            // Only the login layout configures the intraday field this way up front; both layouts
            // later pass the same symbol when the value is set.
            CCITextViewUtils.setSignedValueWithoutArrow(txtWatchlistPercentage, PERC_SYMBOL, true);
            txtHeader = view.findViewById(R.id.cci_watchlist_pre_login_header_text);
            txtWatchlistTotalPercentageChange = view.findViewById(R.id.cci_watchlist_pre_login_totalpercentagechange);
            watchlistColumnHeader = view.findViewById(R.id.cci_watchlist_pre_login_watchlist_column_header);
            watchlistColumnValues = view.findViewById(R.id.cci_watchlist_pre_login_watchlist_column_values);
            watchlistDivider = view.findViewById(R.id.cci_watchlist_pre_login_watchlist_divider);
            txtWatchlistColumnTitleIntraday = view.findViewById(R.id.cci_watchlist_pre_login_title_intraday);
            txtWatchlistColumnTitlePL = view.findViewById(R.id.cci_watchlist_pre_login_title_pl);
        } else {
            imgWatchlistRefresh = view.findViewById(R.id.cci_watchlist_pre_login_watchlist_refresh);
            imgWatchlistRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateClickListener.onUpdateClick();
                }
            });
        }
    }

    /**
     * Initialise watchlist presenter.
     */
    private void initWatchlistPresenter() {
        watchlistPreLoginPresenter = new WatchlistPreLoginPresenter();
        watchlistPreLoginPresenter.onTakeView(this);
    }

    @Override
    public void onWatchlistDoesNotExist() {
        // This shares the state handling used for no data and for errors; only the message
        // differs.
        showWatchlistState(R.string.cci_watchlist_pre_login_no_watchlist_exist_message);
    }

    @Override
    public void onUserDoesNotExist() {
        // This hides the whole component, which also covers a component already shown after an
        // earlier success.
        mainView.setVisibility(View.GONE);
    }

    /**
     * Shows the watchlist data if pre login watchlist exists and no error occurs during the data access.
     *
     * @param watchlistOverviewData Watchlist overview data.
     */
    @Override
    public void onResponseSuccess(WatchListOverview watchlistOverviewData) {

        // The first success persists the flag, so later creations of this view start visible.
        if (!isUserExist) {
            SharedPreferenceUtils.setBooleanPref(TAG, true);
            mainView.setVisibility(View.VISIBLE);
        }

        // If an earlier state message hid the details layout, the message is hidden and the
        // details are shown again.
        if (watchlistDetailsLayout.getVisibility() != View.VISIBLE) {
            txtNoData.setVisibility(View.GONE);
            watchlistDetailsLayout.setVisibility(View.VISIBLE);
        }

        // Kept for the login card's click handler, which passes it on under KEY_WATCHLIST_ID.
        watchlistId = watchlistOverviewData.getWatchlistId();

        progressBar.setVisibility(View.GONE);
        txtWatchlistName.setVisibility(View.VISIBLE);

        if (isLoginScreen) {
            watchlistColumnHeader.setVisibility(View.VISIBLE);
            watchlistColumnValues.setVisibility(View.VISIBLE);
            watchlistDivider.setVisibility(View.VISIBLE);
        }

        // Watchlist name
        String watchlistName = watchlistOverviewData.getWatchlistName();
        if (null != watchlistName) {
            txtWatchlistName.setText(watchlistName);
        }

        // Total value of Watchlist
        BigDecimal watchlistValue = watchlistOverviewData.getTotalValue();
        // A null total yields an empty string, so the field shows only a space and the euro
        // symbol; the currency is always EUR, whatever the watchlist holds.
        String formattedtotalValue = null != watchlistValue ? CurrencyFormatter.priceValueFormatterWithDecimalDigitsAndCustomGroupingSeparator(watchlistValue,
                FRACTION_TWO_DIGIT, FRACTION_TWO_DIGIT, GROUPING_SEPARATOR) : "";

        String formattedWatchlistValueWithCurrency = ServiceHelper.joinToBuilder(formattedtotalValue, SPACE)
                .append(CurrencyFormatter.getCurrencySymbol(EUR, getActivity()))
                .toString();
        txtWatchlistValue.setText(formattedWatchlistValueWithCurrency);

        // % Intraday change of watchlist
        BigDecimal watchlistIntradayChangePercentage = watchlistOverviewData.getIntradayPercentageChange();
        String formattedIntradayPercentage = CurrencyFormatter.priceValueFormatterWithDecimalDigitsAndCustomGroupingSeparator(watchlistIntradayChangePercentage,
                FRACTION_TWO_DIGIT, FRACTION_TWO_DIGIT, GROUPING_SEPARATOR);

        BigDecimal watchlistTotalPercentageChange = watchlistOverviewData.getTotalPercentageChange();
        String formattedPercentageChange = CurrencyFormatter.priceValueFormatterWithDecimalDigitsAndCustomGroupingSeparator(watchlistTotalPercentageChange,
                FRACTION_TWO_DIGIT, FRACTION_TWO_DIGIT, GROUPING_SEPARATOR);

        // Performance percentage.
        if (isLoginScreen) {
            // The total percentage field exists only in the login layout. Its formatted text feeds
            // the sign check below.
            CCITextViewUtils.setSignedValueAndStateWithoutArrow(txtWatchlistTotalPercentageChange,
                    formattedPercentageChange, PERC_SYMBOL, true);
            txtHeader.setVisibility(View.VISIBLE);
        }

        // Intraday change.
        CCITextViewUtils.setSignedValueAndStateWithoutArrow(txtWatchlistPercentage,
                formattedIntradayPercentage, PERC_SYMBOL, true);

        if (isLoginScreen) {
            // A leading space is added to the column title whenever the value carries a sign. It
            // is prefixed to the trimmed title, so titles keep a single leading space.
            if (SignedTextUtil.isPositive(txtWatchlistPercentage.getText().toString())
                    || SignedTextUtil.isNegative(txtWatchlistPercentage.getText().toString())) {
                txtWatchlistColumnTitleIntraday.setText(ServiceHelper.builderOf(SPACE).append(txtWatchlistColumnTitleIntraday.getText().toString().trim()).toString());
            }

            if (SignedTextUtil.isPositive(txtWatchlistTotalPercentageChange.getText().toString())
                    || SignedTextUtil.isNegative(txtWatchlistTotalPercentageChange.getText().toString())) {
                txtWatchlistColumnTitlePL.setText(ServiceHelper.builderOf(SPACE).append(txtWatchlistColumnTitlePL.getText().toString().trim()).toString());
            }
        }

        // Setting trading venue of Watchlist.
        String quoteQuality = watchlistOverviewData.getCodeQuality();

        // The quote quality is shown only in header mode and only when the server supplied one;
        // otherwise it is hidden.
        if (null != quoteQuality && isLoginScreen == false) {
            txtCodeQuality.setVisibility(View.VISIBLE);
            CCUtils.setQuoteQualityText(txtCodeQuality, quoteQuality, getContext());
        } else {
            txtCodeQuality.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoDataAvailable() {
        // This uses the same layout switching as the other state callbacks, so in header mode the
        // message is never shown.
        showWatchlistState(R.string.cci_watchlist_pre_login_no_data_message);
    }

    @Override
    public void onError(MarketDataServiceException exception) {
        // The exception is not inspected; every service failure shows the same server-unavailable
        // message.
        showWatchlistState(R.string.cci_mdservernotavailable);
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (watchlistPreLoginPresenter != null) {
            // The null check covers a resume before onCreateView has built the presenter.
            watchlistPreLoginPresenter.startWatchlistOverviewTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (watchlistPreLoginPresenter != null) {
            // This stops the task started in onResume, so no overview work runs while the screen
            // is in the background.
            watchlistPreLoginPresenter.stopWatchlistOverviewTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (watchlistPreLoginPresenter != null) {
            // This tells the presenter the view is gone, so it should stop calling back into this
            // fragment's widgets.
            watchlistPreLoginPresenter.onViewDestroyed();
        }
    }

    /**
     * Helper method to show watchlist state.
     */
    private void showWatchlistState(int msgId) {

        // The spinner is always hidden. In login mode the message replaces the details, while in
        // header mode msgId is ignored and the details stay visible with whatever they last
        // showed.
        progressBar.setVisibility(View.GONE);

        if (isLoginScreen) {
            txtNoData.setText(msgId);
            txtNoData.setVisibility(View.VISIBLE);
            watchlistDetailsLayout.setVisibility(View.GONE);
        } else {
            txtNoData.setVisibility(View.GONE);
            watchlistDetailsLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setUpdateClickListener(onUpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }

    /**
     * This can be called by the host, for example from the refresh callback, to request new data.
     * It does nothing before onCreateView has created the presenter.
     */
    public void requestWatchlistOverview() {
        if (null != watchlistPreLoginPresenter) {
            watchlistPreLoginPresenter.requestWatchListOverview();
        }
    }

    /**
     * The host implements this to react to the refresh icon, which exists only in header mode.
     */
    public interface onUpdateClickListener {
        void onUpdateClick();
    }
}
