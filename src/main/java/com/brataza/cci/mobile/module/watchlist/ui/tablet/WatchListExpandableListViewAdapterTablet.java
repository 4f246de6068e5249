/*
 * Binds a list of watchlist entries to an expandable list where each entry is a group row showing
 * price, performance, quantity and valuation, with exactly one child row of action buttons.
 * getGroupView picks one of two row layouts from pagedWatchlistVisible and, for the paged layout,
 * sizes its columns from WatchlistDetailsTabletLayout widths. getChildView wires delete, edit,
 * order and snapshot buttons to the entry at the same group position. Delete passes through a
 * confirmation dialog and WatchlistCompositer, and reports to OnItemModifyListener only after the
 * success callback; edit builds request models and hands them to that listener; order and snapshot
 * navigate with a serialized bundle. The entry list is held by reference and replaced through
 * updateDataSet.
 */
package com.brataza.cci.mobile.module.watchlist.ui.tablet;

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
import android.widget.RelativeLayout;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.DefaultDateFormatter;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.request.watchlist.WatchlistBM;
import com.melretix.service.model.business.request.watchlist.WatchlistItemRequestBM;
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM;
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM;
import com.melretix.service.model.service.request.watchlist.WatchlistItem;
import com.brataza.cci.mobile.module.watchlist.compositer.WatchlistCompositer;
import com.brataza.cci.mobile.module.watchlist.model.LocalWatchlistItem;
import com.brataza.cci.mobile.module.watchlist.model.WatchListItemVM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.melretix.service.helper.ServiceHelper;

public class WatchListExpandableListViewAdapterTablet extends BaseExpandableListAdapter {

    /**
     * Used as the log tag when a delete request fails.
     */
    public static final String TAG = "WatchListExpandableListViewAdapterTablet";
    public static final String PERCENTAGE_SYMBOL = "%";
    /**
     * Passed to changeState on even group positions so that rows alternate their look;
     * ALTERNATE_ODD below is used for odd positions.
     */
    public static final int ALTERNATE_EVEN = 2;
    public static final int ALTERNATE_ODD = 1;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind. A null list is treated as empty by every accessor below.
     */
    public List<WatchListItemVM> watchListItems;
    public final Context context;
    /**
     * Chooses the group row layout, which fields are bound, and which listener method an edit tap
     * reaches. GroupVH also reads it when each holder is built.
     */
    public boolean pagedWatchlistVisible;
    public final Analytics analyticsHook;
    public WatchlistCompositer watchlistCompositer;
    public final List<Integer> exceptionSecurityTypes;
    /**
     * Stays null until setOnItemModifyListener is called; until then edit taps and successful
     * deletes reach no one.
     */
    public OnItemModifyListener onItemModifyListener;

