/*
 * Shows a paged, sortable and filterable list of orders for one securities account, in a fragment
 * built on AbstractOrdersEnCarnetDetail. Shell events, the filter, reset and "more" buttons, and
 * the sort headers all call sendRequestForFilterData with the selection fields (selectedplace,
 * selectedstatus, selecteddirection, selectedchannel, fromdate, todate). That method turns them
 * into a Filter and a Qos and asks AccountsFacadeImpl for order details. Replies pass through
 * CCUtils.processErrorMessage into onResponseRecieve, which stores the response's label maps and
 * binds a new adapter on the UI thread. Sort clicks and filter criteria only take effect once a
 * reply has filled those label maps.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.melretix.cci.mobile.module.core.service.common.events.accounts.orders.OrdersEnCarnetExceptionEvent;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.widgets.CCISortingSelector;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.data.AccountsFilterViewAdjuster;
import com.brataza.cci.mobile.module.accounts.data.config.OrdersEnCarnetSortSettings;
import com.brataza.cci.mobile.module.accounts.ui.universal.AbstractOrdersEnCarnetDetail;
import com.brataza.cci.mobile.module.accounts.ui.universal.OrderDetailsAdapter;
import com.brataza.cci.mobile.module.accounts.ui.widgets.OrdersEnCarnetFilterSelector;
import com.brataza.cci.mobile.module.accounts.ui.widgets.OrdersEnCarnetSortingSelector;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.ordermask.ui.widget.DatePickerFragment;
import com.brataza.cci.mobile.module.transaction.connector.http.ErrorResponse;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.ResponseTask;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.melretix.service.helper.ServiceHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment holding the order list screen state; it receives callbacks from the sorting and
 * filtering popover selectors it creates in onViewCreated.
 */
