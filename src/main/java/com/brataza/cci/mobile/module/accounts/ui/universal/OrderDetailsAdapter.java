/*
 * Binds a caller-owned list of order details to rows of an order list. Each row is recycled, and
 * its views are cached in a holder stored in the row's tag. getView fills each text field, using a
 * placeholder string wherever a value is null, picks a status icon state from the order status
 * code, and shows repeat and cancel buttons according to the order's flags. Button clicks first
 * ask the adapter listener whether a request may run. Cancel then posts a shell event, while
 * repeat fetches extra order data through the accounts facade and, on response, posts an event
 * carrying a prefilled order mask.
 */
package com.brataza.cci.mobile.module.accounts.ui.universal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.events.OrderDetailBuySelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCIListViewChild;
import com.melretix.cci.tx.ui.widgets.CCImageView;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.transaction.controller.ResponseTask;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetails.OrderDetail;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailResponse;
import com.brataza.cci.tx.service.constants.TxConstants;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

public class OrderDetailsAdapter extends ArrayAdapter<OrderDetail> {

    public static final String TAG = "OrderDetailsAdapter";
    /**
     * Row background states passed to changeState; zero-based even positions get ALTERNATE_ODD and
     * odd positions get ALTERNATE_EVEN.
     */
    public static final int ALTERNATE_ODD = 1;
    public static final int ALTERNATE_EVEN = 2;
    /**
     * Compared case-insensitively with the order nature to choose a "+" or "-" prefix for the
     * quantity and, for BUY, the repeat order type.
     */
    public static final String ORDER_TYPE_BUY = "BUY";
    public static final String ORDER_TYPE_SELL = "SEL";
    /**
     * Kept by reference and never handed to the superclass, so getCount and getItem read this list
     * directly instead of ArrayAdapter's own storage.
     */
    public final List<OrderDetail> OrderDetail;
    public final Context mContext;
    public final AnalyticsHook analyticsHook;
    /**
     * Holds the most recent repeat-order detail request task; each repeat request that passes the
     * checks in sendRequestForOrderDetailPopupData replaces it.
     */
    public ResponseTask<OrderDetailResponse> securityName;
    public AbstractOrdersEnCarnetDetail.AdapterListener adapterListener;

    /**
     * The superclass receives no items, so its internal list stays empty and the overridden
     * getCount/getItem supply the rows. The analytics hook is fetched once here and reused by
     * every cancel click.
     */
    public OrderDetailsAdapter(Context context, List<OrderDetail> OrderDetail, AbstractOrdersEnCarnetDetail.AdapterListener adapterListener) {
        super(context, R.layout.cci_accounts_order_row_item);
        mContext = context;
        this.OrderDetail = OrderDetail;
        analyticsHook = HookFactory.getInstance().getAnalyticsHook();
        this.adapterListener = adapterListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an error.
        return OrderDetail == null ? 0 : OrderDetail.size();
    }

    @Override
    public OrderDetail getItem(int pos) {
        return OrderDetail.get(pos);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only newly inflated rows get a holder; recycled rows already carry one in their tag,
        // which the cast below relies on.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.cci_accounts_order_row_item, parent, false);
            initHolder(view);
        }
        OrderDetailViewHolder holder = (OrderDetailViewHolder) view.getTag();
        // Example: position 0 gets state 1, position 1 gets state 2, position 2 gets state 1
        // again.
        if (position % 2 == 0) {
            holder.mCciListViewChild.changeState(ALTERNATE_ODD);
        } else {
            holder.mCciListViewChild.changeState(ALTERNATE_EVEN);
        }
        final OrderDetail ordResponse = OrderDetail.get(position);

        String orderersecurityName = ordResponse.getSecurityName();

        // The order type column is handled only on tablets; on other devices the field keeps the
        // blank text set by initHolder.
        if (CCConfig.isTablet()) {
            if (Config.getInstance().isOrderTypeEnable()) {
                // A security name equal to "OPCVM" in any letter case shows the placeholder
                // instead of the order type.
                if (orderersecurityName != null && orderersecurityName.equalsIgnoreCase("OPCVM")) {

                    checkAndSetText(holder.ordOrderType, getContext().getString(R.string.CCITx_cci_nc));
                } else {
                    checkAndSetText(holder.ordOrderType, ordResponse.getOrderType());
                }
            } else {
                holder.ordOrderType.setVisibility(View.GONE);
            }
        }

