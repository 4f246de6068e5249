/*
 * Shows a security account's position turnover history as a list that can be sorted and filtered,
 * with a tablet-only filter bar for operation, status and a date range. Every user action ends in
 * sendRequestForHisFilterData: a header sort click, the filter or reset button, the "more" button,
 * or an account-change shell event. That method converts the dates, adds filter criteria when the
 * filter flag is set, and calls the accounts facade. Its callbacks pass good responses to
 * onResponseRecieve, which refreshes the filter option lists and the adapter on the UI thread.
 * Shared fields hold the chosen filter keys, the date range, the sort state and the paging window,
 * so each new request repeats the current choices.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.common.events.accounts.pto.PositionTurnOverExceptionEvent;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCISortingSelector;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.data.AccountsFilterViewAdjuster;
import com.brataza.cci.mobile.module.accounts.data.filter.PositionTurnOverFilterSelector;
import com.brataza.cci.mobile.module.accounts.data.utilis.PositionTurnOverSortingSelector;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.universal.AbstractTurnOverPosition;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.universal.PositionTurnoverDetailsAdapter;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.ordermask.ui.widget.DatePickerFragment;
import com.brataza.cci.mobile.module.transaction.connector.http.ErrorResponse;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.request.Qos;
import com.brataza.cci.mobile.module.transaction.request.filter.Filter;
import com.brataza.cci.mobile.module.transaction.request.filter.FilterCriteria;
import com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.HistoryTurnOverDetails;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.tx.service.constants.TxConstants;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import androidx.fragment.app.FragmentManager;

import com.melretix.service.helper.ServiceHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose layout, list and sort helpers come from AbstractTurnOverPosition. It also
 * receives OnFilteringListener callbacks, but filter choices are actually handled by the
 * OnFilterListener set in onViewCreated.
 */
public class PositonTurnoverDetailsVMC extends AbstractTurnOverPosition implements PositionTurnOverFilterSelector.OnFilteringListener
{
    public static final String TAG = "PositonTurnoverDetailsVMC";

    /**
     * Message area that takes the list's place when there is nothing to show. It is looked up in
     * onViewCreated, so showErrorMessage must not run before that.
     */
    public TextView txtMessages;
    /**
     * Error messages from the latest response, handed to CCUtils.processErrorMessage, whose
     * severity callback decides between the no-data text and normal handling.
     */
    public List<ErrorMessage> errormsg;
    /**
     * Recreated from the whole content list on every successful response rather than appended to.
     */
    public PositionTurnoverDetailsAdapter adapter;
    /**
     * One popup selector shared by the operation and status filters; the view id it reports back
     * tells which filter opened it.
     */
    public PositionTurnOverFilterSelector filteringSelector;
    public ImageView imgFromDateArrow, imgToDateArrow;
    public TextView txtFromDate, txtToDate;

    //Filter Implimentation
    public CCITextView filterOperationsText, filterStatusText;
    public final int operationFilterindex = 0;
    /**
     * Position of the chosen status in both positionStatusFilterResponse and psFilterResponseKeys;
     * reset puts it back to 0.
     */
    public int statusFilterIndex = 0;
    /**
     * Filter keys sent to the server; a null key means no criterion of that kind is built.
     */
    public String operationFilter, statusFilter;

    /**
     * Row window for each request, starting at 30 and growing by OrderDataPerPage on each "more"
     * click. The Qos in sendRequestForHisFilterData reads this field directly.
     */
    public int offsetValue = 30;
    public boolean isFirst = true;
    /**
     * Page number sent as text with each request; onResponseRecieve raises it by one when the
     * shown row count passes counter times offsetValue.
     */
    public int counter = 1;
    /**
     * Row count of the last adapter, used as the scroll position of the next one so a larger load
     * opens at the first new row.
     */
    public int count;

    /**
     * Labels of the chosen filters, passed to autoAdjustFilter so the filter bar can be laid out
     * around their text.
     */
    public String operationFilterText, statusFilterText;
    /**
     * Delay in milliseconds before autoAdjustFilter reformats the filter bar.
     */
    public static final int TRIGGER_TIME = 100;
    public String noDataAvailableMessage;

    /**
     * Position of the chosen operation in positionOperationFilterResponse and
     * poFilterResponseKeys; 0 after reset.
     */
    public int filterOperationIndex = 0;
    /**
     * Start of the range, in the pattern of the CCITx_cci_default_date resource; it defaults to 90
     * days before today and is converted to dd-MM-yyyy only inside the request.
     */
    public String fromdate;
    public String todate;

    public LinearLayout filterView, filterButtonView;
    public Button resetButton, filterBtn;