public class OrdersEnCarnetDetailsVMC extends AbstractOrdersEnCarnetDetail
		implements OrdersEnCarnetSortingSelector.OnSortingListener, OrdersEnCarnetFilterSelector.OnFilteringListener {
	public static final String TAG = "OrdersEnCarnetDetailsVMC";
	/**
	 * Delay in milliseconds before autoAdjustFilter lays out the filter bar, because
	 * Timer.schedule takes milliseconds.
	 */
	public static final int TRIGGER_TIME = 100;

	/**
	 * Row count of the adapter after the last bind, compared against counter * offsetValue in
	 * onResponseRecieve.
	 */
	public int count;
	public List<ErrorMessage> errormsg;
	public CCISortingSelector cciSortingSelector;

	/**
	 * Transmission date copied from the last response; only stored here.
	 */
	public String getTransmissiondate;


	/**
	 * Category labels from the response, keyed by the tag of the clicked popup option and holding
	 * the text to display.
	 */
	public HashMap<String, String> orderFilterCategoryResponse;
	/**
	 * Display texts of the chosen status and direction, passed to autoAdjustFilter so the bar can
	 * size around them; resetFilters sets both back to null.
	 */
	public String statusFilterText, directionFilterText;
	public OrderDetailsAdapter adapter;

	public List<String> OrderFilterStatusRes;
	public List<String> OrderFilterDirectionRes;


	public List<String> OrderFilterCategoryRes;
	/**
	 * Re-entry guard for sendRequestForFilterData: the method returns early unless this is
	 * STOPPED, and it goes STARTED while the request is built.
	 */
	public RequestStatus STATUS = RequestStatus.STOPPED;

	public OrdersEnCarnetSortingSelector sortingSelector;
	public OrdersEnCarnetFilterSelector filteringSelector;

	public Button resetButton;
	public Button filterButton;

	public CCITextView txtFromDate;
	public ImageView imgFromDateDownArrow;
	public ImageView imgToDateDownArrow;

	public CCITextView txtToDate;

	public CCITextView filterStatusText;
	public CCITextView filterDirectionText;
	public CCITextView filterCategoryText;
	public CCITextView filterPlaceText;
	public RelativeLayout filterView;
	public LinearLayout filterButtonView;

	/**
	 * Keys of the last chosen status and direction options, taken from the clicked view's tag.
	 */
	public String filterStatusKey;
	public String filterDirectionKey;
	public String filterPlaceKey;
	public String filterchannelKey;
	/**
	 * Keys of the current selections, sent as filter values; null means that criterion is left out
	 * of the request.
	 */
	public String selectedplace;
	public String selectedstatus;
	public String selecteddirection;
	public String selectedchannel;

	/**
	 * Reset to the system date every time a date picker opens and used as the picker's initial
	 * date.
	 */
	public String initialFromDate;

	public TextView txtMessages;

	/**
	 * Place labels keyed by option tag, used for the place popup when the selected OE is BDDF.
	 */
	public HashMap<String, String> orderfilterResponse;
	public TextView channelplaceText;
	/**
	 * Channel labels keyed by option tag, used by the same popup when the OE is anything other
	 * than BDDF.
	 */
	public HashMap<String, String> orderfilterchannelResponse;
	public List<String> orderfilterchannelRes;
	public HashMap<String, String> orderFilterStatusResponse;
	public HashMap<String, String> orderFilterDirectionResponse;

	/**
	 * Root view returned by the parent's onCreateView, searched for the sortable header labels.
	 */
	public View ordview;

	/**
	 * Header label ids that take the sort click listener; all but the clicked one lose their sort
	 * arrow after a click.
	 */
	public final int[] viewIds = { R.id.ord_head_libelle_header, R.id.ord_head_isin_header,
			R.id.ord_head_etat_header, R.id.ord_head_validite_header, R.id.ord_head_categorie, R.id.ord_head_sens,
			R.id.ord_head_ordType, R.id.ord_head_place, R.id.ord_head_qnty, R.id.ord_head_transmis,
			R.id.ord_head_reference };

	/**
	 * Paging offset, parsed from a constant string when the fragment is constructed, and passed as
	 * the first Qos value on every request.
	 */
	public int offsetValue = Integer.parseInt(TxConstants.UniqueModuleId.OrderOffsetValue);
	/**
	 * Page counter, bumped when the bound row count passes counter * offsetValue; with counter 1
	 * and offset 20, a reply of 25 rows makes it 2.
	 */
	public int counter = Integer.parseInt(TxConstants.UniqueModuleId.OrderCounter);
	/**
	 * Chosen period bounds in the cci_default_date format; a date criterion is sent only when both
	 * are non-null.
	 */
	public String fromdate = null;
	public String todate = null;
	/**
	 * Set to true once the "more" button has been clicked.
	 */
	public boolean voirbutton = false;
	/**
	 * Initial positions passed to showFilterPopupView; they are only ever set back to 0 here and
	 * in resetFilters.
	 */
	public int filterPlaceIndex = 0;
	public int filterChannelIndex = 0;
	public int filterStatusIndex = 0;
	public int filterDirectionIndex = 0;
	/**
	 * True after the filter button applies a selection, false again after resetFilters.
	 */
	public Boolean unselectedOrderFilter = false;

	/* This is for auto adjust filter section view */
	private void autoAdjustFilter(final String operation, final String status) {
		// One-shot timer: the task runs once after TRIGGER_TIME and then cancels its own Timer so
		// the timer thread is released.
		final Timer t = new Timer();
		t.schedule(new TimerTask() {
			@Override
			public void run() {
				// Passes the live filter views, the operation and status texts and the activity
				// for the adjuster to re-lay out the filter section.
				AccountsFilterViewAdjuster.getInstance().formatView(filterView, filterButtonView, filterStatusText,
						filterDirectionText, operation, status, getActivity());
				t.cancel();
			}
		}, TRIGGER_TIME);
	}

	/**
	 * Posts to the UI thread because callers include network callbacks; when the fragment is
	 * detached, getActivity is null and nothing happens.
	 */
	private void hideProgress() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setProgressVisibility(View.GONE);
					ordersListView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	public OrdersEnCarnetDetailsVMC() {

	}

	/**
	 * Standard fragment factory that attaches the arguments bundle before the fragment is added.
	 */
	public static OrdersEnCarnetDetailsVMC newInstance(Bundle args) {
		OrdersEnCarnetDetailsVMC fragment = new OrdersEnCarnetDetailsVMC();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Copies the five label maps and the transmission date before checking for rows, so filter
	 * popups and sort clicks work even when the list comes back empty. A null or empty order list
	 * shows the no-data text and returns without replacing allOrderResponse. Otherwise a new
	 * adapter is bound with the full returned list and the "more" button is shown or hidden.
	 */
	private void onResponseRecieve(final OrderDetails response) {

		orderfilterResponse = response.getStockExchangeFilterLabel();



		orderfilterchannelResponse = response.getOrderChannelFilterLabel();


		orderFilterStatusResponse = response.getOrderStatusFilterLabel();


		orderFilterDirectionResponse = response.getOrderNatureFilterLabel();

		getTransmissiondate = response.getOrderDateTransmission();
		orderFilterCategoryResponse = response.getSecurityClassFilterLabel();

		// hideProgress posts to the UI thread itself; this wrapper only adds a second hop.
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {

				hideProgress();
			}
		});
		// Any exception while posting the UI work is sent on the EventBus as an
		// OrdersEnCarnetExceptionEvent instead of being thrown.
		try {
			if (response.getOrderDetails() == null || response.getOrderDetails().size() < 1) {
				final String noDataString = getResources().getString(R.string.cci_orderbook_no_data_tab);
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						showErrorMessage(noDataString);
					}
				});
				return;
			}
			// Shared with the parent class; the adapter below reads this list.
			allOrderResponse = response.getOrderDetails();

			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A fresh adapter replaces the old one each time, so the list shows exactly
					// the rows of this response and does not append to the previous page.
					adapter = new OrderDetailsAdapter(getActivity(), allOrderResponse, adapterListener);
					ordersListView.setAdapter(adapter);
					count = adapter.getCount();
					// A missing isMoreData flag counts as "false", so the "more" button stays
					// hidden.
					String isMore = response.getIsMoreData() == null ? "false" : response.getIsMoreData();
					if (isMore.equalsIgnoreCase("true")) {
						voirButton.setVisibility(View.VISIBLE);
					} else {
						voirButton.setVisibility(View.GONE);
					}
					// For example, with counter 2 and offsetValue 20, more than 40 rows moves
					// counter to 3; otherwise the row count is only logged.
					if (count > (counter * offsetValue)) {
						counter = counter + 1;
					} else {
						Logger.e(TAG, "" + adapter.getCount());
					}

					Logger.e(TAG, "" + adapter.getCount());
					hideMessage();
				}
			});
		} catch (Exception e) {
			EventBus.getDefault().post(new OrdersEnCarnetExceptionEvent(e));
		}
	}

	/**
	 * Clears every selection, both dates and the status and direction texts, and restores the
	 * default label texts. It sends no request itself; callers request data right after it, so the
	 * next query carries no criteria.
	 */
	private void resetFilters() {

		unselectedOrderFilter = false;
		resetButton.setVisibility(View.GONE);
		channelplaceText.setText(getResources().getString(R.string.CCITx_cci_ord_channel));
		// With OE BDDF the first filter is labelled as a place; with any other OE it is labelled
		// as a channel, matching the map the popup uses.
		if (Config.getInstance().getSelectedOE() == OE.BDDF) {
			if (filterPlaceText != null) {
				filterPlaceText.setText(getResources().getString(R.string.CCITx_cci_val_place));
			} else {
				filterPlaceText.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
			}
		} else {
			if (filterPlaceText != null) {
				filterPlaceText.setText(getResources().getString(R.string.cci_ord_channel_filter));
			} else {
				filterPlaceText.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
			}
		}
		filterStatusIndex = 0;
		filterPlaceIndex = 0;
		filterChannelIndex = 0;
		filterDirectionIndex = 0;
		selectedplace = null;
		selectedstatus = null;
		selecteddirection = null;
		selectedchannel = null;
		fromdate = null;
		todate = null;
		txtFromDate.setText("");
		txtToDate.setText("");
		filterDirectionText.setText(getResources().getString(R.string.cci_val_Direction));
		filterStatusText.setText(getResources().getString(R.string.cci_val_status));
		filterCategoryText.setText("Category");

		statusFilterText = null;
		directionFilterText = null;
		// Lays out the filter bar again with no status or direction text, since both selections
		// are now empty.
		autoAdjustFilter(null, null);
	}

	/**
	 * Builds a Filter with one EQUALS criterion per chosen value and a BETWEEN criterion for the
	 * dates, then starts an asynchronous order details request. The offset sent is the offsetValue
	 * field, and sorting comes from getSortFiled and getSortMode.
	 */
	private void sendRequestForFilterData(String offsetvalue, String place, String status, String direction,
			String channel, String fromdate, String todate) {

		// Shows the spinner when online; otherwise it shows the network error and hides the
		// spinner, and then goes on to the STATUS check.
		if (networkAvailable()) {
			showProgress();
		} else {
			CCUtils.showError(getActivity().getApplicationContext(),
					getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
			hideProgress();
		}

		// A request still being built (STATUS STARTED) makes this call return without sending
		// anything.
		if (STATUS != RequestStatus.STOPPED) {
			return;
		}

		// Arrays.asList with one argument gives a one-element list, holding null when nothing is
		// chosen; such a list is only sent when the value is non-null.
		ArrayList<String> placefilternames = new ArrayList<String>(Arrays.asList(place));

		ArrayList<String> directionfilternames = new ArrayList<String>(Arrays.asList(direction));
		ArrayList<String> statusfilternames = new ArrayList<String>(Arrays.asList(status));

		ArrayList<String> orderfilterchannelnames = new ArrayList<String>(Arrays.asList(channel));
		List<String> btwdatecriteria = new ArrayList<String>();

		// Both bounds are needed; each is converted by DateFormatter.getOrderItemDate, and a
		// conversion failure is logged and may leave the list incomplete.
		if (fromdate != null && todate != null) {
			try {
				String fromDate = DateFormatter.getOrderItemDate(fromdate);
				String toDate = DateFormatter.getOrderItemDate(todate);
				btwdatecriteria.add(fromDate);
				btwdatecriteria.add(toDate);
			} catch (Exception e) {
				Logger.e(TAG, e.toString(), e);
			}
		}


		STATUS = RequestStatus.STARTED;
		Filter filter = new Filter();
		ArrayList<String> placeItems = new ArrayList<String>();
		ArrayList<String> statusFilterItems = new ArrayList<String>();
		ArrayList<String> directionFilterItems = new ArrayList<String>();
		ArrayList<String> channelFilterItems = new ArrayList<String>();
		ArrayList<String> categoryFilterItems = new ArrayList<String>();
		ArrayList<String> filterItems = new ArrayList<String>();
		// A getter is non-null once its setter has run, which happens when that popup is opened or
		// one of its options is chosen.
		if (getPlaceFilterItems() != null)
			placeItems = placefilternames;
		if (getStatusFilterItems() != null)
			statusFilterItems = statusfilternames;
		if (getDirectionFilterItems() != null)
			directionFilterItems = directionfilternames;
		if (getChannelFilterItems() != null)
			channelFilterItems = orderfilterchannelnames;
		// Criteria are added only after a reply has filled all five label maps; category selection
		// never becomes a criterion.
		if (orderfilterResponse != null && orderfilterchannelResponse != null && orderFilterStatusResponse != null
				&& orderFilterDirectionResponse != null && orderFilterCategoryResponse != null) {

			// if the place is selected
			FilterCriteria locationplacefilter = new FilterCriteria("stockExchangeId", "EQUALS", placeItems);
			if (getPlaceFilterItems() != null && place != null) {
				filter.add(locationplacefilter);
			}
			// if channel is selected
			FilterCriteria channelfilter = new FilterCriteria("orderChannel", "EQUALS", channelFilterItems);
			if (getChannelFilterItems() != null && channel != null) {
				filter.add(channelfilter);
			}
			// if  status is filter
			FilterCriteria statusfilter = new FilterCriteria("orderStatus", "EQUALS", statusFilterItems);
			if (getStatusFilterItems() != null && status != null) {
				filter.add(statusfilter);
			}
			// if  direction is filter
			FilterCriteria directionfilter = new FilterCriteria("orderNature", "EQUALS", directionFilterItems);
			if (getDirectionFilterItems() != null && direction != null) {
				filter.add(directionfilter);
			}
		}

		// Built every time but added only when the date list has entries.
		FilterCriteria getfromandDateCriteria = new FilterCriteria("orderDateTransmission", "BETWEEN", btwdatecriteria);

		if (btwdatecriteria.size() > 0) {
			filter.add(getfromandDateCriteria);
		}

		AccountsFacadeImpl facade = new AccountsFacadeImpl();
		try {
			String userid = Config.getInstance().getUserid();
			String secId = getSecurityAcc();
			Qos qos = null;

			// Sort mode 1 maps to ascending and any other value to descending; a header click with
			// tag ASC sets mode 1.
			qos = new Qos(offsetValue, 0, getSortFiled(), getSortMode() == 1 ? Qos.SortType.Asc : Qos.SortType.Desc,
					filter);

			// The third argument is passed as null; the returned task gets its listeners below.
			ResponseTask<OrderDetails> task = facade.getOrderDetails(userid, secId, null, qos);
			// Reset as soon as the task exists, so another request can be built while this one is
			// still pending.
			STATUS = RequestStatus.STOPPED;
			task.setListener(new ResponseListener<OrderDetails>() {
				@Override
				public void onResponse(final OrderDetails response) {
					if (response != null) {
						errormsg = response.getErrorMessage();
						// The error callback decides the outcome: ERROR severity shows the no-data
						// text, and any other severity hands the response to onResponseRecieve.
						CCUtils.processErrorMessage(errormsg, getFragmentManager(), new ErrorMessageClicked() {
							@Override
							public void onClick(ErrorMessageBM.Severity severity) {

								if (severity == ErrorMessageBM.Severity.ERROR) {
									getActivity().runOnUiThread(new Runnable() {

										@Override
										public void run() {

											hideProgress();
											String noDataString = getResources()
													.getString(R.string.cci_orderbook_no_data_tab);
											showErrorMessage(noDataString);
										}
									});
								} else {
									response.getOrderDetails();
									try {
										// Skipped when the fragment is no longer added, because
										// onResponseRecieve uses getActivity and resources.
										if(isAdded()) {
											onResponseRecieve(response);
										}

									} catch (Exception e) {
										Logger.e(TAG, e.toString());
									}
								}
							}
						});
					} else {
						// A null response shows the no-data text directly, with no severity check.
						showErrorMessage(getActivity().getResources().getString(R.string.cci_orderbook_no_data_tab));
					}
				}
			}).setErrorListener(new ErrorListener() {
				@Override
				public void onError(Exception e) {
					// Only acts while the fragment is added. An HttpException that carries a JSON
					// error body shows its message as an ERROR_FROM_MIA dialog; every other
					// failure shows the generic internal server error dialog.
					if (isAdded()) {
						STATUS = RequestStatus.STOPPED;
						Logger.e(TAG, "error-----", e);
						if (e instanceof HttpException) {
							ErrorResponse errorResponse = ((HttpException) e).getJsonErrorResponse();
							if (errorResponse != null)
							{
								String errorMessage = errorResponse.getMessage();
								FragmentManager fm = getActivity().getSupportFragmentManager();
								ServiceHelper.showDialog(CCIExpTypeEnum.ERROR_FROM_MIA, fm, errorMessage);
							} else {
								FragmentManager fm = getActivity().getSupportFragmentManager();
								ServiceHelper.showDialog(CCIExpTypeEnum.ERROR_INTERNAL_SERVER, fm,
										CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());
							}
						} else {
							FragmentManager fm = getActivity().getSupportFragmentManager();
							ServiceHelper.showDialog(CCIExpTypeEnum.ERROR_INTERNAL_SERVER, fm,
									CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());
						}
					}
				}

			});
		} catch (Exception e1) {

			Logger.e(TAG, e1.toString());
		}

	}

	/**
	 * Two-state flag used by STATUS to block overlapping request building.
	 */
	public enum RequestStatus {

		STARTED, STOPPED
	}

	/**
	 * Opens a date picker for the from or to bound, limited to the window from today minus
	 * MIN_DAYS up to now. Both branches check the order of the two bounds, fall back to the system
	 * date with an alert when it is broken, and re-lay out the filter bar.
	 */
	private void showDatePicker(String fromORtoDatePicker) {

		final DatePickerFragment newFragment = new DatePickerFragment();
		initialFromDate = DateFormatter.getSystemDate();

		int MIN_DAYS = 0;
		// A positive config value wins; otherwise OE BNL gets 365 days and every other OE 90. For
		// example, config 0 with another OE lets the picker go back 90 days.
		if ((Config.getInstance().getMinimumDaysRangeForOrderbookFilter()) > 0) {
			MIN_DAYS = Config.getInstance().getMinimumDaysRangeForOrderbookFilter();
		} else if (Config.getInstance().getSelectedOE() == OE.BNL) {
			MIN_DAYS = 365;
		} else {
			MIN_DAYS = 90;
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		cal.add(Calendar.DAY_OF_MONTH, -(MIN_DAYS));
		long startDate = cal.getTimeInMillis();

		long currentDate = Calendar.getInstance().getTimeInMillis();
		newFragment.setMinimumDate(startDate);
		newFragment.setMaximumDate(currentDate);

		String dateFormat = getResources().getString(R.string.cci_default_date);

		final int finalmindays = MIN_DAYS;

		newFragment.initWith(initialFromDate, DateFormatter.getSystemDate(), dateFormat,
				new DatePickerFragment.OnDateChangeListener() {
					@Override
					public void onDateChanged(String selectedDate, String dateTag) {

						// The from branch fills a missing todate with today first, so picking only
						// a start date still yields both bounds and a BETWEEN criterion.
						if (dateTag.equalsIgnoreCase("from_date")) {
							final SimpleDateFormat dateFormat = new SimpleDateFormat(
									getResources().getString(R.string.cci_default_date));
							try {
								final Date currentDate = dateFormat.parse(selectedDate);
								if(todate==null)
									todate=DateFormatter.getSystemDate();

								final Date modifyDate = dateFormat.parse(todate);
								// The label changes only when from is on or before to, but
								// fromdate is assigned in every case and overwritten just below
								// when the order is wrong.
								if(currentDate.before(modifyDate)||currentDate.equals(modifyDate))
									txtFromDate.setText(selectedDate);
								fromdate = selectedDate;
								// A start after the end, such as 12 May against an end of 10 May,
								// puts both the label and fromdate back to today and shows a
								// non-cancelable alert.
								if(currentDate.before(modifyDate)==false&&currentDate.equals(modifyDate)==false) {
									txtFromDate.setText(DateFormatter.getSystemDate());
									fromdate =DateFormatter.getSystemDate();
									AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
									dialog.setMessage(getResources().getString(R.string.cci_date_validation_error)).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

											dialog.cancel();
										}
									});
									AlertDialog alert = dialog.create();
									alert.show();
								}
							} catch (ParseException e) {
								Logger.e(TAG, e.toString());
							}

						}


						else {


							// The to branch fills a missing fromdate with the start of the allowed
							// window, from getFromDateBefore(MIN_DAYS).
							try {
								final SimpleDateFormat dateFormat = new SimpleDateFormat(
										getResources().getString(R.string.cci_default_date));
								if (fromdate == null) {
									fromdate = getFromDateBefore(finalmindays);

								}
								final Date currentDate = dateFormat.parse(fromdate);
								final Date modifyDate = dateFormat.parse(selectedDate);
								// todate is stored only when it is on or after fromdate, but the
								// label shows the picked date until the check below resets it.
								if(modifyDate.after(currentDate)||currentDate.equals(modifyDate))
									todate=selectedDate;
								txtToDate.setText(selectedDate);
								// An end before the start puts both the label and todate back to
								// today and shows the same alert.
								if(modifyDate.after(currentDate)==false&&currentDate.equals(modifyDate)==false){
									txtToDate.setText(DateFormatter.getSystemDate());
									todate=DateFormatter.getSystemDate();
									AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
									dialog.setMessage(getResources().getString(R.string.cci_date_validation_error)).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

											dialog.cancel();
										}
									});
									AlertDialog alert = dialog.create();
									alert.show();
								}
							} catch (ParseException e) {
								Logger.e(TAG, e.toString());
							}

						}

						autoAdjustFilter(null, null);
					}
				});

		// Shown under the tag chosen by the date click listener, from_date or to_date.
		newFragment.show(getChildFragmentManager(), fromORtoDatePicker);

	}

	/**
	 * Swaps the list for the message text; it touches views, so callers post it to the UI thread.
	 */
	final void showErrorMessage(String message) {

		txtMessages.setVisibility(View.VISIBLE);
		txtMessages.setText(message);
		ordersListView.setVisibility(View.GONE);
	}

	/**
	 * Also clears any shown message so the spinner is the only visible state while loading.
	 */
	private void showProgress() {
		setProgressVisibility(View.VISIBLE);
		ordersListView.setVisibility(View.GONE);
		hideMessage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ordview = super.onCreateView(inflater, container, savedInstanceState);
		// The order type column is shown only when the config enables order types.
		if (Config.getInstance().isOrderTypeEnable()) {
			orderType.setVisibility(View.VISIBLE);

		} else {
			orderType.setVisibility(View.GONE);
		}

		View.OnClickListener sortClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int resourceId = 0;
				// The plain tag holds the sort field name passed to setSortFiled.
				String str = (String) arg0.getTag();
				// the tag holds the sort mode to apply on this click
				String currentSortTag = (String) arg0.getTag(R.id.cci_resource_id_for_tag_key);
				CCISortingSelector sortingSelector = (CCISortingSelector) arg0;
				cciSortingSelector = sortingSelector;
				// Header clicks are ignored until a response has filled the place, status,
				// direction and channel maps with at least one entry each.
				if (orderfilterResponse != null && orderFilterStatusResponse != null
						&& orderFilterDirectionResponse != null && orderfilterchannelResponse != null) {
					if (orderfilterResponse.size() > 0 && orderFilterStatusResponse.size() > 0
							&& orderFilterDirectionResponse.size() > 0 && orderfilterchannelResponse.size() > 0) {
						// Tag ASC applies ascending order and stores DESC for the next click, and
						// the reverse, so each click on the same header flips the order. For
						// example, ASC to DESC to ASC over three clicks.
						if (currentSortTag.equalsIgnoreCase("ASC")) {
							arg0.setTag(R.id.cci_resource_id_for_tag_key, "DESC");
							setSortFiled(str);
							resourceId = R.drawable.cci_tx_overview_arrow_sort_up_small;
							setSortMode(1);
							cciSortingSelector.setSortMode(CCISortingSelector.SORT_MODES.ASC);

							if (networkAvailable()) {
								sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus,
										selecteddirection, selectedchannel, fromdate, todate);
							} else {
								CCUtils.showError(getActivity().getApplicationContext(),
										getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
							}
						} else {
							arg0.setTag(R.id.cci_resource_id_for_tag_key, "ASC");
							setSortFiled(str);
							setSortMode(0);
							cciSortingSelector.setSortMode(CCISortingSelector.SORT_MODES.DESC);
							resourceId = R.drawable.cci_tx_overview_arrow_sort_down_small;
							if (networkAvailable()) {
								sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus,
										selecteddirection, selectedchannel, fromdate, todate);
							} else {
								CCUtils.showError(getActivity().getApplicationContext(),
										getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
							}

						}
						// Sets the selector's arrow again from the drawable chosen above.
						if (resourceId == R.drawable.cci_tx_overview_arrow_sort_up_small) {
							cciSortingSelector.setSortMode(CCISortingSelector.SORT_MODES.ASC);
						} else if (resourceId == R.drawable.cci_tx_overview_arrow_sort_down_small) {
							cciSortingSelector.setSortMode(CCISortingSelector.SORT_MODES.DESC);
						} else {
							cciSortingSelector.setSortMode(CCISortingSelector.SORT_MODES.NONE);
						}
						int id = arg0.getId();
						// Removes the arrows from every other header so only the clicked column
						// shows a sort direction.
						removeSortArrowsFromLabels(ordview, viewIds, id);

					}
				}
			}
		};

		// registering sort listener
		setListenerForUISortFields(ordview, viewIds, sortClickListener);

		return ordview;
	}

	@Override
	public void onEvent(ShellEvent event) {
		String name = event.getEventName();
		if (name != null && name.equals("ORDER_DETAIL_DEMO")) {
			if (event.getBundle().getSerializable("SECURITYORDERACCOUNTNO") != null) {
				String id = event.getBundle().getSerializable("SECURITYORDERACCOUNTNO").toString();
				setSecurityAcc(id);
			}
			if (!CCConfig.isTablet())
				setSortFiled("securityName");
			else
				setSortFiled("orderDateTransmission");
			if (networkAvailable()) {
				sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus, selecteddirection,
						selectedchannel, fromdate, todate);
			} else {
				CCUtils.showError(getActivity().getApplicationContext(),
						getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
			}
		}
		else if(name!=null && name.equalsIgnoreCase("event.accout.accountheader.accountno")){
			if (event.getBundle().getSerializable("ACCOUNT_NO") != null) {
				String id = event.getBundle().getSerializable("ACCOUNT_NO").toString();
				investmentAcc = id;
				//check for sorting
				if (!CCConfig.isTablet())
					setSortFiled("securityName");
				else
					setSortFiled("orderDateTransmission");
				setSecurityAcc(id);
				//reset filters
				resetFilters();
				if (networkAvailable()) {
					try {
						sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus,
								selecteddirection, selectedchannel, fromdate, todate);
					} catch (Exception e) {
						Logger.e(TAG, e.toString());
					}
				} else {
					CCUtils.showError(getActivity().getApplicationContext(),
							getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
				}
			}
			else{
				showErrorMessage(getString(R.string.cci_orderbook_no_data_tab));
			}
		}
	}

	@Override
	public void onFiltering(int filterColumn, int mode, String filterText) {
		itemFilterColumn = filterColumn;
		itemFilterMode = mode;
		defaultFilterOption = filterColumn;
		defaultFilterValue = filterText;
		sendRequestForData();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (sortingSelector != null) {
			RelativeLayout sortingSelectionView = sortingSelector.popoverWindow;
			if (sortingSelectionView != null && sortingSelectionView.isShown()) {
				sortingSelector.popoverWindow.dissmissPopover(false);
			}
		}

		if (filteringSelector != null) {
			RelativeLayout filteringSelectorView = filteringSelector.popoverWindow;
			if (filteringSelectorView != null && filteringSelectorView.isShown()) {
				filteringSelector.popoverWindow.dissmissPopover(false);
			}
			RelativeLayout filterSelectorView1 = filteringSelector.popoverWindow1;
			if (filterSelectorView1 != null && filterSelectorView1.isShown()) {
				filteringSelector.popoverWindow1.dissmissPopover(false);
			}
		}
	}

	@Override
	public void onResponseFail() {
		offsetValue--;
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					hideProgress();
					String noDataString = getResources().getString(R.string.cci_orderbook_no_data_tab);
					showErrorMessage(noDataString);
				}
			});
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		sortingSelector = new OrdersEnCarnetSortingSelector();
		filteringSelector = new OrdersEnCarnetFilterSelector(getActivity());

		resetButton = (Button) mainView.findViewById(R.id.order_reset_button);
		resetButton.setVisibility(View.GONE);
		filterButton = (Button) mainView.findViewById(R.id.order_submit_button);
		channelplaceText = (CCITextView) mainView.findViewById(R.id.ord_head_place);
		channelplaceText.setText(getResources().getString(R.string.CCITx_cci_ord_channel));

		filterView = (RelativeLayout) mainView.findViewById(R.id.order_filter_selection_layout);
		filterButtonView = (LinearLayout) mainView.findViewById(R.id.order_filter_button_layout);

		sortingSelector.setOnSortingListener(this);
		filteringSelector.setOnFilteringListener(this);

		RelativeLayout onFilterSpinnerView = (RelativeLayout) mainView
				.findViewById(R.id.order_filter_by_spinner_view_parent);
		filterPlaceText = (CCITextView) mainView.findViewById(R.id.order_filter_place_Text_View);

		filterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Marks a filter as applied, shows the reset button and requests data with the
				// current selections and dates.
				unselectedOrderFilter = true;
				resetButton.setVisibility(View.VISIBLE);
				if (networkAvailable()) {
					sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus,
							selecteddirection, selectedchannel, fromdate, todate);
				} else {
					CCUtils.showError(getActivity().getApplicationContext(),
							getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
				}
				autoAdjustFilter(null, null);
			}
		});
		if (Config.getInstance().getSelectedOE() == OE.BDDF) {
			if (filterPlaceText != null) {
				filterPlaceText.setText(getResources().getString(R.string.CCITx_cci_val_place));
			} else {
				filterPlaceText.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
			}
		} else {
			if (filterPlaceText != null) {
				filterPlaceText.setText(getResources().getString(R.string.cci_ord_channel_filter));
			} else {
				filterPlaceText.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
			}
		}

		RelativeLayout onStatusFilterSpinnerView = (RelativeLayout) mainView
				.findViewById(R.id.val_filter_status_by_spinner_view_parent);
		filterStatusText = (CCITextView) mainView.findViewById(R.id.val_filter_status_Text_View);
		filterStatusText.setText(getResources().getString(R.string.cci_val_status));

		RelativeLayout onDirectionFilterSpinnerView = (RelativeLayout) mainView
				.findViewById(R.id.val_filter_Direction_by_spinner_view_parent);
		filterDirectionText = (CCITextView) mainView.findViewById(R.id.val_filter_Direction_Text_View);
		filterDirectionText.setText(getResources().getString(R.string.cci_val_Direction));

		RelativeLayout onCategoryFilterSpinnerView = (RelativeLayout) mainView
				.findViewById(R.id.val_filter_Channel_by_spinner_view_parent);
		filterCategoryText = (CCITextView) mainView.findViewById(R.id.val_filter_Channel_Text_View);
		// The category label starts as the literal "Category", the same text resetFilters
		// restores.
		filterCategoryText.setText("Category");

		txtMessages = (TextView) mainView.findViewById(R.id.txtMessage);

		// Stays hidden until a response has isMoreData set to true.
		voirButton.setVisibility(View.GONE);
		voirButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				voirbutton = true;
				// Moves the offset forward by one page size before requesting, for example from 20
				// to 40 when the page size is 20.
				offsetValue = offsetValue + Integer.parseInt(TxConstants.UniqueModuleId.OrderDataPerPage);
				if (networkAvailable()) {
					sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus,
							selecteddirection, selectedchannel, fromdate, todate);
				} else {
					CCUtils.showError(getActivity().getApplicationContext(),
							getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
				}
			}
		});

		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears all selections first, so the following request goes out without criteria.
				resetFilters();
				if (networkAvailable()) {
					sendRequestForFilterData(String.valueOf(offsetValue), selectedplace, selectedstatus,
							selecteddirection, selectedchannel, fromdate, todate);
				} else {
					CCUtils.showError(getActivity().getApplicationContext(),
							getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
				}
			}
		});

		onFilterSpinnerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {

					// BDDF uses the place map and setter, and other OEs use the channel map and
					// setter, matching the label text set above.
					if (Config.getInstance().getSelectedOE() == OE.BDDF) {
						filteringSelector.showFilterPopupView(arg0, filterPlaceIndex, orderfilterResponse);
						setPlaceFilterItems(orderfilterResponse);
					} else {
						filteringSelector.showFilterPopupView(arg0, filterChannelIndex, orderfilterchannelResponse);
						setChannelFilterItems(orderfilterchannelResponse);
					}


				} catch (Exception e) {
					// A failure to show the popup, for example while the maps are still null, is
					// only logged.
					Logger.e("Timeout", "session Timeout! Please Login again");

					Logger.e(TAG, e.toString());
				}

			}

		});

		filteringSelector.setOnFilterListener(new OrdersEnCarnetFilterSelector.OnFilterListener() {

			@Override
			public void onFilterplaceByDevelopment(int clickedFilterPosition, int viewID, View clickedView) {

				// The tag of the clicked option is the key into the matching label map; it becomes
				// the selected value sent as a filter and picks the label shown.
				final String clickedPostion = (String) clickedView.getTag();
				if (viewID == R.id.order_filter_by_spinner_view_parent) {
					if (Config.getInstance().getSelectedOE() == OE.BDDF) {

						setPlaceFilterItems(orderfilterResponse);
						selectedplace = clickedPostion;
						filterPlaceText.setText(orderfilterResponse.get(clickedPostion));
					} else {

						setChannelFilterItems(orderfilterchannelResponse);
						selectedchannel = clickedPostion;
						filterPlaceText.setText(orderfilterchannelResponse.get(clickedPostion));
					}

				}

				else if (viewID == R.id.val_filter_status_by_spinner_view_parent) {
					setStatusFilterItems(orderFilterStatusResponse);

					filterStatusKey = clickedPostion;
					selectedstatus = clickedPostion;
					String string = orderFilterStatusResponse.get(filterStatusKey);
					filterStatusText.setText(string);
					statusFilterText = string;
				} else if (viewID == R.id.val_filter_Direction_by_spinner_view_parent) {
					setDirectionFilterItems(orderFilterDirectionResponse);

					filterDirectionKey = clickedPostion;
					String string = orderFilterDirectionResponse.get(filterDirectionKey);
					selecteddirection = clickedPostion;
					filterDirectionText.setText(string);
					directionFilterText = string;
				} else if (viewID == R.id.val_filter_Channel_by_spinner_view_parent) {
					// Category only updates its label; no selection field is stored, so it never
					// reaches the request.
					filterCategoryText.setText(orderFilterCategoryResponse.get(clickedPostion));
				}
				// Status and direction texts are passed so the layout can fit them; they stay null
				// until chosen.
				autoAdjustFilter(statusFilterText, directionFilterText);



			}
		});

		onStatusFilterSpinnerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					filteringSelector.showFilterPopupView(arg0, filterStatusIndex, orderFilterStatusResponse);
					setStatusFilterItems(orderFilterStatusResponse);
				} catch (Exception e) {
					Logger.e("Timeout", e.toString());

				}

			}

		});

		// Unlike the status popup, opening this one does not set the direction items; that happens
		// when an option is chosen.
		onDirectionFilterSpinnerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					filteringSelector.showFilterPopupView(arg0, filterDirectionIndex,
							orderFilterDirectionResponse);
				} catch (Exception e) {
					Logger.e("Timeout", e.toString());

				}

			}

		});

		onCategoryFilterSpinnerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					filteringSelector.showFilterPopupView(arg0, filterDirectionIndex,
							orderFilterCategoryResponse);
				} catch (Exception e) {
					Logger.e("Timeout", "session Timeout! Please Login again");
				}

			}

		});

		// The from text and the from arrow open the from picker; every other registered view, the
		// to text and the to arrow, opens the to picker.
		View.OnClickListener dateClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (v.getId() == R.id.order_period_from || v.getId() == R.id.cci_order_detail_order_period_from_arrow) {
					showDatePicker("from_date");
				} else {
					showDatePicker("to_date");
				}
			}
		};

		txtFromDate = (CCITextView) mainView.findViewById(R.id.order_period_from);
		txtToDate = (CCITextView) mainView.findViewById(R.id.order_period_to);
		imgFromDateDownArrow = (ImageView) mainView.findViewById(R.id.cci_order_detail_order_period_from_arrow);
		imgToDateDownArrow = (ImageView) mainView.findViewById(R.id.cci_order_detail_order_period_to_arrow);


		txtFromDate.setOnClickListener(dateClickListener);
		txtToDate.setOnClickListener(dateClickListener);
		imgToDateDownArrow.setOnClickListener(dateClickListener);
		imgFromDateDownArrow.setOnClickListener(dateClickListener);

	}

	@Override
	public void sorting(int filterColumn, int sortMode) {
		OrdersEnCarnetSortSettings sortSettings = getSortingRule();
		saveSortingRule(filterColumn, sortMode);

		if (sortSettings.sortOption != filterColumn || sortSettings.sortMode != sortMode) {
			sendRequestForData();
		}

	}

	private void sendRequestForData() {

	}

}
