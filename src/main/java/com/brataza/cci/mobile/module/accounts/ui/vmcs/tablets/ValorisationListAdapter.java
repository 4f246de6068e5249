/*
 * Binds a list of valorisation view models to an expandable list in which each security is a group
 * row of formatted position figures with exactly one child row of snapshot, buy, sell and
 * protection actions. getGroupView formats names, quantities, prices, valuation and profit/loss
 * from each PortFolio, choosing fields and suffixes from Config flags, the portfolio layout style
 * and whether CCConfig reports a tablet. Child-row buttons record an analytics action and then
 * either post a shell event on SDKEventBus or call the registered AdapterListener. The snapshot
 * button first resolves the security through the market data service while a progress dialog
 * shows. realTimeDataCall fetches live data for every distinct security code, and
 * mapRealTimeSecurity writes recomputed valuation and profit/loss into the shared PortFolio
 * objects, redraws the list and re-sorts it when the current sort column depends on live values;
 * stopQuery cancels both pending tasks and closes the dialog.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCIListViewChild;
import com.melretix.cci.tx.ui.widgets.CCIStateSwitcherLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.ProgressDialogVmc;
import com.brataza.cci.mobile.module.accounts.data.AccountsFormatter;
import com.brataza.cci.mobile.module.accounts.data.model.ValorisationVM;
import com.brataza.cci.mobile.module.accounts.data.utilis.ColorUtil;
import com.brataza.cci.mobile.module.accountsv2.viewmodel.PortfolioListVM;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionOrderStatus;
import com.brataza.cci.mobile.module.mdservice.facade.MarketDataServiceProvider;
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory;
import com.brataza.cci.mobile.module.transaction.response.accounts.portfolio.CoorporateActions;
import com.brataza.cci.mobile.module.transaction.response.accounts.portfolio.PortFolio;
import com.brataza.cci.tx.service.constants.TxConstants;
import com.brataza.cci.tx.service.enums.PortfolioLayoutOptionsEnum;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q0.m.a.d_2;
import q0.m.a.s;

/**
 * ListAdapter implementation for the expandable list view which displays securities information in group view.
 * <br><b>Purpose:</b> Maps a list of {@link ValorisationVM} to the list views that should display them
 *
 */
public class ValorisationListAdapter extends BaseExpandableListAdapter {
    public static final String TAG = "ValorisationListAdapter";
    /**
     * Value of ValorisationVM.getIsTradable() that marks a position as not tradable; any other
     * value shows the buy and sell buttons in the child row.
     */
    public static final int NONTRADABLE = 0;
    /**
     * Value of ValorisationVM.getIsSuspended() that, together with the suspended-label config
     * flag, shows the suspended text in the child row.
     */
    public static final int SUSPENDED = 1;
    /**
     * Row states passed to CCIListViewChild.changeState: even positions (0, 2, 4...) get
     * ALTERNATE_ODD and odd positions get ALTERNATE_EVEN, in both group and child rows, so a group
     * and its child share one shade.
     */
    public static final int ALTERNATE_ODD = 1;
    public static final int ALTERNATE_EVEN = 2;
    public static final String ISIN = " OR isin=?";
    /**
     * Config flag read once in the constructor; when false, the MiFID alert icon stays hidden on
     * tablets whatever alert type the portfolio carries.
     */
    public boolean alertIconVisible;
    /**
     * Taken from HookFactory when the adapter is created; every button handler and
     * realTimeDataCall send their action maps through it with the same "tag" argument.
     */
    public final AnalyticsHook analyticsHook = HookFactory.getInstance().getAnalyticsHook();
    /**
     * The caller's list, stored by reference: mapRealTimeSecurity writes PortFolio values into it
     * and sortMarketData reorders it in place, so the caller sees both changes.
     */
    public final List<ValorisationVM> valorisationVMList;
    public final Context context;
    /**
     * When false, the child row's protection button and the tablet protection status layout are
     * hidden.
     */
    public final boolean intelligentOrderEnabled;
    /**
     * Replaced by a new empty list at the start of each real-time update.
     */
    public List<PortFolio> marketDataList;
    /**
     * Security account number copied into both the default and the selected account field of every
     * buy and sell order mask.
     */
    public String securityNumber;
    /**
     * Optional; every callback through it is skipped while it is null.
     */
    public AdapterListener adapterListener;
    /**
     * Sort column name and mode handed in by the widget; mapRealTimeSecurity uses them to re-sort
     * after live data arrives, where mode 1 means descending and any other value ascending.
     */
    public String sortColumn;
    public int sortMode;
    public BigDecimal currentprice;
    /**
     * Shared by all group rows: getGroupView reassigns it from the row's tag on each call, so it
     * only points at the row currently being bound.
     */
    public ViewHolder viewHolder = null;
    /**
     * Pending security lookup started by the snapshot button; it is stopped before each new click
     * replaces it, and by stopQuery.
     */
    public Task snapshotNavigationTask;
    /**
     * May be null; the loading dialog is then neither shown nor dismissed, while the requests
     * still run.
     */
    public d_2 fragmentActivity;
    /**
     * Receives progress, visibility and date updates when live data arrives in
     * mapRealTimeSecurity.
     */
    public AccountsValorisationWidget accountsValorisationWidget;
    public List<CoorporateActions> listCoperateViewItems;
    public boolean isSuspendedLabelEnabled;
    /**
     * Pending bulk lookup from realTimeDataCall, stopped before a new one replaces it and by
     * stopQuery.
     */
    public Task securityInfoTask;
    public MarketDataServiceProvider serviceProvider;

    /**
     * Parameterized constructor
     * @param valorisationVMList valorisation listitem view model
     * @param context application context
     * @param fragmentActivity fragmentactivity instance
     * @param securityNumber security number
     * @param accountsValorisationWidget valorisation widget view of tablet
     */
    public ValorisationListAdapter(final List<ValorisationVM> valorisationVMList, final Context context,
                                   final d_2 fragmentActivity,String securityNumber,AccountsValorisationWidget accountsValorisationWidget,
                                   String sortBy,int orderBy) {
        // The list, activity and widget are stored by reference and not copied, so later changes
        // to them by either side are shared.
        this.valorisationVMList = valorisationVMList;
        this.context = context;
        this.fragmentActivity = fragmentActivity;
        this.securityNumber = securityNumber;
        this.accountsValorisationWidget = accountsValorisationWidget;
        this.sortColumn=sortBy;
        this.sortMode=orderBy;
        // These three Config flags and the service provider are read once here, so later Config
        // changes do not reach an adapter that already exists.
        isSuspendedLabelEnabled = Config.getInstance().isSuspendedLabelEnabled();
        alertIconVisible = Config.getInstance().isAlertIconVisibleOnPortfolioList();
        intelligentOrderEnabled = Config.getInstance().isIntelligentOrderEnabled();
        serviceProvider = MarketDataServiceFactory.getInstance().getMarketDataServiceProvider();


    }

