/*
 * Builds a grid of flippable portfolio cards. setAdapter runs on the UI thread through post: it
 * picks 3 or 4 columns from a boolean resource, inflates one card per ValorisationVM and hands
 * each card to initGridItems, which fills the front with name, ISIN, category, quantity, rate,
 * valuation, performance, change and a chart image, and fills the back with name, ISIN, rate and
 * action buttons. A tap on a card reaches onClick, which flips every card held in
 * twistedCardViewsCache and blocks card taps for 800 ms. When a card flips to its back, a
 * market-data query fetches its suspended and tradable status, which shows or hides buy and sell.
 * The back buttons post buy, sell or snapshot shell events on SDKEventBus, or flip cards back.
 * cardViewItems, valorisationVMs and the position tag on each front view link a tapped card to its
 * data, and two Task fields each hold the latest query of one kind, which stopQuery stops.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.melretix.cci.mobile.module.core.service.events.PortfolioBuySelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.PortfolioSellSelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.PortfolioSnapshotSelectedEvent;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.model.serviceparams.ServiceParams;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.data.AccountsFormatter;
import com.brataza.cci.mobile.module.accounts.data.model.ValorisationVM;
import com.brataza.cci.mobile.module.accounts.data.utilis.ColorUtil;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.CardViewFlipAnimation;
import com.brataza.cci.mobile.module.accounts.ui.widgets.ViewRotator;
import com.brataza.cci.mobile.module.accountsv2.viewmodel.PortfolioListVM;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.core.utils.imageloader.TxImageDownloader;
import com.brataza.cci.mobile.module.mdservice.facade.MarketDataServiceProvider;
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory;
import com.brataza.cci.mobile.module.transaction.response.accounts.portfolio.PortFolio;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorResponseBM;
import com.brataza.cci.tx.service.constants.TxConstants;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

public class CustomCardViewLayout extends GridLayout implements View.OnClickListener {

    /**
     * Compared with the tradable status of a ValorisationVM; when they are equal, buy and sell
     * become INVISIBLE, so they keep their space in the button row.
     */
    public static final int NONTRADABLE = 0;
    public static final String TAG = "CustomCardViewLayout";

    /**
     * Fetched once in the constructor and used only to track presses of the buy, sell and snapshot
     * buttons.
     */
    public final AnalyticsHook analyticsHook;

    /**
     * Root views of cards that are flipped, or being flipped, to their back. Each tap flips every
     * entry, and an entry leaves the list once it turns back to its front. The contains checks
     * before add keep each view in the list at most once.
     */
    public final List<View> twistedCardViewsCache = new ArrayList<>();
    // Apply synchronization between per row views
    public int open = 0;
    public int t = 0;
    /**
     * Holds the latest status query. getSecuritySuspendedOrTradableStatus calls stop on the
     * previous task before it replaces this field.
     */
    public Task suspendedTradableStatusTask;
    /**
     * Holds the latest snapshot query. Each snapshot tap stops the previous task before it
     * replaces this field, and stopQuery also stops it.
     */
    public Task snapshotNavigationTask;
    public MarketDataServiceProvider serviceProvider;
    /**
     * May be null. A tap on the alert icon is then ignored.
     */
    public ValorisationListAdapter.AdapterListener adapterListener;
    /**
     * Read from Config only once, in the constructor. A later change to the setting does not reach
     * cards built by this instance.
     */
    public boolean alertIconVisible = false;

    /**
     * Has the same order as cardViewItems, so the card position indexes both lists. It is null
     * until the runnable posted by setAdapter runs, and requestSuspendedTradableStatus checks for
     * that.
     */
    public List<ValorisationVM> valorisationVMs;

    public final Context context;

    /**
     * Rebuilt by each setAdapter run from the PortFolio of each ValorisationVM. Its size tells
     * disableViewSelection and enableViewSelection how many children to update, and its entries
     * hold the front or back state of each card.
     */
    public List<PortFolio> cardViewItems;
    /**
     * Account number placed in both the default and the selected account fields of every buy and
     * sell order event.
     */
    public String securityNumber;

    /**
     * Sets the width to match the parent and the height to wrap content. setAdapter later replaces
     * these params with LinearLayout params.
     */
    public CustomCardViewLayout(Context context, String securityNumber) {
        super(context);
        this.context = context;
        this.securityNumber = securityNumber;
        analyticsHook = HookFactory.getInstance().getAnalyticsHook();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        serviceProvider = MarketDataServiceFactory.getInstance().getMarketDataServiceProvider();
        alertIconVisible = Config.getInstance().isAlertIconVisibleOnPortfolioList();
    }

    /**
     * Flips one card by a quarter turn over 200 ms, and ViewRotator receives both views and the
     * direction. Callers always pass the front view as viewToShow and the back view as viewToHide.
     * A flip to the back therefore animates the front view from 0 to 90 degrees, and a flip to the
     * front animates the back view from 0 to -90. The pivot is half the front view's width and
     * half the back view's height; for example, a width of 300 gives centerX 150.
     */
    private void applyRotation(float start, float end, View viewToShow, View viewToHide, boolean isFront) {

        // Find the center of the container
        final float centerX = viewToShow.getWidth() / 2.0f;
        final float centerY = viewToHide.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Animation rotation = new CardViewFlipAnimation(start, end, centerX, centerY);
        // setFillAfter keeps the final rotation on the view after the animation ends, so it does
        // not snap back to 0 degrees.
        rotation.setDuration(200);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());

        rotation.setAnimationListener(new ViewRotator(isFront, viewToShow, viewToHide));

        if (isFront) {
            viewToShow.startAnimation(rotation);
        } else {
            viewToHide.startAnimation(rotation);
        }
    }

    /**
     * Shows the icon only when the config flag is on and the mifid alert type maps to a value
     * other than UNKNOWN. The click listener is attached even when the icon is GONE. For a null
     * security the icon's visibility stays as inflated and only a log line is written.
     */
    private void configureAlertIconVisibility(PortFolio security, ImageView alertIcon) {
        if (security != null) {
            PortfolioListVM.MifidAlertType alertType = PortfolioListVM.MifidAlertType.value(security.getMifidAlertType());
            boolean isDefined = alertType != PortfolioListVM.MifidAlertType.UNKNOWN;
            alertIcon.setVisibility(alertIconVisible && isDefined ? View.VISIBLE : View.GONE);
            setAlertIconClickListener(alertType, alertIcon);
        } else {
            Logger.i(TAG, "configureAlertIconVisibility: security is null, alertIcon is invisible");
        }
    }

    /**
     * Packs position, suspended and tradable into a Bundle. When the info is null, suspended
     * defaults to 0 and tradable to 1; since 1 differs from NONTRADABLE, buy and sell stay
     * visible.
     */
    private Bundle createSuspendedTradableDataBundle(int position, SecurityInformation securityInformation) {
        int securityIsSuspendedStatus = 0;
        int securityIsTradableStatus = 1;
        Bundle data = new Bundle();
        data.putInt("position", position);
        if (securityInformation != null) {
            securityIsSuspendedStatus = securityInformation.getIdSuspended();
            securityIsTradableStatus = securityInformation.getIdIstradable();
        }
        data.putInt("suspended", securityIsSuspendedStatus);
        data.putInt("tradable", securityIsTradableStatus);

        return data;
    }

    /**
     * Gives the first numTransactionGridViews children a listener that does nothing, so taps
     * during a flip are consumed but start no new flip. Callers pass cardViewItems.size(), which
     * covers the cards that setAdapter added.
     */
    private void disableViewSelection(int numTransactionGridViews) {
        OnClickListener nullOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Do nothing.
            }
        };

        for (int transactionRowViewIndex = 0; transactionRowViewIndex < numTransactionGridViews; transactionRowViewIndex++) {
            getChildAt(transactionRowViewIndex).setOnClickListener(nullOnClickListener);
        }
    }

    /**
     * Puts this class back as the click listener of the first numTransactionGridViews children. It
     * is posted 800 ms after each flip, well after the 200 ms animation ends.
     */
    private void enableViewSelection(int numTransactionGridViews) {
        for (int transactionRowViewIndex = 0; transactionRowViewIndex < numTransactionGridViews; transactionRowViewIndex++) {
            getChildAt(transactionRowViewIndex).setOnClickListener(this);
        }
    }

    /**
     * Looks up the four back-side buttons of one card and sets whether they are clickable. onClick
     * passes true when the card turns to its back and false when it returns to its front, so
     * buttons on the hidden side ignore taps.
     */
    private void handleButtonClick(View view, boolean b) {
        CustomCardViewLayout.MainViewHolder mainViewHolder = new CustomCardViewLayout.MainViewHolder();
        mainViewHolder.snapShotButton = (LinearLayout) view.findViewById(R.id.val_btn_snapshot_grid);
        mainViewHolder.buyButton = (LinearLayout) view.findViewById(R.id.val_btn_buy_grid);
        mainViewHolder.sellButton = (LinearLayout) view.findViewById(R.id.val_btn_sell_grid);
        mainViewHolder.annuler = (LinearLayout) view.findViewById(R.id.val_btn_snapshot_grid_annuler);
        mainViewHolder.snapShotButton.setClickable(b);
        mainViewHolder.sellButton.setClickable(b);
        mainViewHolder.buyButton.setClickable(b);
        mainViewHolder.annuler.setClickable(b);
    }

    /**
     * Binds one inflated card. position is its index in cardViewItems and valorisationVMs, and it
     * is stored as the front view's tag. Every null field shows the nc string. The local holder is
     * captured by the button listener and by the chart runnable posted at the end.
     */
    private void initGridItems(View cardViewItem, ValorisationVM vM, int position) {
        final PortFolio security = vM.getPortFolio();
        CustomCardViewLayout.MainViewHolder mainViewHolder = new CustomCardViewLayout.MainViewHolder();
        mainViewHolder.label = (TextView) cardViewItem.findViewById(R.id.val_grid_SecurityName);
        mainViewHolder.isin = (TextView) cardViewItem.findViewById(R.id.val_grid_text_isin);
        mainViewHolder.category = (TextView) cardViewItem.findViewById(R.id.val_card_category);
        mainViewHolder.quantity = (TextView) cardViewItem.findViewById(R.id.val_grid_Stock);
        mainViewHolder.rate = (TextView) cardViewItem.findViewById(R.id.val_grid_exchange_rate);
        mainViewHolder.valorisation = (TextView) cardViewItem.findViewById(R.id.val_grid_total_value_row_value);
        mainViewHolder.performance = (CCITextView) cardViewItem.findViewById(R.id.val_grid_perchange_row_value);
        mainViewHolder.change = (CCITextView) cardViewItem.findViewById(R.id.val_grid_total_net_change);
        mainViewHolder.chartImage = (ImageView) cardViewItem.findViewById(R.id.val_grid_image_garph);
        // The default chart background and its tag are set first, so the card shows a placeholder
        // until setGraphImage loads the real image.
        mainViewHolder.chartImage.setBackgroundResource(R.drawable.cci_tx_accounts_val_grid_chart_default);
        mainViewHolder.chartImage.setTag("chart_default");
        mainViewHolder.trendBg = (CCILinearLayout) cardViewItem.findViewById(R.id.val_per_color_view);
        mainViewHolder.graphLoadProgress = (ProgressBar) cardViewItem.findViewById(R.id.val_grid_progressBar_Chart);

        // Back view
        mainViewHolder.labelBackView = (TextView) cardViewItem.findViewById(R.id.val_grid_Security_Name_back);
        mainViewHolder.isinBackView = (TextView) cardViewItem.findViewById(R.id.val_grid_text_isin_back);
        mainViewHolder.rateBackView = (TextView) cardViewItem.findViewById(R.id.val_grid_exchange_rate_back);

        // Back view action buttons
        mainViewHolder.snapShotButton = (LinearLayout) cardViewItem.findViewById(R.id.val_btn_snapshot_grid);
        mainViewHolder.buyButton = (LinearLayout) cardViewItem.findViewById(R.id.val_btn_buy_grid);
        mainViewHolder.sellButton = (LinearLayout) cardViewItem.findViewById(R.id.val_btn_sell_grid);
        mainViewHolder.annuler = (LinearLayout) cardViewItem.findViewById(R.id.val_btn_snapshot_grid_annuler);
        mainViewHolder.progressViewLayout = (RelativeLayout) cardViewItem.findViewById(R.id.val_btn_buy_sell_grid_progress_layout);
        mainViewHolder.buySellButtonLayout = (LinearLayout) cardViewItem.findViewById(R.id.val_btn_buy_sell_grid_layout);

        mainViewHolder.alertIcon = (ImageView) cardViewItem.findViewById(R.id.cci_acc_val_card_item_alert_icon);

        mainViewHolder.frontView = (RelativeLayout) cardViewItem.findViewById(R.id.val_card_view_1);
        mainViewHolder.backView = (RelativeLayout) cardViewItem.findViewById(R.id.val_card_view_2);

        // This tag is how onClick and the cancel branch map a flipped card back to its PortFolio
        // in cardViewItems.
        mainViewHolder.frontView.setTag(position);

        // This first choice of buy and sell visibility comes from the ValorisationVM.
        // getSecuritySuspendedOrTradableStatus replaces it once the card flips to its back and the
        // query answers.
        int tradable = vM.getIsTradable();

        if (tradable == NONTRADABLE) {
            mainViewHolder.buyButton.setVisibility(View.INVISIBLE);
            mainViewHolder.sellButton.setVisibility(View.INVISIBLE);
        } else {
            mainViewHolder.buyButton.setVisibility(View.VISIBLE);
            mainViewHolder.sellButton.setVisibility(View.VISIBLE);
        }

        // One listener, shared by the four back-side buttons, that branches on the tapped view's
        // id. It captures security and position from this bind.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.val_btn_buy_grid) {

                    //Tracking
                    Map<String, String> data = ServiceHelper.mapOf("VMC_NAME", "SecurityAccountValuation",
                            "ELEMENT_NAME", "SecurityAccountValuation");
                    data.put("ACTION_NAME", "buyButtonPress");
                    analyticsHook.trackAction(context, "tag", data);

                    // security and cardViewItems.get(position) are the same PortFolio, because
                    // setAdapter adds gridV.getPortFolio() to the list and also passes gridV here.
                    PortFolio transaction = security;
                    OrderMaskSelectedItems securityDataBM = new OrderMaskSelectedItems();
                    securityDataBM.setSecurityCode(transaction.getSecurityCode());
                    securityDataBM.setSecurityType(TxConstants.SECURITYTYPE);
                    securityDataBM.setOrderType("buy");
                    securityDataBM.setSecurityCodeType("ISI");
                    securityDataBM.setOrderNature("BUY");
                    securityDataBM.setSecurityCode(transaction.getSecurityCode());
                    securityDataBM.setSecurityType(TxConstants.SECURITYTYPE);

                    securityDataBM.setDefaultSecurityAccountNumber(securityNumber);
                    securityDataBM.setSecurityAccountNumber(securityNumber);
                    securityDataBM.setInternalISIN(cardViewItems.get(position).getInternalISIN());
                    securityDataBM.setIsIpoSwitchISIN(cardViewItems.get(position).isIpoSwitchISIN());

                    // The order items are wrapped in a serializable buy event under the key BUNDLE
                    // and posted with the application context as the portfolioToBuy shell event.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE", new PortfolioBuySelectedEvent(securityDataBM));
                    SDKEventBus.post(new ShellEvent("module.accounts.portfolioToBuy",
                            ApplicationContextHolder.getInstance().getApplicationContext(), bundle));

                } else if (view.getId() == R.id.val_btn_sell_grid) {

                    //Tracking
                    Map<String, String> data = ServiceHelper.mapOf("VMC_NAME", "SecurityAccountValuation",
                            "ELEMENT_NAME", "SecurityAccountValuation");
                    data.put("ACTION_NAME", "sellButtonPress");
                    analyticsHook.trackAction(context, "tag", data);

                    // Mirrors the buy branch, but the order type is sell and the nature is SELL,
                    // and it posts a sell event as portfolioToSell.
                    PortFolio transaction = security;
                    OrderMaskSelectedItems orderMaskSelectedItems = new OrderMaskSelectedItems();
                    orderMaskSelectedItems.setSecurityCode(transaction.getSecurityCode());
                    orderMaskSelectedItems.setSecurityType(TxConstants.SECURITYTYPE);
                    orderMaskSelectedItems.setOrderType("sell");
                    orderMaskSelectedItems.setSecurityCodeType("ISI");
                    orderMaskSelectedItems.setOrderNature("SELL");
                    orderMaskSelectedItems.setSecurityCode(transaction.getSecurityCode());
                    orderMaskSelectedItems.setSecurityType(TxConstants.SECURITYTYPE);
                    orderMaskSelectedItems.setDefaultSecurityAccountNumber(securityNumber);
                    orderMaskSelectedItems.setSecurityAccountNumber(securityNumber);
                    orderMaskSelectedItems.setInternalISIN(cardViewItems.get(position).getInternalISIN());
                    orderMaskSelectedItems.setIsIpoSwitchISIN(cardViewItems.get(position).isIpoSwitchISIN());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE", new PortfolioSellSelectedEvent(orderMaskSelectedItems));
                    SDKEventBus.post(new ShellEvent("module.accounts.portfolioToSell",
                            ApplicationContextHolder.getInstance().getApplicationContext(), bundle));

                } else if (view.getId() == R.id.val_btn_snapshot_grid) {

                    // Tracking
                    Map<String, String> data = ServiceHelper.mapOf("VMC_NAME", "SecurityAccountValuation",
                            "ELEMENT_NAME", "SecurityAccountValuation");
                    data.put("ACTION_NAME", "snapshotButtonPress");
                    analyticsHook.trackAction(context, "tag", data);

                    // Any earlier snapshot query is stopped before a new ISIN lookup for this
                    // card. The portfolioToSnapshot event is posted only when the lookup returns
                    // non-null info; a failed lookup shows the no-data toast instead.
                    final PortFolio portfolio = cardViewItems.get(position);
                    stopSnapshotNavigationTask();
                    snapshotNavigationTask = serviceProvider.getSecurityInfo(portfolio.getSecurityCode(), ServiceParams.SecurityCodeType.ISIN, new RequestCallback<SecurityInformation>() {
                        @Override
                        public void onDataChanged(SecurityInformation securityInformation) {
                            if (securityInformation != null) {
                                CCSecurity ccSecurity = mapSecurity(securityInformation);
                                Logger.v(TAG, "Security:" + ccSecurity);
                                if (ccSecurity != null) {
                                    Bundle data = new Bundle();
                                    data.putSerializable("PORTFOLIO_TO_SNAPSHOT_BUNDLE", new PortfolioSnapshotSelectedEvent(ccSecurity));
                                    SDKEventBus.post(new ShellEvent("module.accounts.portfolioToSnapshot",
                                            ApplicationContextHolder.getInstance().getApplicationContext(), data));
                                }
                            } else {
                                Logger.e(TAG, "Unable to get security information");
                            }
                        }

                        @Override
                        public void onError(MarketDataServiceException e) {
                            if (context != null) {
                                Toast.makeText(context, context.getResources().getString(R.string.CCITx_cci_no_data), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    // Started only after the new task has been assigned to the field, so stopQuery
                    // and the next snapshot tap can reach it.
                    startSnapshotNavigationTask();

                } else if (view.getId() == R.id.val_btn_snapshot_grid_annuler) {
                    // Cancel adds this card to the cache, blocks taps for 800 ms and flips every
                    // cached card, just as onClick does. It does not call handleButtonClick or
                    // query status.
                    open = 0;
                    disableViewSelection(cardViewItems.size());
                    // Four getParent calls climb from the cancel button to the card's root view,
                    // the view whose tags hold the front and back views. This depends on the
                    // nesting in the card layout.
                    if (!twistedCardViewsCache.contains(view.getParent().getParent().getParent().getParent())) {
                        twistedCardViewsCache.add((View) view.getParent().getParent().getParent().getParent());
                    }

                    // A Handler created without a Looper argument posts to the looper of the
                    // current thread, which is the UI thread inside a click callback.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enableViewSelection(cardViewItems.size());
                        }
                    }, 800);

                    // removing of cached views
                    View front;
                    View back;
                    List<View> turnedToFront = new ArrayList<>();
                    for (View removeCardViewItem : twistedCardViewsCache) {
                        if (removeCardViewItem != null) {
                            front = (View) removeCardViewItem.getTag(R.id.val_card_view_1);
                            back = (View) removeCardViewItem.getTag(R.id.val_card_view_2);
                            // The front view's position tag selects the PortFolio whose front or
                            // back flag is toggled.
                            int cPosition = (int) front.getTag();
                            if (cardViewItems.get(cPosition).isFrontView()) {
                                applyRotation(0, 90, front, back, true);
                                cardViewItems.get(cPosition).setFrontView(false);
                            } else {
                                applyRotation(0, -90, front, back, false);
                                cardViewItems.get(cPosition).setFrontView(true);
                                // Every card turned back to the front is removed from the cache.
                                turnedToFront.add(removeCardViewItem);
                            }
                        }
                    }

                    // Cards flipped to their front leave the cache; cards now on their back stay,
                    // so the next tap flips them back.
                    twistedCardViewsCache.removeAll(turnedToFront);
                }
            }
        };

        mainViewHolder.snapShotButton.setOnClickListener(onClickListener);
        mainViewHolder.buyButton.setOnClickListener(onClickListener);
        mainViewHolder.sellButton.setOnClickListener(onClickListener);
        mainViewHolder.annuler.setOnClickListener(onClickListener);

        // These tags let the flip loops, which receive only the card's root view, find the front
        // and back views without a holder.
        cardViewItem.setTag(R.id.val_card_view_1, mainViewHolder.frontView);
        cardViewItem.setTag(R.id.val_card_view_2, mainViewHolder.backView);
        // A tap anywhere on the card that no child handles reaches this class's onClick.
        cardViewItem.setOnClickListener(this);

        String securityName = security.getSecurityName();
        // A null name stays null, so the "nc" text is shown further down.
        if (securityName != null) {
            securityName = securityName.toUpperCase();
        }

        // A null ISIN becomes an empty string, both in the text and in the ISIN parameter of the
        // chart URL.
        String securityISIN = security.getSecurityCode();
        if (securityISIN == null) {
            securityISIN = "";
        }

        String securityCategory = security.getCategory();
        BigDecimal securityQuantity = security.getQuantityOwned();
        String quantity = null;
        if (securityQuantity != null) {
            quantity = securityQuantity.toString();
        }

        BigDecimal exchangeRate = security.getCurrentQuote();
        BigDecimal securityValorisation = security.getValorizationValuation();
        BigDecimal securityPerformance = security.getProfitLossPercentage();
        BigDecimal securityChange = security.getProfitLossCurrency();
        String currency = security.getCurrency();
        if (currency == null) {
            currency = "";
        }
        // A currency of eur in any letter case is replaced by the symbol from AccountsFormatter.
        // The later checks for the euro sign rely on that symbol, and when the currency-symbol
        // flag is on they switch the suffix to the text EUR.
        if (currency.equalsIgnoreCase("eur")) {
            currency = AccountsFormatter.getCurrencySymbol("EUR");
        }
        boolean isFrontSide = security.isFrontView();

        if (securityName != null) {
            mainViewHolder.label.setText(securityName);
        } else {
            mainViewHolder.label.setText(getContext().getString(R.string.CCITx_cci_nc));
        }
        mainViewHolder.isin.setText(securityISIN);
        if (securityCategory != null)
            mainViewHolder.category.setText(securityCategory);
        else
            mainViewHolder.category.setText(getContext().getString(R.string.CCITx_cci_nc));
        // The valuation uses two decimals plus a currency suffix. When the flag is on and the
        // currency is the euro sign the suffix is EUR; otherwise it is the currency string, which
        // may be empty.
        if (securityValorisation != null) {
            String valorisationText = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(securityValorisation);

            if (Config.getInstance().isCurrencySymbolEnabled()) {
                if (currency.equals("\u20ac")) {
                    // EUR
                    mainViewHolder.valorisation.setText(valorisationText + "EUR");
                } else {

                    mainViewHolder.valorisation.setText(valorisationText + currency);

                }
            } else {
                mainViewHolder.valorisation.setText(valorisationText + currency);
            }
        } else {
            mainViewHolder.valorisation.setText(getContext().getString(R.string.CCITx_cci_nc));

        }

        if (quantity != null) {
            // The minimum and maximum decimals both equal the count that Formatter reports for the
            // raw BigDecimal string.
            int qtyDecimal = Formatter.getDecimalCount(quantity);
            quantity = Formatter.stringFormatterWithoutTrialingZeros(quantity, qtyDecimal, qtyDecimal, false, false);
            mainViewHolder.quantity.setText(quantity);
        } else {
            mainViewHolder.quantity.setText(getContext().getString(R.string.CCITx_cci_nc));
        }
        // The rate goes to both the front and the back. When the rate is null, only the front
        // shows nc, and the back keeps its inflated text.
        if (exchangeRate != null) {
            String exchangeRateText = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(exchangeRate);

            if (Config.getInstance().isCurrencySymbolEnabled()) {
                if (currency.equals("\u20ac")) {
                    // EUR

                    mainViewHolder.rate.setText(exchangeRateText + "EUR");
                    mainViewHolder.rateBackView.setText(exchangeRateText + "EUR");
                } else {

                    mainViewHolder.rate.setText(exchangeRateText + currency);
                    mainViewHolder.rateBackView.setText(exchangeRateText + currency);
                }
            } else {
                mainViewHolder.rate.setText(exchangeRateText + currency);
                mainViewHolder.rateBackView.setText(exchangeRateText + currency);
            }
        } else {
            mainViewHolder.rate.setText(getContext().getString(R.string.CCITx_cci_nc));
        }

        if (securityPerformance != null) {
            // The trend background has state 2 when the text starts with a minus sign, 3 when it
            // is 0,00 or 0 or empty, and 1 otherwise. For example, -1,25 gives 2 and 3,10 gives 1.
            // A null performance leaves the background unchanged.
            String performanceText = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(securityPerformance, 2, 2);
            ColorUtil.setValueUpDownColorText(mainViewHolder.performance, performanceText, "%");

            if (performanceText != null && !performanceText.equals("") && performanceText.length() > 0) {
                if (performanceText.charAt(0) == '-') {
                    mainViewHolder.trendBg.changeState(2);
                } else if (performanceText.equals("0,00") || performanceText.equals("0")) {
                    mainViewHolder.trendBg.changeState(3);
                } else {
                    mainViewHolder.trendBg.changeState(1);
                }
            } else {
                mainViewHolder.trendBg.changeState(3);
            }

        } else {
            mainViewHolder.performance.setText(getContext().getString(R.string.CCITx_cci_nc));
        }

        if (securityChange != null) {
            // The change suffix ignores the security's own currency: it is EUR when the
            // currency-symbol flag is on and the euro sign when it is off.
            String changeText = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(securityChange);
            if (Config.getInstance().isCurrencySymbolEnabled()) {
                ColorUtil.setValueUpDownColorText(mainViewHolder.change, changeText, "EUR");
            } else {
                ColorUtil.setValueUpDownColorText(mainViewHolder.change, changeText, "\u20ac");
            }


        } else {
            mainViewHolder.change.setText(getContext().getString(R.string.CCITx_cci_nc));

        }

        if (securityName != null) {
            mainViewHolder.labelBackView.setText(securityName);
        } else {
            mainViewHolder.labelBackView.setText(getContext().getString(R.string.CCITx_cci_nc));
        }
        mainViewHolder.isinBackView.setText(securityISIN);

        // setAdapter sets every PortFolio to its front before binding, so new cards open on their
        // front; setFrontView here writes the same value back.
        if (isFrontSide) {
            mainViewHolder.frontView.setVisibility(View.VISIBLE);
            mainViewHolder.backView.setVisibility(View.GONE);
            security.setFrontView(true);
        } else {
            mainViewHolder.backView.setVisibility(View.VISIBLE);
            mainViewHolder.frontView.setVisibility(View.GONE);
            security.setFrontView(false);
        }

        String isinKey = security.getSecurityCode();
        if (isinKey == null) {
            isinKey = "";
        }

        // The chart always uses the INDICES mode with this card's ISIN.
        String url = getIdmsGraphLink(TxConstants.CHART_MODE.INDICES, isinKey);

        final String finalUrl = url;
        final MainViewHolder finalMainViewHolder = mainViewHolder;
        // The load is posted, so it runs after the current setAdapter pass has added this card.
        post(new Runnable() {
            @Override
            public void run() {
                setGraphImage(finalUrl, finalMainViewHolder.chartImage, finalMainViewHolder.graphLoadProgress,
                        R.drawable.cci_tx_accounts_val_grid_chart_default);
            }
        });
        configureAlertIconVisibility(security, mainViewHolder.alertIcon);
    }

    /**
     * Reads a boolean resource. true gives 4 grid columns and false gives 3.
     */
    private boolean isBigScreen(Context context) {
        return context.getResources().getBoolean(R.bool.cci_acc_over_view_is_Big_Screen);
    }

    /**
     * Maps lookup info to a CCSecurity that starts the snapshot. A non-empty ISIN gives code type
     * 1 and becomes the id. Otherwise a non-null notation id gives type 3 and becomes the id.
     * Otherwise the type is 0 and the instrument id is used; for example, an empty ISIN and a null
     * notation give type 0 and the instrument id.
     */
    private CCSecurity mapSecurity(SecurityInformation info) {
        CCSecurity security = new CCSecurity();

        int instrumentId = info.getIdSecurityType();
        String wknId = info.getHomeCode();
        String isin = info.getIsin();
        String idInstrument = info.getIdNotation();
        int securityCodeType;

        if (isin != null && !isin.equalsIgnoreCase("")) {
            securityCodeType = 1;
            idInstrument = isin;
        } else if (idInstrument != null) {
            securityCodeType = 3;
        } else {
            securityCodeType = 0;
            idInstrument = info.getIdInstrument();
        }
        // Concatenation with an empty string turns a null id into the text null instead of a null
        // field.
        security.setIdInstrument("" + idInstrument);
        security.setSecurityType("" + instrumentId);
        security.setSecurityCodeType(securityCodeType);
        security.setIsin(isin);

        if (wknId != null) {
            security.setHomeCode(wknId);
        }

        // The notation id is cleared even when it was used as the instrument id above.
        security.setIdNotation(null);
        return security;
    }

    /**
     * Queries only when this card's last status query did not succeed, so a failed query is
     * retried on the next flip to the back. A null or empty valorisationVMs skips the query.
     */
    private void requestSuspendedTradableStatus(View cardViewItem, final int position) {
        if (!(valorisationVMs == null || valorisationVMs.isEmpty()) &&
                valorisationVMs.get(position).getQueryStatus() != ValorisationVM.SuspendedTradableQueryStatus.SUCCESS) {
            final String securityISIN = cardViewItems.get(position).getSecurityCode();
            getSecuritySuspendedOrTradableStatus(position, securityISIN, cardViewItem);
        }
    }

    /**
     * The alert type is captured at bind time. The listener forwards it only when an adapter
     * listener is set at the moment of the tap.
     */
    private void setAlertIconClickListener(final PortfolioListVM.MifidAlertType mifidAlertType, ImageView alertIcon) {
        alertIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) {
                    adapterListener.onAlertIconClick(mifidAlertType);
                }
            }
        });
    }

    /**
     * Hands the URL, the target view, the progress bar and the fallback drawable id to the shared
     * image downloader from TxImageDownloader.getInstance.
     */
    private void setGraphImage(String _Url, ImageView _ImageViewToSet,
                               ProgressBar progressBar, int id) {

        final TxImageDownloader imageDownLoader = TxImageDownloader
                .getInstance(getContext());
        imageDownLoader.displayImage(_Url, _ImageViewToSet,
                progressBar, id);
    }

    /**
     * These four helpers do nothing when the task field is null, so they can be called before any
     * query exists.
     */
    private void startSnapshotNavigationTask() {
        if (snapshotNavigationTask != null) {
            snapshotNavigationTask.start();
        }
    }

    private void startSuspendedTradableStatusTask() {
        if (suspendedTradableStatusTask != null) {
            suspendedTradableStatusTask.start();
        }
    }

    private void stopSnapshotNavigationTask() {
        if (snapshotNavigationTask != null) {
            snapshotNavigationTask.stop();
        }
    }

    private void stopSuspendedTradableStatusTask() {
        if (suspendedTradableStatusTask != null) {
            suspendedTradableStatusTask.stop();
        }
    }

    /**
     * Joins the host prefix, the chart type, the LANG value from Config, a fixed one-year span and
     * the ISIN. Uri.encode escapes any reserved characters in the ISIN, and an empty ISIN leaves
     * the parameter empty.
     */
    public final String getIdmsGraphLink(String type, String isinKey) {

        return "https://charts.example/gfx/bank/" + type + "?" +
                ServiceHelper.newBuilder("LANG=").append(Config.getInstance().getStaticcchartlang()).
                        toString() + "&TIME_SPAN=1Y&ISIN=" + Uri.encode(isinKey);
    }

    /**
     * Shows the progress layout in place of the buy and sell row, then asks the provider for the
     * security by ISIN. On data the status is stored in the ValorisationVM as SUCCESS, buy and
     * sell visibility follows the tradable value, and the button row returns. On error the status
     * is FAILURE and the button row returns.
     */
    public void getSecuritySuspendedOrTradableStatus(final int position, String securityISIN, View cardViewItem) {

        final ErrorResponseBM errorBM = new ErrorResponseBM();
        errorBM.setItemPosition(position);
        MainViewHolder mainViewHolder = new MainViewHolder();
        mainViewHolder.buyButton = (LinearLayout) cardViewItem.findViewById(R.id.val_btn_buy_grid);
        mainViewHolder.sellButton = (LinearLayout) cardViewItem.findViewById(R.id.val_btn_sell_grid);
        mainViewHolder.progressViewLayout = (RelativeLayout) cardViewItem.findViewById(R.id.val_btn_buy_sell_grid_progress_layout);
        mainViewHolder.buySellButtonLayout = (LinearLayout) cardViewItem.findViewById(R.id.val_btn_buy_sell_grid_layout);

        final MainViewHolder finalAdpterMainViewHolder = mainViewHolder;
        // The position must index valorisationVMs. onClick passes the front view's position tag,
        // which setAdapter numbered in list order.
        final ValorisationVM valorisationVM = (valorisationVMs.get(position));
        valorisationVM.setHideProgressView(false);
        mainViewHolder.progressViewLayout.setVisibility(VISIBLE);
        mainViewHolder.buySellButtonLayout.setVisibility(GONE);

        try {
            // When several cached cards flip to their back in one tap, each call stops the task
            // that the previous call stored.
            stopSuspendedTradableStatusTask();
            suspendedTradableStatusTask = serviceProvider.getSecurityInfo(securityISIN, ServiceParams.SecurityCodeType.ISIN, new RequestCallback<SecurityInformation>() {

                @Override
                public void onDataChanged(SecurityInformation securityInformation) {
                    stopSuspendedTradableStatusTask();

                    // A null info takes the defaults from createSuspendedTradableDataBundle, so
                    // the card stays tradable.
                    Bundle data = createSuspendedTradableDataBundle(position, securityInformation);

                    valorisationVM.setIsSuspended(data.getInt("suspended"));
                    valorisationVM.setIsTradable(data.getInt("tradable"));
                    valorisationVM.setQueryStatus(ValorisationVM.SuspendedTradableQueryStatus.SUCCESS);
                    valorisationVM.setHideProgressView(true);

                    int tradable = valorisationVM.getIsTradable();

                    if (tradable == NONTRADABLE) {
                        finalAdpterMainViewHolder.buyButton.setVisibility(View.INVISIBLE);
                        finalAdpterMainViewHolder.sellButton.setVisibility(View.INVISIBLE);
                    } else {
                        finalAdpterMainViewHolder.buyButton.setVisibility(View.VISIBLE);
                        finalAdpterMainViewHolder.sellButton.setVisibility(View.VISIBLE);
                    }
                    // The progress flag was set to true a few lines above, so this branch always
                    // runs after a successful answer.
                    if (valorisationVM.isHideProgressView()) {
                        finalAdpterMainViewHolder.progressViewLayout.setVisibility(GONE);
                        finalAdpterMainViewHolder.buySellButtonLayout.setVisibility(VISIBLE);

                    }

                }

                @Override
                public void onError(MarketDataServiceException exception) {
                    // On error the progress layout is hidden and the button layout is shown again.
                    stopSuspendedTradableStatusTask();
                    valorisationVM.setQueryStatus(ValorisationVM.SuspendedTradableQueryStatus.FAILURE);
                    valorisationVM.setHideProgressView(true);
                    finalAdpterMainViewHolder.progressViewLayout.setVisibility(GONE);
                    finalAdpterMainViewHolder.buySellButtonLayout.setVisibility(VISIBLE);
                }

            });
            startSuspendedTradableStatusTask();
        } catch (Exception e) {
            // If creating or starting the query throws, the status becomes FAILURE, so the next
            // flip to the back retries it.
            valorisationVM.setQueryStatus(ValorisationVM.SuspendedTradableQueryStatus.FAILURE);
            valorisationVM.setHideProgressView(true);
        }

    }

    /**
     * Flips every cached card, the clicked one included. When the clicked card is the only one
     * cached, open becomes 1 and nothing flips. Any other click resets open to 0, as cancel does.
     */
    @Override
    public void onClick(final View cardViewItem) {
        // Taps on all cards are blocked first and come back 800 ms later through the posted
        // handler.
        disableViewSelection(cardViewItems.size());
        if (twistedCardViewsCache.contains(cardViewItem) && twistedCardViewsCache.size() == 1) {
            open = 1;
        } else {
            open = 0;
        }

        // Adding view to array list
        if (!twistedCardViewsCache.contains(cardViewItem)) {
            twistedCardViewsCache.add(cardViewItem);
        }

        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableViewSelection(cardViewItems.size());
            }
        }, 800);

        View front;
        View back;
        List<View> turnedToFront = new ArrayList<>();
        int position;

        // A card flipping to its back gets clickable buttons and a status query. A card flipping
        // to its front gets unclickable buttons and is queued for removal from the cache.
        if (open == 0) {
            for (View card : twistedCardViewsCache) {
                if (card != null) {
                    front = (View) card.getTag(R.id.val_card_view_1);
                    back = (View) card.getTag(R.id.val_card_view_2);
                    position = (int) front.getTag();
                    if (cardViewItems.get(position).isFrontView()) {
                        applyRotation(0, 90, front, back, true);
                        cardViewItems.get(position).setFrontView(false);
                        handleButtonClick(card, true);
                        // The query uses the cached card together with its own position.
                        requestSuspendedTradableStatus(card, position);
                    } else {
                        applyRotation(0, -90, front, back, false);
                        cardViewItems.get(position).setFrontView(true);
                        turnedToFront.add(card);
                        handleButtonClick(card, false);
                    }
                }
            }

            // Cards returned to their front are dropped from the cache, so they will not flip
            // again on the next click.
            twistedCardViewsCache.removeAll(turnedToFront);

        }

    }

    /**
     * Posted so that the data, the column count and the child views change on the UI thread after
     * any pending layout work. Each card's width is divWidth divided by the column count; for
     * example, 1200 on a big screen gives 4 columns of 300, and on other screens 3 columns of 400.
     * Cards are appended with addView, and nothing here removes children added earlier.
     */
    public void setAdapter(final List<ValorisationVM> valorisationVMs, final int divWidth) {
        post(new Runnable() {
            @Override
            public void run() {

                CustomCardViewLayout.this.valorisationVMs = valorisationVMs;
                cardViewItems = new ArrayList<>();

                // Child ids start at this value and go up by one per card, so every card in one
                // pass gets its own id.
                int imageId = 102123;
                int position = 0;

                // Set Column and Row Values
                int numGridRow = valorisationVMs.size();
                final int numGridCol;
                if (!isBigScreen(getContext())) {
                    numGridCol = 3;
                } else {
                    numGridCol = 4;
                }
                setColumnCount(numGridCol);
                // The row count equals the number of items, not the number of rows that are
                // filled. For example, 7 items in 3 columns fill 3 rows while the row count is 7.
                setRowCount(numGridRow);

                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                setLayoutParams(layoutparams);

                final int width = divWidth / numGridCol;
                for (ValorisationVM gridV : valorisationVMs) {

                    PortFolio portFolioData = gridV.getPortFolio();
                    cardViewItems.add(portFolioData);

                    // Every card starts on its front, whatever flag a reused PortFolio carried
                    // before.
                    portFolioData.setFrontView(true);

                    // Create the layout params for this card
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.width = width;
                    params.height = LayoutParams.WRAP_CONTENT;

                    // With a null root, inflate returns the inflated layout root, and this code
                    // gives it GridLayout params before it is added.
                    View child = LayoutInflater.from(getContext()).inflate(R.layout.cci_accounts_val_card_view, null, true);
                    child.setLayoutParams(params);
                    child.setId(imageId);
                    initGridItems(child, gridV, position);

                    addView(child);
                    ++imageId;
                    ++position;
                }
            }
        });

    }

    /**
     * Stores the listener that receives alert icon taps. It may be set before or after setAdapter,
     * because listeners read the field only at tap time.
     */
    public void setAdapterListener(ValorisationListAdapter.AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Stops both the status and the snapshot task, so callers can cancel pending queries.
     */
    public void stopQuery() {
        stopSuspendedTradableStatusTask();
        stopSnapshotNavigationTask();
    }

    /**
     * A fresh set of view references for one card, filled by findViewById on each bind or status
     * query and never stored as a view tag. Only this class can create it, because the constructor
     * is private.
     */
    public class MainViewHolder {

        public ImageView chartImage;
        public ImageView alertIcon;
        public TextView label;
        public TextView isin;
        public TextView quantity;
        public TextView rate;
        public TextView valorisation;
        public CCITextView performance;
        public CCITextView change;
        public RelativeLayout frontView;
        public RelativeLayout backView;
        public LinearLayout buyButton;

        public LinearLayout sellButton;
        public LinearLayout snapShotButton;
        public LinearLayout annuler;
        public ProgressBar graphLoadProgress;
        public TextView labelBackView;
        public TextView isinBackView;
        public TextView rateBackView;
        public RelativeLayout progressViewLayout;
        public LinearLayout buySellButtonLayout;
        public CCILinearLayout trendBg;
        public TextView category;

        private MainViewHolder() {

        }
    }
}