    /**
     * Set by the filter button and cleared by reset. Only while it is true does a request carry
     * filter criteria, and sort clicks then re-read the keys at the stored indexes.
     */
    public Boolean unselectedPtoFilter = false;
    public AnalyticsHook analyticsHook;

    /**
     * Root view returned from onCreateView; the sort listener searches it for the header labels
     * when clearing arrows.
     */
    public View mainViewHistoriqueParent;
    /**
     * Header labels that act as sort controls. Each carries its sort field in its plain tag and
     * its next direction under cci_resource_id_for_tag_key.
     */
    public final int[] viewIds = {R.id.pto_head_libelle_header, R.id.pto_head_isin_header, R.id.pto_head_etat_header,
            R.id.pto_head_categorie, R.id.pto_head_status, R.id.pto_head_date, R.id.pto_head_quantity, R.id.pto_amount,
            R.id.pto_head_quote};


    /**
     * The bundle becomes the fragment arguments, which the framework keeps when it re-creates the
     * fragment.
     */
    public static PositonTurnoverDetailsVMC newInstance(Bundle bundle)
    {
        PositonTurnoverDetailsVMC fragment = new PositonTurnoverDetailsVMC();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Tablets and phones use different no-data texts. The value is read later when a response
        // is empty or reports an ERROR severity.
        if (CCConfig.isTablet())
        {
            noDataAvailableMessage = getString(R.string.cci_portfolio_record_not_found);
        }
        else
        {
            noDataAvailableMessage = getString(R.string.cci_phone_pth_no_data);
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        // Taken here, before the list item listener that uses it is attached in onViewCreated.
        analyticsHook = HookFactory.getInstance().getAnalyticsHook();

        // The superclass builds the layout; this method only sets default dates and attaches sort
        // behaviour to it.
        mainViewHistoriqueParent = (View)  super.onCreateView(inflater, container, savedInstanceState);
        try
        {
            // Default range starts 90 days before the system date; if that date can't be parsed
            // with the resource pattern, the range starts today instead.
            fromdate = getFromDateBefore90Days();
        }
        catch (ParseException e)
        {
            fromdate =  DateFormatter.getSystemDate();
        }
        todate =  DateFormatter.getSystemDate();

        View.OnClickListener sortClickListener =  new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The plain tag gives the field to sort by; the keyed tag gives the direction this
                // click applies.
                String datetagvalue = (String)view.getTag();
                String sortingValue = (String)view.getTag(R.id.cci_resource_id_for_tag_key);
                CCISortingSelector sortingSelector = (CCISortingSelector) view;


                // Sort clicks do nothing until a response has filled both filter label lists,
                // because a filtered re-request needs the key lists at the stored indexes.
                if(positionOperationFilterResponse != null && positionStatusFilterResponse != null && positionStatusFilterResponse.size()>0 && positionOperationFilterResponse.size()>0)
                {

                    // An "ASC" tag flips to "DESC" for the next click and asks for ascending
                    // order. Sort mode 1 becomes Qos.SortType.Asc in the request and the label
                    // shows the ASC arrow. The else branch mirrors this with mode 0 and descending
                    // order.
                    if (sortingValue.equalsIgnoreCase("ASC"))
                    {
                        view.setTag(R.id.cci_resource_id_for_tag_key, "DESC");
                        setSortFiled(datetagvalue);
                        setSortMode(1);
                        // With an applied filter, the current keys are re-read so the sorted
                        // result keeps the same filter. Otherwise both stay null and no operation
                        // or status criterion is built.
                        if (unselectedPtoFilter)
                        {
                            operationFilter = poFilterResponseKeys.get(filterOperationIndex);
                            statusFilter = psFilterResponseKeys.get(statusFilterIndex);
                        }
                        else
                        {
                            operationFilter = null;
                            statusFilter = null;
                        }
                        if (networkAvailable())
                        {
                            sendRequestForHisFilterData(String.valueOf(offsetValue), operationFilter, statusFilter, fromdate, todate);
                        }
                        else
                        {
                            // When offline, a network message is shown instead of a request,
                            // though the tag and arrow still change.
                            CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                        }
                        sortingSelector.setSortMode(CCISortingSelector.SORT_MODES.ASC);
                    }
                    else
                    {
                        view.setTag(R.id.cci_resource_id_for_tag_key, "ASC");
                        setSortFiled(datetagvalue);
                        setSortMode(0);
                        if (unselectedPtoFilter)
                        {
                            operationFilter = poFilterResponseKeys.get(filterOperationIndex);
                            statusFilter = psFilterResponseKeys.get(statusFilterIndex);
                        }
                        else
                        {
                            operationFilter = null;
                            statusFilter = null;
                        }
                        if (networkAvailable())
                        {
                            sendRequestForHisFilterData(String.valueOf(offsetValue), operationFilter, statusFilter, fromdate, todate);
                        }
                        else
                        {
                            CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                        }
                        sortingSelector.setSortMode(CCISortingSelector.SORT_MODES.DESC);
                    }
                    // Clears the arrows on the other headers so only the clicked one shows a
                    // direction.
                    int id = view.getId();
                    removeSortArrowsFromLabels(mainViewHistoriqueParent, viewIds, id);

                }
            }
        };
        // Attaches the same listener to every header in viewIds.
        setListenerForUISortFields (mainViewHistoriqueParent, viewIds, sortClickListener);
        return mainViewHistoriqueParent;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The filter bar, date pickers and reset and filter buttons exist only on tablets; the
        // phone branch only sets default dates.
        if (CCConfig.isTablet())
        {
            filteringSelector = new PositionTurnOverFilterSelector(getActivity());
            PositionTurnOverSortingSelector sortingSelector = new PositionTurnOverSortingSelector();
            PositionTurnOverFilterSelector myFilter1 = new PositionTurnOverFilterSelector(getActivity());
            PositionTurnOverFilterSelector myFilter2 = new PositionTurnOverFilterSelector(getActivity());

            filteringSelector.setOnFilteringListener(this);

            myFilter1.setOnFilteringListener(this);
            myFilter2.setOnFilteringListener(this);

            // These parent areas are what the user taps; their ids come back through
            // onFilterplaceByDevelopment to say which filter was changed.
            RelativeLayout filterParent = (RelativeLayout) mainView.findViewById(R.id.pth_operations_filter_parent);
            filterOperationsText = (CCITextView)mainView.findViewById(R.id.pth_operation_filter_textview);
            filterOperationsText.setText(getResources().getString(R.string.cci_val_operations));


            RelativeLayout filterParent2 = (RelativeLayout) mainView.findViewById(R.id.pth_status_filter_parent);
            filterStatusText = (CCITextView) mainView.findViewById(R.id.pth_status_filter_textview);
            filterStatusText.setText(getResources().getString(R.string.cci_val_status));

            resetButton = (Button) mainView.findViewById(R.id.order_reset_button);

            filterView = (LinearLayout) mainView.findViewById(R.id.filterview);
            filterButtonView = (LinearLayout) mainView.findViewById(R.id.filterButtonView);

            // Reset stays hidden until the filter button has been pressed.
            resetButton.setVisibility(View.GONE);


            // Opens the operation list with the current choice marked. Any exception while showing
            // it is only logged, so the tap does nothing visible.
            filterParent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        filteringSelector.showFilterPopupView(view, filterOperationIndex, positionOperationFilterResponse);
                        setStatusFilterItems(positionOperationFilterResponse);
                    }
                    catch (Exception e)
                    {
                        Logger.e("Timeout", "session Timeout! Please Login again");
                    }

                }
            });
            // Same as above for the status list, marked at statusFilterIndex.
            filterParent2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        filteringSelector.showFilterPopupView(v, statusFilterIndex, positionStatusFilterResponse);
                        setOperationFilterItems(positionStatusFilterResponse);
                    }
                    catch (Exception e)
                    {
                        Logger.e("Timeout", "session Timeout! Please Login again");
                    }
                }
            });


            // Runs when the user picks an entry. It only stores the choice (index, key and label)
            // and re-lays the bar; no request is sent until the filter button is pressed.
            filteringSelector.setOnFilterListener(new PositionTurnOverFilterSelector.OnFilterListener()
            {
                String operationKeyvalue = null;
                String statusKeyvalue = null;
                @Override

                public void onFilterplaceByDevelopment(int index, int id)

                {
                    // The key at the same index as the label becomes the filter value. The label
                    // and key lists must therefore stay aligned, which onResponseRecieve ensures
                    // by copying both from one map.
                    if (id == R.id.pth_operations_filter_parent)
                    {
                        filterOperationIndex = index;
                        operationKeyvalue = poFilterResponseKeys.get(filterOperationIndex);
                        operationFilter = operationKeyvalue;
                        filterOperationsText.setText(positionOperationFilterResponse.get(filterOperationIndex));
                        operationFilterText = positionOperationFilterResponse.get(filterOperationIndex);

                    }
                    else if (id == R.id.pth_status_filter_parent)
                    {
                        statusFilterIndex = index;
                        statusKeyvalue = psFilterResponseKeys.get(statusFilterIndex);
                        statusFilter = statusKeyvalue;
                        filterStatusText.setText(positionStatusFilterResponse.get(statusFilterIndex));
                        statusFilterText = positionStatusFilterResponse.get(statusFilterIndex);
                    }
                    // Both current labels are passed, so choosing one filter keeps the other
                    // filter's text in the layout.
                    autoAdjustFilter(operationFilterText, statusFilterText);
                }

            });


            // date picker
            View.OnClickListener dateClickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The from label and its arrow open the from picker; every other view with
                    // this listener opens the to picker.
                    if (v.getId() == R.id.pto_period_from || v.getId() == R.id.cci_pto_period_from_arrow)
                    {
                        showDatePicker("from_date");
                    }
                    else
                    {
                        showDatePicker("to_date");
                    }
                }
            };
            txtFromDate = (TextView)mainView.findViewById(R.id.pto_period_from);
            txtToDate = (TextView)mainView.findViewById(R.id.pto_period_to);
            imgFromDateArrow = (ImageView)mainView.findViewById(R.id.cci_pto_period_from_arrow);
            imgToDateArrow = (ImageView)mainView.findViewById(R.id.cci_pto_period_to_arrow);

            txtFromDate.setOnClickListener(dateClickListener);
            txtToDate.setOnClickListener(dateClickListener);
            imgFromDateArrow.setOnClickListener(dateClickListener);
            imgToDateArrow.setOnClickListener(dateClickListener);


            // The labels get the same default range as onCreateView. fromdate and todate are then
            // read back from the labels so the fields and the labels hold the same text.
            try
            {
                txtFromDate.setText(getFromDateBefore90Days());
            }
            catch (ParseException e)
            {
                txtFromDate.setText(DateFormatter.getSystemDate());
            }
            txtToDate.setText(DateFormatter.getSystemDate());


            fromdate = txtFromDate.getText().toString();
            todate = txtToDate.getText().toString();


            // Reset restores the defaults: default labels, indexes 0, null keys and labels, the
            // flag cleared and the 90-day range. It then requests unfiltered data and reformats
            // the bar with no labels.
            resetButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    filterOperationsText.setText(getResources().getString(R.string.cci_val_operations));
                    filterStatusText.setText(getResources().getString(R.string.cci_val_status));
                    resetButton.setVisibility(View.GONE);

                    unselectedPtoFilter = false;
                    statusFilterIndex = 0;
                    filterOperationIndex = 0;
                    operationFilter = statusFilter = null;
                    operationFilterText = statusFilterText = null;
                    try
                    {
                        fromdate = getFromDateBefore90Days();
                    }
                    catch (ParseException e)
                    {
                        fromdate =  DateFormatter.getSystemDate();
                    }
                    txtFromDate.setText(fromdate);
                    todate = DateFormatter.getSystemDate();
                    txtToDate.setText(todate);

                    if (networkAvailable())
                    {
                        sendRequestForHisFilterData(String.valueOf(offsetValue), operationFilter, statusFilter, fromdate, todate);
                    }
                    else
                    {
                        CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                    }
                    autoAdjustFilter(null, null);
                }
            });


            filterBtn = (Button) mainView.findViewById(R.id.btn_submit_filter);
            // The flag is set before the request so sendRequestForHisFilterData builds criteria
            // from the stored keys and dates; reset then becomes visible.
            filterBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    unselectedPtoFilter = true;
                    if (networkAvailable())
                    {
                        sendRequestForHisFilterData(String.valueOf(offsetValue), operationFilter, statusFilter, fromdate, todate);
                    }
                    else
                    {
                        CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                    }
                    resetButton.setVisibility(View.VISIBLE);
                    autoAdjustFilter(null, null);
                }
            });
        }
        else
        {
            try
            {
                fromdate = getFromDateBefore90Days();
            }
            catch (ParseException e)
            {
                txtFromDate.setText(DateFormatter.getSystemDate());
            }
            todate =  DateFormatter.getSystemDate();

        }

        // Looked up on both device types, after the tablet-only setup.
        txtMessages =  (TextView)mainView.findViewById(R.id.txtMessage);

        // Opens the detail popup through a shell event. Reference id and event label come from
        // contentListResponse and the other fields from pthTurnovers at the same position. Both
        // lists are set from one response, so positions match. Null values are left out of the
        // bundle.
        hislistView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id)
            {
                Map<String, String> parms = ServiceHelper.buildParams("VMC_NAME", "positionTurOverHistory",
                        "ELEMENT_NAME", "positionTurOverHistory");

                parms.put("ACTION_NAME", "ListItemSelect");
                // Records the list selection in analytics before opening the detail.
                analyticsHook.trackAction(getActivity(), "tag", parms);

                Bundle bundle = new Bundle();
                bundle.putString("PTO_ACC_NO", getSecurityAccountNo());
                bundle.putString("PTO_REFERENCE_ID", contentListResponse.get(pos).getTurnoverReferenceId());
                bundle.putString("PTO_EVENT_LABEL", contentListResponse.get(pos).getEventLabel());
                if(pthTurnovers.get(pos).getMovementStatusLabel() != null)
                bundle.putString("PTO_MOVEMENT_STATUS", pthTurnovers.get(pos).getMovementStatusLabel());
                if(pthTurnovers.get(pos).getMovementQuantity() != null)
                bundle.putString("PTO_MOVEMENT_QUANTITY", removeEndingZeros(pthTurnovers.get(pos).getMovementQuantity()));
                if(pthTurnovers.get(pos).getMovementAmount() != null)
                bundle.putString("PTO_MOVEMENT_AMOUNT", removeEndingZeros(pthTurnovers.get(pos).getMovementAmount()));
                if(pthTurnovers.get(pos).getOperationName() != null)
                bundle.putString("PTO_MOVEMENT_OPERATIONNAME", pthTurnovers.get(pos).getOperationName());

                // The popup itself is opened by whichever subscriber handles PTO_PTO_DETAIL_POPUP
                // on the SDK event bus.
                SDKEventBus.post(new ShellEvent("PTO_PTO_DETAIL_POPUP", getActivity(), bundle));
            }
        });

        // Hidden until a response reports that more data exists.
        voirButton.setVisibility(View.GONE);
        voirButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // A "more" click widens the window by OrderDataPerPage and re-requests every row
                // up to the new size with the current filter and sort. The new adapter then
                // scrolls to the previous count.
                isFirst = false;
                offsetValue = offsetValue+ Integer.parseInt(TxConstants.UniqueModuleId.OrderDataPerPage);
                if (networkAvailable())
                {
                    sendRequestForHisFilterData(String.valueOf(offsetValue), operationFilter, statusFilter, fromdate, todate);
                }
                else
                {
                    CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                }
            }
        });


    }


    /**
     * Parses today's system date with the resource pattern, moves the calendar back 90 days and
     * formats it with the same pattern. Calendar carries the change across months and years.
     * Throws ParseException when the system date does not match the pattern, and every caller then
     * falls back to today.
     */
    @SuppressLint("SimpleDateFormat")
    private String getFromDateBefore90Days() throws ParseException
    {

        Calendar cal = Calendar.getInstance();

        String pattern = getResources().getString(R.string.CCITx_cci_default_date);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        cal.setTime(sdf.parse(DateFormatter.getSystemDate()));

        cal.add(Calendar.DAY_OF_MONTH, -90);

        return sdf.format(cal.getTime());
    }

    /**
     * Builds and sends one history request from the given filter keys and date texts plus the
     * shared sort, page and window fields. The result arrives only through the listeners attached
     * below.
     */
    private void sendRequestForHisFilterData(String offsetValue, String operationFilter, String statusFilter, String fromDate, String toDate)
    {
        if (networkAvailable())
        {
            showProgress();
        }
        else
        {
            CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            hideProgress();
        }

        // Dates are rewritten from dd/MM/yyyy to dd-MM-yyyy. A date that fails to parse is logged
        // and sent as it was given.
        SimpleDateFormat readFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat writeFormat = new SimpleDateFormat("dd-MM-yyyy");
        try
        {
            fromDate = writeFormat.format(readFormat.parse(fromDate));

        }catch (ParseException ex)
        {
            Logger.e(TAG, "Cannot parse date", ex);
        }
        try
        {
            toDate = writeFormat.format(readFormat.parse(toDate));
        }catch (ParseException ex)
        {
            Logger.e(TAG, "Cannot parse date", ex);
        }

        // Always two entries, start then end, for the BETWEEN criterion.
        List<String> fromDateToDate = new ArrayList<String>();
        fromDateToDate.add(fromDate);
        fromDateToDate.add(toDate);


        //Filter
        Filter orderfilter = new Filter();
        List<String> operationFilterList = new ArrayList<String>();
        List<String> statusedFilterList = new ArrayList<String>();

        // A key is added only when set, so a null key leaves its list empty and its criterion out.
        if(operationFilter!=null)
            operationFilterList.add(operationFilter);

        if(statusFilter!=null)
            statusedFilterList.add(statusFilter);

        // Criteria are added only after the filter button; otherwise the request carries an empty
        // Filter.
        if(unselectedPtoFilter)
        {
            if(operationFilter!=null)
            {
                FilterCriteria operationFilterCriteria = new FilterCriteria("operationName", "EQUALS", operationFilterList);
                if(getStatusFilterItems() != null && operationFilterList.size() > 0)
                orderfilter.add(operationFilterCriteria);
            }

            // The status criterion is added only when a status key was set.
            FilterCriteria statusFilterCriteria = new FilterCriteria("movementStatus", "EQUALS", statusedFilterList);
            if (statusedFilterList.size() > 0)
            orderfilter.add(statusFilterCriteria);

            // While the flag is set, the date range is always sent, because the list always has
            // two entries.
            FilterCriteria dateFilterCriteria = new FilterCriteria("movementDate", "BETWEEN", fromDateToDate);
            if (fromDateToDate.size() > 0)
            orderfilter.add(dateFilterCriteria);
        }


        // A new facade for each request; the listeners chained onto its call receive the result.
        AccountsFacadeImpl accountsFacadeImpl = new AccountsFacadeImpl();
        try
        {
            // The page is counter, the window size is the offsetValue field, and sort mode 1 maps
            // to ascending while any other mode maps to descending.
            accountsFacadeImpl.getHisDetails(null, getSecurityAccountNo(), String.valueOf(counter), new Qos(Integer.valueOf(this.offsetValue), 0, getSortFiled(), getSortMode()==1? Qos.SortType.Asc : Qos.SortType.Desc, orderfilter)).
                    setListener(new ResponseListener<HistoryTurnOverDetails>()
                    {
                        @Override
                        public void onResponse(final HistoryTurnOverDetails response)
                        {
                            if (response != null)
                            {
                                errormsg = response.getErrorMessage();
                                // Response error messages are shown first. The severity callback
                                // then decides: ERROR hides progress and shows the no-data text on
                                // the UI thread, and any other severity hands the response to
                                // onResponseRecieve, whose exceptions are logged.
                                CCUtils.processErrorMessage(errormsg, getFragmentManager(), new ErrorMessageClicked()
                                {
                                    @Override
                                    public void onClick(ErrorMessageBM.Severity severity)
                                    {
                                        if (severity == ErrorMessageBM.Severity.ERROR)
                                        {
                                            getActivity().runOnUiThread(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    hideProgress();
                                                    showErrorMessage(noDataAvailableMessage);
                                                }
                                            });
                                        }
                                        else
                                        {
                                            try
                                            {
                                                onResponseRecieve(response);
                                            }
                                            catch (Exception ex)
                                            {
                                                Logger.e(TAG, "Error", ex);
                                            }

                                        }
                                    }
                                });
                            }
                            else
                            {
                                // A null response goes straight to the generic no-data text.
                                showErrorMessage(getActivity().getResources().getString(R.string.CCITx_cci_no_data));
                            }

                        }
                    }).setErrorListener(new ErrorListener() {
                @Override
                public void onError(final Exception ex) {
                    Logger.e("PositonTurnoverDetailsVMC", "Error on getting history details", ex);
                    // If the fragment is no longer attached there is no activity to show a dialog
                    // on, so the error is only logged.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An HTTP error with a parsed JSON body shows the server's own
                            // message. Other HTTP errors and every other exception show the
                            // internal-server-error type.
                            if (ex instanceof HttpException) {
                                HttpException httpException = (HttpException)ex;
                                ErrorResponse errorResponse = httpException.getJsonErrorResponse();

                                if (errorResponse != null) {
                                    String errorMsg = errorResponse.getMessage();
                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                                    ServiceHelper.showServiceError(CCIExpTypeEnum.ERROR_FROM_MIA, fragmentManager, errorMsg);
                                } else {
                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                    String errorMsg = CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType();

                                    ServiceHelper.showServiceError(CCIExpTypeEnum.ERROR_INTERNAL_SERVER, fragmentManager, errorMsg);
                                }

                            }
                            else {
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                String errorMsg = CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType();

                                ServiceHelper.showServiceError(CCIExpTypeEnum.ERROR_INTERNAL_SERVER, fragmentManager, errorMsg);
                            }
                        }
                    });
                }
            });
        }
        catch (Exception ex)
        {
            // Any exception thrown while building or sending the request shows the same
            // internal-server-error dialog.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            String errorMsg = CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType();

            ServiceHelper.showServiceError(CCIExpTypeEnum.ERROR_INTERNAL_SERVER, fragmentManager, errorMsg);
        }

    }


    /**
     * Calls AccountsFilterViewAdjuster.formatView TRIGGER_TIME milliseconds later, on the Timer's
     * own background thread. Cancelling the timer inside the task ends that thread after this
     * single run. Null labels lay the bar out with no chosen filter text.
     */
    private void autoAdjustFilter(final String operation, final String status)
    {
        final Timer t = new Timer();

        t.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                AccountsFilterViewAdjuster.getInstance().formatView(filterView, filterButtonView, filterOperationsText, filterStatusText, operation, status,
                        getActivity());
                t.cancel();
            }
        }, TRIGGER_TIME);
    }


    /**
     * Hides the list and any message while loading. hideProgress brings the list back but leaves
     * the message to showErrorMessage.
     */
    private void showProgress()
    {
        super.setProgressVisibility(View.VISIBLE);
        hislistView.setVisibility(View.GONE);
        hideMessage ();
    }

    private void hideProgress()
    {
        super.setProgressVisibility(View.GONE);
        hislistView.setVisibility(View.VISIBLE);
    }

    /**
     * May be called off the UI thread, so every view change is posted with runOnUiThread. Filter
     * option maps are copied into parallel label and key lists whenever they arrive; a missing map
     * keeps the previous lists.
     */
    @Override
    public void onResponseRecieve(final HistoryTurnOverDetails response)
    {
      if(getActivity()!=null)
      {
          getActivity().runOnUiThread(new Runnable()
          {
              @Override
              public void run()
              {
                  hideProgress();
              }
          });
      }


        if (response != null)
        {
            // Operation and status lists come with every response, so the filter popups always
            // offer the server's latest options.
            poFilterResponse = response.getOperationNameFilterLabel();
            if(poFilterResponse!=null)
            {
                positionOperationFilterResponse = new ArrayList<String>(poFilterResponse.values());
                poFilterResponseKeys = new ArrayList<>(poFilterResponse.keySet());
            }


            psFilterResponse = response.getMovementStatusFilterLabel();
            if(psFilterResponse!=null)
            {
                positionStatusFilterResponse = new ArrayList<String>(psFilterResponse.values());
                psFilterResponseKeys = new ArrayList<>(psFilterResponse.keySet());
            }

            try
            {
                // A null or empty content list shows the no-data message and leaves the old
                // adapter in place.
                if (response.getContentList() == null || response.getContentList().size() < 1)
                {
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            showErrorMessage(noDataAvailableMessage);
                        }
                    });
                }
                else
                {
                    getActivity().runOnUiThread (new Runnable ()
                    {

                        @Override
                        public void run()
                        {
                            // The adapter is rebuilt from the whole list. setSelection uses count
                            // before it is updated: after a first load of 30 rows count becomes
                            // 30, and the next, larger load opens at row 30, the first new row.
                            contentListResponse = response.getContentList();
                            pthTurnovers = response.getPthTurnovers();
                            adapter = new PositionTurnoverDetailsAdapter(getActivity(), contentListResponse);
                            hislistView.setAdapter(adapter);
                            hislistView.setSelection(count);
                            adapter.notifyDataSetChanged();
                            count = adapter.getCount();

                            // A missing flag counts as no more data, which hides the "more" button
                            // and the footer.
                            Boolean isMoreData = response.getIsMoreData() == null ? false : response.getIsMoreData();

                            if(isMoreData)
                            {
                                voirButton.setVisibility(View.VISIBLE);
                                layoutFooter.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                voirButton.setVisibility(View.GONE);
                                layoutFooter.setVisibility(View.GONE);
                            }

                            // Example with offsetValue 30 and counter 1: a load of 31 rows moves
                            // counter to 2, while a load of exactly 30 rows keeps it at 1.
                            if (count > (counter * offsetValue))
                                counter = counter + 1;
                            Logger.e("wrappedAdapter", "" + adapter.getCount());

                        }
                    });

                }
            } catch (Exception e)
            {
                // Any failure while handling the response is posted to EventBus subscribers as a
                // PositionTurnOverExceptionEvent instead of being thrown.
                EventBus.getDefault().post(new PositionTurnOverExceptionEvent(e));
            }

        } else
        {
            // The text is read before posting so the runnable only touches the view.
            final String noRecordFound = getResources().getString(R.string.CCITx_cci_no_data);

            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    showErrorMessage(noRecordFound);
                }
            });

        }
        
    }

    /**
     * Hides the progress spinner and shows the generic no-data text in the list's place.
     */
    @Override
    public void onResponseFail()
    {
        hideProgress ();
        String errorMessage = getResources().getString(R.string.CCITx_cci_no_data);
        showErrorMessage(errorMessage);
    }

    /**
     * Swaps the list for a message; showProgress hides the message again on the next request.
     */
    private void showErrorMessage(String message)
    {

        txtMessages.setVisibility(View.VISIBLE);
        txtMessages.setText(message);
        hislistView.setVisibility(View.GONE);
    }



    /**
     * Left empty: filter choices arrive through the OnFilterListener set in onViewCreated.
     */
    @Override
    public void onFiltering(int index, int id, String value)
    {

    }

    /**
     * Both account events store the new account, keeping the previous one if the bundle lacks the
     * key, then re-request with the current filter, sort and range. The first event name must
     * match exactly; the second is matched ignoring case.
     */
    @Override
    public void onEvent(ShellEvent event){
        String eventName = event.getEventName ();
        if(eventName != null && eventName.equals("POSITIONTURNOVER_DEMO"))
        {

            // The serializable value is turned into the account number through toString.
            if (event.getBundle().getSerializable("SECURITYACCOUNTNO") != null)
            {
                investmentAcc =   event.getBundle().getSerializable("SECURITYACCOUNTNO").toString();
            }
        setSecurityAccountNo(investmentAcc);
        if (networkAvailable())
        {
            sendRequestForHisFilterData(String.valueOf(offsetValue), operationFilter, statusFilter, fromdate, todate);
        }
        else
        {
            CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
        }
    }
    else if (eventName != null && eventName.equalsIgnoreCase("event.accout.accountheader.accountno"))
        {

            if (event.getBundle().getSerializable("ACCOUNT_NO") != null)
            {
                investmentAcc =   event.getBundle().getSerializable("ACCOUNT_NO").toString();
            }
        setSecurityAccountNo(investmentAcc);
        if (networkAvailable())
        {
            sendRequestForHisFilterData(String.valueOf(offsetValue), operationFilter, statusFilter, fromdate, todate);
        }
        else
        {
            CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
        }
    }
    }


    //show date picker
    private void showDatePicker(String fromDate)
    {
        DatePickerFragment dateFragment = new DatePickerFragment();

        String customDefaultDate = getResources().getString(R.string.cci_default_date);

        // customDefaultDate comes from a different resource than the pattern used below to check
        // the picked dates.
        dateFragment.initWith(txtFromDate.getText().toString(), txtToDate.getText().toString(), customDefaultDate,
                new DatePickerFragment.OnDateChangeListener()
                {
                    @Override
                    public void onDateChanged(String date, String fromOrTo)
                    {
                        if (fromOrTo.equalsIgnoreCase("from_date"))
                        {
                            // A picked start is parsed with the same resource pattern as todate; a
                            // parse failure is logged and leaves both label and field unchanged.
                            SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.CCITx_cci_default_date));

                            try
                            {
                                Date indeedDate = sdf.parse(date);
                                Date fromDate = sdf.parse(todate);
                                // A new start date must be strictly before the current end date.
                                // Otherwise the label goes back to the current start date and a
                                // validation dialog appears, while fromdate keeps its old value.
                                if (indeedDate.before(fromDate))
                                {
                                    txtFromDate.setText(date);
                                    fromdate = date;
                                } else
                                {

                                    txtFromDate.setText(fromdate);

                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(getResources().getString(R.string.cci_date_validation_error)).setCancelable(false)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                            {
                                                public void onClick(DialogInterface dialog, int id)
                                                {
                                                    dialog.cancel();
                                                }
                                            });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                            } catch (ParseException e)
                            {
                                Logger.e(TAG, "Error", e);
                            }

                        } else
                        {
                            try
                            {
                                // A picked end is accepted only when strictly after the stored
                                // start, so equal dates are rejected. On rejection the label goes
                                // back to todate and a validation dialog appears.
                                SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.CCITx_cci_default_date));

                                Date indeedDate = sdf.parse(fromdate);

                                Date toDate = sdf.parse(date);

                                // This check compares the stored start date with the newly
                                // picked end date.
                                if (toDate.after(indeedDate))
                                {
                                    txtToDate.setText(date);
                                    todate = date;
                                } else
                                {
                                    txtToDate.setText(todate);

                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(getResources().getString(R.string.cci_date_validation_error)).setCancelable(false)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                            {
                                                public void onClick(DialogInterface dialog, int id)
                                                {
                                                    dialog.cancel();
                                                }
                                            });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }

                            } catch (ParseException e)
                            {
                                Logger.e(TAG, "Error", e);
                            }

                        }
                    }
                });
        dateFragment.show(getChildFragmentManager(), fromDate);
    }


    /**
     * Works on BigDecimal.toString split at the point. A zero fraction is dropped, so 5.000 gives
     * "5". A nonzero fraction, as in 12.500, keeps "12." and passes "500" to
     * Formatter.removeEndingZerosWithLimit with limit 0. Text with no point, such as 7, comes back
     * unchanged.
     */
    private String removeEndingZeros(BigDecimal s) {
        String str = s.toString();
        String number = "";
        if (str.contains(".")) {
            String[] parts = str.split("\\.");
            if (parts.length == 2) {
                int dec = Integer.parseInt(parts[1]);
                if (dec > 0) {
                    number = parts[0] + "." + Formatter.removeEndingZerosWithLimit(parts[1], 0);
                } else {
                    number = parts[0];
                }
            } else {
                number = parts[0];
            }
        } else {
            number = str;
        }
        return number;
    }





}