    /**
     * Child rows carry no data of their own; getChildView reads the group's view model directly,
     * so this returns null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Shows the protection status only when intelligent orders are enabled and the status is one
     * of the three protection levels; for example FULL_PROTECTION with the flag off stays GONE,
     * while UNKNOWN, PROTECTION_NOT_POSSIBLE or any other value is hidden even with the flag on.
     */
    private void configureProtectionStatus(CCIStateSwitcherLayout protectionStatusLayout, ProtectionOrderStatus status){
        // Visibility from the flag is set first, so the switch below can only hide the layout,
        // never reveal it when the flag is off.
        protectionStatusLayout.setVisibility(intelligentOrderEnabled ? View.VISIBLE : View.GONE);
        switch (status) {
            case PROTECTION_NOT_POSSIBLE:
            case UNKNOWN:
            default:
                protectionStatusLayout.setVisibility(View.GONE);
                break;
            case NO_PROTECTION:
                protectionStatusLayout.setNoProtection(true);
                break;
            case PARTIAL_PROTECTION:
                protectionStatusLayout.setPartialProtection(true);
                break;
            case FULL_PROTECTION:
                protectionStatusLayout.setFullProtection(true);
                break;
        }
    }
    /**
     * All child and group ids are 0; hasStableIds returns false, so the list does not rely on
     * them.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Builds the single child row of a group. A fresh layout is inflated on every call instead of
     * reusing the passed view, the holder is attached as its tag, and each button gets a listener
     * that reads the group's data at click time through groupPosition.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view,
                             ViewGroup parent) {
        final ChildViewHolder childViewHolder = new ChildViewHolder();
        final View vObject =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.cci_accounts_val_list_details_child_item,
                        parent, false);
        childViewHolder.mCciListExpandableViewChild =
                (CCIListViewChild)vObject.findViewById(R.id.val_child_row_item);
        childViewHolder.snapShotButton = (LinearLayout)vObject.findViewById(R.id.val_btn_snapshot);
        childViewHolder.buyButton = (LinearLayout)vObject.findViewById(R.id.val_btn_buy);
        childViewHolder.sellButton = (LinearLayout)vObject.findViewById(R.id.val_btn_sell);
        childViewHolder.protectionContainer = (LinearLayout)vObject.findViewById(R.id.val_btn_protection);
        childViewHolder.suspendedText = (CCITextView)vObject.findViewById(R.id.cci_acc_portfolio_list_item_suspended_text);
        childViewHolder.progressViewLayout = (RelativeLayout)vObject.findViewById(R.id.cci_attr_acc_v2_portfolio_listitem_child_progress_view_layout);
        childViewHolder.childViewSubLayout = (LinearLayout)vObject.findViewById(R.id.cci_attr_acc_v2_portfolio_listitem_child_view_sub_layout);
        // The holder is set as the tag and read straight back, so childViewHolder and
        // vchildViewHolder are the same object.
        vObject.setTag(childViewHolder);
        final ChildViewHolder vchildViewHolder = (ChildViewHolder) vObject.getTag();

        // The child row takes its data from the group's view model because each group has exactly
        // one child.
        final ValorisationVM valorisationVM = valorisationVMList.get(groupPosition);
        // The suspended text needs both the suspended value 1 and the config flag; either one
        // missing hides it.
        if (valorisationVM.getIsSuspended() == SUSPENDED && isSuspendedLabelEnabled) {
            vchildViewHolder.suspendedText.setVisibility(View.VISIBLE);
        } else {
            vchildViewHolder.suspendedText.setVisibility(View.GONE);
        }
        // Both buttons default to INVISIBLE, which keeps their space in the layout; a position
        // counts as tradable when getIsTradable() is anything but 0.
        int nonTradable = View.INVISIBLE;
        int showButtons  = View.INVISIBLE;
        if (valorisationVM.getIsTradable() != NONTRADABLE) {
            nonTradable = View.VISIBLE;
            showButtons = View.VISIBLE;
        }
        vchildViewHolder.buyButton.setVisibility(showButtons);
        vchildViewHolder.sellButton.setVisibility(nonTradable);

        // Protection button visibility follows only the intelligent-order flag here, not the
        // portfolio's protection status.
        final int protectionVisibility = intelligentOrderEnabled ? View.VISIBLE : View.GONE;
        vchildViewHolder.protectionContainer.setVisibility(protectionVisibility);

        // Only the true case is handled: the button sub layout is shown and the progress view
        // removed; otherwise the inflated layout's own visibilities stay.
        if(valorisationVM.isHideProgressView()){
            vchildViewHolder.childViewSubLayout.setVisibility(View.VISIBLE);
            vchildViewHolder.progressViewLayout.setVisibility(View.GONE);
        }
        // Example: group 0 gets state 1 and group 1 gets state 2, matching the group row built in
        // getGroupView.
        if (groupPosition % 2 == 0) {
            vchildViewHolder.mCciListExpandableViewChild.changeState(ALTERNATE_ODD);
        } else {
            vchildViewHolder.mCciListExpandableViewChild.changeState(ALTERNATE_EVEN);
        }
        vchildViewHolder.snapShotButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                Map<String, String> elementInfoMap = new HashMap<>();
                elementInfoMap.put("VMC_NAME", "Portfolio");
                elementInfoMap.put("ELEMENT_NAME", "Snapshot");
                elementInfoMap.put("ACTION_NAME", "SnapshotButtonSelect");
                analyticsHook.trackAction(context, "tag", elementInfoMap);

                // The portfolio is looked up again at click time from groupPosition, so the entry
                // read is whatever sits at that position when the button is pressed.
                final PortFolio portFolio = valorisationVMList.get(groupPosition).getPortFolio();
                // The dialog appears before the request starts; each callback path below dismisses
                // it again.
                showLoadingDialog();
                // The earlier task is stopped before the field is overwritten, because only the
                // task held in the field can later be stopped by stopQuery.
                stopSnapshotNavigationTask();
                // Looks up the security by its code treated as an ISIN; the returned task is
                // started separately at the end of this handler.
                snapshotNavigationTask = serviceProvider.getSecurityInfo(portFolio.getSecurityCode(), ServiceParams.SecurityCodeType.ISIN,new RequestCallback<SecurityInformation>() {
                    @Override
                    public void onError(MarketDataServiceException e) {
                        dismissLoadingDialog();
                        // The toast is skipped when the adapter was built without a context; the
                        // dialog is dismissed either way.
                        if(context != null){
                            Toast.makeText(context,context.getResources().getString(R.string.cci_no_data),Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onDataChanged(SecurityInformation securityInformation) {
                        // A null result is logged and only closes the dialog; no navigation event
                        // is posted.
                        if(securityInformation!=null){
                            dismissLoadingDialog();
                            CCSecurity security = mapSecurity(securityInformation);
                            Logger.v(TAG,"Security:"+security);
                            // mapSecurity always returns a new object, so this check passes
                            // whenever the service returned data.
                            if(security!=null){
                                Bundle payLoad = new Bundle();
                                // The snapshot event travels in a Bundle under a fixed key and is
                                // posted with the application context, not the adapter's context.
                                payLoad.putSerializable("PORTFOLIO_TO_SNAPSHOT_BUNDLE", new PortfolioSnapshotSelectedEvent(security));
                                SDKEventBus.post(new ShellEvent("module.accounts.portfolioToSnapshot", ApplicationContextHolder.getInstance().getApplicationContext(), payLoad));
                            }
                        }else{
                            Logger.e(TAG,"Unable to get security information ");
                            dismissLoadingDialog();
                        }
                    }
                });
                // Started only after the field holds the new task, so stopQuery reaches the
                // running request.
                startSnapshotNavigationTask();
            }
        });

        // Records the buy action in analytics, then posts a portfolioToBuy shell event whose order
        // mask carries the security code with code type "ISI", the nature BUY and this adapter's
        // account number as both default and selected account.
        vchildViewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Map<String, String> elementInfoMap = new HashMap<>();
                elementInfoMap.put("VMC_NAME", "Portfolio");
                elementInfoMap.put("ELEMENT_NAME", "BuyOrderMask");
                elementInfoMap.put("ACTION_NAME", "OrderButtonSelect");
                analyticsHook.trackAction(context, "tag", elementInfoMap);

                PortFolio portFolio = valorisationVMList.get(groupPosition).getPortFolio();

                OrderMaskSelectedItems orderMaskSelectedItems = new OrderMaskSelectedItems();
                orderMaskSelectedItems.setSecurityCode(portFolio.getSecurityCode());
                orderMaskSelectedItems.setSecurityType(TxConstants.SECURITYTYPE);
                orderMaskSelectedItems.setOrderType("buy");
                orderMaskSelectedItems.setSecurityCodeType("ISI");
                orderMaskSelectedItems.setOrderNature("BUY");
                orderMaskSelectedItems.setSecurityCode(portFolio.getSecurityCode());
                orderMaskSelectedItems.setSecurityType(TxConstants.SECURITYTYPE);
                orderMaskSelectedItems.setDefaultSecurityAccountNumber(securityNumber);
                orderMaskSelectedItems.setSecurityAccountNumber(securityNumber);
                // Internal ISIN and IPO switch flag pass through unchanged from the portfolio so
                // the order screen receives them with the code.
                orderMaskSelectedItems.setInternalISIN(portFolio.getInternalISIN());
                orderMaskSelectedItems.setIsIpoSwitchISIN(portFolio.isIpoSwitchISIN());
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE", new PortfolioBuySelectedEvent(orderMaskSelectedItems));
                SDKEventBus.post(new ShellEvent("module.accounts.portfolioToBuy", ApplicationContextHolder.getInstance().getApplicationContext(), bundle));
            }
        });

        // Mirrors the buy handler with the same mask fields, but uses order type "sell", nature
        // SELL, a PortfolioSellSelectedEvent and the portfolioToSell event name.
        vchildViewHolder.sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Map<String, String> elementInfoMap = new HashMap<>();
                elementInfoMap.put("VMC_NAME", "Portfolio");
                elementInfoMap.put("ELEMENT_NAME", "SellOrderMask");
                elementInfoMap.put("ACTION_NAME", "OrderButtonSelect");
                analyticsHook.trackAction(context, "tag", elementInfoMap);

                PortFolio portFolio = valorisationVMList.get(groupPosition).getPortFolio();

                OrderMaskSelectedItems orderMaskSelectedItems = new OrderMaskSelectedItems();
                orderMaskSelectedItems.setSecurityCode(portFolio.getSecurityCode());
                orderMaskSelectedItems.setSecurityType(TxConstants.SECURITYTYPE);
                orderMaskSelectedItems.setOrderType("sell");
                orderMaskSelectedItems.setSecurityCodeType("ISI");
                orderMaskSelectedItems.setOrderNature("SELL");
                orderMaskSelectedItems.setSecurityCode(portFolio.getSecurityCode());
                orderMaskSelectedItems.setSecurityType(TxConstants.SECURITYTYPE);
                orderMaskSelectedItems.setDefaultSecurityAccountNumber(securityNumber);
                orderMaskSelectedItems.setSecurityAccountNumber(securityNumber);
                orderMaskSelectedItems.setInternalISIN(portFolio.getInternalISIN());
                orderMaskSelectedItems.setIsIpoSwitchISIN(portFolio.isIpoSwitchISIN());
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE", new PortfolioSellSelectedEvent(orderMaskSelectedItems));
                SDKEventBus.post(new ShellEvent("module.accounts.portfolioToSell", ApplicationContextHolder.getInstance().getApplicationContext(), bundle));
            }
        });

        // Hands the listener the view model captured when this row was bound, not a fresh lookup
        // by position; nothing happens without a listener.
        vchildViewHolder.protectionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(adapterListener!=null){
                    adapterListener.onProtectionButtonClick(valorisationVM);
                }
            }
        });

        return vObject;
    }

    public List<CoorporateActions> getCoperateListItems(){
        return listCoperateViewItems;
    }

    /**
     * Each group has exactly one child row, which holds the action buttons.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    /**
     * Returns the group's PortFolio, not its view model.
     */
    @Override
    public PortFolio getGroup(int groupPosition) {
        return valorisationVMList.get(groupPosition).getPortFolio();
    }