        // The validity-date field displays the stock exchange name, or the placeholder when it is
        // absent.
        if (ordResponse.getStockExchangeName() != null) {
            checkAndSetText(holder.ordValidityDate, ordResponse.getStockExchangeName());
        } else {
            checkAndSetText(holder.ordValidityDate, getContext().getString(R.string.CCITx_cci_nc));
        }

        if(ordResponse.getSecurityName() != null){
            // The security name is shown upper-cased, for example "abc" becomes "ABC".
            checkAndSetText(holder.ordSecurityName, ordResponse.getSecurityName().toUpperCase());
        }else {
            checkAndSetText(holder.ordSecurityName, getContext().getString(R.string.CCITx_cci_nc));
        }

        if(ordResponse.getSecurityCode() != null){
            checkAndSetText(holder.ordWkn, ordResponse.getSecurityCode());
        }else {
            checkAndSetText(holder.ordWkn, getContext().getString(R.string.CCITx_cci_nc));
        }

        if(ordResponse.getOrderReference() != null){
            checkAndSetText(holder.ordReference, ordResponse.getOrderReference());
        }else {
            checkAndSetText(holder.ordReference, getContext().getString(R.string.CCITx_cci_nc));
        }

        // Place column: tablets and devices with an OE other than BDDF show the order channel
        // label, while BDDF on non-tablets shows the stock exchange name; each falls back to the
        // placeholder.
        if (CCConfig.isTablet()) {
            if (ordResponse.getOrderChannelLabel() != null) {
                checkAndSetText(holder.ordPlace, ordResponse.getOrderChannelLabel());
            } else {
                checkAndSetText(holder.ordPlace, getContext().getString(R.string.CCITx_cci_nc));
            }
        } else if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            if (ordResponse.getStockExchangeName() != null) {
                checkAndSetText(holder.ordPlace, ordResponse.getStockExchangeName());
            } else {
                checkAndSetText(holder.ordPlace, getContext().getString(R.string.CCITx_cci_nc));
            }
        } else {
            if (ordResponse.getOrderChannelLabel() != null) {
                checkAndSetText(holder.ordPlace, ordResponse.getOrderChannelLabel());
            } else {
                checkAndSetText(holder.ordPlace, getContext().getString(R.string.CCITx_cci_nc));
            }
        }
        if(ordResponse.getOrderStatusLabel() != null){
            checkAndSetText(holder.ordStatFall,ordResponse.getOrderStatusLabel());
        }else {
            checkAndSetText(holder.ordStatFall, getContext().getString(R.string.CCITx_cci_nc));
        }
        /* set invisible once again initialize for reuse of those object */
        holder.ordStatusImage.setVisibility(View.INVISIBLE);
        // Reset before the flag checks because a recycled row may still show buttons or a status
        // icon from the order it displayed earlier.
        holder.orderImageLayout.setVisibility(View.GONE);
        holder.ordCancelButton.setVisibility(View.GONE);
        holder.ordRepeatButton.setVisibility(View.GONE);

        if (ordResponse.isRepeatable()) {
            holder.ordRepeatButton.setVisibility(View.VISIBLE);
        } else {
            holder.ordRepeatButton.setVisibility(View.GONE);
        }
        if (ordResponse.isCancellable()) {
            holder.ordCancelButton.setVisibility(View.VISIBLE);
        } else {
            holder.ordCancelButton.setVisibility(View.GONE);
        }
        // The button container is shown when at least one of the two buttons is visible, so a row
        // with neither flag collapses the area.
        if (ordResponse.isRepeatable() || ordResponse.isCancellable()) {
            holder.orderImageLayout.setVisibility(View.VISIBLE);
        } else {
            holder.orderImageLayout.setVisibility(View.GONE);
        }
		
        /* set Order status details */ /* Default State - Invisible & overwrite it. */

        if (ordResponse.getOrderStatus().equals("AEX")) {
            // Status codes map to icon states: AEX 1, PEX 2, CAN 3, REFUSED 4, EXE 5; the codes
            // AWC, OEX, ASM and ACA hide the icon.
            holder.ordStatusImage.setVisibility(View.VISIBLE);
            holder.ordStatusImage.changeImageState(1);

        } else if (ordResponse.getOrderStatus().equals("PEX")) {
            holder.ordStatusImage.setVisibility(View.VISIBLE);
            holder.ordStatusImage.changeImageState(2);

        } else if (!(ordResponse.getOrderStatus().equals("AWC") || ordResponse.getOrderStatus().equals("OEX") || ordResponse.getOrderStatus().equals("ASM")
                || ordResponse.getOrderStatus().equals("ACA"))) {
            // These codes are checked only after the four hiding codes are excluded; any other
            // unlisted code matches no branch and stays invisible from the reset above.
            if (ordResponse.getOrderStatus().equals("CAN")) {
                holder.ordStatusImage.setVisibility(View.VISIBLE);
                holder.ordStatusImage.changeImageState(3);

            } else if (ordResponse.getOrderStatus().equals("REFUSED")) {
                holder.ordStatusImage.setVisibility(View.VISIBLE);
                holder.ordStatusImage.changeImageState(4);
            } else if (ordResponse.getOrderStatus().equals("EXE")) {
                holder.ordStatusImage.setVisibility(View.VISIBLE);
                holder.ordStatusImage.changeImageState(5);
            }
        } else {
            holder.ordStatusImage.setVisibility(View.INVISIBLE);
        }

        // Listeners are reassigned on every bind so a recycled row's buttons act on the order it
        // currently shows, captured as ordResponse.
        holder.ordCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A click is processed only when the listener allows it; otherwise it is logged
                // and dropped with no analytics, event or callback.
                if (adapterListener.isAllowedToProcessRequest()) {
                    String vmcName = "orderBook";
                    String elementName = "orderBook";
                    String actionName = "cancelOrderButtonPress";
                    Map parameters = ServiceHelper.newMap("VMC_NAME", vmcName, "ELEMENT_NAME", elementName);
                    parameters.put("ACTION_NAME", actionName);
                    // The analytics action carries VMC_NAME, ELEMENT_NAME and ACTION_NAME entries
                    // before the cancel event is posted.
                    analyticsHook.trackAction(mContext, "tag", parameters);
                    Bundle map = new Bundle();
                    map.putString("ORDER_REF", ordResponse.getOrderReference());
                    map.putString("ORDER_TYPE", ordResponse.getOrderReferenceType());
                    // The cancel request travels as a shell event whose bundle holds the order
                    // reference under ORDER_REF and the reference type under ORDER_TYPE.
                    ShellEvent shellEvent = new ShellEvent("CANCEL_ORDER", OrderDetailsAdapter.this.getContext(), map);
                    SDKEventBus.post(shellEvent);
                    // The listener is notified after the event is posted.
                    adapterListener.onDeleteButtonClicked();
                } else {
                    Logger.d(TAG, "onClick: discarding cancel order click event");
                }
            }
        });

        holder.ordRepeatButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (adapterListener.isAllowedToProcessRequest()) {
                    // This check passes when either value is non-null, but the request method
                    // still returns without a request unless both are non-null and non-empty;
                    // onRepeatButtonClicked runs whenever this check passes.
                    if (ordResponse.getOrderReference() != null || ordResponse.getOrderReferenceType() != null) {
                        sendRequestForOrderDetailPopupData(ordResponse.getOrderReference(), ordResponse.getOrderReferenceType(), ordResponse);
                        adapterListener.onRepeatButtonClicked();
                    }
                } else {
                    Logger.d(TAG, "onClick: discarding repeat order click event");
                }
            }
        });

        String orderType = ordResponse.getOrderNatureLabel();//label
        if (orderType != null) {
            checkAndSetText(holder.ordType, orderType);
        } else {
            checkAndSetText(holder.ordType, getContext().getString(R.string.CCITx_cci_nc));
        }

        // Example: nature "sel" with quantity 10 shows "-10", "BUY" with 2.50 shows "+2." followed
        // by the Formatter result for "50", and any other nature shows no sign.
        if (ordResponse.getQuantity() != null) {
            String tempOrderNature = ordResponse.getOrderNature();//Type

            if (tempOrderNature.equalsIgnoreCase(ORDER_TYPE_BUY)) {

                checkAndSetText(holder.ordQuantity, ServiceHelper.newStringBuilder("+").append(removeEndingZeros(ordResponse.getQuantity())).toString());
            } else if (tempOrderNature.equalsIgnoreCase(ORDER_TYPE_SELL)) {
                checkAndSetText(holder.ordQuantity, ServiceHelper.newStringBuilder("-").append(removeEndingZeros(ordResponse.getQuantity())).toString());


            } else {
                checkAndSetText(holder.ordQuantity, removeEndingZeros(ordResponse.getQuantity()));
            }
        } else {
            checkAndSetText(holder.ordQuantity, getContext().getString(R.string.CCITx_cci_nc));
        }

        String ordDateString = ordResponse.getOrderDateTransmission();
        if (ordDateString != null) {

            // The transmission date is read as a base-10 string of epoch milliseconds and
            // formatted with the pattern from cci_default_date in the device's default time zone.
            Long ordDateTime = Long.parseLong(ordDateString, 10);
            Date ordDate = new Date(ordDateTime);
            // A new SimpleDateFormat is built on every bind, so no formatter instance is shared
            // between rows or threads.
            SimpleDateFormat formatter = new SimpleDateFormat(ApplicationContextHolder.getInstance().getApplicationContext().getString(R.string.cci_default_date));

            if (formatter.format(ordDate) != null) {
                checkAndSetText(holder.ordTransmis, formatter.format(ordDate));
            } else {
                checkAndSetText(holder.ordTransmis, getContext().getString(R.string.CCITx_cci_nc));
            }
        } else {
            checkAndSetText(holder.ordTransmis, getContext().getString(R.string.CCITx_cci_nc));
        }
        return view;
    }

    /**
     * this method makes request for orders detail popup data
     */
    public void sendRequestForOrderDetailPopupData(String reference, String type, final OrderDetail ordResponse) {
        // A request is built only when both reference and type are non-null and non-empty;
        // otherwise the method returns with securityName unchanged and no listeners attached.
        AccountsFacadeImpl accountFacadeImpl = new AccountsFacadeImpl();
        try {
            if (reference != null && type != null && reference.length() != 0 && type.length() != 0) {
                securityName = accountFacadeImpl.getOrderDetailData(reference, type);
            } else {
                return;
            }
            // Listeners are attached to the task just stored. The response handler combines values
            // from the row's order with values from the detail response.
            securityName
                    .setListener(new ResponseListener<OrderDetailResponse>() {
                        @Override
                        public void onResponse(OrderDetailResponse response) {
                            ApplicationContextHolder.getInstance().getApplicationContext();

                            OrderMaskSelectedItems orderMaskSelectedItems = new OrderMaskSelectedItems();

                            orderMaskSelectedItems.setSecurityCode(ordResponse.getSecurityCode());

                            orderMaskSelectedItems.setSecurityType(TxConstants.SECURITYTYPE);
                            // Only an order nature of "BUY" in any letter case keeps BUY; "SEL"
                            // and any other value become "SELL".
                            if (ordResponse.getOrderNature().equalsIgnoreCase("BUY")) {
                                orderMaskSelectedItems.setOrderType("BUY");
                            } else {
                                orderMaskSelectedItems.setOrderType("SELL");
                            }
                            if (ordResponse.getQuantity() != null) {
                                // The quantity is passed through BigDecimal.toString, so unlike
                                // the row text it keeps trailing zeros; for example, 10.500 stays
                                // "10.500".
                                orderMaskSelectedItems.setOrderQuantity(ordResponse.getQuantity().toString());
                            }

                            orderMaskSelectedItems.setSecurityCodeType("ISI");
                            orderMaskSelectedItems.setIsRepeat(true);

                            // Account numbers, stock exchange, order type and market phase/mode
                            // come from the detail response, while security code and quantity come
                            // from the row's order.
                            orderMaskSelectedItems.setCashAccountNumber(response.getCashAccountNumber());
                            orderMaskSelectedItems.setSecurityAccountNumber(response.getSecutityAccountNumber());
                            orderMaskSelectedItems.setStockExchangeId(response.getStockexchangeId());
                            orderMaskSelectedItems.setTypeDOrder(response.getOrderType());
                            orderMaskSelectedItems.setMarketPhase(response.getMarketPhase());
                            orderMaskSelectedItems.setMarketMode(response.getMarketMode());

                            Bundle bundle = new Bundle();
                            // The mask is wrapped in an OrderDetailBuySelectedEvent and stored as
                            // a Serializable under the key "BUNDLE" of the shell event's bundle.
                            bundle.putSerializable("BUNDLE", new OrderDetailBuySelectedEvent(orderMaskSelectedItems));
                            ShellEvent shellEvent = new ShellEvent("module.accounts.orderDetailToBuy", OrderDetailsAdapter.this.getContext(), bundle);
                            SDKEventBus.post(shellEvent);

                        }
                    })
                    .setErrorListener(new ErrorListener() {
                        @Override
                        public void onError(Exception e) {
                            // Failures are only logged; no event is posted and the listener is not
                            // told.
                            Logger.d(TAG, "onError: order detail request failed");
                        }
                    });

        } catch (Exception e) {
            // Exceptions thrown while creating the request or attaching listeners are logged and
            // not rethrown, so the click handler completes normally.
            Logger.e(TAG, "Error", e);
        }
    }

    /**
     * Looks up every row view once and stores them in a new holder. It must run for each freshly
     * inflated row before getView reads the tag.
     */
    private void initHolder(View view) {
        OrderDetailViewHolder holder = new OrderDetailViewHolder();

        holder.mCciListViewChild = (CCIListViewChild) view.findViewById(R.id.ord_row_item);
        holder.ordSecurityName = (TextView) view.findViewById(R.id.ord_securityName);
        holder.ordWkn = (TextView) view.findViewById(R.id.ord_wkn);
        holder.ordPlace = (TextView) view.findViewById(R.id.ord_place);
        holder.ordStatusImage = (CCImageView) view.findViewById(R.id.ors_stat_fall_image);
        holder.ordStatFall = (TextView) view.findViewById(R.id.ord_stat_fall);
        holder.ordValidityDate = (TextView) view.findViewById(R.id.validityDate);
        holder.ordCancelButton = (ImageView) view.findViewById(R.id.ord_cancel_button);
        holder.orderImageLayout = (LinearLayout) view.findViewById(R.id.orderImageLayout);
        holder.ordRepeatButton = (ImageView) view.findViewById(R.id.ord_repeat_button);
        holder.ordType = (TextView) view.findViewById(R.id.ord_type);
        holder.ordOrderType = (TextView) view.findViewById(R.id.ord_order_type);
        holder.ordQuantity = (TextView) view.findViewById(R.id.ord_quantity);
        holder.ordTransmis = (TextView) view.findViewById(R.id.ord_transmis);
        holder.ordReference = (TextView) view.findViewById(R.id.ord_reference);

        // Text fields start blank; ordPlace is not blanked here and gets its text on every bind in
        // getView.
        checkAndSetText(holder.ordStatFall, "");
        checkAndSetText(holder.ordValidityDate, "");
        checkAndSetText(holder.ordSecurityName, "");
        checkAndSetText(holder.ordWkn, "");
        checkAndSetText(holder.ordType, "");
        checkAndSetText(holder.ordOrderType, "");
        checkAndSetText(holder.ordQuantity, "");
        checkAndSetText(holder.ordTransmis, "");
        checkAndSetText(holder.ordReference, "");

        // The tag is how getView finds this holder again when the row is recycled.
        view.setTag(holder);
    }

    private void checkAndSetText(TextView view, String text) {
        // findViewById returns null when an id is absent from the inflated layout, so each write
        // is skipped for a missing view instead of failing.
        if (view != null) {
            view.setText(text);
        }
    }

    private String getCategory(String status) {
        // Matches the status case-sensitively against three keys and returns a French label; any
        // other key returns an empty string.
        switch (status) {
            case "InProgress":
                return "En cours";
            case "pending":
                return "Partiellement  ex\u00e9cut\u00e9e";
            case "completed":
                return "Ex\u00e9cut\u00e9";
            default:
                return "";
        }
    }

    private String removeEndingZeros(BigDecimal bigDecimal) {
        // BigDecimal.toString may also produce exponent forms such as "1E+3", which contain no dot
        // and are returned unchanged.
        String quantity = bigDecimal.toString();
        if (quantity.contains(".")) {
            String[] orderQuantity = quantity.split("\\.");
            if (orderQuantity.length == 2) {
                // A fraction that parses to zero keeps only the integer part, for example "12.000"
                // becomes "12". A non-zero fraction such as "500" from "12.500" is handed to
                // Formatter.removeEndingZerosWithLimit with limit 0 and appended after the dot.
                if (Integer.parseInt(orderQuantity[1]) > 0) {
                    quantity = orderQuantity[0] + "." + Formatter.removeEndingZerosWithLimit(orderQuantity[1], 0);
                } else {
                    quantity = orderQuantity[0];
                }
            } else {
                // A split that does not yield exactly two parts keeps only the text before the
                // first dot.
                quantity = orderQuantity[0];
            }
        }
        return quantity;
    }

    /**
     * Caches one row's views so recycled rows skip repeated lookups. Only initHolder creates
     * instances, through the private constructor.
     */
    public class OrderDetailViewHolder {
        public TextView ordSecurityName;
        public TextView ordWkn;
        public TextView ordPlace;
        public TextView ordStatFall;
        public TextView ordValidityDate;
        public CCImageView ordStatusImage;
        public ImageView ordCancelButton;
        public ImageView ordRepeatButton;
        public CCIListViewChild mCciListViewChild;
        public TextView ordType;
        public TextView ordOrderType;
        public TextView ordQuantity;
        public TextView ordTransmis;
        public TextView ordReference;
        public LinearLayout orderImageLayout;

        private OrderDetailViewHolder() {}
    }

}
