/*
 * Binds a list of watchlist item view models to an expandable list in which each item is a group
 * row showing price and performance figures, and each group has exactly one child row holding
 * order, snapshot, edit and delete buttons. getGroupView fills a row from the item at its position
 * and picks the layout and visible section from pagedWatchlistVisible and pagerPosition.
 * getChildView wires the buttons to that same item. Edit builds a request and hands it to the
 * registered OnWatchlistModifyListener; delete first shows a confirmation dialog, then asks
 * WatchlistCompositer to delete and reports success to that listener. Snapshot and order navigate
 * through ServiceHelper with a serialized bundle, and both row kinds read the shared item list,
 * which updateDataSet replaces.
 */
package com.brataza.cci.mobile.module.watchlist.ui.smartphone;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.request.watchlist.WatchlistBM;
import com.melretix.service.model.business.request.watchlist.WatchlistItemRequestBM;
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM;
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM;
import com.brataza.cci.mobile.module.watchlist.compositer.WatchlistCompositer;
import com.brataza.cci.mobile.module.watchlist.model.WatchListItemVM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

/**
 * Class created watchlistOverview list view adapter.
 */
public class WatchListExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Log tag used when a delete request fails in confirmDelete.
     */
    public static final String TAG = "WatchListExpandableListViewAdapter";

    /**
     * Suffix given to the percent text view when each GroupVH is created.
     */
    public static final String PERCENTAGE_SYMBOL = "%";

    /**
     * Row-striping states passed to changeState: even group positions get ALTERNATE_EVEN (2) and
     * odd ones get ALTERNATE_ODD (1), for both group and child rows.
     */
    public static final int ALTERNATE_ODD  = 1;
    public static final int ALTERNATE_EVEN = ALTERNATE_ODD + 1;

    /** Watchlist items
     * */
    public List<WatchListItemVM> watchListItems;

    /**
     * Built once in the constructor from the default date pattern string resource, with the
     * English locale.
     */
    public final DateFormatter dateFormatter;
    /**
     * Only read when pagedWatchlistVisible is set: 0 shows the performance section of a row, and
     * any other value shows the ctv section.
     */
    public int pagerPosition = 0;

    /* local constant */
    public static final String SPACE = " ";

    /**
     * Chooses the v2 row layout and the paged display rules. GroupVH also reads it, so it decides
     * which views a newly inflated row looks up.
     */
    public boolean pagedWatchlistVisible;

    /**
     *  Context (Activity)
     */
    public final Context context;
    /**
     * Shared instance taken from getInstance in the constructor; used only to send delete
     * requests.
     */
    public WatchlistCompositer watchlistCompositer;
    /**
     * May be null; then edit clicks only record analytics, and delete success is not reported to
     * anyone.
     */
    public OnWatchlistModifyListener onWatchlistModifyListener;

    /** analytics instance */
    public final Analytics analyticsHook;

    /**
     * Security type indices for which the new-order button is hidden: index, currency and
     * commodity always, and future unless the adapter was built with isFutures.
     */
    public final List<Integer> exceptionSecurityTypes;

    /**
     * Futures stay orderable only when {@code isFutures} is set.
     */
    public WatchListExpandableListViewAdapter(final List<WatchListItemVM> items, final Context context, final int pagerPosition,
                                              boolean isPagedWatchlistVisible, boolean isFutures) {
        // The list is kept as given, not copied, so later changes to it show up on the next bind.
        watchListItems = items;
        this.context = context;
        this.pagerPosition = pagerPosition;
        this.analyticsHook = AnalyticsRegistry.INSTANCE.getAnalytics();
        this.exceptionSecurityTypes = new ArrayList<>();
        this.exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex());
        this.exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex());
        this.exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex());
        this.pagedWatchlistVisible = isPagedWatchlistVisible;
        // Adding the future type here is what makes futures non-orderable; with isFutures set it
        // stays out of the list.
        if (!isFutures) {
            exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex());
        }
        watchlistCompositer = WatchlistCompositer.getInstance();
        // The pattern comes from the application context's string resource.
        dateFormatter = DateFormatterUtil.getDateFormatter(context.getApplicationContext().getString(R.string.cci_default_date), Locale.ENGLISH);
    }

    /**
     * Child rows take all their data from the group item, so the child object itself carries
     * nothing.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return "";
    }

    /**
     * There is only ever child position 0, so this returns groupPosition * 0 = 0 for every group;
     * ids are not declared stable.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition * childPosition;
    }

    /**
     * Every group has exactly one child: the action button row under the item.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // If the list is null or the position is out of range, convertView is returned untouched,
        // which may be null when there is no view to recycle.
        if (null != watchListItems && watchListItems.size() > groupPosition) {
            final WatchListItemVM groupItem = watchListItems.get(groupPosition);

            ChildVH childVH;
            // A new view is inflated only when none is offered for recycling; otherwise the holder
            // stored in its tag is reused.
            if (null == convertView) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cci_watchlist_list_child_item, parent, false);
                childVH = new ChildVH(convertView);
                convertView.setTag(childVH);
            } else {
                childVH = (ChildVH) convertView.getTag();
            }
            // Relies on the child layout's root being a StateAwareLinearLayout; for example group
            // 3 gives 3 % 2 = 1 and so ALTERNATE_ODD.
            StateAwareLinearLayout stateAwareLinearLayout = (StateAwareLinearLayout) convertView;
            if (groupPosition % 2 == 0) {
                stateAwareLinearLayout.changeState(ALTERNATE_EVEN);
            } else {
                stateAwareLinearLayout.changeState(ALTERNATE_ODD);
            }
            // Listeners are set again on every bind, so a recycled row's buttons act on the item
            // now bound to it, not on the one it showed before.
            childVH.deleteItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final Map<String, String> trackMap = ServiceHelper.mapOf("VMC_NAME", "Watchlist", "ELEMENT_NAME", "WatchlistItemList");
                    trackMap.put("ACTION_NAME", "DeleteButtonSelect");
                    analyticsHook.trackAction("tag", trackMap);

                    // Converting the ids to strings and back with Long.valueOf yields the same
                    // values as boxed Longs for the request.
                    final String watchListId = Long.toString(groupItem.getWatchlistId());
                    final String itemInstanceId = Long.toString(groupItem.getWatchlistItemId());
                    final String instrumentId = groupItem.getInstrumentId();
                    final String instrumentType = groupItem.getInstrumentIdType();
                    final String userId = groupItem.getUserId();
                    final String name = groupItem.getShortName();
                    final String stockExchange = groupItem.getStockExchange();
                    final Long watchlistId = Long.valueOf(watchListId);
                    final Long watchlistItemId = Long.valueOf(itemInstanceId);

                    // A delete request carries only the watchlist id, the user id and the item's
                    // identity (id, id type, instrument, exchange), with no amounts.
                    final WatchlistModelRequestBM watchlistModelRequestBM = new WatchlistModelRequestBM();
                    final WatchlistBM watchlistBM = new WatchlistBM();
                    watchlistBM.setId(watchlistId);

                    final WatchlistItemRequestBM watchlistItemRequestBM = new WatchlistItemRequestBM();
                    watchlistItemRequestBM.setId(watchlistItemId);
                    watchlistItemRequestBM.setInstrumentIdType(instrumentType);
                    watchlistItemRequestBM.setInstrumentId(instrumentId);
                    watchlistItemRequestBM.setStockExchangeId(stockExchange);

                    watchlistModelRequestBM.setWatchlist(watchlistBM);
                    watchlistModelRequestBM.setUserId(userId);
                    watchlistModelRequestBM.setWatchlistItem(watchlistItemRequestBM);
                    // Nothing is sent yet; the request is only sent if the user confirms in the
                    // dialog.
                    showItemDeleteConfirmation(watchlistModelRequestBM, name);
                }
            });

            childVH.editItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final Map<String, String> trackMap = ServiceHelper.mapOf("VMC_NAME", "Watchlist", "ELEMENT_NAME", "WatchlistItemList");
                    trackMap.put("ACTION_NAME", "ModifyButtonSelect");
                    analyticsHook.trackAction("tag", trackMap);

                    final String watchListId = Long.toString(groupItem.getWatchlistId());
                    final String itemInstanceId = Long.toString(groupItem.getWatchlistItemId());
                    final BigDecimal securityNominalAmount = groupItem.getSecurityNominalAmount();
                    // A missing nominal amount becomes "0" and is parsed back with Double.valueOf
                    // below; for example BigDecimal 12.50 gives "12.50" and then 12.5.
                    final String selectedUnits = securityNominalAmount != null ? securityNominalAmount.toString() : "0";
                    final BigDecimal purchaseQuotation = groupItem.getPurchaseQuotation();
                    // Missing purchase quotation or fee amounts are sent as 0.
                    final double purchaseQuotationToPass = purchaseQuotation != null ? purchaseQuotation.doubleValue() : 0;
                    final BigDecimal feeAmount = groupItem.getFeeAmount();
                    final double feeAmountToPass = feeAmount != null ? feeAmount.doubleValue() : 0;
                    final String stockExchangeId = groupItem.getStockExchange();
                    final String text = groupItem.getShortName();
                    final String isin = groupItem.getIsin();
                    final String userId = groupItem.getUserId();
                    final String instrumentId = groupItem.getInstrumentId();
                    final String baseCurrency = groupItem.getCurrency();
                    final Long watchlistId = Long.valueOf(watchListId);
                    final Long watchlistItemId = Long.valueOf(itemInstanceId);
                    final WatchlistBM watchlistBM = new WatchlistBM();
                    final WatchlistItemRequestBM watchlistItemRequestBM = new WatchlistItemRequestBM();
                    watchlistItemRequestBM.setId(watchlistItemId);
                    // The item's short name is what gets sent as the user comment.
                    watchlistItemRequestBM.setUserComment(text);
                    watchlistItemRequestBM.setPurchaseQuotation(purchaseQuotationToPass);
                    watchlistItemRequestBM.setSecurityNominalAmount(Double.valueOf(selectedUnits));
                    watchlistItemRequestBM.setFeeAmount(feeAmountToPass);
                    watchlistItemRequestBM.setStockExchangeId(stockExchangeId);
                    watchlistItemRequestBM.setInstrumentId(instrumentId);
                    watchlistItemRequestBM.setCurrency(baseCurrency);
                    watchlistItemRequestBM.setInstrumentIdType(groupItem.getInstrumentIdType());
                    watchlistBM.setId(watchlistId);
                    final WatchlistModelRequestBM watchlistModelRequestBM = new WatchlistModelRequestBM();
                    watchlistModelRequestBM.setUserId(userId);
                    watchlistModelRequestBM.setWatchlist(watchlistBM);
                    watchlistModelRequestBM.setWatchlistItem(watchlistItemRequestBM);
                    // The edit request is only handed on; changing the item is left to the
                    // listener, together with the ISIN.
                    if (onWatchlistModifyListener != null) {
                        onWatchlistModifyListener.onItemEdit(watchlistModelRequestBM, isin);
                    }
                }
            });

            childVH.snapshotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Map<String, String> trackMap = ServiceHelper.mapOf("VMC_NAME", "Watchlist", "ELEMENT_NAME", "WatchlistItemList");
                    trackMap.put("ACTION_NAME", "SnapshotButtonSelect");
                    analyticsHook.trackAction("tag", trackMap);

                    // The short name, held in isinType, becomes the security's name in the
                    // snapshot bundle.
                    final String snapshotIsin = groupItem.getIsin();
                    final String isinType = groupItem.getShortName();
                    // Numeric security type and notation id are passed as strings, as CCSecurity
                    // takes them.
                    final String securityType = Integer.toString(groupItem.getIdSecurityType());
                    final String idNotation = Long.toString(groupItem.getIdNotation());
                    final String idInstrument = groupItem.getInstrumentId();
                    final CCSecurity ccSecurityToPass = new CCSecurity();
                    ccSecurityToPass.setIdInstrument(idInstrument);
                    ccSecurityToPass.setIdNotation(idNotation);
                    ccSecurityToPass.setSecurityType(securityType);
                    // The security code type is fixed at 1 for every snapshot request.
                    ccSecurityToPass.setSecurityCodeType(1);
                    ccSecurityToPass.setName(isinType);
                    ccSecurityToPass.setIsin(snapshotIsin);

                    Bundle arguments = new Bundle();
                    arguments.putSerializable("BUNDLE", ccSecurityToPass);
                    ServiceHelper.navigate("module.watchlist.watchlistToSnapshot", arguments);
                }
            });

            childVH.newOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Unlike the other buttons, the order click is tracked with element name
                    // "Watchlist" rather than "WatchlistItemList".
                    Map<String, String> trackMap = ServiceHelper.mapOf("VMC_NAME", "Watchlist", "ELEMENT_NAME", "Watchlist");
                    trackMap.put("ACTION_NAME", "OrderButtonSelect");
                    analyticsHook.trackAction("tag", trackMap);

                    final String isin = groupItem.getIsin();
                    final String securityType = Integer.toString(groupItem.getIdSecurityType());
                    final OrderMaskSelectedItems orderMaskSelectedItems = new OrderMaskSelectedItems();
                    orderMaskSelectedItems.setSecurityCode(isin);
                    orderMaskSelectedItems.setSecurityType(securityType);
                    // Every order started here is a buy, identified by ISIN with code type "ISI".
                    orderMaskSelectedItems.setSecurityCodeType("ISI");
                    orderMaskSelectedItems.setOrderType("BUY");

                    Bundle arguments = new Bundle();
                    arguments.putSerializable("BUNDLE", orderMaskSelectedItems);
                    ServiceHelper.navigate("module.watchlist.watchlistToOrder", arguments);
                }
            });

            // Snapshot is always shown on success. Order is hidden for exception types, and edit
            // is shown only when CCUtils.isInstrumentTradable accepts the type; for example an
            // index type is in the list, so its order button is GONE.
            try {
                childVH.snapshotButton.setVisibility(View.VISIBLE);
                final int securityType = groupItem.getIdSecurityType();
                // The int is boxed, so contains compares it by value against the stored Integer
                // indices.
                if (this.exceptionSecurityTypes.contains(securityType)) {
                    childVH.newOrderButton.setVisibility(View.GONE);
                } else {
                    childVH.newOrderButton.setVisibility(View.VISIBLE);
                }
                final boolean isTradableInstrument = CCUtils.isInstrumentTradable(securityType);
                UiUtility.setViewsVisible(isTradableInstrument, childVH.editItemButton);
            } catch (final Exception e) {
                childVH.newOrderButton.setVisibility(View.GONE);
                childVH.snapshotButton.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Out-of-range positions and a null list yield null instead of throwing.
        if (null != watchListItems && watchListItems.size() > groupPosition) {
            return watchListItems.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        // A null list is treated as empty.
        return watchListItems == null ? 0 : watchListItems.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupVH groupVH;
        if (null == convertView) {
            // The layout is chosen only when a row is inflated; a recycled row keeps the layout it
            // was created with.
            if(pagedWatchlistVisible){
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cci_watchlist_list_item_v2, parent, false);
            }else{
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cci_watchlist_list_item, parent, false);
            }
            groupVH = new GroupVH(convertView);
            convertView.setTag(groupVH);
        } else {
            groupVH = (GroupVH) convertView.getTag();
        }
        if(pagedWatchlistVisible) {
            // Pager page 0 shows the performance figures; every other page shows the ctv figures
            // instead.
            if (pagerPosition == 0) {
                groupVH.perfItemLayout.setVisibility(View.VISIBLE);
                groupVH.ctvItemLayout.setVisibility(View.GONE);
            } else {
                groupVH.perfItemLayout.setVisibility(View.GONE);
                groupVH.ctvItemLayout.setVisibility(View.VISIBLE);
            }
        }
        // For a missing or null item, a recycled row keeps the text it showed before.
        if (null != watchListItems && watchListItems.size() > groupPosition) {
            WatchListItemVM item = watchListItems.get(groupPosition);
            if (null != item) {
                if (groupPosition % 2 == 0) {
                    groupVH.lcciListViewChild.changeState(ALTERNATE_EVEN);
                } else {
                    groupVH.lcciListViewChild.changeState(ALTERNATE_ODD);
                }
                final String latestPriceCurrencySymbol = item.getCurrency();
                final String perfChangeCurrencySymbol = item.getPurchaseCurrency();
                groupVH.securityNameTextView.setText(item.getShortName());
                if(!pagedWatchlistVisible) {
                    // Only the non-paged layout has an ISIN view (GroupVH leaves it null
                    // otherwise), and its text is replaced only when it differs, ignoring case.
                    if (!groupVH.securityIsinTextView.getText().toString().equalsIgnoreCase(item.getIsin())) {
                        groupVH.securityIsinTextView.setText(item.getIsin());
                    }
                }
                final String latestPriceValue = item.getLatestPrice();
                // Index prices get the indices currency string from resources instead of a
                // currency symbol; in paged mode a space separates value and unit, e.g. price, "
                // ", then the unit.
                if(item.getIdSecurityType() ==  CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()){
                    groupVH.latestPriceTextView.setText(new StringBuilder().append(latestPriceValue)
                            .append(pagedWatchlistVisible ? SPACE : "")
                            .append(context.getApplicationContext()
                            .getString(R.string.cci_snapshot_indices_currency))
                            .toString());
                }else{
                    groupVH.latestPriceTextView.setText(new StringBuilder().append(latestPriceValue)
                            .append(pagedWatchlistVisible ? SPACE : "")
                            .append(CurrencyFormatter.getCurrencySymbol(latestPriceCurrencySymbol, context)).toString());
                }
                groupVH.performanceDateTextView.setText(item.getPerformanceDateString());
                String currencySymbol = CurrencyFormatter.getCurrencySymbol(perfChangeCurrencySymbol,context);
                // A null symbol would be appended as the text "null", so it becomes an empty
                // string.
                if(currencySymbol==null){
                    currencySymbol= "";
                }
                groupVH.valorisationTextView.setText(item.getTotalRowValorisation() + currencySymbol);
                // Concatenating with "" turns the quantity into text whatever its type.
                groupVH.quantityTextView.setText(item.getQuantityValue() + "");

                if(pagedWatchlistVisible) {
                    // Paged rows show the change as plain text with a space before the symbol.
                    // Other rows use the signed formatter, which also sets the view's sign state.
                    String perfChange = item.getPerfChangeValue() + SPACE + CurrencyFormatter.getCurrencySymbol(latestPriceCurrencySymbol, context);
                    groupVH.perfChangeTextView.setText(perfChange);
                }
                else {
                    CCITextViewUtils.setSignedValueAndStateWithoutArrow(groupVH.perfChangeTextView,
                            item.getPerfChangeValue(), CurrencyFormatter.getCurrencySymbol(latestPriceCurrencySymbol, context), true);
                }
                groupVH.perfPercentTextView.setText(item.getPerfPercentValue());

                /*
                 * Valorisation and quantity are only shown for tradable instruments
                 */
                UiUtility.setViewsVisible(item.isTradableInstrument(), groupVH.valorisationTextView, groupVH.quantityTextView);
            }
        }
        return convertView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are just positions, matching hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child row itself is not selectable; its buttons handle their own clicks.
        return false;
    }

    /**
     * Replaces any previous listener; passing null stops edit and delete notifications.
     */
    public void setOnWatchlistModifyListener(final OnWatchlistModifyListener onWatchlistModifyListener) {
        this.onWatchlistModifyListener = onWatchlistModifyListener;

    }

    /**
     * The ids are read before the request so the success callback can report them. Only success
     * notifies the listener; a failure is only logged and the list is left as is.
     */
    private void confirmDelete(WatchlistModelRequestBM watchlistModelRequestBM) {
        final Long watchlistId = watchlistModelRequestBM.getWatchlist().getId();
        final Long watchlistItemId = watchlistModelRequestBM.getWatchlistItem().getId();
        watchlistCompositer.deleteWatchlistItem(watchlistModelRequestBM, new RequestCallback<WatchlistModelResponseBM>() {
            @Override
            public void onDataChanged(final WatchlistModelResponseBM data) {
                if (null != onWatchlistModifyListener) {
                    onWatchlistModifyListener.onItemDelete(watchlistId, watchlistItemId);
                }
            }

            @Override
            public void onError(final MarketDataServiceException error) {
                LogProvider.logger.e(TAG, "confirmDelete onError: ",error);
            }
        });
    }

    /**
     * Builds a modal dialog on the adapter's context; it sends nothing unless the confirm button
     * is pressed.
     */
    private void showItemDeleteConfirmation(final WatchlistModelRequestBM watchlistModelRequestBM, final String name) {
        final WatchlistModelRequestBM request = watchlistModelRequestBM;
        final Dialog dialog = new Dialog(context);
        final View mView = LayoutInflater.from(context)
                .inflate(R.layout.cci_watchlist_item_delete_confirmation_view, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the dialog does not close it, so the user has to use one of its
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mView);
        CCITextView txtDelete = ((CCITextView) dialog.findViewById(R.id.delete_header));
        // The header reads as the delete label, " : ", then the item name.
        txtDelete.setText(context.getString(R.string.cci_watchlist_delete) + " : " + name);
        CCITextView txtDeleteItem = ((CCITextView) dialog.findViewById(R.id.delete_item_txt));
        // The item name is passed as the format argument of the confirmation string resource.
        String deleteMsg = context.getString(R.string.cci_watchlist_delete_item_confirm, name);
        txtDeleteItem.setText(deleteMsg);
        ((CCIButton) dialog.findViewById(R.id.cancel_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        ((ImageView) dialog.findViewById(R.id.cci_watchlist_item_delete_close_imageView)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((Button) dialog.findViewById(R.id.valider_button_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog closes first; the delete runs afterwards, and its result arrives
                // later through the callback.
                dialog.dismiss();
                confirmDelete(request);
            }
        });
        dialog.show();
    }

    public void updateDataSet(final List<WatchListItemVM> watchListItems) {
        // Only swaps the list; callers must call notifyDataSetChanged themselves for rows to
        // redraw.
        this.watchListItems = watchListItems;
    }

    /**
     * Implemented by the screen: onItemDelete comes after the server confirms a delete, and
     * onItemEdit comes with a prepared request and the item's ISIN.
     */
    public interface OnWatchlistModifyListener {
        void onItemDelete(long watchlistId, long watchlistItemId);
        void onItemEdit(WatchlistModelRequestBM watchlistModelRequestBM, String isin);
    }

    /**
     * Looks up the four action buttons once per inflated child view and is stored in that view's
     * tag.
     */
    public class ChildVH {
        public CCIButton newOrderButton;
        public CCIButton snapshotButton;
        public CCIButton editItemButton;
        public CCIButton deleteItemButton;
        public ChildVH(View v){
            deleteItemButton = (CCIButton) v.findViewById(R.id.cci_watchlist_item_delete);
            editItemButton = (CCIButton) v.findViewById(R.id.cci_watchlist_item_modify);
            snapshotButton = (CCIButton) v.findViewById(R.id.cci_watchlist_item_snapshot);
            newOrderButton = (CCIButton) v.findViewById(R.id.cci_watchlist_item_order);
        }
    }

    /**
     * Inner class, so it reads the adapter's pagedWatchlistVisible when a row is created.
     */
    public class GroupVH{
        public CCITextView securityNameTextView;
        public CCITextView securityIsinTextView;
        public CCITextView latestPriceTextView;
        public CCITextView performanceDateTextView;
        public CCITextView valorisationTextView;
        public CCITextView quantityTextView;
        public CCITextView perfChangeTextView;
        public CCITextView perfPercentTextView;
        public CCIListViewChild lcciListViewChild;

        /** Additional Layout for PagedWatchlist */
        public LinearLayout perfItemLayout;
        public LinearLayout ctvItemLayout;

        public GroupVH(View v){
            securityNameTextView = (CCITextView) v.findViewById(R.id.cci_watchlist_list_item_label);
            // In paged mode this stays null, and getGroupView only uses it when not paged.
            if(!pagedWatchlistVisible) {
                securityIsinTextView = (CCITextView) v.findViewById(R.id.cci_watchlist_list_item_isin);
            }
            latestPriceTextView = (CCITextView) v.findViewById(R.id.cci_watchlist_list_item_price);
            performanceDateTextView = (CCITextView) v.findViewById(R.id.cci_watchlist_list_item_date);
            valorisationTextView = (CCITextView) v.findViewById(R.id.cci_watchlist_list_item_development);
            quantityTextView = (CCITextView) v.findViewById(R.id.cci_watchlist_list_item_quantity);
            perfChangeTextView = (CCITextView) v.findViewById(R.id.cci_watchlist_list_item_perf_change);
            perfPercentTextView = (CCITextView) v.findViewById(R.id.cci_watchlist_list_item_perf_percent);
            lcciListViewChild = (CCIListViewChild) v.findViewById(R.id.layout_watchlist_view);
            // These two sections are only toggled in paged mode, according to pagerPosition.
            perfItemLayout = (LinearLayout) v.findViewById(R.id.cci_watchlist_list_perf_layout);
            ctvItemLayout = (LinearLayout) v.findViewById(R.id.cci_watchlist_list_ctv_layout);

            // Set up once per inflated row with the percent suffix; paged rows use the variant
            // without an arrow.
            if(pagedWatchlistVisible){
                CCITextViewUtils.setSignedValueAndStateWithoutArrow(perfPercentTextView,PERCENTAGE_SYMBOL, true);
            }else {
                CCITextViewUtils.setSignedValueAndState(perfPercentTextView, PERCENTAGE_SYMBOL, true);
            }
        }
    }
}