    @Override
    public int getGroupCount() {
        return valorisationVMList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Binds one security's summary row. A recycled row is reused as it stands, so layout-style
     * visibilities set at inflation are not redone; fields are then filled as name, code,
     * category, corporate actions, quantity, average price, current quote, valuation, performance
     * and change, and on tablets with LAYOUT3 a second pass overwrites several of them.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View view, final ViewGroup parent) {
        // The holder and tablet-only views are set up only when a new row is inflated; on phones
        // the tablet fields stay null, and each later use of them sits behind a
        // CCConfig.isTablet() check.
        if (null == view) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cci_accounts_val_list_details_row_group_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mCciListViewChild = (CCIListViewChild)view.findViewById(R.id.val_row_item);
            viewHolder.label = (TextView)view.findViewById(R.id.val_list_security_name);
            viewHolder.isin = (TextView)view.findViewById(R.id.val_list_security_isin);
            viewHolder.category = (TextView)view.findViewById(R.id.val_list_category);
            viewHolder.quantity = (TextView)view.findViewById(R.id.val_list_quantity);
            viewHolder.costPrice = (TextView)view.findViewById(R.id.val_list_cost_price);
            viewHolder.rate = (TextView)view.findViewById(R.id.val_list__rate);
            viewHolder.valorisation = (CCITextView)view.findViewById(R.id.val_list_total_valorization);
            viewHolder.performance = (CCITextView)view.findViewById(R.id.val_list_performance);
            viewHolder.change = (CCITextView)view.findViewById(R.id.val_list_change_in_rate);
            // Views that exist only in the tablet layout; Config's layout style decides which of
            // them show, once per inflated row.
            if (CCConfig.isTablet()) {
                viewHolder.lCorperateAction = (CCITextView)view.findViewById(R.id.val_list_coperation_action);
                viewHolder.isinBelowSecName = (CCITextView)view.findViewById(R.id.val_list_isin_below_secName);
                viewHolder.etragerLayout = (LinearLayout)view.findViewById(R.id.val_list_etrager_layout);
                // secIsin is found by the same id as isin, so both fields name one view, and
                // hiding secIsin here hides the code text set later through isin.
                viewHolder.secIsin = (CCITextView)view.findViewById(R.id.val_list_security_isin);
                viewHolder.securityNameSeperator = (CCITextView)view.findViewById(R.id.securityNameSeperator);
                viewHolder.qtyBelowcategory = (CCITextView)view.findViewById(R.id.val_list_qty_below_category);
                viewHolder.purchaseValOrig = (CCITextView)view.findViewById(R.id.val_list_purchaseValOrig);
                viewHolder.lastValOrg = (CCITextView)view.findViewById(R.id.val_list_lastVal_org);
                viewHolder.alertIcon = (ImageView) view.findViewById(R.id.cci_acc_val_list_item_alert_icon);
                viewHolder.protectionStatusLayout = (CCIStateSwitcherLayout)view.findViewById(R.id.cci_acc_v2_portfolio_protection_status_layout);

                // LAYOUT2 shows corporate actions, the foreign-depository block and the code under
                // the name; LAYOUT3 hides those two blocks and adds the quantity, original
                // purchase value and original last value fields; LAYOUT1 keeps the separate code
                // with a separator. Any other style leaves the inflated layout's visibilities.
                if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT2) {
                    viewHolder.lCorperateAction.setVisibility(View.VISIBLE);
                    viewHolder.etragerLayout.setVisibility(View.VISIBLE);
                    viewHolder.isinBelowSecName.setVisibility(View.VISIBLE);
                    viewHolder.securityNameSeperator.setVisibility(View.GONE);
                    viewHolder.secIsin.setVisibility(View.GONE);
                    viewHolder.qtyBelowcategory.setVisibility(View.GONE);
                    viewHolder.purchaseValOrig.setVisibility(View.GONE);
                    viewHolder.lastValOrg.setVisibility(View.GONE);
                } else if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT3) {
                    viewHolder.lCorperateAction.setVisibility(View.GONE);
                    viewHolder.etragerLayout.setVisibility(View.GONE);
                    viewHolder.isinBelowSecName.setVisibility(View.VISIBLE);
                    viewHolder.securityNameSeperator.setVisibility(View.GONE);
                    viewHolder.secIsin.setVisibility(View.GONE);
                    viewHolder.qtyBelowcategory.setVisibility(View.VISIBLE);
                    viewHolder.purchaseValOrig.setVisibility(View.VISIBLE);
                    viewHolder.lastValOrg.setVisibility(View.VISIBLE);
                } else if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT1) {
                    viewHolder.lCorperateAction.setVisibility(View.VISIBLE);
                    viewHolder.etragerLayout.setVisibility(View.VISIBLE);
                    viewHolder.isinBelowSecName.setVisibility(View.GONE);
                    viewHolder.securityNameSeperator.setVisibility(View.VISIBLE);
                    viewHolder.secIsin.setVisibility(View.VISIBLE);
                    viewHolder.qtyBelowcategory.setVisibility(View.GONE);
                    viewHolder.purchaseValOrig.setVisibility(View.GONE);
                    viewHolder.lastValOrg.setVisibility(View.GONE);
                }
                // Found after the style branches, so these two views are set for every style on
                // tablets.
                viewHolder.etagerImage = (ImageView)view.findViewById(R.id.val_list_etrager_image);
                viewHolder.etagerText = (CCITextView)view.findViewById(R.id.val_list_etrager_text);
            }
            view.setTag(viewHolder);
        }
        // Values are read fresh from the PortFolio on every bind, so the figures
        // mapRealTimeSecurity writes show after notifyDataSetChanged.
        final PortFolio portFolio = valorisationVMList.get(groupPosition).getPortFolio();
        // The name is upper-cased only when present, so the null check below shows the placeholder
        // for a missing name.
        String label = null != portFolio.getSecurityName() ? portFolio.getSecurityName().toUpperCase() : null;

        // A missing code shows as empty text rather than the placeholder string.
        String portfolioISIN = portFolio.getSecurityCode();
        if (null == portfolioISIN) {
            portfolioISIN = "";
        }
        String portfolioCategory = portFolio.getCategory();

        // Market place defaults to empty text and is upper-cased when present, so LAYOUT1 shows
        // empty text, not the placeholder, for a missing market place.
        String portFolioMarketPlace = "";
        if (null != portFolio.getMarketPlace()) {
            portFolioMarketPlace = portFolio.getMarketPlace().toUpperCase();
        }

        String depositComapny = portFolio.getDepositCompanyLabel();

        BigDecimal averagePrice = portFolio.getAveragePrice();
        BigDecimal currentQuote = portFolio.getCurrentQuote();
        BigDecimal totalValorization = portFolio.getValorizationValuation();
        BigDecimal performance = portFolio.getProfitLossPercentage();
        BigDecimal changeInRate = portFolio.getProfitLossCurrency();
        // Reads the holder back from the row, which for a recycled row is the holder built when
        // that row was first inflated.
        viewHolder = (ViewHolder) view.getTag();
        if (groupPosition % 2 == 0) {
            viewHolder.mCciListViewChild.changeState(ALTERNATE_ODD);
        } else {
            viewHolder.mCciListViewChild.changeState(ALTERNATE_EVEN);
        }
        // setting security name text
        if (null != label) {
            viewHolder.label.setText(label);
        } else {
            viewHolder.label.setText(R.string.CCITx_cci_nc);
        }

        viewHolder.isin.setText(portfolioISIN);
        if (CCConfig.isTablet()) {
            viewHolder.isinBelowSecName.setText(portfolioISIN);
        }
        // setting category text
        if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT2) {
            if (CCConfig.isTablet()) {
                if (null != depositComapny) {
                    // The foreign-depository marker appears only when the deposit company label
                    // equals this exact text, case included; a null label leaves both views as the
                    // recycled row had them.
                    if(depositComapny.equals ("Etranje")){
                        viewHolder.etagerImage.setVisibility(View.VISIBLE);
                        viewHolder.etagerText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.etagerImage.setVisibility(View.GONE);
                        viewHolder.etagerText.setVisibility(View.GONE);
                    }
                }
            }
            if (null == portfolioCategory) {
                viewHolder.category.setText(R.string.CCITx_cci_nc);
            } else {
                viewHolder.category.setText(portfolioCategory);
            }
        } else if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT1) {
            if (null == portFolioMarketPlace) {
                viewHolder.category.setText(R.string.CCITx_cci_nc);
            } else {
                viewHolder.category.setText(portFolioMarketPlace);
            }
            // LAYOUT1 always hides the foreign-depository marker on tablets.
            if (CCConfig.isTablet()) {
                viewHolder.etagerImage.setVisibility(View.GONE);
                viewHolder.etagerText.setVisibility(View.GONE);
            }
        } else if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT3) {
            if (null == portfolioCategory) {
                viewHolder.category.setText(R.string.CCITx_cci_nc);
            } else {
                viewHolder.category.setText(portfolioCategory);
            }
        }

        if (CCConfig.isTablet()) {
            // Corporate actions show only on tablets with the config flag on; with it off the
            // field keeps whatever text it had.
            if (Config.getInstance().isCorporateActionVisible()) {
                // At most the first two actions are shown, each followed by a blank line: for
                // actions A, B and C the text becomes "A\n\nB\n\n" and C is dropped.
                if (!portFolio.getCorporateActions().isEmpty() && portFolio.getCorporateActions().size() > 0) {
                    StringBuilder coperateBuilder = new StringBuilder();
                    for (int k = 0; k < portFolio.getCorporateActions().size(); k++) {
                        if (k < 2) {
                            coperateBuilder.append(portFolio.getCorporateActions().get(k) .getLabel() + "\n\n");
                        }
                    }
                    viewHolder.lCorperateAction.setText(coperateBuilder);
                } else {
                    viewHolder.lCorperateAction.setText("");
                }
            }
        }

        // setting quantity owned text
        BigDecimal quantityOwned = portFolio.getQuantityOwned();
        // String forms of the figures, null when the source value is missing; the LAYOUT3 pass
        // below reuses them.
        String quantityOwnedUnit = null;
        String quantityOwnedText = null;
        String quantityAmountText = null;
        String purchaseValEuro = null;
        String purchaseValOrig = null;
        String lastValOrig = null;
        if (null != portFolio.getOwnedQuantityUnit()) {
            quantityOwnedUnit = portFolio.getOwnedQuantityUnit().toString();
        }

        if (null != quantityOwned) {
            quantityOwnedText = portFolio.getQuantityOwned().toString();
        }
        if (null != portFolio.getQuantityAmount()) {
            quantityAmountText = portFolio.getQuantityAmount().toString();
        }
        BigDecimal bigPurchaseValEuro = portFolio.getPurchaseValueEuro();
        if (null != bigPurchaseValEuro)
            purchaseValEuro = bigPurchaseValEuro.toString();


        BigDecimal bigPurchaseValOrg =  portFolio.getPurchaseValue();
        if (null != bigPurchaseValOrg)
            purchaseValOrig = bigPurchaseValOrg.toString();

        BigDecimal bigLastValOrig = portFolio.getSecurityValorisationEuro();
        if (null != bigLastValOrig)
            lastValOrig = bigLastValOrig.toString();
        String currency = portFolio.getCurrency();

        // Number of decimals shown for the quantity: the value CCUtils.getDecimalCount returns,
        // capped at 5, and 0 when the text has no decimal point; for example a quantity of 10
        // keeps count 0.
        int count = 0;

        if (quantityOwnedText != null) {
            // Commas become dots so the text parses as a BigDecimal.
            if (quantityOwnedText.contains(",")) {
                quantityOwnedText = quantityOwnedText.replace(",", ".");
            }

            if (quantityOwnedText.contains(".")) {
                BigDecimal value=new BigDecimal(quantityOwnedText);
                count = CCUtils.getDecimalCount(value);
            }
            if (count > 5) {
                count = 5;
            }
        }

        // Unit PER shows the formatted quantity amount plus the currency code, or the placeholder
        // without an amount; any other unit, or no unit, shows the owned quantity with count used
        // as both digit limits, or the placeholder without a quantity.
        if (null != quantityOwnedUnit) {
            if (quantityOwnedUnit.equalsIgnoreCase("PER")) {
                if(quantityAmountText!=null) {
                    // This reassignment also holds the formatted amount that the LAYOUT3 tablet
                    // quantity field uses later.
                    quantityAmountText = Formatter.formatAll(quantityAmountText,
                            "###,###.##", 4, 2);
                    viewHolder.quantity.setText(new StringBuilder().append(quantityAmountText).append(" ").append(portFolio.getCurrency()).toString());
                } else  {
                    viewHolder.quantity.setText(R.string.CCITx_cci_nc);
                }
            } else  if (null != quantityOwnedText) {
                viewHolder.quantity.setText(
                        Formatter.stringFormatterWithoutTrialingZeros(quantityOwnedText, count, count, false));
            } else {
                viewHolder.quantity.setText(R.string.CCITx_cci_nc);
            }
        } else if (null != quantityOwnedText) {
            viewHolder.quantity.setText(
                    Formatter.stringFormatterWithoutTrialingZeros(quantityOwnedText, count, count, false));
        }else {
            viewHolder.quantity.setText(R.string.CCITx_cci_nc);
        }

        // setting Average price text
        String averagePriceVal = null;
        // Cost price: PER positions get " %"; EUR positions get the currency code when
        // isCurrencySymbolEnabled is true and the symbol from AccountsFormatter when it is false;
        // other currencies always get the code. The formatted value is kept for the LAYOUT3 pass.
        if (averagePrice != null) {
            averagePriceVal = String.valueOf(averagePrice);
            averagePriceVal = Formatter.formatAll(averagePriceVal, "###,###.##", 4,
                    2);
            
            // A null currency makes equalsIgnoreCase throw inside this block; the catch then shows
            // the bare formatted price.
            try {
                if (null != quantityOwnedUnit && quantityOwnedUnit.equalsIgnoreCase("PER")) {
                    viewHolder.costPrice.setText(averagePriceVal + " %");
                } else {
                    if (portFolio.getCurrency().equalsIgnoreCase("eur")) {
                        if (Config.getInstance().isCurrencySymbolEnabled()) {
                            viewHolder.costPrice.setText(averagePriceVal + " " +portFolio.getCurrency());
                        }else {
                            viewHolder.costPrice.setText(averagePriceVal + " " +AccountsFormatter.getCurrencySymbol(portFolio.getCurrency()));
                        }
                    } else {
                        viewHolder.costPrice.setText(averagePriceVal + " " +portFolio.getCurrency());
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Error", e);
                viewHolder.costPrice.setText(averagePriceVal);
            }

        } else {
            viewHolder.costPrice.setText(R.string.CCITx_cci_nc);
        }

        // setting Last Real Time price text
        String currentQuoteval = null;
        // Real-time portfolios show the bare quote; otherwise the suffix rules match the cost
        // price. The formatted text stays in currentQuoteval for the LAYOUT3 pass.
        if (null != currentQuote) {
            currentQuoteval = String.valueOf(currentQuote);
            currentQuoteval = Formatter.formatAll(currentQuoteval, "###,###.##", 4,
                    2);
            try {
                if (Config.getInstance().isRealTimePortfolio()) {
                    viewHolder.rate.setText(currentQuoteval);
                } else {

                    if (null != quantityOwnedUnit && quantityOwnedUnit.equalsIgnoreCase("PER")) {
                        viewHolder.rate.setText(currentQuoteval + " %");
                    } else {
                        if (portFolio.getCurrency().equalsIgnoreCase("eur")) {
                            if(Config.getInstance().isCurrencySymbolEnabled()){
                                viewHolder.rate.setText(currentQuoteval + " " + portFolio.getCurrency());
                            }else{
                                viewHolder.rate.setText(currentQuoteval + " " + AccountsFormatter.getCurrencySymbol(portFolio.getCurrency()));
                            }

                        } else {
                            viewHolder.rate.setText(currentQuoteval + " " +portFolio.getCurrency());
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Error", e);
            }

        } else {
            viewHolder.rate.setText(R.string.CCITx_cci_nc);
        }

        // setting Total Valuation text
        if (totalValorization != null) {
            String totalValorizationVal = String.valueOf(totalValorization);
            totalValorizationVal = Formatter.formatAll(totalValorizationVal, "###,###.##", 2, 2);

            try {
                if (Config.getInstance().isRealTimePortfolio()) {
                    viewHolder.valorisation.setText(totalValorizationVal);
                } else {
                    if (portFolio.getCurrency().equalsIgnoreCase("eur")) {
                        if(Config.getInstance().isCurrencySymbolEnabled()){
                            viewHolder.valorisation.setText(totalValorizationVal + " " + portFolio.getCurrency());
                        }else{
                            viewHolder.valorisation.setText(totalValorizationVal + " " + AccountsFormatter.getCurrencySymbol(portFolio.getCurrency()));
                        }

                    } else {
                        viewHolder.valorisation.setText(totalValorizationVal + " " + portFolio.getCurrency());
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Error", e);
            }

        } else {
            viewHolder.valorisation.setText(R.string.CCITx_cci_nc);
            // A missing valuation shows the placeholder and puts the text view into state 3;
            // performance and change do the same below.
            viewHolder.valorisation.changeState(3);
        }

        // Setting Performance text
        if (performance != null) {
            String performanceVal = String.valueOf(performance);
            performanceVal = Formatter.formatAll(performanceVal, "###,###.##", 2, 2);
            if (Config.getInstance().isRealTimePortfolio()) {
                ColorUtil.setValueUpDownColorText(viewHolder.performance, performanceVal, "%");
            } else {
                ColorUtil.setValueUpDownColorText(viewHolder.performance, performanceVal, "%");
            }
        } else {
            viewHolder.performance.setText(R.string.CCITx_cci_nc);
            viewHolder.performance.changeState(3);
        }

        // Setting Change in price text
        if (changeInRate != null) {
            String changeInRateVal = String.valueOf(changeInRate);
            changeInRateVal = Formatter.formatAll(changeInRateVal, "###,###.##", 2, 2);

            try {
                if (Config.getInstance().isRealTimePortfolio()) {
                    ColorUtil.setValueUpDownColorText(viewHolder.change, changeInRateVal, "");
                } else {
                    if (portFolio.getCurrency().equalsIgnoreCase("eur")) {
                        if(Config.getInstance().isCurrencySymbolEnabled()){
                            ColorUtil.setValueUpDownColorText(viewHolder.change, changeInRateVal, portFolio.getCurrency());
                        }else{
                            ColorUtil.setValueUpDownColorText(viewHolder.change, changeInRateVal, AccountsFormatter.getCurrencySymbol(portFolio.getCurrency()));
                        }

                    } else {
                        ColorUtil.setValueUpDownColorText(viewHolder.change, changeInRateVal, portFolio.getCurrency());
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Error", e);
            }

        } else {
            viewHolder.change.setText(R.string.CCITx_cci_nc);
            viewHolder.change.changeState(3);
        }



        // Made visible on every bind after its text is set.
        viewHolder.change.setVisibility(View.VISIBLE);

        // Tablet-only part: a second pass for LAYOUT3, then the MiFID alert icon and the
        // protection status for every style.
        if (CCConfig.isTablet()) {

            // The LAYOUT3 pass runs after the generic fields and overwrites quantity, costPrice,
            // rate, valorisation and change, shifting figures one column right; moving it above
            // the generic code would let the generic values win.
            if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT3) {

                // Recomputes the decimal count exactly as before, or sets 0 when there is no
                // quantity.
                if (quantityOwnedText != null) {
                    if (quantityOwnedText.contains(",")) {
                        quantityOwnedText = quantityOwnedText.replace(",", ".");
                    }

                    if (quantityOwnedText.contains(".")) {
                        BigDecimal value=new BigDecimal(quantityOwnedText);
                        count = CCUtils.getDecimalCount(value);
                    }
                    if (count > 5) {
                        count = 5;
                    }
                } else {
                    count = 0;
                }

                // Same quantity rules as the generic quantity column, written into the field under
                // the category instead.
                if (null != quantityOwnedUnit) {
                    if (quantityOwnedUnit.equalsIgnoreCase("PER")) {
                        if(quantityAmountText!=null) {
                            viewHolder.qtyBelowcategory.setText(new StringBuilder().append(quantityAmountText).append(" ").append(portFolio.getCurrency()).toString());
                        } else {
                            viewHolder.qtyBelowcategory.setText(R.string.CCITx_cci_nc);
                        }
                    } else if (null != quantityOwnedText) {
                        viewHolder.qtyBelowcategory.setText(
                                Formatter.stringFormatterWithoutTrialingZeros(quantityOwnedText, count, count, false));
                    } else {
                        viewHolder.qtyBelowcategory.setText(R.string.CCITx_cci_nc);
                    }
                } else if (null != quantityOwnedText) {
                    viewHolder.qtyBelowcategory.setText(
                            Formatter.stringFormatterWithoutTrialingZeros(quantityOwnedText, count, count, false));
                } else {
                    viewHolder.qtyBelowcategory.setText(R.string.CCITx_cci_nc);
                }

                // setting Average price text
                if (averagePriceVal != null) {
                    if (null != quantityOwnedUnit && quantityOwnedUnit.equalsIgnoreCase("PER")) {
                        viewHolder.quantity.setText(averagePriceVal + " %");
                    } else {
                        viewHolder.quantity.setText(new StringBuilder().append(averagePriceVal).append(" ").append(portFolio.getCurrency()).toString());
                    }
                } else {
                    viewHolder.quantity.setText(R.string.CCITx_cci_nc);
                }

                // setting Last Real Time price text
                if (currentQuoteval != null) {
                    if (null != quantityOwnedUnit && quantityOwnedUnit.equalsIgnoreCase("PER")) {
                        viewHolder.costPrice.setText(currentQuoteval + " %");
                    } else {
                        viewHolder.costPrice.setText(new StringBuilder().append(currentQuoteval).append(" ").append(portFolio.getCurrency()).toString());
                    }
                } else {
                    viewHolder.costPrice.setText(R.string.CCITx_cci_nc);
                }

                // setting PurchaseValEuro
                if (purchaseValEuro != null) {
                    purchaseValEuro = Formatter.formatAll(purchaseValEuro, "###,###.##", 4, 2);
                    if (Config.getInstance().getPortfolioValuationCurrency() != null) {
                        viewHolder.rate.setText(new StringBuilder().append(purchaseValEuro).append(" ").append(Config.getInstance().getPortfolioValuationCurrency()).toString());
                    } else {
                        viewHolder.rate.setText(purchaseValEuro);
                    }
                } else {
                    viewHolder.rate.setText(new StringBuilder().append("0,00").append(" ").append(Config.getInstance().getPortfolioValuationCurrency()).toString());
                }

                // setting purchaseValOrig
                if (purchaseValOrig != null) {
                    purchaseValOrig = Formatter.formatAll(purchaseValOrig, "###,###.##", 4, 2);
                    if (portFolio.getCurrency() != null) {
                        if (portFolio.getCurrency().equalsIgnoreCase(Config.getInstance().getPortfolioValuationCurrency())) {
                            viewHolder.purchaseValOrig.setText("");
                        } else {
                            viewHolder.purchaseValOrig.setText(new StringBuilder().append(purchaseValOrig).append(" ").append(portFolio.getCurrency()).toString());
                        }
                    } else {
                        viewHolder.purchaseValOrig.setText(purchaseValOrig);
                    }
                } else {
                    viewHolder.purchaseValOrig.setText(new StringBuilder().append("0,00").append(" ").append(portFolio.getCurrency()).toString());
                }

                // Setting Total Valuation text for Tablet
                if (bigLastValOrig != null) {
                    lastValOrig = Formatter.formatAll(lastValOrig, "###,###.##", 4, 2);
                    if (Config.getInstance().getPortfolioValuationCurrency() != null) {
                        viewHolder.valorisation.setText(new StringBuilder().append(lastValOrig).append(" ").append(Config.getInstance().getPortfolioValuationCurrency()).toString());
                    } else {
                        viewHolder.valorisation.setText(lastValOrig);
                    }
                } else {
                    viewHolder.valorisation.setText(new StringBuilder().append("0,00").append(" ").append(Config.getInstance().getPortfolioValuationCurrency()).toString());
                }

                // setting lastValOrig
                if (totalValorization != null) {
                    lastValOrig = String.valueOf(totalValorization);
                    lastValOrig = Formatter.formatAll(lastValOrig, "###,###.##", 2, 2);
                } else {
                    lastValOrig = null;
                }

                if (lastValOrig != null) {
                    if (portFolio.getCurrency().equalsIgnoreCase(Config.getInstance().getPortfolioValuationCurrency())) {
                        viewHolder.lastValOrg.setText("");
                    } else {
                        viewHolder.lastValOrg.setText(new StringBuilder().append(lastValOrig).append(" ").append(portFolio.getCurrency()).toString());
                    }
                } else {
                    viewHolder.lastValOrg.setText(new StringBuilder().append("0,00").append(" ").append(portFolio.getCurrency()).toString());
                }

                // Setting Change in price text for Tablet
                if (changeInRate != null) {
                    String changeInRateVal = String.valueOf(changeInRate);
                    changeInRateVal = Formatter.formatAll(changeInRateVal, "###,###.##", 2, 2);

                    if (Config.getInstance().getPortfolioValuationCurrency() != null) {
                        ColorUtil.setValueUpDownColorText(viewHolder.change, changeInRateVal, Config.getInstance().getPortfolioValuationCurrency());
                    } else {
                        ColorUtil.setValueUpDownColorText(viewHolder.change, changeInRateVal, "");
                    }
                } else {
                    viewHolder.change.setText(new StringBuilder().append("0,00").append(" ").append(Config.getInstance().getPortfolioValuationCurrency()).toString());
                    viewHolder.change.changeState(3);
                }
            }

            // Unknown or unmatched alert codes map to UNKNOWN, which counts as no alert.
            PortfolioListVM.MifidAlertType mifidAlertType = PortfolioListVM.MifidAlertType.value(portFolio.getMifidAlertType());
            final boolean hasMifidAlert = mifidAlertType != PortfolioListVM.MifidAlertType.UNKNOWN;
            // The icon is visible only when both the config flag is on and the alert type is
            // known; for example flag on with UNKNOWN gives GONE.
            final int visibilityAlert = (!alertIconVisible || !hasMifidAlert) ? View.GONE : View.VISIBLE;
            viewHolder.alertIcon.setVisibility(visibilityAlert);
            // A new listener is set on every bind, so a recycled row reports the alert type of the
            // security it now shows.
            viewHolder.alertIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (adapterListener != null) {
                        adapterListener.onAlertIconClick(mifidAlertType);
                    }
                }
            });
            // The portfolio's raw protection status is mapped to the enum and drives the tablet
            // status layout through configureProtectionStatus.
            final ProtectionOrderStatus status = ProtectionOrderStatus.value(portFolio.getProtectionOrderStatus());
                configureProtectionStatus(viewHolder.protectionStatusLayout, status);
        }

        return view;
    }

    /**
     * @return valorisation value items
     */
    public List<ValorisationVM> getListItems(){
        return valorisationVMList;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void marketDataSort() {

    }

    /**
     * Real time query for security information api
     */
    public void realTimeDataCall() {
        Map<String, String> elementInfoMap = new HashMap<>();
        elementInfoMap.put("VMC_NAME", "SecurityAccountValuation");
        elementInfoMap.put("ELEMENT_NAME", "SecurityAccountValuation");
        elementInfoMap.put("ACTION_NAME", "snapshotButtonPress");
        analyticsHook.trackAction(context, "tag", elementInfoMap);

        String query = "";
        Map<String, String> sqlArgs = new HashMap<>();
        List<String> isinList = new ArrayList<>();
        // Duplicates are dropped but first-seen order is kept: view models with codes A, B, A send
        // the request list [A, B].
        for (ValorisationVM valorisationVM : valorisationVMList) {
            String isin = valorisationVM.getPortFolio().getSecurityCode();
            if(!isinList.contains(isin)){
                isinList.add(isin);
            }
        }
        for (int i = 0; i < isinList.size() - 1; i++) {
            query = query + ISIN;
        }

        // Stopped before the field is overwritten, so stopQuery always reaches the newest request.
        stopSecurityInfoTask();

        securityInfoTask = serviceProvider.getSecurityInfo(isinList, new RequestCallback<List<SecurityInformation>>() {
            @Override
            public void onError(MarketDataServiceException e) {
                if (context != null) {
                    Toast.makeText(context,
                            context.getResources().getString(R.string.cci_no_data), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onDataChanged(List<SecurityInformation> securityInformation) {
              // Each delivery re-runs the whole mapping, including the list refresh and the
              // re-sort.
              mapRealTimeSecurity(securityInformation);
            }
        });


        // Started only after the field holds the new task.
        startSecurityInfoTask();

    }

    /**
     * Applies live data to the list. For each returned security it updates the widget's date, then
     * recomputes rate, valuation and profit/loss of every position with that code, then refreshes
     * the list, tells the listener and re-sorts when the sort column uses live values.
     */
    private void mapRealTimeSecurity(List<SecurityInformation> securityInformationList){
        // Tablets show the widget's main view; phones turn progress off and show the list view.
        if (CCConfig.isTablet()) {
            accountsValorisationWidget.showView();
        } else {
            accountsValorisationWidget.setProgress(false);
            accountsValorisationWidget.showSpListView();
        }
        marketDataList = new ArrayList<>();
        // Set before the results are processed, even when the result list is empty.
        accountsValorisationWidget.setMiaRequestEnabled(false);
        // An empty result skips the matching, but the list is still refreshed, the listener is
        // called and the re-sort still runs.
        if(securityInformationList.size()>0){
            for (SecurityInformation securityInformation : securityInformationList) {
                Date perfDate  = securityInformation.getPerfDate();

                // Every entry with a performance date overwrites the widget's date text, so the
                // last dated entry in the result wins.
                if(perfDate != null){
                    try {
                        accountsValorisationWidget.setDateText(DateFormatter.getLongTimeToStringWithTime(perfDate.getTime(), accountsValorisationWidget.getResources().getString(R.string.cci_date_alle)));
                    } catch (NumberFormatException nfe) {
                        Logger.e(TAG,"Refresh Date Updation",nfe);
                    }
                }
                String isin = securityInformation.getIsin();
                                for (ValorisationVM vm : valorisationVMList) {

                                    PortFolio portFolio1 = vm.getPortFolio();

                                    // Every view model whose code matches the returned ISIN,
                                    // ignoring case, is updated, so several positions in one
                                    // security all get the same price.
                                    if (portFolio1.getSecurityCode().equalsIgnoreCase(isin)) {

                                        int idndex = valorisationVMList.indexOf(vm);
                                        BigDecimal currentprice;
                                        // The rate is written first and stays set even when the
                                        // checks below skip the valuation; a missing price clears
                                        // it.
                                        if (securityInformation.getCurrentPrice() != null) {
                                            currentprice = new BigDecimal(securityInformation.getCurrentPrice().toString());
                                            portFolio1.setRate(currentprice);
                                        } else {
                                            portFolio1.setRate(null);
                                            currentprice = null;
                                        }
                                        BigDecimal quantity = portFolio1.getQuantityOwned();
                                        BigDecimal exchangeRate = portFolio1.getSecurityExchangeRate();
                                        BigDecimal sedol = portFolio1.getDivisor();

                                        BigDecimal accruedInterest = portFolio1.getAccruedInterest();
                                        BigDecimal averagePrice = portFolio1.getAveragePrice();
                                        BigDecimal investedAmount = portFolio1.getRealAmountInvested();

                                        BigDecimal valorizationValuation = null;
                                        BigDecimal profitLossValorisation = null;


                                        // A missing accrued interest counts as zero in the
                                        // formulas below.
                                        if (accruedInterest == null) {
                                            accruedInterest = new BigDecimal("0.0");
                                        }

                                        // Quantity, exchange rate, divisor, average price and
                                        // invested amount must all be present; otherwise only the
                                        // rate changes and an error is logged.
                                        if (quantity != null && exchangeRate != null && sedol != null && averagePrice != null && investedAmount != null) {


                                            Double sqty = quantity.doubleValue();
                                            Double currentprice1 = currentprice != null ? currentprice.doubleValue() : null;
                                            Double exRate = exchangeRate.doubleValue();
                                            Double divisor = sedol.doubleValue();

                                            Double IC = accruedInterest.doubleValue();
                                            Double PR = investedAmount.doubleValue();

                                            // Without a current price this block is skipped,
                                            // valorizationValuation stays null, and the stored
                                            // valuation and profit/loss keep their earlier values.
                                            if (sqty != null && currentprice1 != null && exRate != null && divisor != null && IC != null) {

                                                try {
                                                    // A zero exchange rate or divisor clears the valuation. The
                                                    // two profit/loss steps below then do not run.
                                                    if (exRate != 0.0 && divisor != 0.0) {
                                                        Double totalAmt = (sqty * currentprice1) / divisor;
                                                        totalAmt = totalAmt + IC;
                                                        Double totalAmountInEuro1 = totalAmt / exRate;
                                                        valorizationValuation = new BigDecimal(totalAmountInEuro1.toString());
                                                        portFolio1.setValorizationValuation(valorizationValuation);
                                                    } else {
                                                        portFolio1.setValorizationValuation(null);
                                                        valorizationValuation = null;
                                                    }

                                                } catch (ArithmeticException e) {
                                                    Logger.e(TAG, "Total amount in euro", e);
                                                }
                                            }

                                            // Profit/loss amount is valuation minus accrued
                                            // interest minus invested amount: with valuation
                                            // 252.5, interest 5 and invested 200 it is 47.5.
                                            if (valorizationValuation != null) {

                                                try {
                                                    Double totalAmountInEuro = Double.valueOf(valorizationValuation.doubleValue());
                                                    totalAmountInEuro = totalAmountInEuro - IC - PR;
                                                    profitLossValorisation = new BigDecimal(totalAmountInEuro.toString());

                                                    portFolio1.setProfitLossValorisation(profitLossValorisation);

                                                } catch (ArithmeticException e) {
                                                    Logger.e(TAG, "Profit loss in amount euro", e);
                                                }
                                            }

                                            // Percentage is that profit/loss divided by the
                                            // invested amount times 100: 47.5 ÷ 200 × 100 = 23.75.
                                            // An invested amount of zero clears the percentage
                                            // instead of dividing.
                                            if (valorizationValuation != null && IC != null && PR != null) {
                                                try {
                                                    if (PR == 0.0) {
                                                        portFolio1.setProfitLossPercentage(null);
                                                    } else {
                                                        Double totalAmountInPer = Double.valueOf(valorizationValuation.doubleValue());
                                                        totalAmountInPer = totalAmountInPer - IC - PR;
                                                        totalAmountInPer = (totalAmountInPer / PR) * 100.0;
                                                        BigDecimal profitLossPercentageVal = new BigDecimal(totalAmountInPer.toString());

                                                        portFolio1.setProfitLossPercentage(profitLossPercentageVal);
                                                    }
                                                } catch (ArithmeticException e) {
                                                    Logger.e(TAG, "Profit loss in amount percent", e);
                                                }
                                            }

                                            // The view model already holds portFolio1, so these
                                            // two writes keep the same object at the same index
                                            // and leave the list order unchanged.
                                            vm.setPortFolio(portFolio1);
                                            valorisationVMList.set(idndex, vm);
                                        } else {
                                            Logger.e(TAG, "Error - Null found" + exchangeRate);
                                        }
                                    }
                                }
                            }
                        }
                        // Called once after all matches, so the list redraws with every updated
                        // figure at once.
                        notifyDataSetChanged();

                        if (adapterListener != null) {
                            adapterListener.onListUpdate(valorisationVMList);
                        }

                        // Only columns whose values change with live data trigger a re-sort; other
                        // sort columns keep the current order.
                        if (sortColumn.equalsIgnoreCase("currentQuote")
                                || sortColumn.equalsIgnoreCase("valorizationValuation")
                                || sortColumn.equalsIgnoreCase("profitLossValorisation")
                                || sortColumn.equalsIgnoreCase("profitLossPercentage")) {
                            // The widget stores 1 for descending and 0 for ascending.
                            final String inSortMode = sortMode == 1 ? "DESC" : "ASC";
                            sortMarketData(sortColumn, inSortMode);
                        }
    }


    /**
     * Setter for adapter listener
     * @param adapterListener instance
     */
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Sorting Logic for valorisation list
     * @param inSortColumn
     * @param inSortMode
     */
    public void sortMarketData(String inSortColumn, String inSortMode) {
        // Maps the column name to a comparator field: currentQuote sorts by VALUATION,
        // valorizationValuation by TOTAL_AMOUNT, profitLossValorisation by PL_VALUE and
        // profitLossPercentage by PL_PERCENTAGE.
        PortfolioComparator portfolioComparator = new PortfolioComparator();
        if (inSortColumn.equalsIgnoreCase("currentQuote")) {
            ((PortfolioComparator) portfolioComparator).setFields(PortfolioComparator.Fields.VALUATION);
        } else if (inSortColumn.equalsIgnoreCase("valorizationValuation")) {
            ((PortfolioComparator) portfolioComparator).setFields(PortfolioComparator.Fields.TOTAL_AMOUNT);
        } else if (inSortColumn.equalsIgnoreCase("profitLossValorisation")) {
            ((PortfolioComparator) portfolioComparator).setFields(PortfolioComparator.Fields.PL_VALUE);
        } else if (inSortColumn.equalsIgnoreCase("profitLossPercentage")) {
            ((PortfolioComparator) portfolioComparator).setFields(PortfolioComparator.Fields.PL_PERCENTAGE);
        }
        // Sorts the shared list in place, in ascending order, then reverses it for DESC, ignoring
        // case; any other mode keeps ascending order. The list is not redrawn here.
        Collections.sort(valorisationVMList, (PortfolioComparator) portfolioComparator);

        if (inSortMode.equalsIgnoreCase("DESC")) {
            Collections.reverse(valorisationVMList);
        }

    }

    /**
     * Cancelling requests
     */
    public void stopQuery(){
        stopSecurityInfoTask();
        stopSnapshotNavigationTask();
        dismissLoadingDialog();
    }

    /**
     * Turns the service's security information into the CCSecurity sent with the snapshot event,
     * picking one code by priority and recording which kind it is.
     */
    private CCSecurity mapSecurity(SecurityInformation securityInformation) {
        CCSecurity security = new CCSecurity();
        String isin = "";
        String homeCode = "";
        String notationId = "";
        String instrumentId = "";
        int secType = 0;

        secType = securityInformation.getIdSecurityType();
        homeCode = securityInformation.getHomeCode();
        isin = securityInformation.getIsin();
        notationId = securityInformation.getIdNotation();

        int scType = 1;

        // set the security code based on the following value as priority
        // 1. isin -> 2. notation id -> 3. instrument id
        if (isin != null && !isin.equalsIgnoreCase("")) {
            scType = 1;
            notationId = isin;
        } else if (notationId != null) {
            scType = 3;
        } else {
            scType = 0;
            instrumentId = securityInformation.getIdInstrument();
            notationId = instrumentId;
        }

        // The chosen code goes into IdInstrument whatever its kind; appending "" turns a null code
        // into the text "null".
        security.setIdInstrument(notationId + "");
        security.setSecurityType(secType + "");

        security.setSecurityCodeType(scType);

        security.setIsin(isin);


        if (homeCode != null) {
            security.setHomeCode(homeCode);
        }
        // The notation is cleared explicitly because any notation id has already been carried over
        // as the instrument id.
        security.setIdNotation(null);

        return security;
    }

    /**
     * Shows customized progress dialog
     */
    private void showLoadingDialog() {
        if (fragmentActivity != null) {
            s ft = fragmentActivity.getSupportFragmentManager().a();
            Fragment prev = fragmentActivity.getSupportFragmentManager().a(ValorisationListAdapter.class.toString());
            if (prev != null) {
                ft.d(prev);
            }
            // Create and show the dialog.
            Bundle backGroundColor = new Bundle();
            // The dialog is created with the background-colour option set to false.
            backGroundColor.putBoolean(ProgressDialogVmc.BACKGROUND_COLOR, false);
            ProgressDialogVmc newFragment = ProgressDialogVmc.newInstance(backGroundColor);
            newFragment.show(ft, ValorisationListAdapter.class.toString());
        }

    }

    /**
     * Has no further effect when no fragment is found under the class-name tag, so a second call,
     * from stopQuery or from a callback, changes nothing.
     */
    private void dismissLoadingDialog() {
        if (fragmentActivity != null) {
            s ft = fragmentActivity.getSupportFragmentManager().a();
            Fragment prev = fragmentActivity.getSupportFragmentManager().a(ValorisationListAdapter.class.toString());
            if (prev != null) {
                ft.d(prev);
                ft.a();
            }
        }
    }

    /**
     * Caches the views of one group row; the tablet-only fields stay null on phones because
     * getGroupView only looks them up on tablets.
     */
    public class ViewHolder {
        public CCIListViewChild mCciListViewChild;
        public TextView label;
        public TextView isin;
        public TextView category;
        public TextView quantity;
        public TextView costPrice;
        public TextView rate;
        public CCITextView valorisation;
        public CCITextView performance;
        public CCITextView change;
        public ImageView coperateLabel;
        public RelativeLayout depFilterLayout;
        public LinearLayout depositImageLayout;
        public CCITextView lCorperateAction;
        public LinearLayout etragerLayout;
        public CCITextView isinBelowSecName;
        public CCITextView secIsin;
        public CCITextView securityNameSeperator;
        public CCITextView qtyBelowcategory;
        public CCITextView purchaseValOrig;
        public CCITextView lastValOrg;
        public ImageView etagerImage;
        public CCITextView etagerText;
        public ImageView alertIcon;
        public CCIStateSwitcherLayout protectionStatusLayout;

        private ViewHolder() {}
    }

    /**
     * Callbacks from the adapter to its host: list updates after live data, alert icon clicks with
     * the alert type, and protection button clicks with the row's view model.
     */
    public interface AdapterListener {
        /**
         * On List update, called when list view updated
         * @param inList valorisation listitem view model
         */
        void onListUpdate(List<ValorisationVM> inList);

        /**
         * On Alert icon click
         * @param alertType mifid alerttype
         */
        void onAlertIconClick(PortfolioListVM.MifidAlertType alertType);

        /**
         * On protection Button Click
         * @param valorisationVM listitem view model
         */
        void onProtectionButtonClick(ValorisationVM valorisationVM);
    }

    /**
     * Start and stop helpers do nothing while the matching task field is still null, so stopQuery
     * can run before any request was made.
     */
    private void startSnapshotNavigationTask() {
        if (snapshotNavigationTask != null) {
            snapshotNavigationTask.start();
        }
    }

    private void stopSnapshotNavigationTask() {
        if (snapshotNavigationTask != null) {
            snapshotNavigationTask.stop();
        }
    }
    private void startSecurityInfoTask() {
        if (securityInfoTask != null) {
            securityInfoTask.start();
        }
    }

    private void stopSecurityInfoTask() {
        if (securityInfoTask != null) {
            securityInfoTask.stop();
        }
    }

    /**
     * Caches the views of a child row; getChildView builds a new one for every call.
     */
    public class ChildViewHolder {
        public CCIListViewChild mCciListExpandableViewChild;
        public LinearLayout snapShotButton;
        public LinearLayout buyButton;
        public LinearLayout sellButton;
        public LinearLayout protectionContainer;
        public LinearLayout childViewSubLayout;
        public CCITextView suspendedText;
        public RelativeLayout progressViewLayout;

        private ChildViewHolder() {}
    }

}
