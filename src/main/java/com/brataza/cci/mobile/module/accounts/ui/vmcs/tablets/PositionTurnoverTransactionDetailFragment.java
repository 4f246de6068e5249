/*
 * Shows the details of one position-turnover movement in a popup with a close button. onCreateView
 * reads the movement's identifiers and fallback values from the fragment arguments, binds every
 * view, and hides one of two groups of rows depending on the selected OE. If a network is
 * available it asks AccountsFacadeImpl for the movement's details. The response goes through the
 * shared error-message handling and, depending on the severity reported, either shows a no-data
 * message or passes to bindData. bindData fills the text views and reveals each optional row only
 * when its value is present; header visibility follows a flag kept in CCICoreUtility and read in
 * onResume.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.transaction.connector.http.ErrorResponse;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.PthCommonModel;
import com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.TurnOverHistoryDetails;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.utilities.Config;
import com.brataza.cci.tx.service.utilities.impl.CCICoreUtility;

import fr.lorveto.android.common.cci.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;

public class PositionTurnoverTransactionDetailFragment extends BaseVmc {
	public View mainView;
	public ImageView imgClose;
	/**
	 * Text views for both row groups; each one is looked up once in initUi and filled only in
	 * bindData.
	 */
	public TextView txtAccountNo, txtMovementDate, txtSecurityName, txtIsin, currency ,
			txtQuantiy, txtDepositCountry, txtParticularity, txtChanel, txtStatus,
			txtAmountInEuro, txtNetAmount, txtCurrencyDate, txtHeadingTitle, txtSecurityNameBnl,txtOperationDate,
			txtEvent, txtOperationTypology, txtAmount, txtQuantiyBnl, txtReference,
			txtCashAccount, txtCurrency, txtPrice, txtFees, txtCharge, txtEquivalent,
			txtNetEquivalent, txtWithholding, txtChangerate;
	public CCITextView ptoPopupText;
	public ScrollView mscScrollView;
	/**
	 * Values copied from the fragment arguments in onCreateView. turnoverReferenceId and
	 * investmentAcc key the request; the others serve as fallbacks in bindData when the response
	 * lacks the same value.
	 */
	public String investmentAcc, turnoverReferenceId, event, movementQuantity, operationName, movementStatus,
			noDataString, movementAmount;
	public ProgressBar mProgressBar;
	public static final String TAG = "PositionTurnoverTransactionDetailFragment";
	/**
	 * Error list from the latest non-null response, kept so it can be handed to
	 * CCUtils.processErrorMessage.
	 */
	public List<ErrorMessage> errormsg;
	/**
	 * Row containers whose visibility bindData switches to VISIBLE when their value is present;
	 * they are looked up in initUi.
	 */
	public LinearLayout operateDateView, currencyDateView ,securityNameView,bnlEventView,
			operationTypologyView,bnlAmountView,bnlQuantityView,bnlCashAmountView,
			bnlCashAccNoView,bnlCurrencyView,currencyView,bnlPriceView, bnlFeesView,
			bnlChargeView, bnlEquivalentView,bnlNetEquivalentView,bnlWithHoldingView,
			bnlChargeRateView ,refernceView ,quantityView ,depositCountryView ,particulartyView ,channelView
			,bddfStatus ,bddfAmountInEuro,bddfNetAmount;

	/**
	 * Shell events are ignored here; the popup reacts only to its own request callbacks.
	 */
	@Override
	public void onEvent(ShellEvent shellEvent) {

	}

	// Hides the given views from a background thread by posting each change to the UI handler
	private final void setVisibility(final View parent, final int[] headerViewIds){
		// The Handler is created on the thread that calls this method. initUi calls it from
		// onCreateView, so the posted changes run later on that thread's looper, not on the worker
		// thread.
		final Handler handler = new Handler();
		final Runnable runnable = new Runnable() {
			public void run() {
				for (int i=0; i<headerViewIds.length; i++) {

					// The loop index is copied into a final local so that each posted Runnable
					// captures its own id position.
					final int j = i;
					final Runnable runnable = new Runnable() {
						public void run() {
							View view = parent.findViewById(headerViewIds[j]);
							if (view != null)
								view.setVisibility(View.GONE);
						}
					};
					// Each id gets its own post, so the rows disappear one message at a time after
					// onCreateView has returned. A view id missing from parent is skipped by the
					// null check.
					handler.post(runnable);
				}
			}
		};
		new Thread(runnable).start();
	}
	/**
	 * Seventeen rows of the non-BDDF layout. initUi hides them when the selected OE is BDDF.
	 */
	public final int[] viewIdsBnl = {
			R.id.layout_bnl_operation_date,R.id.layout_bnl_currency_date,R.id.layout_bnl_security_name,R.id.layout_bnl_event,
			R.id.layout_bnl_operation_typology,R.id.layout_bnl_amount,R.id.layout_bnl_quantity,R.id.layout_bnl_cash_account,R.id.layout_bnl_cash_account_no,R.id.layout_bnl_currecny,
			R.id.layout_bnl_price,R.id.layout_bnl_fees,R.id.layout_bnl_charge,R.id.layout_bnl_equivalent,R.id.layout_bnl_net_equivalent,
			R.id.layout_bnl_withholding,R.id.layout_bnl_change_rate
	};
	/**
	 * Eight rows of the BDDF layout. initUi hides them when the selected OE is anything other than
	 * BDDF. The amount-in-euro row is not in this list.
	 */
	public final int[] viewIdsBddf = {
			R.id.reference_view ,R.id.layout_bddf_quantiy ,R.id.layout_bddf_deposit_country
			,R.id.layout_bddf_particularity ,R.id.layout_bddf_chanel  ,R.id.layout_bddf_status,R.id.layout_bddf_netmaount,
			R.id.layout_currency
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated without attaching, so the container is used only for layout
		// parameters and the framework adds the view.
		mainView = inflater.inflate(R.layout.cci_accounts_pto_transaction_details, container, false);
		// The fragment must be created with an arguments bundle. A key that is absent leaves its
		// field null, and bindData then has no fallback for that value.
		Bundle arguments = getArguments();
		investmentAcc = arguments.getString("PTO_ACC_NO");
		turnoverReferenceId = arguments.getString("PTO_REFERENCE_ID");
		event = arguments.getString("PTO_EVENT_LABEL");
		movementStatus = arguments.getString("PTO_MOVEMENT_STATUS");
		movementQuantity = arguments.getString("PTO_MOVEMENT_QUANTITY");
		movementAmount = arguments.getString("PTO_MOVEMENT_AMOUNT");
		operationName = arguments.getString("PTO_MOVEMENT_OPERATIONNAME");
		// Views must be bound before the network branch below, because both branches touch
		// mProgressBar.
		initUi();
		// With no network, an error message is shown and no request is sent, so the detail rows
		// keep their initial layout state.
		if (networkAvailable()) {
			mProgressBar.setVisibility(View.VISIBLE);
			sendRequestForHisPopupData();
		}else{
			CCUtils.showError(getActivity().getApplicationContext(),getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
			mProgressBar.setVisibility(View.GONE);
		}
		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closing finishes the whole hosting activity rather than only removing this
				// fragment.
				getActivity().finish();
			}
		});
		return mainView;
	}

	@Override
	public void onResume() {
		// The no-data text is reloaded from resources on every resume.
		noDataString = getResources().getString(R.string.CCITx_cci_no_data);
		super.onResume();
		// The header visibility is reapplied on each resume from the shared flag, so a change made
		// through showHeader(boolean) takes effect the next time the fragment resumes.
		if (CCICoreUtility.getInstance().isPTHHeaderShow()){
			showHeader();
		}else {
			hideHeader();
		}
	}

	/**
	 * Binds every view field from mainView, so onCreateView must run first. It then starts hiding
	 * whichever row group does not belong to the selected OE.
	 */
	private void initUi() {
		txtHeadingTitle = (TextView) mainView.findViewById(R.id.pto_transaction_details_heading_title);
		txtAccountNo = (TextView) mainView.findViewById(R.id.txt_pto_account_no);
		txtMovementDate = (TextView) mainView.findViewById(R.id.txt_pto_movement_date);
		txtSecurityName = (TextView) mainView.findViewById(R.id.txt_pto_security_name);
		txtIsin = (TextView) mainView.findViewById(R.id.txt_pto_security_code);
		txtReference=(TextView) mainView.findViewById(R.id.txt_pto_turnover_reference_id);
		txtQuantiy= (TextView) mainView.findViewById(R.id.txt_pto_quantiy);
		txtDepositCountry= (TextView) mainView.findViewById(R.id.txt_pto_deposit_country);
		txtParticularity= (TextView) mainView.findViewById(R.id.txt_pto_particularity);
		txtChanel= (TextView) mainView.findViewById(R.id.txt_pto_channel);
		txtStatus= (TextView) mainView.findViewById(R.id.txt_pto_status);
		txtAmountInEuro= (TextView) mainView.findViewById(R.id.txt_pto_amount_in_euro);
		txtNetAmount= (TextView) mainView.findViewById(R.id.txt_pto_net_amount);
		txtOperationDate = (TextView) mainView.findViewById(R.id.txt_pto_operation_date);
		txtCurrencyDate = (TextView) mainView.findViewById(R.id.txt_pto_currency_date);
		txtSecurityNameBnl = (TextView) mainView.findViewById(R.id.txt_pto_security_name_bnl);
		txtEvent= (TextView) mainView.findViewById(R.id.txt_pto_event);
		txtOperationTypology= (TextView) mainView.findViewById(R.id.txt_pto_operation_typology);
		txtAmount= (TextView) mainView.findViewById(R.id.txt_pto_amount);
		txtQuantiyBnl= (TextView) mainView.findViewById(R.id.txt_pto_quantiy_bnl);
		txtCashAccount= (TextView) mainView.findViewById(R.id.txt_pto_cash_account);
		txtCurrency= (TextView) mainView.findViewById(R.id.txt_pto_currency);
		currency= (TextView) mainView.findViewById(R.id.txt_pto_currency_value);
		txtPrice= (TextView) mainView.findViewById(R.id.txt_pto_price);
		txtFees= (TextView) mainView.findViewById(R.id.txt_pto_fees);
		txtCharge= (TextView) mainView.findViewById(R.id.txt_pto_charge);
		txtEquivalent= (TextView) mainView.findViewById(R.id.txt_pto_equivalent);
		txtNetEquivalent= (TextView) mainView.findViewById(R.id.txt_pto_net_equivalent);
		txtWithholding= (TextView) mainView.findViewById(R.id.txt_pto_withholding);
		txtChangerate= (TextView) mainView.findViewById(R.id.txt_pto_exchangeRate);
		imgClose = (ImageView) mainView.findViewById(R.id.ptoViewer_close);
		mProgressBar=(ProgressBar)mainView.findViewById(R.id.pto_progress_bar);
		ptoPopupText = (CCITextView) mainView.findViewById(R.id.ptoPopupTxtmessage);
		mscScrollView=(ScrollView)mainView.findViewById(R.id.scrolview_pto);
		refernceView= (LinearLayout) mainView.findViewById(R.id.reference_view);
		quantityView = (LinearLayout) mainView.findViewById(R.id.layout_bddf_quantiy);
		depositCountryView= (LinearLayout) mainView.findViewById(R.id.layout_bddf_deposit_country);
		particulartyView= (LinearLayout) mainView.findViewById(R.id.layout_bddf_particularity);
		channelView= (LinearLayout) mainView.findViewById(R.id.layout_bddf_chanel);
		bddfStatus= (LinearLayout) mainView.findViewById(R.id.layout_bddf_status);
		bddfAmountInEuro= (LinearLayout) mainView.findViewById(R.id.layout_bddf_amount_in_euro);
		bddfNetAmount= (LinearLayout) mainView.findViewById(R.id.layout_bddf_netmaount);
		currencyView= (LinearLayout) mainView.findViewById(R.id.layout_currency);
		operateDateView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_operation_date);
		currencyDateView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_currency_date);
		securityNameView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_security_name);
		bnlEventView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_event);
		operationTypologyView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_operation_typology);
		bnlAmountView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_amount);
		bnlQuantityView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_quantity);
		bnlCashAmountView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_cash_account);
		bnlCashAccNoView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_cash_account_no);
		bnlCurrencyView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_currecny);
		bnlPriceView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_price);
		bnlFeesView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_fees);
		bnlChargeView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_charge);
		bnlEquivalentView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_equivalent);
		bnlNetEquivalentView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_net_equivalent);
		bnlWithHoldingView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_withholding);
		bnlChargeRateView= (LinearLayout) mainView.findViewById(R.id.layout_bnl_change_rate);

		// Example: with OE.BDDF selected, the BNL rows in viewIdsBnl are hidden and the BDDF rows
		// stay. With any other OE, the eight ids in viewIdsBddf are hidden.
		if(Config.getInstance().getSelectedOE() != OE.BDDF){
			setVisibility(mainView, viewIdsBddf);

		}else {
			setVisibility(mainView, viewIdsBnl);

		}

	}
	/**
	 * Requests the movement details keyed by the reference id and account number, and routes the
	 * outcome to one of three paths: bindData, the no-data message, or an error dialog.
	 */
	private void sendRequestForHisPopupData(){
		AccountsFacadeImpl accountsFacade = new AccountsFacadeImpl();
		try {
			accountsFacade.getHisPopupDetails(turnoverReferenceId,investmentAcc).setListener(
					new ResponseListener<TurnOverHistoryDetails>() {

						@Override
						public void onResponse(final TurnOverHistoryDetails response) {
							// A response can arrive after the fragment has left its activity.
							// Returning here prevents calls through a null getActivity() below.
							if (getActivity() == null) {
								return;
							}
							if (response != null) {
								errormsg = response.getErrorMessage();
								// The error list is handed to the shared processor together with a
								// callback. The callback's severity decides whether the details
								// are shown at all.
								CCUtils.processErrorMessage(errormsg,
										getFragmentManager(), new ErrorMessageClicked() {
											@Override
											public void onClick(ErrorMessageBM.Severity severity) {
												// ERROR severity replaces the details with the
												// no-data text. Any other severity, including
												// warnings, still binds the response.
												if (severity == ErrorMessageBM.Severity.ERROR) {
													getActivity().runOnUiThread(new Runnable() {

														@Override
														public void run() {
															mProgressBar.setVisibility(View.INVISIBLE);
															ptoPopupText.setVisibility(View.VISIBLE);
															ptoPopupText.setText(getActivity().getResources().getString(R.string.CCITx_cci_no_data));
														}
													});
												}
												else{
													getActivity().runOnUiThread(new Runnable() {
														@Override
														public void run() {
															// bindData runs through runOnUiThread because it
															// changes views. The response is captured as a final
															// local for this inner Runnable.
															bindData(response);
														}
													});
												}}
										});

							} else {
								// A null response hides both the progress bar and the scroll view,
								// leaving only the no-data message visible.
								mProgressBar.setVisibility(View.GONE);
								mscScrollView.setVisibility(View.GONE);
								ptoPopupText.setVisibility(View.VISIBLE);
								ptoPopupText.setText(getActivity().getResources().getString(R.string.CCITx_cci_no_data));
							}
						}

					}).setErrorListener(new ErrorListener() {

				@Override
				public void onError(final Exception ex) {
					// The error callback can arrive off the UI thread, so the dialog is shown from
					// a posted Runnable. Nothing is shown once the fragment is detached.
					if (getActivity() == null) {
						return;
					}
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
					// The check is repeated inside the posted Runnable because the fragment can
					// detach between posting and running.
					if (getActivity() == null) {
						return;
					}
					// An HttpException that carries a parsed JSON error body shows the server's
					// own message. Every other failure shows the generic internal-server error
					// type.
					if (ex instanceof HttpException) {
						HttpException exception = (HttpException) ex;
						ErrorResponse errorResponse = exception.getJsonErrorResponse();
						if (errorResponse != null) {
							String resp = errorResponse.getMessage();
							ServiceHelper.showError(
									CCIExpTypeEnum.ERROR_FROM_MIA, getActivity().getSupportFragmentManager(),
									resp);
						} else {
							ServiceHelper.showError(
									CCIExpTypeEnum.ERROR_INTERNAL_SERVER, getActivity().getSupportFragmentManager(),
									CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());
						}
					} else {

						ServiceHelper.showError(
								CCIExpTypeEnum.ERROR_INTERNAL_SERVER, getActivity().getSupportFragmentManager(),
								CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());
					}
		}});
			} });
		} catch (Exception ex) {

			// This catches exceptions thrown while building the request or registering its
			// listeners, not failures reported later through onError.
			ServiceHelper.showError(
					CCIExpTypeEnum.ERROR_INTERNAL_SERVER, getActivity().getSupportFragmentManager(),
					CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());
		}

	}
	/**
	 * Hides the popup's top container. mainView is null until onCreateView has run, so a call made
	 * before then does nothing.
	 */
	private void hideHeader() {
		if (mainView != null) {
			mainView.findViewById(R.id.layout_pto_container).setVisibility(View.GONE);
		}
	}

	private void showHeader() {
		if (mainView != null) {
			mainView.findViewById(R.id.layout_pto_container).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only stores the flag in CCICoreUtility. The view itself changes in onResume, through
	 * showHeader() or hideHeader().
	 */
	public void showHeader(boolean show) {
		CCICoreUtility.getInstance().setPTHHeaderShow(show);
	}

	/**
	 * Fills the detail views from the response and must run on the UI thread. Missing required
	 * values show the NC placeholder. Optional rows become visible only when their value, or a
	 * fallback taken from the arguments, is non-null.
	 */
	private void bindData(TurnOverHistoryDetails response) {
		TurnOverHistoryDetails turnOverHistoryDetails =response;
		mscScrollView.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.GONE);
		// A null account number falls back to the NC placeholder string rather than leaving the
		// field empty.
		txtAccountNo.setText(turnOverHistoryDetails.getSecurityAccountNumber() == null ? getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc) : turnOverHistoryDetails.getSecurityAccountNumber());
		PthCommonModel pthCommonModel;
		if(turnOverHistoryDetails.getPthCommonModel()!= null){
			pthCommonModel = turnOverHistoryDetails.getPthCommonModel();
		}else {
			pthCommonModel = null;
		}
		if (pthCommonModel != null) {
			// The movement date is a timestamp formatted by getFormattedDate, which also yields NC
			// when the timestamp is null.
			String mmovementDateStr = getFormattedDate(pthCommonModel.getMovementDate());
			txtMovementDate.setText(mmovementDateStr);
		} else
			txtMovementDate.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
		if(pthCommonModel!=null) {
			txtSecurityName.setText(pthCommonModel.getSecurityName() == null ? getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc) : pthCommonModel.getSecurityName());
			txtIsin.setText(pthCommonModel.getSecurityCode() == null ? getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc) : pthCommonModel.getSecurityCode());

		}else {
			txtSecurityName.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
			txtIsin.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
		}
		// The reference row is shown only when the response carries an id. Otherwise it keeps
		// whatever visibility initUi gave it.
		if(pthCommonModel!=null && turnOverHistoryDetails.getPthCommonModel().getTurnoverReferenceId()!= null){
			refernceView.setVisibility(View.VISIBLE);
			txtReference.setText(turnOverHistoryDetails.getPthCommonModel().getTurnoverReferenceId());
		}
		if(turnOverHistoryDetails.getPthCommonModel()!= null) {
			if(turnOverHistoryDetails.getPthCommonModel().getQuantity()!=null) {
				quantityView.setVisibility(View.VISIBLE);
				txtQuantiy.setText(turnOverHistoryDetails.getPthCommonModel().getQuantity().toString());
			}
		}
		if(turnOverHistoryDetails.getDepositCountry()!= null){
			depositCountryView.setVisibility(View.VISIBLE);
			txtDepositCountry.setText(turnOverHistoryDetails.getDepositCountry());
		}
		if(turnOverHistoryDetails.getMovementCharacteristics()!= null){
			particulartyView.setVisibility(View.VISIBLE);
			txtParticularity.setText(turnOverHistoryDetails.getMovementCharacteristics());
		}
		if(turnOverHistoryDetails.getChannelLabel()!= null){
			channelView.setVisibility(View.VISIBLE);
			txtChanel.setText(turnOverHistoryDetails.getChannelLabel());
		}
		// The server status wins. Example: with no status in the response but PTO_MOVEMENT_STATUS
		// set in the arguments, the status row shows the argument value.
		if(pthCommonModel!=null && turnOverHistoryDetails.getPthCommonModel().getMovementStatus()!= null){
			bddfStatus.setVisibility(View.VISIBLE);
			txtStatus.setText(turnOverHistoryDetails.getPthCommonModel().getMovementStatus());
		}else if(movementStatus!= null){
			bddfStatus.setVisibility(View.VISIBLE);
			txtStatus.setText(movementStatus);
		}
		// The amount follows the same order: the response amount, converted to text with toString,
		// or else the PTO_MOVEMENT_AMOUNT argument.
		if(pthCommonModel!=null && turnOverHistoryDetails.getPthCommonModel().getMovementAmount()!= null){
			bddfAmountInEuro.setVisibility(View.VISIBLE);
			txtAmountInEuro.setText(turnOverHistoryDetails.getPthCommonModel().getMovementAmount().toString());
		}else if(movementAmount!= null){
			bddfAmountInEuro.setVisibility(View.VISIBLE);
			txtAmountInEuro.setText(movementAmount);
		}
		// The heading changes only when the caller passed an operation name; otherwise the title
		// text from the layout stays.
		if (txtHeadingTitle != null && operationName != null){
			txtHeadingTitle.setText(operationName);}
		if(turnOverHistoryDetails.getCurrency()!= null){
			currency.setText(turnOverHistoryDetails.getCurrency());
			currencyView.setVisibility(View.VISIBLE);}
		// The currency-date field always shows the NC placeholder; nothing from the response is
		// written to it.
		txtCurrencyDate.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
		if(pthCommonModel!=null) {
			if (pthCommonModel.getSecurityName() != null) {
				txtSecurityNameBnl.setText(pthCommonModel.getSecurityName());
				securityNameView.setVisibility(View.VISIBLE);
			}
		}
		// The event label comes only from the arguments, never from the response.
		if(event!= null){
			txtEvent.setText(event);
			bnlEventView.setVisibility(View.VISIBLE);}

		// The quantity falls back from the response's movement quantity to the
		// PTO_MOVEMENT_QUANTITY argument, the same way status and amount do.
		if(turnOverHistoryDetails.getPthCommonModel()!= null
				&& turnOverHistoryDetails.getPthCommonModel().getMovementQuantity()!= null){
			txtQuantiyBnl.setText(turnOverHistoryDetails.getPthCommonModel().getMovementQuantity().toString());
			bnlQuantityView.setVisibility(View.VISIBLE);
		}else if(movementQuantity!= null){
			txtQuantiyBnl.setText(movementQuantity);
			bnlQuantityView.setVisibility(View.VISIBLE);
		}

		// Each of the remaining BNL values is a direct copy of a response field. Its row is
		// revealed only when that field is non-null.
		if(turnOverHistoryDetails.getExchangeRateCurrency()!= null){
			txtCurrency.setText(turnOverHistoryDetails.getExchangeRateCurrency());
			bnlCurrencyView.setVisibility(View.VISIBLE);
		}
		if(turnOverHistoryDetails.getFees()!= null){
			txtFees.setText(turnOverHistoryDetails.getFees());
			bnlFeesView.setVisibility(View.VISIBLE);
		}
		if(turnOverHistoryDetails.getCharges()!= null){
			txtCharge.setText(turnOverHistoryDetails.getCharges());
			bnlChargeView.setVisibility(View.VISIBLE);
		}
		if(turnOverHistoryDetails.getEquivalent()!= null){
			txtEquivalent.setText(turnOverHistoryDetails.getEquivalent());
			bnlEquivalentView.setVisibility(View.VISIBLE);
		}
		if(turnOverHistoryDetails.getEquivalentNet()!= null){
			txtNetEquivalent.setText(turnOverHistoryDetails.getEquivalentNet());
			bnlNetEquivalentView.setVisibility(View.VISIBLE);
		}
		if(turnOverHistoryDetails.getWithholding()!= null){
			txtWithholding.setText(turnOverHistoryDetails.getWithholding());
			bnlWithHoldingView.setVisibility(View.VISIBLE);
		}
		if(turnOverHistoryDetails.getExchangeRate()!= null){
			txtChangerate.setText(turnOverHistoryDetails.getExchangeRate());
			bnlChargeRateView.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * Delegates to the shared network check; the result decides whether onCreateView sends the
	 * request.
	 */
	private boolean networkAvailable(){
		return CCUtils.isNetworkAvailable();
	}
	/**
	 * Formats a timestamp in milliseconds since the epoch using the date pattern from the app's
	 * string resources, with NC as the fallback.
	 */
	private String getFormattedDate(Long time) {
		// The pattern comes from a string resource, so the displayed date layout can differ with
		// the resource configuration.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				ApplicationContextHolder.getInstance()
						.getApplicationContext()
						.getString(
								R.string.CCITx_cci_default_date));
		Date date;
		// A null timestamp returns the NC placeholder instead of formatting. Any exception raised
		// while creating or formatting the date returns the same placeholder.
		if (time != null) {
			try {
				date = new Date(time);
				return dateFormat.format(date);
			} catch (Exception ex) {
				return getResources().getString(R.string.CCITx_cci_nc);
			}
		} else {
			return getResources().getString(R.string.CCITx_cci_nc);
		}
	}

}