    public WatchListExpandableListViewAdapterTablet(List<WatchListItemVM> items, Context context, boolean pagedWatchlistVisible, Boolean showFutureTradable) {
        this.watchListItems = items;
        this.context = context;
        this.pagedWatchlistVisible = pagedWatchlistVisible;
        // Analytics instance fetched once from the registry and shared by all four child button
        // handlers.
        analyticsHook = AnalyticsRegistry.INSTANCE.getAnalytics();
        exceptionSecurityTypes = new ArrayList<>();
        exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex());
        exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex());
        exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_COMMODITY.getIndex());

        if (!showFutureTradable) {
            exceptionSecurityTypes.add(CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex());
        }
        // Shared compositer that carries out the delete request in confirmDelete.
        watchlistCompositer = WatchlistCompositer.getInstance();
    }

    /**
     * @param groupPosition position of group.
     * @param childPosition position of child.
     * @return child object.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child row carries no data of its own; getChildView reads everything from the group
        // entry at the same position.
        return "";
    }

    /**
     * @param groupPosition position of group.
     * @param childPosition position of child.
     * @return child id.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getChildrenCount always returns 1, so childPosition is 0 and this product is 0 for every
        // group; hasStableIds returns false.
        return (long) (groupPosition * childPosition);
    }

    /**
     * @param groupPosition     position of group.
     * @param childPosition     position of child.
     * @param isLastChild       is last child.
     * @param convertView       view object.
     * @param parent            parent view.
     * @return child view.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are the action button bar for the group entry at groupPosition. When the list
        // is null or the position is past its end, convertView is returned unchanged, and it may
        // be null.
        StateAwareLinearLayout childView;
        ChildVH childViewHolder;

        if (watchListItems != null && watchListItems.size() > groupPosition) {

            // Final so that the four click handlers below capture the entry this row is bound to
            // at this moment.
            final WatchListItemVM item = watchListItems.get(groupPosition);

            // Recycling pattern: a new row gets a ChildVH stored in its tag, and a reused row gets
            // its holder back from that tag, so the findViewById lookups run once per row.
            if (convertView == null) {
                LayoutInflater childInflater = LayoutInflater.from(parent.getContext());
                childView = (StateAwareLinearLayout) childInflater.inflate(R.layout.cci_watchlist_list_child_item, parent, false);
                childViewHolder = new ChildVH(childView);
                childView.setTag(childViewHolder);
                convertView = childView;
            } else {
                childView = (StateAwareLinearLayout) convertView;
                childViewHolder = (ChildVH) childView.getTag();
            }

            // Uses the same parity rule as getGroupView, so a child row takes the same alternate
            // state as its group row.
            if (groupPosition % 2 == 0) {
                childView.changeState(ALTERNATE_EVEN);
            } else {
                childView.changeState(ALTERNATE_ODD);
            }

            // Listeners are replaced on every bind, so a recycled row always acts on the entry it
            // currently shows rather than on the one it showed before.
            childViewHolder.deleteItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each of the four buttons sends the same VMC_NAME and ELEMENT_NAME pair; only
                    // ACTION_NAME tells them apart.
                    Map<String, String> map = ServiceHelper.createMap(
                            "VMC_NAME", "Watchlist",
                            "ELEMENT_NAME", "WatchlistItemList");
                    map.put("ACTION_NAME", "DeleteButtonSelect");
                    analyticsHook.trackAction("tag", map);

                    // The ids go through strings and back to get boxed Longs for the request
                    // model.
                    String watchListIdString = Long.toString(item.getWatchlistId());
                    String watchListItemIdString = Long.toString(item.getWatchlistItemId());
                    String instrumentId = item.getInstrumentId();
                    String instrumentIdType = item.getInstrumentIdType();
                    String userId = item.getUserId();
                    String itemName = item.getShortName();
                    final Long watchlistId = Long.valueOf(watchListIdString);
                    final Long itemId = Long.valueOf(watchListItemIdString);

                    WatchlistModelRequestBM model = new WatchlistModelRequestBM();
                    // This local shadows the captured row entry for the rest of the handler, which
                    // is why every read of the row entry happens above this line.
                    WatchlistBM item = new WatchlistBM();
                    item.setId(watchlistId);

                    WatchlistItemRequestBM watchlistItem = new WatchlistItemRequestBM();
                    watchlistItem.setId(itemId);
                    watchlistItem.setInstrumentIdType(instrumentIdType);
                    watchlistItem.setInstrumentId(instrumentId);

                    model.setWatchlist(item);
                    model.setWatchlistItem(watchlistItem);
                    model.setUserId(userId);

                    // Nothing is deleted here; the request model waits until the user confirms in
                    // the dialog.
                    showItemDeleteConfirmation(model, itemName);


                }
            });


            // Builds three objects from the entry: localItem and watchlistItem for the non-paged
            // callback, and watchlistModel for the paged one. Only one of them is delivered,
            // chosen by pagedWatchlistVisible.
            childViewHolder.editItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = ServiceHelper.createMap(
                            "VMC_NAME", "Watchlist",
                            "ELEMENT_NAME", "WatchlistItemList");
                    map.put("ACTION_NAME", "ModifyButtonSelect");
                    analyticsHook.trackAction("tag", map);

                    final LocalWatchlistItem localItem = new LocalWatchlistItem();
                    final WatchlistItem watchlistItem = new WatchlistItem();
                    Long watchlistId = item.getWatchlistId();
                    localItem.setWatchlistId(watchlistId);
                    Long itemId = item.getWatchlistItemId();
                    localItem.setId(itemId);
                    String securityName = item.getShortName();
                    localItem.setSecurityName(securityName);
                    String isin = item.getIsin();
                    localItem.setSecurityCode(isin);
                    localItem.setLatestPrice(item.getCurrentPrice());
                    Date performanceDate = item.getPerformanceDate();
                    // A missing performance date leaves perfDate unset rather than storing epoch
                    // millis.
                    if (performanceDate != null) {
                        localItem.setPerfDate(performanceDate.getTime());
                    }
                    localItem.setValorisation(item.getItemEvaluationValue());
                    BigDecimal securityNominalAmount = item.getSecurityNominalAmount();
                    String securityNominalAmountString = "0";
                    if (securityNominalAmount != null) {
                        securityNominalAmountString = securityNominalAmount.toString();
                        // The nominal amount passes through its decimal string form into a double,
                        // so it may lose precision beyond what a double holds.
                        localItem.setNominalAmount(Double.valueOf(securityNominalAmountString));
                        watchlistItem.setSecurityNominalAmount(Double.valueOf(securityNominalAmountString));
                    }
                    localItem.setPerformanceChange(item.getPerformanceValue());

                    String currency = item.getCurrency();
                    localItem.setCurrency(currency);
                    localItem.setPerformancePercentage(item.getPerformancePercentIntraday());
                    BigDecimal purchaseQuotation = item.getPurchaseQuotation();
                    if (purchaseQuotation != null) {
                        localItem.setPurchaseQuotation(purchaseQuotation.doubleValue());
                        watchlistItem.setPurchaseQuotation(purchaseQuotation.doubleValue());
                    }
                    localItem.setExchangeName(item.getMarketVenueName());
                    String idNotation = Long.toString(item.getIdNotation());
                    if (idNotation != null) {
                        localItem.setIdNotation(idNotation);
                    }
                    String exchangeName = item.getStockExchange();
                    localItem.setStockExchangeId(exchangeName);
                    BigDecimal feeAmount = item.getFeeAmount();
                    double feeAmountDouble = 0.0;
                    if (feeAmount != null) {
                        feeAmountDouble = feeAmount.doubleValue();
                        localItem.setFeesAmount(feeAmountDouble);
                    }

                    String userId = item.getUserId();
                    watchlistItem.setInstrumentIdType(item.getInstrumentIdType());
                    String instrumentId = item.getInstrumentId();
                    watchlistItem.setInstrumentId(instrumentId);
                    watchlistItem.setId(itemId);
                    watchlistItem.setStockExchangeId(exchangeName);
                    watchlistItem.setCurrency(currency);


                    WatchlistBM watchlist = new WatchlistBM();
                    WatchlistItemRequestBM watchlistItemBM = new WatchlistItemRequestBM();
                    watchlistItemBM.setId(itemId);
                    // The security's short name is sent as the item's user comment.
                    watchlistItemBM.setUserComment(securityName);
                    if (purchaseQuotation != null) {
                        watchlistItemBM.setPurchaseQuotation(purchaseQuotation.doubleValue());
                    }
                    watchlistItemBM.setSecurityNominalAmount(Double.valueOf(securityNominalAmountString));
                    watchlistItemBM.setFeeAmount(feeAmountDouble);
                    watchlistItemBM.setStockExchangeId(exchangeName);
                    watchlistItemBM.setInstrumentId(instrumentId);
                    watchlistItemBM.setCurrency(currency);
                    watchlistItemBM.setInstrumentIdType(item.getInstrumentIdType());
                    watchlist.setId(watchlistId);

                    WatchlistModelRequestBM watchlistModel = new WatchlistModelRequestBM();
                    watchlistModel.setUserId(userId);
                    watchlistModel.setWatchlist(watchlist);
                    watchlistModel.setWatchlistItem(watchlistItemBM);

                    // Without a listener the tap only records analytics. In paged mode the
                    // listener gets the request model and ISIN; otherwise it gets the local item,
                    // the ids and the user.
                    if (onItemModifyListener != null) {
                        if (pagedWatchlistVisible) {
                            onItemModifyListener.onDialogItemEdit(watchlistModel, isin);
                        } else {
                            onItemModifyListener.onItemEdit(localItem, watchlistId, watchlistItem, userId);
                        }
                    }
                }

            });


            childViewHolder.newOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = ServiceHelper.createMap(
                            "VMC_NAME", "Watchlist",
                            "ELEMENT_NAME", "WatchlistItemList");
                    map.put("ACTION_NAME", "OrderButtonSelect");
                    analyticsHook.trackAction("tag", map);


                    String isin = item.getIsin();
                    // The numeric security type id travels as a string in the order mask.
                    String securityType = Integer.toString(item.getIdSecurityType());


                    OrderMaskSelectedItems items = new OrderMaskSelectedItems();
                    items.setSecurityCode(isin);
                    // The ISIN is sent with code type "ISI" and a fixed "BUY" order type, so this
                    // button always opens a purchase order.
                    items.setSecurityCodeType("ISI");
                    items.setSecurityType(securityType);
                    items.setOrderType("BUY");

                    Bundle sendOrderSelectedItemsBundle = new Bundle();
                    sendOrderSelectedItemsBundle.putSerializable(
                            "BUNDLE", items);
                    // The selection is stored under the "BUNDLE" key and routed by navigation key;
                    // the snapshot handler below uses the same key.
                    ServiceHelper.navigate("module.watchlist.watchlistToOrder", sendOrderSelectedItemsBundle);
                }
            });

            childViewHolder.snapshotButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Map<String, String> map = ServiceHelper.createMap(
                            "VMC_NAME", "Watchlist",
                            "ELEMENT_NAME", "WatchlistItemList");
                    map.put("ACTION_NAME", "SnapshotButtonSelect");
                    analyticsHook.trackAction("tag", map);

                    String isin = item.getIsin();
                    String itemName = item.getShortName();
                    String securityType = Integer.toString(item.getIdSecurityType());
                    String idNotation = Long.toString(item.getIdNotation());
                    String instrumentId = item.getInstrumentId();

                    // Fills the security descriptor that the snapshot screen receives from the
                    // row's instrument, notation, type, name and ISIN.
                    CCSecurity security = new CCSecurity();

                    security.setIdInstrument(instrumentId);
                    security.setIdNotation(idNotation);
                    security.setSecurityType(securityType);
                    security.setSecurityCodeType(1);
                    security.setName(itemName);
                    security.setIsin(isin);


                    Bundle sendOverviewSnapshotBundle = new Bundle();
                    sendOverviewSnapshotBundle.putSerializable(
                            "BUNDLE", security);
                    ServiceHelper.navigate("module.watchlist.watchlistToSnapshot", sendOverviewSnapshotBundle);

                }
            });

            try {
                // The snapshot button is made visible first, so a row hidden by an earlier
                // exception recovers when it is bound again.
                childViewHolder.snapshotButton.setVisibility(View.VISIBLE);
                int securityType = item.getIdSecurityType();

                // INVISIBLE keeps the order button's space in the row, so the other buttons do not
                // shift. For example, with showFutureTradable false a futures entry shows no order
                // button.
                if (exceptionSecurityTypes.contains(securityType)) {
                    childViewHolder.newOrderButton.setVisibility(View.INVISIBLE);
                } else {
                    childViewHolder.newOrderButton.setVisibility(View.VISIBLE);
                }

                // The edit button shows only when CCUtils reports the security type as tradable,
                // independently of the order button rule above.
                UiUtility.setViewsVisible(CCUtils.isInstrumentTradable(securityType),
                        childViewHolder.editItemButton);

            } catch (Exception e) {
                // The snapshot button is hidden on this path and shown again on the next bind.
                childViewHolder.newOrderButton.setVisibility(View.INVISIBLE);
                childViewHolder.snapshotButton.setVisibility(View.INVISIBLE);
            }
        }
        // Returns the possibly new row, which Android recycles as convertView for later child
        // binds.
        return convertView;
    }

    /**
     * @param groupPosition position of group.
     * @param childPosition position of child.
     * @return isSelectable
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child row is not selectable as a list item; its buttons take the taps.
        return false;
    }

    /**
     * @return true if the same id always refers to the same object.
     */
    @Override
    public boolean hasStableIds() {
        // Ids are positional (see getGroupId and getChildId), so they do not follow an entry when
        // the list is reordered.
        return false;
    }

    /**
     * @param groupPosition position of group.
     * @return group object.
     */
    @Override
    public Object getGroup(int groupPosition) {
        // Returns the view model itself, or null for an out-of-range position or a null list.
        if (watchListItems != null && watchListItems.size() > groupPosition) {
            return watchListItems.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getChildrenCount(int i) {
        // Every entry, whatever its type, expands to a single action row.
        return 1;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, which gives an empty view.
        return watchListItems == null ? 0 : watchListItems.size();
    }

    /**
     * @param groupPosition group's position.
     * @return group's id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the position itself, so it changes whenever entries move.
        return (long) groupPosition;
    }

    /**
     * @param groupPosition group's position.
     * @param isExpanded view group element's state.
     * @param convertedView view object.
     * @param listParent view's parent object.
     * @return view object.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertedView, ViewGroup listParent) {
        // The layout is chosen only when no view is given for reuse. The paged layout also gets
        // fixed column widths so that its cells line up with the details header.
        GroupVH groupViewHolder;
        if (convertedView == null) {
            if (pagedWatchlistVisible) {
                convertedView = LayoutInflater.from(listParent.getContext())
                        .inflate(R.layout.cci_watchlist_list_item_v2_optimized, listParent, false);
                groupViewHolder = new GroupVH(convertedView);

                // column widths are taken from the tablet details layout
                RelativeLayout.LayoutParams securityNameParams = (RelativeLayout.LayoutParams) groupViewHolder.securityNameTextView.getLayoutParams();
                securityNameParams.width = WatchlistDetailsTabletLayout.Companion.getCOLUMN_SECURITY_NAME_WIDTH();
                groupViewHolder.securityNameTextView.setLayoutParams(securityNameParams);

                RelativeLayout.LayoutParams latestPriceParams = (RelativeLayout.LayoutParams) groupViewHolder.latestPriceTextView.getLayoutParams();
                RelativeLayout.LayoutParams performanceDateParams = (RelativeLayout.LayoutParams) groupViewHolder.performanceDateTextView.getLayoutParams();
                latestPriceParams.width = WatchlistDetailsTabletLayout.Companion.getCOLUMN_PRICE_WIDTH();
                performanceDateParams.width = WatchlistDetailsTabletLayout.Companion.getCOLUMN_PRICE_WIDTH();
                groupViewHolder.latestPriceTextView.setLayoutParams(latestPriceParams);
                groupViewHolder.performanceDateTextView.setLayoutParams(performanceDateParams);

                // the performance column is shared by the change and percent views
                RelativeLayout.LayoutParams perfChangeParams = (RelativeLayout.LayoutParams) groupViewHolder.perfChangeTextView.getLayoutParams();
                RelativeLayout.LayoutParams perfPercentParams = (RelativeLayout.LayoutParams) groupViewHolder.perfPercentTextView.getLayoutParams();
                // The performance column width is split in half between the change and percent
                // views. For example, a 200-pixel column gives each view 100.
                perfChangeParams.width = WatchlistDetailsTabletLayout.Companion.getCOLUMN_PERFORMANCE_WIDTH() / 2;
                perfPercentParams.width = WatchlistDetailsTabletLayout.Companion.getCOLUMN_PERFORMANCE_WIDTH() / 2;
                groupViewHolder.perfChangeTextView.setLayoutParams(perfChangeParams);
                groupViewHolder.perfPercentTextView.setLayoutParams(perfPercentParams);

                RelativeLayout.LayoutParams quantityParams = (RelativeLayout.LayoutParams) groupViewHolder.quantityTextView.getLayoutParams();
                quantityParams.width = WatchlistDetailsTabletLayout.Companion.getCOLUMN_QUANTITY_WIDTH();
                groupViewHolder.quantityTextView.setLayoutParams(quantityParams);

                RelativeLayout.LayoutParams valorisationParams = (RelativeLayout.LayoutParams) groupViewHolder.valorisationTextView.getLayoutParams();
                valorisationParams.width = WatchlistDetailsTabletLayout.Companion.getCOLUMN_VALUATION_WIDTH();
                groupViewHolder.valorisationTextView.setLayoutParams(valorisationParams);

                convertedView.setTag(groupViewHolder);
            } else {
                convertedView = LayoutInflater.from(listParent.getContext())
                        .inflate(R.layout.cci_watchlist_list_item, listParent, false);
                groupViewHolder = new GroupVH(convertedView);
                convertedView.setTag(groupViewHolder);
            }

        }

        // Reads the holder from the tag for every call, including rows just created above, so both
        // paths continue the same way.
        groupViewHolder = (GroupVH) convertedView.getTag();

        // An entry out of range or null leaves the row showing whatever it held before.
        if ((watchListItems != null) && (watchListItems.size() > groupPosition)) {
            WatchListItemVM watchListItem = watchListItems.get(groupPosition);
            if (watchListItem != null) {
                if (groupPosition % 2 == 0) {
                    groupViewHolder.lcciListViewChild.changeState(ALTERNATE_EVEN);
                } else {
                    groupViewHolder.lcciListViewChild.changeState(ALTERNATE_ODD);
                }

                String currency = watchListItem.getCurrency();
                String purchaseCurrency = watchListItem.getPurchaseCurrency();

                String securityName = watchListItem.getShortName();
                groupViewHolder.securityNameTextView.setText(securityName);

                String isin = watchListItem.getIsin();
                // These purchase fields exist only in the non-paged layout; GroupVH leaves them
                // null when the paged flag is set.
                if (!pagedWatchlistVisible) {
                    groupViewHolder.securityIsinTextView.setText(isin);
                    BigDecimal purchaseQuotation = watchListItem.getPurchaseQuotation();
                    if (purchaseQuotation != null) {
                        // The purchase price is suffixed with the symbol of the entry's quote
                        // currency, not its purchase currency. When the price is null, the view
                        // keeps its previous text.
                        String textPurchasePrice = CurrencyFormatter.priceValueFormatterWithDecimalDigits(purchaseQuotation, 3, 2);
                        groupViewHolder.purchasePriceTextView.setText(
                                ServiceHelper.builderOf(textPurchasePrice).append(
                                        CurrencyFormatter.getCurrencySymbol(
                                                currency, context)).toString());
                    }
                    String purchaseDateText = watchListItem.getPurchaseDate();

                    // A null date or the "NC" or "NA" markers, compared without case, show the
                    // cci_nc string.
                    if (purchaseDateText != null && !purchaseDateText.equalsIgnoreCase("NC") && !purchaseDateText.equalsIgnoreCase("NA")) {
                        String format = "dd.MM.yyyy";
                        // The date is parsed as day.month.year in English locale, then reformatted
                        // by the default date formatter in the device time zone; an empty
                        // formatted result also falls back to cci_nc.
                        Date date = DateFormatterUtil.getDate(purchaseDateText, format, Locale.ENGLISH);
                        String purchaseDate = DefaultDateFormatter.INSTANCE.format(date, TimeZone.getDefault());
                        if (purchaseDate.length() > 0) {
                            groupViewHolder.purchaseDateTextView.setText(purchaseDate);
                        } else {
                            groupViewHolder.purchaseDateTextView.setText(context.getString(R.string.cci_nc));
                        }
                    } else {
                        groupViewHolder.purchaseDateTextView.setText(context.getString(R.string.cci_nc));
                    }

                    String purchasePlace = watchListItem.getMarketVenueName();
                    groupViewHolder.purchasePlaceTextView.setText(purchasePlace);
                }

                boolean isTradableInstrument = watchListItem.isTradableInstrument();

                String latestPrice = watchListItem.getLatestPrice();

                // Index prices get the index currency label from resources instead of a currency
                // symbol. Any type with currency "n.a." shows the bare price.
                if (watchListItem.getIdSecurityType() == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()) {
                    if (!currency.equalsIgnoreCase("n.a.")) {
                        groupViewHolder.latestPriceTextView.setText(
                                ServiceHelper.joinedBuilder(latestPrice, " ").append(
                                        context.getApplicationContext().getString(R.string.cci_snapshot_indices_currency)).toString());
                     } else {
                        groupViewHolder.latestPriceTextView.setText(latestPrice);
                    }
                } else if ((!currency.equalsIgnoreCase("n.a."))) {
                    groupViewHolder.latestPriceTextView.setText(ServiceHelper.joinedBuilder(
                            latestPrice, " ").append(
                            CurrencyFormatter.getCurrencySymbol(currency,
                                    context)).toString());
                } else {
                    groupViewHolder.latestPriceTextView.setText(latestPrice);
                }

                groupViewHolder.performanceDateTextView
                        .setText(watchListItem.getPerformanceDateString());

                // An empty purchase currency is treated as EUR for the valuation symbol.
                if(purchaseCurrency.isEmpty()){
                    purchaseCurrency = "EUR";
                }
                String purchaseCurrencySymbol = CurrencyFormatter
                        .getCurrencySymbol(purchaseCurrency, context);

                // Replaces a null symbol with an empty string so that the concatenation below does
                // not print "null".
                if (purchaseCurrencySymbol == null) {
                    purchaseCurrencySymbol = "";
                }

                groupViewHolder.valorisationTextView
                        .setText(watchListItem.getTotalRowValorisation() + " " + purchaseCurrencySymbol);
                // Concatenating with an empty string turns the quantity into text, whatever its
                // type.
                groupViewHolder.quantityTextView.setText(watchListItem.getQuantityValue() + "");
                BigDecimal perfValue = watchListItem.getPerformanceValue();
                // When the performance value is null, the change view keeps its previous text.
                if (perfValue != null) {
                    String perfChangeValue = CurrencyFormatter
                            .priceValueFormatterWithDecimalDigits(BigDecimal.valueOf(perfValue.floatValue()), 2, 2);
                    // Formatted text that Utils rejects as invalid is replaced with the cci_nc
                    // string.
                    if (!Utils.isValidValue(perfChangeValue)) {
                        perfChangeValue = context.getApplicationContext()
                                .getString(R.string.cci_nc);
                    }
                    // In paged mode the formatted value above is replaced by the entry's own
                    // change string plus the currency symbol, and it is passed with an empty
                    // suffix because the symbol is already in the text.
                    if (pagedWatchlistVisible) {
                        perfChangeValue = watchListItem.getPerfChangeValue() + " " + CurrencyFormatter.getCurrencySymbol(currency, context);
                        CCITextViewUtils.setSignedValueAndStateWithoutArrow(groupViewHolder.perfChangeTextView, perfChangeValue, "", true);

                    } else {
                        // In non-paged mode the currency symbol goes in as the suffix argument,
                        // except for "n.a." currency, where no suffix is used.
                        if (!currency
                                .equalsIgnoreCase("n.a.")) {
                            CCITextViewUtils.setSignedValueAndStateWithoutArrow(
                                    groupViewHolder.perfChangeTextView,
                                    perfChangeValue, CurrencyFormatter.getCurrencySymbol(currency, context), true);
                        } else {
                            CCITextViewUtils.setSignedValueAndStateWithoutArrow(
                                    groupViewHolder.perfChangeTextView,
                                    perfChangeValue, "", true);
                        }
                    }
                }

                BigDecimal perfPercent = watchListItem
                        .getPerformancePercentIntraday();
                if (perfPercent != null) {
                    String perfPercentValue = CurrencyFormatter.priceValueFormatterWithDecimalDigits(BigDecimal.valueOf(perfPercent.floatValue()), 2, 2);
                    // Null, empty and the two not-available resource strings all become cci_nc, so
                    // the percent view shows one uniform marker.
                    if(perfPercentValue==null || perfPercentValue.equalsIgnoreCase(context.getApplicationContext().getString(R.string.cci_na_dot)) || perfPercentValue.equals("") || perfPercentValue.equals(context.getApplicationContext().getString(R.string.cci_new_na))){
                        perfPercentValue = context.getApplicationContext().getString(R.string.cci_nc);
                    }
                    groupViewHolder.perfPercentTextView.setText(perfPercentValue);
                }
                // Valuation and quantity show only for tradable instruments. In non-paged mode the
                // purchase price and date follow the same rule, while the purchase place and ISIN
                // always show.
                if (pagedWatchlistVisible) {
                    UiUtility.setViewsVisible(isTradableInstrument, groupViewHolder.valorisationTextView, groupViewHolder.quantityTextView);
                } else {
                    UiUtility.setViewsVisible(isTradableInstrument, groupViewHolder.valorisationTextView, groupViewHolder.quantityTextView, groupViewHolder.purchasePriceTextView, groupViewHolder.purchaseDateTextView);
                }
            }
        }
        return convertedView;
    }

    /**
     * Must be set before users tap edit or confirm a delete, or those events are dropped.
     */
    public void setOnItemModifyListener(OnItemModifyListener onItemModifyListener) {
        this.onItemModifyListener = onItemModifyListener;
    }

    /**
     * Builds a title-less modal dialog that a touch outside does not close. Its header reads the
     * delete label followed by the item name.
     */
    private void showItemDeleteConfirmation(final WatchlistModelRequestBM model, String itemName) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(
                R.layout.cci_watchlist_item_delete_confirmation_view, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogLayout);

        CCITextView deleteHeader = (CCITextView) dialog.findViewById(R.id.delete_header);
        String header = context.getString(R.string.cci_watchlist_delete) + " : " + itemName;
        deleteHeader.setText(header);

        CCITextView deleteItemText = (CCITextView) dialog.findViewById(R.id.delete_item_txt);
        // The item name fills the argument of the cci_watchlist_delete_item_confirm format string.
        String deleteText = context.getString(R.string.cci_watchlist_delete_item_confirm, itemName);
        deleteItemText.setText(deleteText);

        // cancel button
        CCIButton cancelButton = (CCIButton) dialog
                .findViewById(R.id.cancel_button);
        // Cancel and the close image both only dismiss the dialog, leaving the item in place.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        //close imageButton
        ImageView closeItemImageView = (ImageView) dialog.findViewById(R.id.cci_watchlist_item_delete_close_imageView);
        closeItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button validateButton = (Button) dialog
                .findViewById(R.id.valider_button_confirm);
        // The dialog is dismissed before the request starts, so it stays closed whether the delete
        // succeeds or fails.
        validateButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                confirmDelete(model);
            }
        });
        dialog.show();
    }

    /**
     * Reads both ids before the asynchronous call so the success callback can report them. On
     * error the failure is only logged and the listener is not told, so the entry stays in the
     * list; on success the listener receives the ids, unboxed to long.
     */
    private void confirmDelete(WatchlistModelRequestBM model) {
        final Long watchlistId = model.getWatchlist().getId();
        final Long wlistItemId = model.getWatchlistItem().getId();

        watchlistCompositer.deleteWatchlistItem(
                model, new RequestCallback<WatchlistModelResponseBM>() {
                    @Override
                    public void onError(MarketDataServiceException e) {
                        LogProvider.logger.e(TAG, "confirmDelete onError: ", e);
                    }

                    @Override
                    public void onDataChanged(WatchlistModelResponseBM response) {
                        if (onItemModifyListener != null) {
                            onItemModifyListener.onItemDelete(watchlistId, wlistItemId);
                        }
                    }
                });
    }

    /**
     * Only swaps the reference; this method triggers no redraw, so a refresh of the list view has
     * to follow for the new entries to appear.
     */
    public void updateDataSet(List<WatchListItemVM> watchlistItems) {
        watchListItems = watchlistItems;
    }

    /**
     * Caches the four action buttons of a child row, looked up once when the row is inflated.
     */
    public class ChildVH {
        public final CCIButton newOrderButton;
        public final CCIButton editItemButton;
        public final CCIButton deleteItemButton;
        public final CCIButton snapshotButton;

        public ChildVH(View rowView) {
            deleteItemButton = (CCIButton) rowView.findViewById(R.id.cci_watchlist_item_delete);
            editItemButton = (CCIButton) rowView.findViewById(R.id.cci_watchlist_item_modify);
            snapshotButton = (CCIButton) rowView.findViewById(R.id.cci_watchlist_item_snapshot);
            newOrderButton = (CCIButton) rowView.findViewById(R.id.cci_watchlist_item_order);
        }
    }

    /**
     * Inner, non-static class so that it can read pagedWatchlistVisible at construction; the four
     * purchase fields below stay null when that flag is true.
     */
    public class GroupVH {
        public final CCITextView securityNameTextView;
        public final CCITextView latestPriceTextView;
        public final CCITextView performanceDateTextView;
        public final CCITextView valorisationTextView;
        public final CCITextView quantityTextView;
        public final CCITextView perfChangeTextView;
        public final CCITextView perfPercentTextView;
        public final CCIListViewChild lcciListViewChild;

        public CCITextView securityIsinTextView;
        public CCITextView purchasePriceTextView;
        public CCITextView purchaseDateTextView;
        public CCITextView purchasePlaceTextView;


        public GroupVH(View convertedView) {
            securityNameTextView = (CCITextView) convertedView.findViewById(R.id.cci_watchlist_list_item_label);
            if (!pagedWatchlistVisible) {
                securityIsinTextView = (CCITextView) convertedView.findViewById(R.id.cci_watchlist_list_item_isin);
                purchasePriceTextView = (CCITextView) convertedView.findViewById(R
                        .id.cci_watchlist_list_item_purchase_price);
                purchaseDateTextView = (CCITextView) convertedView.findViewById(R
                        .id.cci_watchlist_list_item_purchase_date);
                purchasePlaceTextView = (CCITextView) convertedView.findViewById(R
                        .id.cci_watchlist_list_item_place);
            }
            latestPriceTextView = (CCITextView)
                    convertedView.findViewById(R.id.cci_watchlist_list_item_price);
            performanceDateTextView = (CCITextView) convertedView
                    .findViewById(R.id.cci_watchlist_list_item_date);
            valorisationTextView = (CCITextView) convertedView
                    .findViewById(R.id.cci_watchlist_list_item_development);
            quantityTextView = (CCITextView) convertedView
                    .findViewById(R.id.cci_watchlist_list_item_quantity);
            perfChangeTextView = (CCITextView) convertedView
                    .findViewById(R.id.cci_watchlist_list_item_perf_change);
            perfPercentTextView = (CCITextView) convertedView
                    .findViewById(R.id.cci_watchlist_list_item_perf_percent);
            lcciListViewChild = (CCIListViewChild) convertedView.findViewById(R.id.layout_watchlist_view);
            // The percent symbol is set up once per holder as the suffix of the performance
            // percent view; the paged layout uses the variant without an arrow.
            if (pagedWatchlistVisible) {
                CCITextViewUtils.setSignedValueAndStateWithoutArrow(perfPercentTextView, PERCENTAGE_SYMBOL, true);
            } else {
                CCITextViewUtils.setSignedValueAndState(perfPercentTextView, PERCENTAGE_SYMBOL, true);
            }
        }

    }

    /**
     * onItemEdit serves the non-paged mode and onDialogItemEdit the paged mode; onItemDelete fires
     * only after the delete request reports success.
     */
    public interface OnItemModifyListener {
        void onItemEdit(LocalWatchlistItem item, Long watchlistId, WatchlistItem watchlistItem, String userId);

        void onItemDelete(long watchlistId, long itemId);

        void onDialogItemEdit(WatchlistModelRequestBM watchlistModel, String isin);
    }
}
