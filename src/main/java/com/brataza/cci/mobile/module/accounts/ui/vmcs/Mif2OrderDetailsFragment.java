/*
 * Shows the details of one order identified by a reference and reference type read from the
 * fragment arguments. onCreateView finds the views, shows the progress bar, stores the arguments
 * and builds the order details task with a response listener and an error listener. Both listeners
 * switch to the UI thread, either to bindData or to handleErrorResponse. On tablets one list shows
 * status, characteristics or fee estimation at a time, chosen by three header buttons; on phones
 * the three sections fill separate expandable layouts at once. The three adapters are built lazily
 * from the stored response and cached in fields, and the cancel control posts a shell event
 * carrying the reference and type.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCIExpandableLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.adapters.FeeDetailAdapter;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.adapters.Mif2OrderDetailListAdapter;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.helper.OrderDetailMappingHelper;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.models.OrderDetailFeeTableListItemModel;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.models.OrderDetailsListViewModel;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailsBM;
import com.brataza.cci.mobile.module.transaction.connector.http.ErrorResponse;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.ResponseTask;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;

import fr.lorveto.android.common.cci.R;

import java.util.List;

import com.melretix.service.helper.ServiceHelper;

public class Mif2OrderDetailsFragment extends BaseVmc {
	public static final String TAG = Mif2OrderDetailsFragment.class.getName();
	/**
	 * Category keys passed to setContentListAdapter, which compares them ignoring case; any other
	 * key falls back to the status list.
	 */
	public static final String CATEGORY_STATUS = "status";
	public static final String CATEGORY_CHARA = "characteristics";
	public static final String CATEGORY_FEE_ESTIMATION = "feeEstimation";

	public RelativeLayout orderDetailsContainer;
	public ProgressBar progressBar;
	public CCITextView tvNoData;
	// header view
	public CCITextView headerText;
	// header buttons
	public Button btnOrderStatus;
	public Button btnOrderChara;
	public Button btnOrderFeeEstimation;
	/**
	 * lvOrderDetailList, buttonCancelOrder and the three header buttons are looked up only on
	 * tablets and stay null on phones, where ivOrderCancel is used instead, so every use of them
	 * is guarded by the tablet flag.
	 */
	public ListView lvOrderDetailList;
	public Button buttonCancelOrder;
	public ImageView ivOrderCancel;

	// ExpandableView
	public CCIExpandableLayout expandableStatusView;
	public CCIExpandableLayout expandableCharacteristicView;
	public CCIExpandableLayout expandableFeeDetailView;

	// bundle param
	public String orderReference;
	public String orderReferenceType;
	// response
	public OrderDetailsBM orderDetailResponse;

	// ListAdapters
	public Mif2OrderDetailListAdapter characteristicsAdapter;
	/**
	 * Each adapter is created on first use by its get...ListAdapter method and reused afterwards,
	 * so later tab switches show the data mapped from the response held at that time;
	 * detailListAdapter holds the status rows.
	 */
	public Mif2OrderDetailListAdapter detailListAdapter;
	public FeeDetailAdapter feeDetailAdapter;

	// flag
	public boolean tablet;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cci_mif2_order_detail_main_layout, container, false);
		// Must be read before initViews, which uses it to choose which views to look up and which
		// listeners to attach.
		tablet = CCConfig.isTablet();
		initViews(view);

		// make progressBar visible
		showProgress(true);

		// process arguments
		processBundleArguments(getArguments());

		// get order details
		sendOrderDetailsRequest();
		return view;
	}

    @Override
    public void onEvent(ShellEvent event) {

    }

	/**
	 * Without arguments both fields stay null and are passed as null to the request and to the
	 * cancel event.
	 */
	private void processBundleArguments(Bundle args) {
		if (args != null) {
			orderReference = args.getString("orderReference");
			orderReferenceType = args.getString("orderReferenceType");
		}
	}

	private void sendOrderDetailsRequest() {
		// Uses the stored reference and type, so processBundleArguments has to run before this, as
		// onCreateView does.
		ResponseTask<OrderDetailsBM> orderDetailsTask = new AccountsFacadeImpl()
				.getOrderDetails(orderReference, orderReferenceType);
		orderDetailsTask.setListener(new ResponseListener<OrderDetailsBM>() {
			@Override
			public void onResponse(OrderDetailsBM response) {
				// Stored before switching threads because bindData reads the field rather than
				// taking a parameter.
				Mif2OrderDetailsFragment.this.orderDetailResponse = response;
				Activity activity = getActivity();
				// A null activity means the fragment is no longer attached; the response is then
				// kept but nothing is bound.
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bindData();
						}
					});
				}
			}
		});
		orderDetailsTask.setErrorListener(new ErrorListener() {
			@Override
			public void onError(final Exception ex) {
				Activity activity = getActivity();
				// As for a response, an error arriving after the fragment is detached is dropped
				// without updating the views.
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							handleErrorResponse(ex);
						}
					});
				}
			}
		});
	}

	/**
	 * Used only on error; it must run after showProgress(false), which makes the container visible
	 * again.
	 */
	private void hideMainView() {
		orderDetailsContainer.setVisibility(View.GONE);
		tvNoData.setVisibility(View.VISIBLE);
	}

	/**
	 * Binds order details response data to UI
	 */
	private void bindData() {
		showProgress(false);
		// A null response is treated as an error, so the no-data view and the generic internal
		// server error dialog are shown.
		if (orderDetailResponse != null) {
			// On tablets only the status adapter is built here; the other two are built when their
			// button is first tapped.
			if (tablet) {
			    // show status info by default
				onStatusButtonSelected();
			} else {
				configureStatusView();
				configureCharacteristicView();
				configureFeeDetailView();
			}
			// In both layouts the header text and the cancel control's visibility come from the
			// response.
			configureHeader();
		} else {
			handleErrorResponse(new NullPointerException("Order detail response is null"));
		}
	}

	private List<OrderDetailsListViewModel> getOrderDetailStatusData(OrderDetailsBM response) {
        return OrderDetailMappingHelper.parseOrderDetailStatusData(response);
	}

	private List<OrderDetailsListViewModel> getOrderDetailCharacteristicsData(OrderDetailsBM response) {
		Resources resources = getResources();
		return OrderDetailMappingHelper.parseOrderDetailCharacteristicData(resources, response);
	}

	private List<OrderDetailFeeTableListItemModel> getOrderDetailFeeTableData(OrderDetailsBM response) {
		Resources resources = getResources();
		return OrderDetailMappingHelper.parseOrderDetailFeeTableData(resources, response);
	}

	/**
	 * Fills one expandable section with its adapter, title string and initial state; on phones
	 * only the status section starts expanded.
	 */
	private void configureExpandableLayout(CCIExpandableLayout layout, ListAdapter itemAdapter,
										   @StringRes int textId, boolean expand) {
		layout.setContentAdapter(itemAdapter);
		layout.setHeaderText(textId);
		layout.setExpanded(expand);
	}

	private void configureHeader() {
		// header
		String sdNumber = orderDetailResponse.getSecurityAccountNumber();
		boolean cancellable = orderDetailResponse.getCancellable();
		setHeaderText(sdNumber);
		setCancelOrderIconVisibility(cancellable);
	}

	private void configureStatusView() {
		// status view
		Mif2OrderDetailListAdapter statusListAdapter = getStatusListAdapter();
		configureExpandableLayout(expandableStatusView, statusListAdapter,
                R.string.cci_mif2_order_detail_status_list_title_text, true);
	}

	private void configureCharacteristicView() {
		// characteristics view
		Mif2OrderDetailListAdapter charaListAdapter = getCharaListAdapter();
		configureExpandableLayout(expandableCharacteristicView, charaListAdapter,
                R.string.cci_mif2_order_detail_chara_list_title_text, false);
	}

	private void configureFeeDetailView() {
		// fee detail view
		FeeDetailAdapter feeEstimationListAdapter = getFeeEstimationListAdapter();
		configureExpandableLayout(expandableFeeDetailView, feeEstimationListAdapter,
                R.string.cci_mif2_order_detail_fee_table_title_text, false);
	}

	private Mif2OrderDetailListAdapter getCharaListAdapter() {
		// orderDetailResponse must already be set, since the mapping helper reads it when the
		// adapter is first created.
		if (characteristicsAdapter == null) {
			characteristicsAdapter = new Mif2OrderDetailListAdapter(getActivity(),
					getOrderDetailCharacteristicsData(orderDetailResponse));
		}
		return characteristicsAdapter;
	}

	private FeeDetailAdapter getFeeEstimationListAdapter() {
		if (feeDetailAdapter == null) {
			feeDetailAdapter = new FeeDetailAdapter(getActivity(), getOrderDetailFeeTableData(orderDetailResponse));
		}
		return feeDetailAdapter;
	}

	private Mif2OrderDetailListAdapter getStatusListAdapter() {
		if (detailListAdapter == null) {
			detailListAdapter = new Mif2OrderDetailListAdapter(getActivity(),
					getOrderDetailStatusData(orderDetailResponse));
		}
		return detailListAdapter;
	}

	/**
	 * Initialize view and progress bar
	 */
	private void initViews(View view) {
		// main container
		orderDetailsContainer = (RelativeLayout) view.findViewById(R.id.cci_mif2_order_detail_container);
		// progress view
		progressBar = (ProgressBar) view.findViewById(R.id.cci_mif2_order_detail_progress);
		headerText = (CCITextView) view.findViewById(R.id.cci_mif2_order_detail_header_text);
		tvNoData = (CCITextView) view.findViewById(R.id.cci_mif2_order_detail_no_data_view);
		// Status
		expandableStatusView = (CCIExpandableLayout) view.findViewById(R.id.cci_mif2_order_detail_status_view);
		// Characteristics
		expandableCharacteristicView = (CCIExpandableLayout) view.findViewById(
			R.id.cci_mif2_order_detail_characteristic_view);
		// Fee detail
		expandableFeeDetailView = (CCIExpandableLayout) view.findViewById(R.id.cci_mif2_order_detail_fee_detail_view);
		// Phones have no header buttons, list or dismiss icon, so only the delete icon is looked
		// up there.
		if (tablet) {
			// Header buttons
			btnOrderStatus = (CCIButton) view.findViewById(R.id.cci_mif2_status_order_detail_button);
			btnOrderChara = (CCIButton) view.findViewById(R.id.cci_mif2_chara_order_detail_button);
			btnOrderFeeEstimation = (CCIButton) view.findViewById(R.id.cci_mif2_fee_estimation_order_detail_button);
			lvOrderDetailList = (ListView) view.findViewById(R.id.cci_mif2_order_detail_list);
			buttonCancelOrder = (Button) view.findViewById(R.id.cci_mif2_order_cancel_button);
			setHeaderButtonClickListeners();
			// header dismiss view
			ImageView dismiss = (ImageView) view.findViewById(R.id.cci_mif2_dismiss_icon);
			setDismissListener(dismiss);
		} else {
			ivOrderCancel = (ImageView) view.findViewById(R.id.cci_mif2_order_detail_header_delete_icon);
		}
		// Runs for both layouts and attaches to buttonCancelOrder or ivOrderCancel, so those views
		// must be found before this call.
		setOrderCancelClickListener();
	}

	private void setHeaderButtonClickListeners() {
		if (!tablet) {
		    return;
		}
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any view other than the characteristics and fee buttons, the status button
				// included, selects the status list.
				if (v.getId() == R.id.cci_mif2_chara_order_detail_button) {
					onCharacteristicsButtonSelected();
				} else if (v.getId() == R.id.cci_mif2_fee_estimation_order_detail_button) {
					onFeeEstimationButtonSelected();
				} else {
					onStatusButtonSelected();
				}
			}
		};
		btnOrderStatus.setOnClickListener(listener);
		btnOrderChara.setOnClickListener(listener);
		btnOrderFeeEstimation.setOnClickListener(listener);
	}

	private void onStatusButtonSelected() {
		// Exactly one of the three buttons ends up selected, marking the active category.
		btnOrderChara.setSelected(false);
		btnOrderStatus.setSelected(true);
		btnOrderFeeEstimation.setSelected(false);
		setContentListAdapter(CATEGORY_STATUS);
	}

	private void onCharacteristicsButtonSelected() {
		btnOrderChara.setSelected(true);
		btnOrderStatus.setSelected(false);
		btnOrderFeeEstimation.setSelected(false);
		setContentListAdapter(CATEGORY_CHARA);
	}

	private void onFeeEstimationButtonSelected() {
		btnOrderChara.setSelected(false);
		btnOrderStatus.setSelected(false);
		btnOrderFeeEstimation.setSelected(true);
		setContentListAdapter(CATEGORY_FEE_ESTIMATION);
	}

	private void setContentListAdapter(String category) {
		// Phones have no lvOrderDetailList, so this returns without doing anything there.
		if (!tablet) {
		    return;
		}
		ListAdapter listAdapter;
		if (category.equalsIgnoreCase(CATEGORY_CHARA)) {
			listAdapter = getCharaListAdapter();
		} else if (category.equalsIgnoreCase(CATEGORY_FEE_ESTIMATION)) {
			listAdapter = getFeeEstimationListAdapter();
		} else {
			listAdapter = getStatusListAdapter();
		}
		lvOrderDetailList.setAdapter(listAdapter);
	}

	private void setOrderCancelClickListener() {
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				onOrderCancel(orderReference, orderReferenceType);
			}
		};
		if (tablet) {
			buttonCancelOrder.setOnClickListener(listener);
		} else {
			ivOrderCancel.setOnClickListener(listener);
		}
	}

	private void onOrderCancel(String orderRef, String orderType) {
		navigateToOrderCancel(orderRef, orderType);
	}

	private void navigateToOrderCancel(String orderRef, String orderType) {
		// The reference and type travel under ORDER_REF and ORDER_TYPE on the shell event bus;
		// this fragment does not cancel anything itself, and its own onEvent ignores every event.
		Bundle args = ServiceHelper.createBundle("ORDER_REF", orderRef, "ORDER_TYPE", orderType);
		ShellEvent event = new ShellEvent("ORDER_DETAIL_CANCEL_ORDER", getActivity(), args);
		SDKEventBus.post(event);
	}

	private void setDismissListener(ImageView ivDismiss) {
		ivDismiss.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                getActivity().finish();
			}
		});
	}

	private void setHeaderText(String sdNumber) {
	    // A null account number becomes an empty string, so the formatted header still builds with
	    // nothing in the placeholder.
	    if (sdNumber == null) {
	        sdNumber = "";
	    }
		String headerString = getString(R.string.cci_mif2_order_detail_header, sdNumber);
		headerText.setText(headerString);
	}

	private void setCancelOrderIconVisibility(boolean cancellable) {
		// GONE rather than INVISIBLE, so a hidden cancel control takes no space in the layout.
		int visibility = cancellable ? View.VISIBLE : View.GONE;
		if (tablet) {
			buttonCancelOrder.setVisibility(visibility);
		} else {
			ivOrderCancel.setVisibility(visibility);
		}
	}

	/**
	 * Handles an error: shows the backend message of an HttpException if present, otherwise a generic error
	 */
	private void handleErrorResponse(Exception e) {
		showProgress(false);

		hideMainView();

		// show error message
		if (getActivity() != null) {
			if (e instanceof HttpException) {
				HttpException httpException = (HttpException) e;
				ErrorResponse errorMessageBM = httpException.getJsonErrorResponse();

				// An HttpException without a parsed error body falls back to the same generic
				// internal server error dialog as any other exception.
				if (errorMessageBM != null) {
					// show the actual error message received from backend
					String error = errorMessageBM.getMessage();
					ServiceHelper.showErrorDialog(CCIExpTypeEnum.ERROR_FROM_MIA, getActivity().getSupportFragmentManager(), error);
				} else {
					ServiceHelper.showErrorDialog(CCIExpTypeEnum.ERROR_INTERNAL_SERVER, getActivity().getSupportFragmentManager(),
							CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());
				}
			} else {
				ServiceHelper.showErrorDialog(CCIExpTypeEnum.ERROR_INTERNAL_SERVER, getActivity().getSupportFragmentManager(),
						CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());
			}
		}
	}

	private void showProgress(boolean showProgress) {
		// Progress and content are shown one at a time: true shows the bar and hides the
		// container, false does the reverse.
		if (showProgress) {
			progressBar.setVisibility(View.VISIBLE);
			orderDetailsContainer.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.GONE);
			orderDetailsContainer.setVisibility(View.VISIBLE);
		}
	}
}
