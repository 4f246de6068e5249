/*
 * Drives the header of a security snapshot screen: it inflates the header layout, reads the
 * security passed in its arguments, and fills prices, performance, status labels, identifiers,
 * currency and fund ratings each time the inherited security-info task delivers data to
 * onSecurityInfoData. Three service tasks run beside it: a market-selection task that decides
 * whether the venue name can be tapped, an alert-summary task that shows the alert bell, and a
 * second alert-summary task started by the alert button that chooses between the create-alert
 * screen and a limit dialog. A venue choice, made through a popover on tablets or a sticky event
 * on phones, returns through onMarketVenueChanged, which restarts the security-info task for the
 * new notation. onPause stops every task; onResume restarts the security-info task, and the
 * navigation query too when an alert button press is still unanswered.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.alert.SnapshotPriceRequest;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.CCMarketDataModuleConst;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.AlertInfoVM;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.melretix.cci.mobile.module.core.service.events.SnapshotOrderSelectedEvent;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.core.widgets.CCKeyBoardStatus;
import com.melretix.cci.mobile.module.core.widgets.PopoverView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.ServiceParams;
import com.melretix.service.model.business.request.MarketSelectionRequestBm;
import com.melretix.service.model.business.request.alert.AlertSummaryRequest;
import com.melretix.service.model.business.response.MarketSelectionResponseBM;
import com.melretix.service.model.business.response.alert.AlertHeaderResponseBM;
import com.melretix.service.model.business.response.alert.AlertSummaryResponseBM;
import com.brataza.cci.mobile.module.snapshot.data.CCColorUtil;
import com.brataza.cci.mobile.module.snapshot.data.events.MarketVenueSelectionRequestedEvent;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.CCICountryFlagsImageView;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.CCMorningStarRiskView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the venue-selection listener; it hands itself to the tablet popover's selector and,
 * inside the selection event, to the phone selector, so both paths end in onMarketVenueChanged.
 */
