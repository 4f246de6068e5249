/*
 * Loads a paged, sortable list of security orders for one investment account and shows it in a
 * list through OrderDetailsAdapter. Every trigger ends in sendRequestForFilterData: account events
 * from the shell, OrdersEnCarnetSelectedEvent, a cached account number found on resume, header
 * sort clicks and the view-more button. That method builds a Filter and a Qos and calls
 * AccountsFacadeImpl.getOrderDetails. Non-ERROR server messages lead to onResponseRecieve, which
 * rebuilds the adapter on the UI thread and shows or hides the view-more button. The request and
 * display paths share offsetValue, the base class's sort field and mode, and the filter label maps
 * saved from the last response. They also use ordersListView, mainView and voirButton, which are
 * in use only after super.onCreateView has run.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.smartphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.melretix.cci.mobile.module.core.service.common.events.accounts.orders.OrdersEnCarnetExceptionEvent;
import com.melretix.cci.mobile.module.core.service.common.events.accounts.orders.OrdersEnCarnetSelectedEvent;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.widgets.CCISortingSelector;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.ui.universal.AbstractOrdersEnCarnetDetail;
import com.brataza.cci.mobile.module.accounts.ui.universal.OrderDetailsAdapter;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.transaction.connector.http.ErrorResponse;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.request.Qos;
import com.brataza.cci.mobile.module.transaction.request.filter.Filter;
import com.brataza.cci.mobile.module.transaction.request.filter.FilterCriteria;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetails.OrderDetails;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.tx.service.constants.TxConstants;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;

import u0.a.a.c;

public class OrdersEnCarnetDetails extends AbstractOrdersEnCarnetDetail {

    /**
     * Log tag used when request building or response handling throws.
     */
    public static final String TAG = "OrdersEnCarnetDetails";
    public static String accountNo;
    /**
     * The sorting selector that was clicked last
     */
    public CCISortingSelector cciSortingSelector;
    /**
     * Transmission date from the last response; together with the five label maps below, it must
     * be non-null before filter criteria are added to a request.
     */
    public String getTransmissionDate;
    /**
     * Label maps copied from each response. Until a response has filled all of them,
     * sendRequestForFilterData sends an empty Filter, so the first request after creation has no
     * criteria.
     */
    public HashMap<String, String> orderFilterRes;
    public HashMap<String, String> orderFilterchannelRes;
    public HashMap<String, String> orderFilterStatusRes;
    public HashMap<String, String> orderFilterDirectionRes;
    public HashMap<String, String> orderFilterCategoryRes;
    /**
     * The number of orders shown in the list
     */
    public int count;
    /**
     * Replaced by a new adapter on every successful response rather than updated in place.
     */
    public OrderDetailsAdapter adapter;
    /**
     * Messages from the last response, handed to CCUtils.processErrorMessage, whose callback
     * decides whether the rows are shown.
     */
    public List<ErrorMessage> errormsg;
    /**
     * State of the network request.
     */
    public enum RequestStatus {
        STARTED,
        STOPPED
    }
    public RequestStatus STATUS = RequestStatus.STOPPED;
    /**
     * Set in onCreateView: fromdate comes from the base class's getFromDateBefore90Days, or
     * today's system date if that throws ParseException; todate is the system date.
     */
    public String fromdate, todate;
    /**
     * Each request passes these as the single value of the matching filter list; while one is
     * null, its list holds one null element.
     */
    public String selectedplace;
    public String selectedstatus;
    public String selecteddirection;
    public String selectedchannel;
    /**
     * Root view returned by super.onCreateView; used to wire header clicks and to clear sort
     * arrows on the other headers.
     */
    public View ordview;
    /**
     * Resource Ids of the sortable column headers
     */
    public final int[] viewIds = {R.id.ord_head_libelle_header, R.id.ord_head_isin_header, R.id.ord_head_place, R.id.ord_head_etat_header, R.id.ord_head_sens, R.id.ord_head_qnty};

    /** This flag is used for request from 'View More' button.*/
    public boolean voirbutton = false;

    /**
     * Paging offset parsed from a constant. Each view-more click adds the page size to it, and
     * nothing shown resets it, so later sort or account requests reuse the advanced offset.
     */
    public int offsetValue = Integer.parseInt(TxConstants.UniqueModuleId.OrderOffsetValue);
    /**
     * Grown in onResponseRecieve whenever the list count exceeds offsetValue times counter.
     */
    public int counter = Integer.parseInt(TxConstants.UniqueModuleId.OrderCounter);

    /**
     * Public no-argument constructor that Android needs to recreate the fragment; use newInstance
     * to supply arguments.
     */
    public OrdersEnCarnetDetails() {

    }

    /**
     * Builds the fragment with the given arguments attached through setArguments.
     */
    public static OrdersEnCarnetDetails newInstance(final Bundle bundle) {
        final OrdersEnCarnetDetails fragmentInstance = new OrdersEnCarnetDetails();
        fragmentInstance.setArguments(bundle);
        return fragmentInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        ordview = super.onCreateView(inflater, container, savedInstanceState);
        // The tag set on this header is read as the sort field when it is clicked:
        // "stockexchangeId" for the BDDF entity, "orderChannelLabel" otherwise. The label text
        // changes to match.
        CCITextView textView = (CCITextView) mainView.findViewById(R.id.ord_head_place);
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            textView.setText(getResources().getString(R.string.cci_filter_place));
            textView.setTag("stockexchangeId");
        } else {
            textView.setTag("orderChannelLabel");
            textView.setText(getResources().getString(R.string.cci_ord_channel_filter));
        }
        // Empty until an account event or the resume cache supplies an account number.
        investmentAcc = "";
        try {
            fromdate = getFromDateBefore90Days();
        } catch (ParseException e) {
            fromdate = DateFormatter.getSystemDate();
        }
        todate = DateFormatter.getSystemDate();
        // Hidden until a response reports that more data exists.
        voirButton.setVisibility(View.GONE);
        // Set the listener on view more button
        voirButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                voirbutton = true;
                // Moves to the next page. For example, with a page size of 20 and an offset of 0
                // the next request asks from 20. The Qos reads this field directly, not the string
                // passed to sendRequestForFilterData.
                offsetValue = Integer.parseInt(TxConstants.UniqueModuleId.OrderDataPerPage) + offsetValue;
                if (networkAvailable()) {
                    sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus, selecteddirection, selectedchannel, fromdate, todate);
                } else {
                    CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                }

            }
        });

        View.OnClickListener sortClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = 0;
                // Each header carries two tags: the plain tag holds the sort field name, and the
                // keyed tag holds the direction the next click applies. A header without the keyed
                // tag would throw here.
                String selectedSortFilter = (String) v.getTag();
                String ascDirection = (String) v.getTag(R.id.cci_resource_id_for_tag_key);

                // "ASC" means this click sorts ascending: setSortMode(1) maps to Qos.SortType.Asc,
                // and the tag flips to "DESC" so the next click reverses.
                if (ascDirection.equalsIgnoreCase("ASC")) {
                    v.setTag(R.id.cci_resource_id_for_tag_key, "DESC");
                    cciSortingSelector = (CCISortingSelector) v;
                    setSortFiled(selectedSortFilter);
                    setSortMode(1);
                    id = R.drawable.cci_overview_arrow_sort_up_small;
                    if (networkAvailable()) {
                        sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus, selecteddirection, selectedchannel, fromdate, todate);
                    } else {
                       CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                    }

                    cciSortingSelector.setSortMode(CCISortingSelector.SORT_MODES.ASC);

                } else {
                    // Descending branch: sort mode 0 maps to Qos.SortType.Desc, and the tag flips
                    // back to "ASC".
                    v.setTag(R.id.cci_resource_id_for_tag_key, "ASC");
                    cciSortingSelector = (CCISortingSelector) v;
                    setSortFiled(selectedSortFilter);
                    setSortMode(0);
                    cciSortingSelector.setSortMode(CCISortingSelector.SORT_MODES.DESC);
                    id = R.drawable.cci_overview_arrow_sort_down_small;
                    if (networkAvailable()) {
                        sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus, selecteddirection, selectedchannel, fromdate, todate);
                    } else {
                        CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                    }
                }


                // id records which branch ran, so this re-applies that branch's arrow mode to the
                // clicked selector.
                if (id == R.drawable.cci_overview_arrow_sort_down_small) {
                    cciSortingSelector.setSortMode(CCISortingSelector.SORT_MODES.DESC);
                } else if (id == R.drawable.cci_overview_arrow_sort_up_small) {
                    cciSortingSelector.setSortMode(CCISortingSelector.SORT_MODES.ASC);
                } else {
                    cciSortingSelector.setSortMode(CCISortingSelector.SORT_MODES.NONE);
                }
                final int vId = v.getId();
                // Clears the arrows from every header in viewIds except the clicked one, so only
                // one column shows a direction.
                removeSortArrowsFromLabels(ordview, viewIds, vId);

            }
        };

        // Attaches the sort listener to each header listed in viewIds.
        setListenerForUISortFields(ordview, viewIds, sortClickListener);


        return ordview;
    }

    @Override
    public void onResponseFail() {
        // Hides the progress first, then shows the no-data text, which hides the list again.
        // Calling them in the other order would leave the list visible.
        hideProgress();
        final String noDataResponseString = getResources().getString(R.string.cci_order_no_data_available_phone);
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                showErrorMessage(noDataResponseString);

            }
        });
    }

    /**
     * Subscriber method for OrdersEnCarnetSelectedEvent. It clears the adapter so rows from the
     * previous selection are not shown, stores the session id from the event, then re-fetches.
     */
    public void onEvent(OrdersEnCarnetSelectedEvent event) {

        if(ordersListView != null){
           ordersListView.setAdapter(null);
       }
        sessionId = event.getData().getSessionId();
        if (networkAvailable()) {
            sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus, selecteddirection, selectedchannel, fromdate, todate);
       } else {
            CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Another screen may leave an account number in the shell's parameter cache under this
        // key. It is read, a request is sent, and the key is cleared so the next resume does not
        // fetch again.
        if (HookFactory.getInstance().getEventParameterCacheHook().query("event.accout.accountheader.smartphone.accountno") != null) {
            investmentAcc = HookFactory.getInstance().getEventParameterCacheHook()
                    .query("event.accout.accountheader.smartphone.accountno").getSerializable("ACCOUNT_NO").toString();
            if (networkAvailable()) {
                sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus, selecteddirection,selectedchannel,fromdate,todate);
            } else {
                CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            }
            HookFactory.getInstance().getEventParameterCacheHook().clearStorage("event.accout.accountheader.smartphone.accountno");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the key on stop keeps a stale account number from being picked up on a later
        // resume.
        HookFactory.getInstance().getEventParameterCacheHook().clearStorage("event.accout.accountheader.smartphone.accountno");

    }

    @Override
    public void onEvent(final ShellEvent shellEvent) {

        String event = shellEvent.getEventName();
        // Demo event: sets the security account only when the bundle carries one, sorts by
        // transmission date and requests even without an account.
        if (event != null && event.equals("ORDER_DETAIL_DEMO")) {
            if(shellEvent.getBundle().getSerializable("SECURITYORDERACCOUNTNO")!= null) {
                // This local variable hides the static accountNo field; only setSecurityAcc
                // receives the value.
                String accountNo = shellEvent.getBundle().getSerializable("SECURITYORDERACCOUNTNO").toString();
                setSecurityAcc(accountNo);
            }
            setSortFiled("orderDateTransmission");
            if(networkAvailable()){
                sendRequestForFilterData(String.valueOf(offsetValue),selectedplace,selectedstatus,selecteddirection,selectedchannel,fromdate,todate);
            } else {
                CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            }
        } else if (event != null && event.equalsIgnoreCase("event.accout.accountheader.accountno")) {
            if (shellEvent.getBundle().getSerializable("ACCOUNT_NO") != null) {
                investmentAcc = shellEvent.getBundle().getSerializable("ACCOUNT_NO").toString();
                setSortFiled("orderDateTransmission");
                setSecurityAcc(investmentAcc);
                if (networkAvailable()) {
                    sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus, selecteddirection, selectedchannel, fromdate, todate);
                } else {
                    CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                }
            } else {
                showErrorMessage(getString(R.string.cci_orderbook_no_data_tab));
            }
        }
        
    }

    /**
     * Builds and sends the order request. Without a network it shows the error and hides progress,
     * then still goes on to build and send the request.
     */
    private void sendRequestForFilterData(final String offset, final String place, final String status, final String direction, final String channel, final String fromdate, final String todate){
        if (networkAvailable()) {
            showProgress();
        } else {
            CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            hideProgress();
        }
        // Arrays.asList wraps each single selection into a one-element list.
        List<String> stockFilter = new ArrayList<String>(Arrays.asList(place));
        List<String> stockfilterDirection = new ArrayList<String>(Arrays.asList(direction));
        List<String> stockfilterStatus = new ArrayList<String>(Arrays.asList(status));
        List<String> stockfilterchannel = new ArrayList<String>(Arrays.asList(channel));
        List<String> stockfilterFromDate = new ArrayList<String>(Arrays.asList(fromdate));
        Filter filter = new Filter();
        List<String> placeList = new ArrayList<>();
        List<String> statusList = new ArrayList<>();
        List<String> directionList = new ArrayList<>();
        List<String> channelList = new ArrayList<>();
        List<String> stockfilterescDate = new ArrayList<>();
        // Filters without selected items are sent with empty lists
        if (getPlaceFilterItems() != null) {
            placeList = stockFilter;
        }
        if (getStatusFilterItems() != null) {
            statusList = stockfilterStatus;
        }
        if (getDirectionFilterItems() != null) {
            directionList = stockfilterDirection;
        }
        if (getChannelFilterItems() != null) {
            channelList = stockfilterchannel;
        }
        if (getFromDateFilterItems() != null) {
            stockfilterescDate = stockfilterFromDate;
        }
        // Criteria are added only when the last response filled all six label fields. Filters with
        // no selection items go out as empty lists.
        if (orderFilterRes != null && orderFilterchannelRes != null && orderFilterStatusRes != null && orderFilterDirectionRes != null && getTransmissionDate != null && orderFilterCategoryRes != null) {
            filter.add(new FilterCriteria("stockExchangeId", "EQUALS", placeList));
            filter.add(new FilterCriteria("orderChannel", "EQUALS", channelList));
            filter.add(new FilterCriteria("orderStatus", "EQUALS", statusList));
            filter.add(new FilterCriteria("orderNature", "EQUALS", directionList));
        }

        AccountsFacadeImpl accountsFacadeImpl = new AccountsFacadeImpl();
        try {
            // Qos takes the offsetValue field, 0, the current sort field and a direction: Asc when
            // sort mode is 1, Desc for any other value.
            Qos qos1 = new Qos(offsetValue,0,getSortFiled(), (getSortMode() == 1 ? Qos.SortType.Asc: Qos.SortType.Desc), filter);
            // The call returns an object whose setListener and setErrorListener are chained to
            // handle success and failure.
            accountsFacadeImpl.getOrderDetails(Config.getInstance().getUserid(),getSecurityAcc(), null, qos1).setListener(new ResponseListener<OrderDetails>() {
                @Override
                public void onResponse(final OrderDetails totResponse) {
                    // If the fragment is no longer attached to an activity, the response is
                    // dropped so getActivity calls below do not fail.
                    if (getActivity() == null) {
                        return;
                    }
                    if (totResponse != null) {
                        // Saving these maps enables filter criteria on the next request.
                        orderFilterRes = totResponse.getStockExchangeFilterLabel();
                        orderFilterchannelRes = totResponse.getOrderChannelFilterLabel();
                        orderFilterStatusRes = totResponse.getOrderStatusFilterLabel();
                        orderFilterDirectionRes = totResponse.getOrderNatureFilterLabel();
                        getTransmissionDate = totResponse.getOrderDateTransmission();
                        orderFilterCategoryRes = totResponse.getSecurityClassFilterLabel();
                        errormsg = totResponse.getErrorMessage();

                        // The callback decides the next step from severity: ERROR only hides the
                        // progress; any other severity passes the response to onResponseRecieve.
                        CCUtils.processErrorMessage(errormsg, getFragmentManager(), new ErrorMessageClicked() {

                            @Override
                            public void onClick(ErrorMessageBM.Severity severity) {
                                if (severity == ErrorMessageBM.Severity.ERROR) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideProgress();
                                        }
                                    });
                                } else {
                                    totResponse.getOrderDetails();
                                    try {
                                        // Exceptions from displaying the rows are logged and not
                                        // rethrown.
                                        onResponseRecieve(totResponse);
                                    } catch (Exception e) {
                                        Logger.d(TAG, e.toString());
                                    }
                                }
                            }
                        });
                    } else {
                        //no data
                        hideProgress();
                        // hideProgress runs first and showErrorMessage hides the list afterwards,
                        // so only the message stays visible.
                        showErrorMessage(getActivity().getResources().getString(R.string.cci_order_no_data_available_phone));

                    }
                }
            }).setErrorListener(new ErrorListener() {
                @Override
                public void onError(Exception e) {

                    if (getActivity() == null) {
                        return;
                    }
                    // An HttpException with a JSON error body shows the server's message as
                    // ERROR_FROM_MIA. Any other failure shows the generic internal-server-error
                    // dialog.
                    if(e instanceof HttpException) {
                        HttpException httpException = (HttpException) e;
                        ErrorResponse errorResponse = httpException.getJsonErrorResponse();

                        if (errorResponse != null) {
                            String message = errorResponse.getMessage();
                            ServiceHelper.showErrorDialog(CCIExpTypeEnum.ERROR_FROM_MIA,getActivity().getSupportFragmentManager(),message);

                        } else {
                            ServiceHelper.showErrorDialog(CCIExpTypeEnum.ERROR_INTERNAL_SERVER,getActivity().getSupportFragmentManager(),CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());

                        }
                    } else {

                        ServiceHelper.showErrorDialog(CCIExpTypeEnum.ERROR_INTERNAL_SERVER,getActivity().getSupportFragmentManager(),CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());

                    }

                }
            });
        } catch (Exception e) {
            // Exceptions while building or sending the request are only logged.
            Logger.d(TAG, e.toString());
        }       
    }

    /**
     * Shows one page of orders. It hides progress on the UI thread first, then handles a null or
     * empty list with the no-data message and returns early.
     */
    private void onResponseRecieve(final OrderDetails response) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        });
        if(response != null){
            try {
                if(response.getOrderDetails() == null || response.getOrderDetails().size() < 1){
                    final String noDataResponseString = getResources().getString(R.string.cci_order_no_data_available_phone);
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            showErrorMessage(noDataResponseString);

                        }
                    });
                    return;
                }
                // The base-class field the new adapter reads, set to this response's rows only.
                allOrderResponse = response.getOrderDetails();
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        adapter = new OrderDetailsAdapter(getActivity(), allOrderResponse, adapterListener);
                        ordersListView.setAdapter(adapter);
                        count = adapter.getCount();

                        // isMoreData is a string compared case-insensitively with "true"; a null
                        // value counts as "false", which hides the button.
                        String getValue = response.getIsMoreData() == null ? "false" : (response.getIsMoreData());
                        if (getValue.equalsIgnoreCase("true")) {
                            voirButton.setVisibility(View.VISIBLE);
                        } else {
                            voirButton.setVisibility(View.GONE);
                        }

                        //paging
                        if (count > (offsetValue * counter)) {
                            counter++;
                        }
                        Logger.e("wrappedAdapter", adapter.getCount() + "");
                        hideMessage();
                    }
                });

            } catch (Exception e) {
                // Notify the event subscribers of the failure
                c.a().a(new OrdersEnCarnetExceptionEvent(e));
            }
        } else {
            // A null response shows the same no-data text as an empty list.
            final String noDataResponseString = getResources().getString(R.string.cci_order_no_data_available_phone);
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    showErrorMessage(noDataResponseString);

                }
            });
        }
    }

    /**
     * Shows ordersList progress and hides the content
     */
    private void showProgress() {
        // Also clears any earlier message so it does not show over the loading state.
        setProgressVisibility(View.VISIBLE);
        ordersListView.setVisibility(View.GONE);
        hideMessage();
    }

    /**
     * Hides the progress and shows the orders list
     */
    private void hideProgress() {
        // Makes the list visible even when no rows arrived; callers that then show a message rely
        // on showErrorMessage to hide the list again.
        setProgressVisibility(View.GONE);
        ordersListView.setVisibility(View.VISIBLE);
    }

    private void showErrorMessage(final String errorMessage) {
        // Uses the shared txtMessage view; hideMessage in the base class clears it when progress
        // starts or rows are shown.
        final TextView message = (TextView) mainView.findViewById(R.id.txtMessage);
        message.setVisibility(View.VISIBLE);
        message.setText(errorMessage);
        ordersListView.setVisibility(View.GONE);

    }
}