public class SnapshotHeaderVmc extends SnapshotBaseVmc
    implements MarketVenueSelectorVmc.OnMarketVenueSelectionListener {

  public static final String EMPTY_STRING = "";
  public static final String EMPTY = "";
  public static final String TAG = "SnapshotHeaderVmc";
  public static final int NONTRADABLE = 0;
  public static final int INDEX_NOT_FOUND = -1;
  public static final String CURRENT_THEME = "CURRENT_THEME";
  public static final String FROM_QUOTE_ALERT = "FROM_QUOTE_ALERT";
  /**
   * Theme attribute resolved in the market-selection callback to the drawable placed beside the
   * venue name once two or more venues are available.
   */
  public final int[] DEFAULT_ATTRS =
      new int[]{R.attr.attr_cci_snapshot_header_exchange_selector_img};
  public CCITextView emptySnapHeaderView;
  public CCITextView securityNameTextView;
  public CCITextView homeCode;
  public CCITextView homeCodeView;
  public CCITextView performancePercentageView;
  public CCITextView priceView;
  public CCITextView dateView;
  public CCITextView marketVenueNameView;
  public CCITextView currency;
  public CCICountryFlagsImageView marketVenueFlag;
  public CCMorningStarRiskView morningStarRiskView;
  public CCITextView tvMarketOpen, tvMarketClose, suspendedView;
  public CCITextView preOpeningView;
  public CCITextView auctionView;
  public CCITextView multiTypePriceView;
  public CCITextView performanceValueView;
  public Button alertButton, addToWatchlistButton;
  public LinearLayout marketVenueLayout;
  public Button orderButton;
  public View headerProgressBar;
  public View snapshotHeaderView;
  public LinearLayout snapShotHeaderLayout;
  public LinearLayout exchangeContainer;
  /**
   * Venue name and market code from the latest bound data; both are handed to the create-alert
   * screen, and setCountryFlag also refreshes the market code.
   */
  public String selectedMarketVenueName;
  public String selectedMarketCode;
  /**
   * Result of getSecurityCurrency for the last non-null currency; used as the suffix of the
   * multi-type price and passed to the create-alert screen, and kept from an earlier bind when a
   * response has no currency.
   */
  public String formattedCurrency;
  /**
   * Set only on tablets while the venue selector is open; onPause dismisses it and clears the
   * reference.
   */
  public PopoverView popoverWindow;
  public String countryCode;
  public CCITextView tradingStatus;
  /**
   * alertSummary runs the bell query and alertSummaryForNavigationTask the query behind the alert
   * button; each is stopped by its own callback after the first answer or error.
   */
  public Task alertSummary, alertSummaryForNavigationTask;
  public String[] securityTypeNames;
  public LinearLayout morningStarParent;
  public LinearLayout morningStarLayout;
  public LinearLayout buySellView;
  public LinearLayout morningStarRiskLayout;
  public RelativeLayout alertBellLayout;
  /**
   * Parsed from the argument security in onCreateViewImpl, 0 when not numeric, then replaced by
   * the server's type id in bindHeaderData; every type-dependent branch compares it with
   * CCSecTypeEnum indexes.
   */
  public int securityType;
  /**
   * Read from the arguments; when true, tablets keep the buy/sell view hidden for the types
   * handled in setSnapshotHeaderWidget.
   */
  public boolean fromQuoteAlert = false;
  /**
   * Set by the first navigation answer so later callbacks of the same query are dropped, and
   * checked in onResume to decide whether the stopped navigation query must run again.
   */
  public boolean alertSummaryDataReceived = false;
  /**
   * True from an alert button press until an error or the next bell query start; while true,
   * security-info updates leave the progress bar visible because the navigation query hides it.
   */
  public boolean isCreateAlertNavigation;
  public AlertHeaderResponseBM alertHeaderResponseBM;
  public Task marketSelectionTask;
  /**
   * Both receivers are set by the owner through the setters at the end: the first gets each
   * security info after binding, the second the plain-text price and market code.
   */
  public SnapshotVmc.SnapshotSecurityInfoRequest securityInfoRequest;
  public SnapshotPriceRequest snapshotPriceRequest;
  public boolean securitySuspended;
  /**
   * Makes the bell query run once per security instead of on every security-info update; cleared
   * on view creation and on each venue change.
   */
  public boolean queryStartedForShowingBellIcon;
  public Analytics analytics;

  /**
   * Joins the parts of the identifier line built in setHomeCode and the home code text, e.g. ISIN,
   * type label and bond currency.
   */
  public static final String SEPERATOR = " | ";
  public static final String PERCENTAGE_SYMBOL = "%";

  public static final int MAX_DECIMAL_POSITIONS = 4;
  public static final int MIN_DECIMAL_POSITIONS = 2;
  /**
   * Values of the parsed state field handled in configureMarketStatusLabel; HIDE_ALL_STATUS is
   * used for suspended securities and matches no case, so every status label stays hidden.
   */
  public static final int STATUS_OPEN = 1;
  public static final int STATUS_CLOSE = 2;
  public static final int STATUS_PRE_OPENING = 3;
  public static final int STATUS_AUCTION = 4;
  public static final int STATUS_CLOSING_AUCTION = 5;
  public static final int HIDE_ALL_STATUS = 6;
  /**
   * Compared with getIdSuspended and getIsAlertAllowed of the security-info response.
   */
  public static final int SUSPENDED = 1;
  public static final int ALERTALLOWED = 1;

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    if (getParentFragment() == null) {
      super.startActivityForResult(intent, requestCode);
    } else {
      getParentFragment().startActivityForResult(intent, requestCode);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (popoverWindow != null) {
      popoverWindow.dissmissPopover(false);
      popoverWindow = null;
    }
    stopSecurityInfoTask();
    stopAlertSummaryTask();
    stopAlertSummaryForNavigationTask();
    stopMarketSelection();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (addToWatchlistButton != null) {
      addToWatchlistButton.setEnabled(true);
    }
    if (orderButton != null) {
      orderButton.setEnabled(true);
    }
    if (isCreateAlertNavigation && !alertSummaryDataReceived) {
      startAlertSummaryForNavigationTask();
    }
    startSecurityInfoTask();
  }

  /**
   * Shown when the alert count has reached the maximum; the title is formatted with that maximum,
   * e.g. a maximum of 10 puts "10" into the title. The dialog cannot be cancelled, so it closes
   * only through the close button or the alert-center button, which dismisses it and posts the
   * alert-center event.
   */
  private void showLimitReachedDialog(int maxAlertCount) {

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setNegativeButton(R.string.cci_snapshot_header_alert_message_close, null);
    builder.setPositiveButton(R.string.cci_snapshot_header_alert_center,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            navigateToAlertCenter();
          }
        }
    );

    Resources res = getResources();
    builder.setMessage(R.string.cci_snapshot_header_alert_delete_existing_error);
    builder.setTitle(res.getString(R.string.cci_snapshot_header_alert_create_more_error,
        String.valueOf(maxAlertCount)));
    builder.setCancelable(false);
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
    securityTypeNames =
        getActivity().getResources().getStringArray(R.array.snapshot_security_type_name);
    isLoadingIndicatorEnabled = true;
  }

  @Override
  public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    fromQuoteAlert = getArguments().getBoolean(FROM_QUOTE_ALERT);
    security = (CCSecurity) getArguments().getSerializable("SECURITY");
    if (security.getSecurityType() != null) {
      try {
        securityType = Integer.parseInt(security.getSecurityType());
      } catch (NumberFormatException ne) {
        securityType = 0;
      }
      snapshotHeaderView =
          inflater.inflate(R.layout.cci_snapshot_header_view, container, false);
      initializeUI();
      stopMarketSelection();
      initialiseMarketVenueSelectionTask();
      startMarketSelection();
    }

    // Reset on every view creation so a fresh view neither waits on an old navigation nor skips
    // its bell query.
    isCreateAlertNavigation = false;
    queryStartedForShowingBellIcon = false;
    return snapshotHeaderView;
  }

  /**
   * Looks up every header view, hides the header until data arrives and wires the venue,
   * watchlist, order and alert buttons. It needs snapshotHeaderView inflated first, and ends by
   * showing either the progress bar or, when offline, the server-unavailable text together with a
   * network error message.
   */
  public void initializeUI() {
    snapShotHeaderLayout =
        (LinearLayout) snapshotHeaderView.findViewById(R.id.snapshot_header_view_layout);
    exchangeContainer =
        (LinearLayout) snapShotHeaderLayout.findViewById(R.id.snapshot_header_exchange_container);
    headerProgressBar = snapshotHeaderView.findViewById(R.id.snapshot_header_loading_progress);
    // Hidden as INVISIBLE, keeping its space, until bindHeaderData shows it.
    hideSnapshotHeaderView();
    securityNameTextView =
        (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_security_name);
    homeCode = (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_security_homecode);
    homeCodeView =
        (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_security_wkn);
    performancePercentageView =
        (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_security_perfpercentage);
    // Prepares the percentage view for signed values with a "%" suffix before any data is bound.
    CCITextViewUtils.setSignedValueAndState(performancePercentageView, PERCENTAGE_SYMBOL, true);
    priceView = (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_security_price);
    currency =
        (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_security_currency);
    dateView = (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_security_date);
    emptySnapHeaderView =
        (CCITextView) snapshotHeaderView.findViewById(R.id.empty_snapshot_view);
    marketVenueNameView =
        (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_security_marketvenue);
    alertButton =
        (Button) snapshotHeaderView.findViewById(R.id.snapshot_header_alert_button);
    marketVenueLayout = (LinearLayout) snapshotHeaderView
        .findViewById(R.id.snapshot_header_security_marketvenue_layout);
    marketVenueFlag = (CCICountryFlagsImageView) snapshotHeaderView
        .findViewById(R.id.snapshot_header_security_marketvenue_flag);
    marketVenueNameView.setClickable(false);
    morningStarParent =
        (LinearLayout) snapshotHeaderView.findViewById(R.id.cci_snapshot_header_fund_morningstar);
    morningStarLayout =
        (LinearLayout) snapshotHeaderView.findViewById(R.id.cci_snapshot_header_fund_view);
    morningStarRiskLayout =
        (LinearLayout) snapshotHeaderView.findViewById(R.id.snapshot_header_funds_risk_layout);
    morningStarRiskView =
        (CCMorningStarRiskView) snapshotHeaderView
            .findViewById(R.id.cci_snapshot_header_fund_risk_widget);
    tvMarketOpen = (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_open);
    tvMarketClose = (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_close);
    tradingStatus =
        (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_security_cotation);
    suspendedView = (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_suspended);
    preOpeningView = (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_pre_opening);
    auctionView = (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_auction);
    multiTypePriceView =
        (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_multi_type_price);
    alertBellLayout =
        (RelativeLayout) snapshotHeaderView.findViewById(R.id.cci_snapshot_header_alert_bell_layout);

    // Hides the keyboard first; tablets then open the venue selector as a popover anchored to the
    // tapped name, phones request a separate selection screen through an event.
    marketVenueNameView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CCKeyBoardStatus.hideKeyBoard(v);
        if (CCConfig.isTablet()) {
          showMarketVenueSelector(v, security.getIsin(), security.getIdNotation());
        } else {
          showMarketVenueSelectorActivity(v, security.getIsin(), security.getIdNotation());
        }
      }
    });
    // Setting a click listener makes an Android view clickable, so clickability is reset here; the
    // market-selection callback turns it on only when two or more venues exist.
    marketVenueNameView.setClickable(false);
    buySellView = (LinearLayout) snapshotHeaderView.findViewById(R.id.snapshot_header_buy_sell_view);
    performanceValueView = (CCITextView) snapshotHeaderView.findViewById(R.id.snapshot_header_security_perfvalue);
    addToWatchlistButton = snapshotHeaderView.findViewById(R.id.snapshot_add_to_watchlist_button);
    addToWatchlistButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Disabled for two seconds to absorb repeated taps; the delayed runnable and onResume both
        // turn it back on.
        addToWatchlistButton.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          @Override public void run() {
            addToWatchlistButton.setEnabled(true);
          }
        }, 2000); // 2 secs delay will be used to disable the button temporarily

        final Map<String, String> myParams =
                new Hashtable<String, String>();
        myParams.put("VMC_NAME", "Snapshot");
        myParams.put("ELEMENT_NAME", "InstrumentHeader");
        myParams.put("ACTION_NAME", "WatchlistButtonSelect");
        analytics.trackAction("tag", myParams);
        // The watchlist event needs both an id notation and a market home code; if either is null
        // or empty, a different event is posted instead and the case is logged.
        if(security.getIdNotation() != null && !security.getIdNotation().isEmpty() && security.getMarketHomeCode() != null && !security.getMarketHomeCode().isEmpty()){
          Bundle bundle = new Bundle();
          bundle.putSerializable("SECURITY", security);
          CCIEventBus.post(new CCIEvent("module.snapshot.snaptowatchlist", bundle));
        }else{
          CCIEventBus.post(new CCIEvent("module.snapshot.snapshot.to.watchlist.idnotation.not.available", (Bundle) null));
          LogProvider.logger.d("SnapshotHeaderVmc", "Id Notation Or Market Code not available for adding to watchlist");
        }
      }
    });
    orderButton = snapshotHeaderView.findViewById(R.id.snapshot_header_sell_button);
    orderButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final Map<String, String> myParams =
                new Hashtable<String, String>();
        myParams.put("VMC_NAME", "Snapshot");
        myParams.put("ELEMENT_NAME", "InstrumentHeader");
        myParams.put("ACTION_NAME", "OrderButtonSelect");
        analytics.trackAction("tag", myParams);
        // Writes ISIN and type into the shared Config singleton before posting, besides putting
        // them into the selection object; the order is always a buy with code type "ISI" and the
        // security's id notation.
        Config.getInstance().setSecurityCode(security.getIsin());
        Config.getInstance().setSecurityType(security.getSecurityType());
        OrderMaskSelectedItems orderMaskSelectedItems = new OrderMaskSelectedItems();
        orderMaskSelectedItems.setSecurityCode(security.getIsin());
        orderMaskSelectedItems.setSecurityType(security.getSecurityType());
        orderMaskSelectedItems.setIdNotation(security.getIdNotation());
        orderMaskSelectedItems.setSecurityCodeType("ISI");
        orderMaskSelectedItems.setOrderType("BUY");

        Bundle selectOrderBundle = new Bundle();
        SnapshotOrderSelectedEvent snapshotOrderSelectedEvent =
                new SnapshotOrderSelectedEvent(orderMaskSelectedItems);
        selectOrderBundle.putSerializable("SNAPSHOT_TO_ORDER_BUNDLE",
                snapshotOrderSelectedEvent);
        CCIEventBus.post(new CCIEvent("module.snapshot.snaptoorder",
                selectOrderBundle));
      }
    });
    if (alertButton != null) {
      alertButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Marks a navigation in progress before the query starts, so that onSecurityInfoData
          // leaves the progress bar to the navigation query.
          isCreateAlertNavigation = true;
          requestAlertSummaryForNavigation();
        }
      });
    }

    // Online, the progress bar shows until data or an error arrives; offline, the empty view
    // replaces it with the server-unavailable text and an error is shown.
    if (CCUtils.isNetworkAvailable()) {
      headerProgressBar.setVisibility(View.VISIBLE);
    } else {
      emptySnapHeaderView.setVisibility(View.VISIBLE);
      emptySnapHeaderView.setText(R.string.cci_md_sever_n_a);
      CCUtils.showError(getActivity(),
          getResources().getString(R.string.cci_networkconnectionerrormsg));
    }

  }

  private void hideSnapshotHeaderView() {
    if (snapShotHeaderLayout != null) {
      snapShotHeaderLayout.setVisibility(View.INVISIBLE);
    }
  }

  private void showSnapshotHeaderView() {
    if (snapShotHeaderLayout != null) {
      snapShotHeaderLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  @Subscribe
  public void onEvent(CCIEvent event) {
    if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
      startSecurityInfoTask();
    }
  }

  /**
   * Selector arguments: the security code and the current id notation as default, code type 0, and
   * marketSelectionSendRequest set to false.
   */
  private Bundle getBundleArguments(String securityCode, String idNotation) {
    Bundle args = new Bundle();
    args.putString("marketSelectedSecurityCode", securityCode);
    args.putInt("marketSelectedSecurityCodeType", 0);
    args.putString("marketSelectedDefaultIdnotation", idNotation);
    args.putBoolean("marketSelectionSendRequest", false);
    return args;
  }

  /**
   * Tablet path: stops market selection, builds a vertical container holding the popover base
   * layout, adds the selector fragment into a container of that base layout, and shows it in a
   * popover over the header's grandparent, anchored to the venue name. On dismissal the fragment
   * is removed again if the activity still exists. A null ISIN shows nothing.
   */
  private void showMarketVenueSelector(View v, String securityCode, String idNotation) {

    // stop the task
    stopMarketSelection();

    // The tapped view is stored back into the field; only the venue name's listener calls this, so
    // it is the same view.
    marketVenueNameView = (CCITextView) v;
    final MarketVenueSelectorVmc marketVenueSelectorVmc;
    if (securityCode != null) {
      marketVenueSelectorVmc =
          MarketVenueSelectorVmc.newInstance(getBundleArguments(securityCode, idNotation));
      marketVenueSelectorVmc.setOnMarketVenueSelectionListener(this);
      FragmentActivity context = getActivity();
      LinearLayout layout = new LinearLayout(context);

      ViewGroup.LayoutParams layoutParams =
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.FILL_PARENT);
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.setLayoutParams(layoutParams);

      LayoutInflater inflater = getActivity().getLayoutInflater();
      View baseView =
          inflater.inflate(R.layout.cci_snapshot_marketselector_popover_base, null);
      layout.addView(baseView);

      FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
      ft.add(R.id.cci_snapshot_marketselector_popover_header, marketVenueSelectorVmc, null);
      ft.commit();
      FragmentActivity context_popover = getActivity();
      popoverWindow = new PopoverView(context_popover, layout, true);
      int displayWidth = UiUtility.getDisplayWidth();
      int displayHeight = UiUtility.getDisplayHeight();
      // Width is the display width divided by 2.5 and height the display height halved in integer
      // arithmetic, e.g. 1080 × 1920 gives a 432 × 960 popover.
      double popoverViewWidth = displayWidth / 2.5;
      double popoverViewHeight = displayHeight / 2;
      popoverWindow.setContentSizeForViewInPopover(
          new Point((int) popoverViewWidth, (int) popoverViewHeight));
      layout.setBackgroundResource(R.drawable.cci_snapshot_background_with_shadow_uparrow);
      popoverWindow.setPopoverArrowUpDrawable(R.drawable.cci_snapshot_icon_popover_arrow_up);
      popoverWindow.showPopoverFromRectInViewGroup(
          (ViewGroup) snapshotHeaderView.getParent().getParent(),
          PopoverView.getFrameForView(marketVenueNameView),
          1, false);
      popoverWindow.setDelegate(new PopoverView.PopoverViewDelegate() {
        @Override
        public void popoverViewWillShow(PopoverView view) {
        }

        @Override
        public void popoverViewDidShow(PopoverView view) {
        }

        @Override
        public void popoverViewWillDismiss(PopoverView view) {
        }

        // Removing the selector fragment on dismissal keeps it from staying attached to the
        // activity after the popover is gone; a detached fragment skips this.
        @Override
        public void popoverViewDidDismiss(PopoverView view) {
          FragmentActivity fa = getActivity();
          if (fa != null) {
            FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
            ft.remove(marketVenueSelectorVmc);
            ft.commit();
          }
        }
      });
    }
  }

  /**
   * Phone path: the request is posted as a sticky event and carries this instance as the listener,
   * so the choice made on the selection screen comes back to onMarketVenueChanged.
   */
  private void showMarketVenueSelectorActivity(View v, String securityCode, String idNotation) {
    marketVenueNameView = (CCITextView) v;
    MarketVenueSelectionRequestedEvent marketVenueSelectionRequest =
        new MarketVenueSelectionRequestedEvent(getBundleArguments(securityCode, idNotation),
            this);
    Bundle snapshotMsg = new Bundle();
    snapshotMsg.putSerializable("MARKET_VENUE_SELECTION_REQUEST",
        marketVenueSelectionRequest);
    CCIEventBus.postSticky(new CCIEvent("event.snapshot.marketvenue", snapshotMsg));
  }

  @Override
  public void onMarketVenueChanged(String newSecurityCode, String securityCodeType,
      String marketVenueCode, String marketVenueName) {
    if (popoverWindow != null) {
      popoverWindow.dissmissPopover(false);
    }
    queryStartedForShowingBellIcon = false;
    CCMarketDataModuleConst.isSnapshotResponseSucess = false;
    updateSecurity(newSecurityCode, securityCodeType, marketVenueCode);
    stopSecurityInfoTask();
    initializeSecurityInfoTask(newSecurityCode, ServiceParams.SecurityCodeType.ID_NOTATION);
    startSecurityInfoTask();
    postEventToSnapshotWidgets();
    emptySnapHeaderView.setVisibility(View.GONE);
    headerProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onSecurityInfoData(SecurityInformation securityInfo) {
    if (securityInfo != null) {
      if (isAdded()) {
        updateData(securityInfo);
        bindHeaderData(securityInfo);
        securityInfoRequest.getSecurityInfo(securityInfo);
      }
      if (!isCreateAlertNavigation) {

        headerProgressBar.setVisibility(View.GONE);
      }
    } else {
      hideSnapshotHeaderView();
      SnapshotUtils.showNoDataError(emptySnapHeaderView);
      headerProgressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Fills the header from one response. The alert header data is captured first and the type is
   * taken from the response before any type-dependent branch; the bell query starts inside
   * isAlertAllowed. Texts, the identifier line and the type-based widget rules follow, and the
   * final type-based visibility of the fund rows and venue row overrides earlier venue-row changes
   * in this method.
   */
  private void bindHeaderData(SecurityInformation security) {
    alertHeaderResponseBM = parseMarketDataForAlertHeader(security);
    if (emptySnapHeaderView != null) {
      emptySnapHeaderView.setVisibility(View.GONE);
    }
    showSnapshotHeaderView();
    // From here on the server's type id replaces the type parsed from the arguments.
    securityType = security.getIdSecurityType();
    String sApiCurrency = security.getCurrency();

    // A null currency leaves the currency view and formattedCurrency unchanged, and the raw-code
    // branches further down then use an empty string.
    if (sApiCurrency != null) {
      formattedCurrency = getSecurityCurrency(sApiCurrency);
      currency.setText(formattedCurrency);
    } else {
      sApiCurrency = EMPTY_STRING;
    }
    // A suspended security shows the suspended label instead of the multi-type price; otherwise
    // the formatted multi-type price is followed by a space and formattedCurrency, or the view is
    // emptied when there is no such price.
    securitySuspended = security.getIdSuspended() == SUSPENDED;
    if (securitySuspended) {
      multiTypePriceView.setVisibility(View.GONE);
      suspendedView.setVisibility(View.VISIBLE);
    } else {
      String multiTypePrice = security.getMultiTypePrice();
      if (multiTypePrice != null) {
        multiTypePrice = Formatter.quotesStandardFormatter(multiTypePrice);
        multiTypePriceView
            .setText(String.format("%s %s", multiTypePrice, formattedCurrency));
      } else {
        multiTypePriceView.setText(EMPTY_STRING);
      }
      suspendedView.setVisibility(View.GONE);
    }
    // Hidden when the tradable flag equals NONTRADABLE (0); setSnapshotHeaderWidget may hide it
    // again by type.
    orderButton.setVisibility(security.getIdIstradable() == NONTRADABLE ? View.GONE : View.VISIBLE);
    isAlertAllowed(security);
    setCountryFlag(security);
    securityNameTextView.setText(security.getShortName());
    String homeCode = security.getHomeCode();
    // The home code with a trailing separator is shown only when it is present, not "nc" in any
    // case, valid, and the type is not a future; a null, empty or "nc" code hides it.
    if (homeCode != null && !homeCode.equalsIgnoreCase(EMPTY) && !homeCode.equalsIgnoreCase("nc")) {
      if (Utils.isValidValue(homeCode)
          && securityType != CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex()) {
        this.homeCode.setVisibility(View.VISIBLE);
        this.homeCode.setText(String.format("%s%s", homeCode, SEPERATOR));
      }
    } else {
      this.homeCode.setVisibility(View.GONE);
    }
    // Fills a missing name on the held security with the short name, so screens that later receive
    // this security get a name.
    if (this.security.getName() == null) {
      this.security.setName(security.getShortName());
    }
    // Funds get no status label or quote quality text. For other types the state must parse as an
    // integer, while a suspended security uses HIDE_ALL_STATUS without parsing.
    // configureMarketStatusLabel also hides the multi-type price except for pre-opening and
    // auction states, overriding the choice made above.
    if (securityType != CCSecTypeEnum.SECURITY_TYPE_FUND.getIndex()) {
      int quotation =
          securitySuspended ? HIDE_ALL_STATUS : Integer.parseInt(security.getState());
      configureMarketStatusLabel(quotation);
      setQuoteText(security);
    }
    // Formatted from plain decimal text with two decimals; a null value leaves the previous text.
    BigDecimal perfSortPercent = security.getPerfSortPercent();
    if (perfSortPercent != null) {
      String result =
          com.melretix.cci.mobile.module.core.formatter.Formatter.percentageValueFormatterWithTwoDecimalDigits(
              perfSortPercent.toPlainString());
      performancePercentageView.setText(result);
    }
    BigDecimal currentPrice = security.getCurrentPrice();
    if (currentPrice != null) {
      // The price is formatted from its plain decimal text, so long or very precise prices keep
      // their digits in the display.
      String result = currentPrice.toPlainString();
      priceView.setText(Formatter.quotesStandardFormatter(String.valueOf(result)));
    }
    // Date and time come from the same instant, both rendered in UTC with an English locale; any
    // failure, such as a null date, shows the cci_nc text instead.
    String dateString;
    try {
      Date perfDate = security.getPerfDate();
      DateFormatter dateFormatter = DateFormatterUtil.getDateFormatter(
          getString(R.string.cci_default_date), Locale.ENGLISH);
      DateFormatter timeFormatter = DateFormatterUtil.getDateFormatter(
          getString(R.string.cci_default_time_with_sec), Locale.ENGLISH);
      TimeZone timeZone = TimeZone.getTimeZone("UTC");
      dateString = dateFormatter.format(perfDate, timeZone) + " "
          + timeFormatter.format(perfDate, timeZone);
    } catch (Exception e) {
      dateString = getActivity().getString(R.string.cci_nc);
    }
    dateView.setText(dateString);
    // Kept for the create-alert screen; an empty or null name makes the venue row INVISIBLE,
    // though the type rules at the end of this method set that row again.
    selectedMarketVenueName = security.getMarketVenueName();
    selectedMarketCode = security.getMarketCode();
    LogProvider.logger.i(TAG, "bindHeaderData: Market Code - " + selectedMarketCode);
    if (selectedMarketVenueName == null || selectedMarketVenueName.equals(EMPTY)) {
      setMarketVenueNameVisibility(false);
    } else {
      setMarketVenueNameVisibility(true);
      marketVenueNameView.setText(selectedMarketVenueName);
    }

    // currencyValue, the suffix of the performance value, follows the same rules as
    // getSecurityCurrency but uses sApiCurrency for raw codes. Examples: a stock with symbols
    // enabled and "USD" gets "USD"; a bond with symbols disabled gets the resource symbol for USD;
    // an index always gets the indices text; a currency-type security keeps the empty suffix.
    String currencySymbol = getCurrencySymbol(security.getCurrency());
    String currencyValue = EMPTY_STRING;

    if (!(Config.getInstance().isCurrencySymbolEnabled()
        && (securityType == CCSecTypeEnum.SECURITY_TYPE_STOCK.getIndex()))) {
      if (securityType == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()) {
        currencyValue =
            getActivity().getResources().getString(R.string.cci_snapshot_indices_currency);
      } else {
        if (!Config.getInstance().isCurrencySymbolEnabled()
            || (securityType == CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex())) {
          if (!(securityType == CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex())) {
            currencyValue = currencySymbol;
          }
        } else {
          currencyValue = sApiCurrency;
        }
      }
    } else {
      currencyValue = sApiCurrency;
    }
    BigDecimal perfValue = security.getPerfValue();
    // Formatted from the float value with 2 to 4 decimals, then written with the suffix and
    // colored by sign.
    if (perfValue != null) {
      String performanceValue =
          com.melretix.cci.mobile.module.core.formatter.Formatter.priceValueFormatter(
              perfValue.floatValue(), MAX_DECIMAL_POSITIONS, MIN_DECIMAL_POSITIONS);
      CCColorUtil.setValuePlusMinusColorText(performanceValueView, performanceValue,
          currencyValue);
    }

    // The identifier line is built first, then the type-based widget rules may hide the order
    // button and venue row.
    setHomeCode(security);
    // snapshot widget update
    setSnapshotHeaderWidget();
    // Funds show the risk widget and rating row and hide the venue row and quote quality; other
    // types hide both fund rows, hide the venue row for indices, commodities and currencies, and
    // show the quote quality.
    if (securityType == CCSecTypeEnum.SECURITY_TYPE_FUND.getIndex()) {
      int rating = security.getRisk();
      updateRisk(rating);
      morningStarLayout.setVisibility(View.VISIBLE);
      marketVenueLayout.setVisibility(View.GONE);
      tradingStatus.setVisibility(View.GONE);

      rating = security.getMorningStarRating();
      updateMorningStar(rating);
    } else {
      morningStarRiskLayout.setVisibility(View.GONE);
      morningStarLayout.setVisibility(View.GONE);

      if (securityType == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()
          || securityType == CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex()
          || securityType == CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex()) {
        marketVenueLayout.setVisibility(View.GONE);
      } else {
        marketVenueLayout.setVisibility(View.VISIBLE);
      }

      tradingStatus.setVisibility(View.VISIBLE);
    }

    // The price is forwarded only when a receiver was set and the response has a price.
    if (snapshotPriceRequest != null && currentPrice != null) {
      snapshotPriceRequest.getCurrentPrice(currentPrice.toPlainString(), security.getMarketCode());
    }
  }

  /**
   * Joins entries 0 and 1 with a space, using empty text for a null entry; the array needs at
   * least two entries.
   */
  private void setPerfDate(String[] strArray) {
    String perfDate = EMPTY_STRING;
    String perfTime = EMPTY_STRING;
    if (strArray[0] != null) {
      perfDate = strArray[0];
    }
    if (strArray[1] != null) {
      perfTime = strArray[1];
    }
    String perfDateString = perfDate + " " + perfTime;
    dateView.setText(perfDateString);
  }

  /**
   * Stores the country and market code. Market code "ENX" replaces the country code with "FR"
   * before the flag is set, while a null country hides the flag, even for "ENX", since the
   * override sits inside the non-null check.
   */
  private void setCountryFlag(SecurityInformation security) {
    countryCode = security.getCountryCode();
    selectedMarketCode = security.getMarketCode();
    if (marketVenueFlag != null) {
      if (countryCode != null) {
        if (selectedMarketCode != null && selectedMarketCode.equals("ENX")) {
          countryCode = "FR";
        }
        marketVenueFlag.setCountryFlag(countryCode);
        if (marketVenueFlag.getVisibility() == View.GONE) {
          marketVenueFlag.setVisibility(View.VISIBLE);
        }
      } else {
        marketVenueFlag.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Builds the identifier line under the name. On a phone a stock with ISIN "AB123" gives "AB123 |
   * " plus the stock label; on a tablet the ISIN label and a space come first. Most types append
   * their label to the ISIN text, currencies and indices replace the whole line. The result is
   * trimmed and shown only when non-empty, so a stock without ISIN shows "| " plus the label.
   */
  private void setHomeCode(SecurityInformation security) {
    Boolean isTablet = CCConfig.isTablet();
    String isinPrefix;
    String securityTypeFonds, securityTypeDevises, securityTypeIndices, securityTypeFuture,
        securityTypeStock,
        securityTypeCertificate, securityTypeWarrants, securityTypeCommodity;
    String securityTypeInterestRates;
    isinPrefix = getResources().getString(R.string.cci_snapshot_isin);
    securityTypeFonds =
        getResources().getString(R.string.cci_snapshot_header_security_type_fonds);
    securityTypeDevises =
        getResources().getString(R.string.cci_snapshot_header_security_type_devises);
    securityTypeIndices =
        getResources().getString(R.string.cci_snapshot_header_security_type_indices);
    securityTypeFuture =
        getResources().getString(R.string.cci_snapshot_header_security_type_future);
    securityTypeStock = getResources().getString(R.string.cci_snapshot_header_stock);
    securityTypeCertificate =
        getResources().getString(R.string.cci_snapshot_header_security_type_certificate);
    securityTypeWarrants =
        getResources().getString(R.string.cci_snapshot_header_security_type_warrants);
    securityTypeCommodity =
        getResources().getString(R.string.cci_snapshot_header_security_type_commodity);
    securityTypeInterestRates = getResources().getString(R.string.cci_interest_rates);

    String securityInfoIsin;

    securityInfoIsin = this.security.getIsin();

    // Futures without a valid ISIN get " -" as placeholder, which then passes the non-blank check
    // below.
    if (!Utils.isValidValue(securityInfoIsin)
        && securityType == CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex()) {
      securityInfoIsin = " -";
    }
    if (securityInfoIsin == null) {
      securityInfoIsin = EMPTY;
    }
    // ISIN text as displayed, with the ISIN label on tablets
    String isinText;
    // A blank ISIN leaves isinText empty, so types that append to it start with the separator.
    if (securityInfoIsin.trim().length() > 0) {
      String marketName = security.getHomeCode();
      // Both branches build the same text, so the home code has no effect on the ISIN text.
      if (marketName != null && !EMPTY.equalsIgnoreCase(marketName)) {
        isinText =
            isTablet ? isinPrefix + " " + securityInfoIsin
                : securityInfoIsin;
      } else {
        isinText =
            isTablet ? isinPrefix + " " + securityInfoIsin
                : securityInfoIsin;
      }
    } else {
      isinText = EMPTY;
    }
    String securityIdentifier = EMPTY;
    // Futures start from the description Utils builds from home code and ISIN instead of the ISIN
    // text, then add the future label.
    if (securityType == CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex()) {
      securityIdentifier =
          Utils.getIdentifierDescriptionForHomeCode(security.getHomeCode(),
              securityInfoIsin, CCConfig.isTablet());

      //append future to securityIdentifier
      securityIdentifier = securityIdentifier + SEPERATOR + securityTypeFuture;
    } else {
      securityIdentifier = isinText;
    }

    if (securityType == CCSecTypeEnum.SECURITY_TYPE_STOCK.getIndex()) {
      securityIdentifier = securityIdentifier + SEPERATOR + securityTypeStock;
    }
    if (securityType == CCSecTypeEnum.SECURITY_TYPE_FUND.getIndex()) {
      String subType = security.getNameSubSecurityType();
      // Funds whose sub-type equals "Aktienfonds" ignoring case get the literal "FONDS ETF"; other
      // funds get the fund label after the ISIN text on tablets and after the raw ISIN on phones.
      if (subType != null && subType
          .equalsIgnoreCase("Aktienfonds")) {
        securityIdentifier = securityIdentifier + SEPERATOR + "FONDS ETF";
      } else {
        if (isTablet) {
          securityIdentifier = securityIdentifier + SEPERATOR + securityTypeFonds;
        } else {
          securityIdentifier = securityInfoIsin + SEPERATOR + securityTypeFonds;
        }
      }
    } else if (securityType == CCSecTypeEnum.SECURITY_TYPE_TRACKER.getIndex()) {
      securityIdentifier = securityIdentifier + SEPERATOR + "FONDS ETF";
    }

    if (securityType == CCSecTypeEnum.SECURITY_TYPE_CERTIFICATE.getIndex()) {
      securityIdentifier = securityIdentifier + SEPERATOR + securityTypeCertificate;
    }

    if (securityType == CCSecTypeEnum.SECURITY_TYPE_WARRANT.getIndex()) {
      securityIdentifier = securityIdentifier + SEPERATOR + securityTypeWarrants;
    }

    // Bonds add the upper-cased entry of the type-name array at index securityType, so that array
    // needs an entry there, then the currency code when present, e.g. "AB123 | <NAME> | EUR".
    if (securityType == CCSecTypeEnum.SECURITY_TYPE_BOND.getIndex()) {
      securityIdentifier = securityIdentifier + SEPERATOR;
      securityIdentifier = securityIdentifier + securityTypeNames[securityType].toUpperCase();
      if (security.getCurrency() != null) {
        securityIdentifier = securityIdentifier + SEPERATOR;
        securityIdentifier = securityIdentifier + security.getCurrency();
      }
    }

    if (securityType == CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex()) {
      securityIdentifier = securityIdentifier + SEPERATOR + securityTypeCommodity;
    }

    // Currencies replace the line with the ISIN, labelled on tablets, and the currency label, or
    // the label alone when the ISIN is blank.
    if (securityType == CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex()) {
      if (securityInfoIsin.trim().length() > 0) {
        if (CCConfig.isTablet()) {
          securityIdentifier =
              isinPrefix + " " + securityInfoIsin + SEPERATOR + securityTypeDevises;
        } else {
          securityIdentifier = securityInfoIsin + SEPERATOR + securityTypeDevises;
        }
      } else {
        securityIdentifier = securityTypeDevises;
      }
    }

    // Indices replace the line with ISIN and indices label; both branches produce the same text,
    // and a blank ISIN leaves a leading separator that the final trim shortens to "| ".
    if (securityType == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()) {
      String marketName = security.getHomeCode();
      if (marketName != null && !EMPTY.equalsIgnoreCase(marketName)
          && !marketName.equalsIgnoreCase("NC")) {
        if (isTablet) {
          securityIdentifier =
              isinPrefix + " " + securityInfoIsin + SEPERATOR + securityTypeIndices;
        } else {
          securityIdentifier = securityInfoIsin + SEPERATOR + securityTypeIndices;
        }
      } else {
        if (isTablet) {
          securityIdentifier =
              isinPrefix + " " + securityInfoIsin + SEPERATOR + securityTypeIndices;
        } else {
          securityIdentifier = securityInfoIsin + SEPERATOR + securityTypeIndices;
        }
      }
    }
    if (securityType == CCSecTypeEnum.SECURITY_TYPE_RATE.getIndex()) {
      securityIdentifier = securityIdentifier + SEPERATOR + securityTypeInterestRates;
    }

    // An empty line changes nothing, so the view keeps its previous text and visibility.
    if (securityIdentifier != null && !securityIdentifier.equalsIgnoreCase(EMPTY)) {
      homeCodeView.setText(securityIdentifier.trim());
      homeCodeView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onSecurityInfoError(MarketDataServiceException exception) {
    hideSnapshotHeaderView();
    emptySnapHeaderView.setVisibility(View.VISIBLE);
    headerProgressBar.setVisibility(View.GONE);
    emptySnapHeaderView.setText(R.string.cci_unexpected_error_text);
    LogProvider.logger.e(TAG, "onContinuousQueryExceptionCaught: ", exception);
  }

  /**
   * Rebuilds the rating row with one filled icon per rating point, 14 dp square on tablets and 10
   * dp on phones, e.g. 10 dp at density 2.0 is 20 px. A rating of 0 or less leaves the row empty;
   * a missing row view returns before anything is added.
   */
  private void updateMorningStar(int rating) {
    Resources r = getActivity().getResources();
    int size = 0;
    if (CCConfig.isTablet()) {
      size = (int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 14, r.getDisplayMetrics());
    } else {
      // mobile
      size = (int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 10, r.getDisplayMetrics());
    }
    // One LayoutParams instance is shared by all icons, each placed with a 3-pixel left margin.
    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(size, size);

    if (morningStarParent != null) {
      morningStarParent.removeAllViews();
    } else {
      return;
    }
    if (rating <= 0) {
      return;
    } else {
      for (int i = 0; i < rating; i++) {
        ImageView view = new ImageView(getActivity());
        layout.setMargins(3, 0, 0, 0);
        view.setLayoutParams(layout);
        view.setBackgroundResource(R.drawable.cci_fonds_rating_filled);
        morningStarParent.addView(view);
      }
    }
  }

  /**
   * Seeds the risk widget with seven values of 4 before setting the rating; the row is shown only
   * for a positive rating and an existing widget.
   */
  private void updateRisk(int rating) {

    if (rating > 0 && morningStarRiskView != null) {
      float dafaultRiskValue[] = { 4, 4, 4, 4, 4, 4, 4 };
      morningStarRiskView.setAllValues(dafaultRiskValue);
      morningStarRiskView.setRiskValue(rating);
      morningStarRiskLayout.setVisibility(View.VISIBLE);
    } else {
      morningStarRiskLayout.setVisibility(View.GONE);
    }
  }

  /**
   * True only for a certificate whose sub-type name equals "Hebelprodukt" ignoring case; the
   * security type string must parse as an integer.
   */
  private boolean isKOCertificate(CCSecurity securityInfo) {
    if ((Integer.parseInt(securityInfo.getSecurityType()))
        == CCSecTypeEnum.SECURITY_TYPE_CERTIFICATE.getIndex()
        && (securityInfo.getSubSecurityTypeName() != null) && securityInfo.getSubSecurityTypeName()
        .equalsIgnoreCase("Hebelprodukt")) {
      return true;
    }
    return false;
  }

  /**
   * Hides every status label and the multi-type price, then shows the one matching the quotation:
   * open and close show only their label, pre-opening and both auction states also show the
   * multi-type price. Any other value, including HIDE_ALL_STATUS, leaves everything hidden.
   */
  private void configureMarketStatusLabel(int quotation) {
    auctionView.setVisibility(View.GONE);
    tvMarketOpen.setVisibility(View.GONE);
    tvMarketClose.setVisibility(View.GONE);
    preOpeningView.setVisibility(View.GONE);
    multiTypePriceView.setVisibility(View.GONE);
    switch (quotation) {
      case STATUS_OPEN:
        tvMarketOpen.setText(R.string.cci_snapshot_header_status_open);
        tvMarketOpen.setVisibility(View.VISIBLE);
        break;
      case STATUS_CLOSE:
        tvMarketClose.setText(R.string.cci_snapshot_header_status_close);
        tvMarketClose.setVisibility(View.VISIBLE);
        break;
      case STATUS_PRE_OPENING:
        preOpeningView.setText(R.string.cci_snapshot_header_status_pre_opening);
        preOpeningView.setVisibility(View.VISIBLE);
        multiTypePriceView.setVisibility(View.VISIBLE);
        break;
      case STATUS_AUCTION:
        auctionView.setText(R.string.cci_snapshot_header_status_auction);
        auctionView.setVisibility(View.VISIBLE);
        multiTypePriceView.setVisibility(View.VISIBLE);
        break;
      case STATUS_CLOSING_AUCTION:
        auctionView.setText(R.string.cci_snapshot_header_status_closing_auction);
        auctionView.setVisibility(View.VISIBLE);
        multiTypePriceView.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  /**
   * Type rules applied on each bind. Currencies, commodities, futures and indices lose the order
   * button, and on tablets outside a quote alert show the buy/sell view. Those types and funds get
   * a plain, non-clickable venue name, which takes back clickability the market-selection callback
   * may have granted. Currencies and commodities also make the venue row INVISIBLE.
   */
  private void setSnapshotHeaderWidget() {
    if (securityType == CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex()
        || securityType == CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex()
        || securityType == CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex()
        || securityType == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()) {
      if(CCConfig.isTablet() && !fromQuoteAlert){
        buySellView.setVisibility(View.VISIBLE);
      }
      orderButton.setVisibility(View.GONE);
      marketVenueNameView.setClickable(false);
      marketVenueNameView.setCompoundDrawables(null, null, null, null);
    }
    if (securityType == CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex()
        || securityType
        == CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex() // marketVenueNameView visibility
        || securityType == CCSecTypeEnum.SECURITY_TYPE_FUND.getIndex()
        || securityType == CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex()
        || securityType == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()) {
      marketVenueNameView.setClickable(false);
      marketVenueNameView.setCompoundDrawables(null, null, null, null);
    }

    if (securityType == CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex()
        || securityType
        == CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex()) //marketVenueNameLayout
    {
      setMarketVenueNameVisibility(false);
    }
  }

  /**
   * Maps eight currency codes to resource symbols, returns other codes unchanged and null as empty
   * text; a failing resource lookup is swallowed and the code itself returned.
   */
  private String getCurrencySymbol(String currency) {
    String symbol = currency;
    try {
      if (currency != null) {
        if (currency.equals("EUR")) {
          symbol = getResources().getString(R.string.cci_ACC_EUR);
        } else if (currency.equals("USD")) {
          symbol = getResources().getString(R.string.cci_ACC_USD);
        } else if (currency.equals("CHF")) {
          symbol = getResources().getString(R.string.cci_ACC_CHF);
        } else if (currency.equals("GBP")) {
          symbol = getResources().getString(R.string.cci_ACC_GBP);
        } else if (currency.equals("AUD")) {
          symbol = getResources().getString(R.string.cci_ACC_AUD);
        } else if (currency.equals("CAD")) {
          symbol = getResources().getString(R.string.cci_ACC_CAD);
        } else if (currency.equals("NZD")) {
          symbol = getResources().getString(R.string.cci_ACC_NZD);
        } else if (currency.equals("JPY")) {
          symbol = getResources().getString(R.string.cci_ACC_JPY);
        } else {
          symbol = currency;
        }
      } else {
        symbol = EMPTY_STRING;
      }
    } catch (Exception e) {
    }
    return symbol;
  }

  /**
   * Header currency text by type and symbol setting. With symbols enabled a stock or a bond in
   * "EUR" shows "EUR"; with symbols disabled a stock or bond shows the resource symbol; an index
   * shows the indices text; a currency-type security always shows empty text.
   */
  private String getSecurityCurrency(String merketCurrency) {
    String dotCurrency;

    if (!Config.getInstance().isCurrencySymbolEnabled() ||
        (securityType != CCSecTypeEnum.SECURITY_TYPE_STOCK.getIndex())) {
      if (securityType == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()) {
        dotCurrency =
            getActivity().getResources().getString(R.string.cci_snapshot_indices_currency);
      } else {
        if (!Config.getInstance().isCurrencySymbolEnabled() || (securityType
            == CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex())) {
          if (!(securityType == CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex())) {
            dotCurrency = getCurrencySymbol(merketCurrency);
          } else {
            dotCurrency = EMPTY;
          }
        } else {
          dotCurrency = merketCurrency;
        }
      }

    } else {
      dotCurrency = merketCurrency;
    }
    return dotCurrency;
  }

  /**
   * When alerts are allowed, starts the bell query once per security and shows the alert button;
   * otherwise hides both button and bell. Clearing isCreateAlertNavigation before the query ends a
   * pending navigation's hold on the progress bar.
   */
  private void isAlertAllowed(SecurityInformation security) {
    if (security.getIsAlertAllowed() == ALERTALLOWED) {
      if (!queryStartedForShowingBellIcon) {
        isCreateAlertNavigation = false;
        startAlertSummaryQuery();
        queryStartedForShowingBellIcon = true;
      }
      alertButton.setVisibility(View.VISIBLE);
    } else {
      alertButton.setVisibility(View.GONE);
      // alert not allowed, make the alert bell not visible
      setAlertBellVisibility(false);
    }
  }

  /**
   * Builds a new bell task, replacing the stored reference, and starts it.
   */
  private void startAlertSummaryQuery() {
    initializeAlertSummaryQuery();
    startAlertSummaryTask();
  }

  /**
   * Uses the ISIN with code type 1 when valid, else the id notation with type 3, else an empty
   * code with type 1; a null market code is sent as empty text and logged. An answer shows the
   * bell for a positive count, hides the progress bar and stops the task; an error stops it and
   * hides the bell. Callbacks after detach are ignored.
   */
  private void initializeAlertSummaryQuery() {
    if (security == null) {
      return;
    }
    String securityCode;
    String idNotation = security.getIdNotation();
    String isin = security.getIsin();
    String marketcode = security.getMarketcode();
    AlertSummaryRequest request = new AlertSummaryRequest();
    if (Utils.isValidValue(isin)) {
      securityCode = isin;
      request.setSecurityCode(securityCode);
      request.setSecurityCodeType(1);
    } else if (Utils.isValidValue(idNotation)) {
      securityCode = idNotation;
      request.setSecurityCode(securityCode);
      request.setSecurityCodeType(3);
    } else {
      request.setSecurityCode(EMPTY_STRING);
      request.setSecurityCodeType(1);
    }
    if (marketcode == null) {
      request.setMarketCode(EMPTY_STRING);
      LogProvider.logger
          .d(TAG, "initializeAlertSummaryQuery: marketCode is empty in alertSummary query.");
    } else {
      request.setMarketCode(marketcode);
    }
    alertSummary =
        ServiceFactory.getInstance().getAlertServiceProvider().getAlertSummary(request,
            new RequestCallback<AlertSummaryResponseBM>() {
              @Override
              public void onDataChanged(AlertSummaryResponseBM alertSummaryResponseBM) {
                if (!isAdded()) {
                  return;
                }
                if (alertSummaryResponseBM != null) {
                  showAlertBell(alertSummaryResponseBM);
                  headerProgressBar.setVisibility(View.GONE);
                  stopAlertSummaryTask();
                }
              }

              @Override
              public void onError(MarketDataServiceException error) {
                LogProvider.logger.e(TAG, "onError: ", error);
                stopAlertSummaryTask();
                setAlertBellVisibility(false);
              }
            }
        );
  }

  private void startAlertSummaryForNavigationTask() {
    if (alertSummaryForNavigationTask != null) {
      alertSummaryForNavigationTask.start();
    }
  }

  private void stopAlertSummaryForNavigationTask() {
    if (alertSummaryForNavigationTask != null) {
      alertSummaryForNavigationTask.stop();
    }
  }

  private void startAlertSummaryTask() {
    if (alertSummary != null) {
      alertSummary.start();
    }
  }

  private void stopAlertSummaryTask() {
    if (alertSummary != null) {
      alertSummary.stop();
    }
  }

  /**
   * Installs the bell's click listener on every call, whichever visibility is set.
   */
  private void setAlertBellVisibility(boolean visible) {
    setAlertBellClickListener();
    if (alertBellLayout != null) {
      if (visible) {
        alertBellLayout.setVisibility(View.VISIBLE);
      } else {
        alertBellLayout.setVisibility(View.GONE);
      }
    }
  }

  private void setAlertBellClickListener() {
    if (alertBellLayout != null) {
      alertBellLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          navigateToAlertCenter();
        }
      });
    }

  }

  /**
   * Posts the alert-center event with an empty bundle.
   */
  private void navigateToAlertCenter() {
    Bundle alertCenterBundle = new Bundle();
    CCIEventBus.post(
        new CCIEvent("module.create.modify.alert.toAlertCenterVMC", alertCenterBundle));
  }

  /**
   * Alert button path: shows the progress bar when online, clears the received flag, creates a new
   * summary task with no request object and starts it. An error stops the task, hides the bar and
   * ends the navigation state, so later security updates handle the bar again.
   */
  private void requestAlertSummaryForNavigation() {
    if (CCUtils.isNetworkAvailable()) {
      headerProgressBar.setVisibility(View.VISIBLE);
    }
    alertSummaryDataReceived = false;

    alertSummaryForNavigationTask =
        ServiceFactory.getInstance().getAlertServiceProvider().getAlertSummary(null,
            new RequestCallback<AlertSummaryResponseBM>() {
              @Override
              public void onDataChanged(AlertSummaryResponseBM alertSummaryResponseBM) {
                if (!isAdded()) {
                  return;
                }
                onAlertSummaryDataChanged(alertSummaryResponseBM);
              }

              @Override
              public void onError(MarketDataServiceException error) {
                LogProvider.logger.e(TAG, "onError: ", error);
                stopAlertSummaryForNavigationTask();
                headerProgressBar.setVisibility(View.GONE);
                isCreateAlertNavigation = false;
              }
            }
        );
    startAlertSummaryForNavigationTask();
  }

  /**
   * Only the first answer navigates and stops the task; later callbacks of the same query are
   * logged and dropped until the next button press clears the flag.
   */
  private void onAlertSummaryDataChanged(AlertSummaryResponseBM alertSummary) {
    if (!alertSummaryDataReceived) {
      alertSummaryDataReceived = true;
      navigateToCreateAlert(alertSummary);
      headerProgressBar.setVisibility(View.GONE);
      stopAlertSummaryForNavigationTask();
    } else {
      LogProvider.logger
          .e(TAG, "onAlertSummaryDataChanged - data already received. consuming callback!!");
    }
  }

  /**
   * Opens create-alert while the count is below the maximum, e.g. 4 of 10 navigates and 10 of 10
   * shows the limit dialog. The bundle carries the security, venue name and code, country, both
   * counts, the formatted currency and the header data from the last bind.
   */
  private void navigateToCreateAlert(AlertSummaryResponseBM alertSummary) {

    int alertCount = alertSummary.getAlertCount();
    int maxAlertCount = alertSummary.getMaxAlerts();
    if (alertCount < maxAlertCount) {
      Bundle createAlertBundle = new Bundle();
      AlertInfoVM alertInfoVM = new AlertInfoVM();
      alertInfoVM.setRelatedSecurity(security);
      alertInfoVM.setSelectedMarketVenueName(selectedMarketVenueName);
      alertInfoVM.setCountryCode(countryCode);
      alertInfoVM.setAlertCount(alertCount);
      alertInfoVM.setMaxAlertCount(maxAlertCount);
      alertInfoVM.setSelectedMarketVenueCode(selectedMarketCode);
      alertInfoVM.setCurrency(formattedCurrency);
      createAlertBundle.putSerializable("cci.alert.info.vm", alertInfoVM);
      createAlertBundle.putSerializable("SECURITY_INFO_HEADER_DATA", alertHeaderResponseBM);
      CCIEventBus.post(
          new CCIEvent("event.alert.CreateAlertVMC", createAlertBundle));
    } else {
      showLimitReachedDialog(maxAlertCount);
    }
  }

  private void showAlertBell(AlertSummaryResponseBM alertSummaryResponseBM) {
    int alertCount = alertSummaryResponseBM.getAlertCount();
    // The bell appears only when at least one alert exists.
    if (alertCount > 0) {
      setAlertBellVisibility(true);
    } else {
      setAlertBellVisibility(false);
    }
  }

  /**
   * Builds the snapshot of header values handed to the create-alert screen; a missing current
   * price, performance percent or performance value is passed on as null.
   */
  private AlertHeaderResponseBM parseMarketDataForAlertHeader(SecurityInformation security) {
    AlertHeaderResponseBM snapShotHeaderdata = new AlertHeaderResponseBM();
    // The type id is sent as text and decimals as plain text, so a value such as 1E+3 travels as
    // "1000".
    String securityType = Integer.toString(security.getIdSecurityType());
    String currentQuote = security.getCurrentPrice() != null
        ? security.getCurrentPrice().toPlainString() : null;
    String homeCode = security.getHomeCode();
    String ISIN = security.getIsin();
    String shortName = security.getShortName();
    String currency = security.getCurrency();
    String perfSotrPercentage = security.getPerfSortPercent() != null
        ? security.getPerfSortPercent().toPlainString() : null;
    String perfValue = security.getPerfValue() != null
        ? security.getPerfValue().toPlainString() : null;
    String marketVenueName = security.getMarketVenueName();
    String marketCode = security.getMarketCode();

    snapShotHeaderdata.setCurrency(currency);
    snapShotHeaderdata.setHomeCode(homeCode);
    snapShotHeaderdata.setCurrentQuote(currentQuote);
    snapShotHeaderdata.setPerformancePercentage(perfSotrPercentage);
    snapShotHeaderdata.setPerformanceValue(perfValue);
    snapShotHeaderdata.setIsin(ISIN);
    snapShotHeaderdata.setSecurityType(securityType);
    snapShotHeaderdata.setSecurityShortName(shortName);
    snapShotHeaderdata.setSecurityExchangeName(marketVenueName);
    snapShotHeaderdata.setStockExchangeCode(marketCode);

    return snapShotHeaderdata;
  }

  /**
   * Requests the venue list for the ISIN and instrument id; a null ISIN builds no task, so
   * starting market selection does nothing. Two or more venues give the name the themed drawable
   * and make it clickable, fewer leave it plain. The task is stopped after any non-empty answer,
   * an empty one or an error; a null list changes nothing, and callbacks after detach are ignored.
   */
  private void initialiseMarketVenueSelectionTask() {
    if (security.getIsin() == null) {
      return;
    } else {
      String securitycode = security.getIsin() + "";
      MarketSelectionRequestBm marketSelectionRequest = new MarketSelectionRequestBm();
      marketSelectionRequest.setIsin(securitycode);
      marketSelectionRequest.setIdinstrument(security.getIdInstrument());
      marketSelectionTask =
          ServiceFactory.getInstance().getSnapshotServiceProvider().getMarketSelection(
              marketSelectionRequest,
              new RequestCallback<List<MarketSelectionResponseBM>>() {
                @Override
                public void onError(MarketDataServiceException exception) {
                  stopMarketSelection();
                  marketVenueNameView.setClickable(false);
                  marketVenueNameView.setCompoundDrawables(null, null, null, null);
                  LogProvider.logger.e(TAG, "onError: ", exception);
                }

                @Override
                public void onDataChanged(List<MarketSelectionResponseBM> marketSelectionList) {
                  if (!isAdded()) {
                    return;
                  }
                  if (marketSelectionList != null && marketSelectionList.size() > 0) {
                    // What to do if more then one marketvenue exchange exist.
                    int exchangeCount = marketSelectionList.size();
                    LogProvider.logger
                        .d("MARKET SELECTION REQUEST : EXCHANGE COUNT = ", "" + exchangeCount);
                    if (exchangeCount == 1 || exchangeCount == 0) {
                      marketVenueNameView.setClickable(false);
                      marketVenueNameView.setCompoundDrawables(null, null, null, null);
                      stopMarketSelection();
                    } else {
                      int defaultresourceId = CCUtils.getDefaultResourceId(getActivity(),
                          new int[]{DEFAULT_ATTRS[0]});
                      marketVenueNameView.setCompoundDrawablesWithIntrinsicBounds(
                          null,
                          null,
                          getResources().getDrawable(defaultresourceId), null
                      );
                      marketVenueNameView.setClickable(true);
                      stopMarketSelection();
                    }
                  } else if (marketSelectionList != null && marketSelectionList.size() == 0) {
                    marketVenueNameView.setClickable(false);
                    marketVenueNameView.setCompoundDrawables(null, null, null, null);
                    stopMarketSelection();
                    return;
                  }
                }
              });
    }
  }

  private void startMarketSelection() {
    if (marketSelectionTask != null) {
      marketSelectionTask.start();
    }
  }

  private void stopMarketSelection() {
    if (marketSelectionTask != null) {
      marketSelectionTask.stop();
    }
  }

  /**
   * false uses INVISIBLE, so the row keeps its space in the layout.
   */
  private void setMarketVenueNameVisibility(boolean visibility) {
    if (marketVenueLayout != null) {
      if (visibility) {
        marketVenueLayout.setVisibility(View.VISIBLE);
      } else {
        marketVenueLayout.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * The quote quality code is turned into the trading status text by CCUtils.
   */
  private void setQuoteText(SecurityInformation securityInfo) {
    String cotation = securityInfo.getCodeQuality();
    CCUtils.setQuoteQualityText(tradingStatus, cotation, getContext());
  }

  /**
   * Must be called before the first security info arrives, since onSecurityInfoData uses it
   * without a null check.
   */
  public void setSecurityInfoRequest(SnapshotVmc.SnapshotSecurityInfoRequest request) {
    securityInfoRequest = request;
  }

  public void setPriceRequestClass(SnapshotPriceRequest request) {
    snapshotPriceRequest = request;
  }

  /**
   * The bundle must carry a CCSecurity under "SECURITY", which onCreateViewImpl reads and casts;
   * the read here does not affect the returned instance.
   */
  public static SnapshotHeaderVmc newInstance(Bundle securityBundle) {
    SnapshotHeaderVmc vmc = new SnapshotHeaderVmc();
    vmc.setArguments(securityBundle);
    securityBundle.getSerializable("SECURITY");
    return vmc;
  }
}
