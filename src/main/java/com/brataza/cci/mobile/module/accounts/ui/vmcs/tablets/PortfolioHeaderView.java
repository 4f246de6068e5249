/*
 * Shows the portfolio header: it inflates the header layout, looks up its views, asks the
 * inherited controller for account details and keeps the details block hidden until a response or
 * a failure arrives. A response passes through headerResponseReceived to showResponseContent,
 * which binds the account details into the text views, posts the security account number on the
 * SDK event bus and stores the accounts list. The selector button uses that stored list to open an
 * AccountHeaderListSelector. Picking an account there stores its number and requests details again
 * when the network is available, so the same response path rebinds the header.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.universal.AccountsPortfolioHeaderBaseVMC;
import com.brataza.cci.mobile.module.core.service.common.model.SecurityAccountsList;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetails;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.CashAccountValorisation;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.SecurityAccountValorisation;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.util.List;
import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

/**
 * This view model controller is used for displaying the Portfolio Header in Portfolio Main screen
 * 
 */
public class PortfolioHeaderView extends AccountsPortfolioHeaderBaseVMC {

	public CCITextView securityAccountsSelectorDivider;
	/**
	 * Stays null until a response carries a list; while it is null the selector click only records
	 * analytics and opens nothing.
	 */
	public List<SecurityAccountsList> securityAccountsList;
	public CCITextView securityAccountNumber;
	public ImageView securityAccountsSelector;
	public RelativeLayout securityAccountsDetails;
	public CCITextView accountOwnerName;
	public CCITextView valuation;
	public CCITextView performance;
	public CCITextView cashAccountNumber;
	public CCITextView cashAvailable;
	public CCITextView pendingOperations;
	public CCITextView positionDate;
	public AnalyticsHook analyticsHook;
	public List<ErrorMessage> errormsg;
	/**
	 * Root of the inflated layout; it must be set before init, because every lookup there searches
	 * inside it.
	 */
	public View view;
	public ImageView dummyImageView;
	public CCITextView pendingOperationsLbl;
	public CCITextView positionDateLbl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		analyticsHook = HookFactory.getInstance().getAnalyticsHook();
		// With attachToRoot false the container only supplies layout parameters, and the returned
		// root is added by the caller, not here.
		view = inflater.inflate(R.layout.cci_portfolio_header, container, false);
		init();
		// The request goes out first and the details block is then hidden; headerResponseReceived
		// or onResponseFail make it visible again.
		requestForAccountDetails();
		showProgress();
		return view;
	}

	/**
	 * Init method for placing the views of the custom layout into the fields
	 */
	private void init() {
		securityAccountNumber = (CCITextView) view.findViewById(R.id.cci_portfolio_header_security_account_number);
		accountOwnerName = (CCITextView) view.findViewById(R.id.cci_portfolio_header_account_owner_name);
		valuation = (CCITextView) view.findViewById(R.id.cci_portfolio_header_valuation_value);
		performance = (CCITextView) view.findViewById(R.id.cci_portfolio_header_performance_value);
		cashAccountNumber = (CCITextView) view.findViewById(R.id.cci_portfolio_header_cash_account_value);
		cashAvailable = (CCITextView) view.findViewById(R.id.cci_portfolio_header_cash_available_value);
		pendingOperations = (CCITextView) view.findViewById(R.id.cci_portfolio_header_pending_operation_value);
		positionDate = (CCITextView) view.findViewById(R.id.cci_portfolio_header_position_date_value);

		pendingOperationsLbl = (CCITextView) view.findViewById(R.id.cci_portfolio_header_pending_operation_title);
		positionDateLbl = (CCITextView) view.findViewById(R.id.cci_portfolio_header_position_date_title);

		portfolioLoading = (ProgressBar) view.findViewById(R.id.cci_portfolio_header_progress);
		securityAccountsDetails = (RelativeLayout) view.findViewById(R.id.cci_portfolio_security_account_view);
		securityAccountsSelector = (ImageView) view.findViewById(R.id.cci_portfolio_header_securities_selector);
		securityAccountsSelectorDivider = (CCITextView) view.findViewById(R.id.cci_portfolio_imageview_divider);
		dummyImageView = (ImageView) view.findViewById(R.id.dummyimageView);

		// Registered only after the lookups above, because the listener is set on the
		// securityAccountsSelector field assigned there.
		onAccountSelector();
	}

	/**
	 * Method created for showing progress and hiding the securityAccountsDetails layout
	 */
	private void showProgress() {
		// INVISIBLE rather than GONE keeps the block's space, so the header keeps its height while
		// details load.
		securityAccountsDetails.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Method created for hiding progress and making the securityAccountsDetails layout visible
	 */
	private void hideProgress() {
		securityAccountsDetails.setVisibility(View.VISIBLE);
	}

	/**
	 * Getter method for accessing the securityAccountsList
	 */
	private List<SecurityAccountsList> getSecurityAccountsList() {
		return this.securityAccountsList;
	}

	/**
	 * Sets the click listener of the security accounts selector
	 */
	private void onAccountSelector() {

		securityAccountsSelector.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ServiceHelper.createMap takes alternating keys and values; the action name is
				// added to that map before tracking.
				Map analyticsParamaters = ServiceHelper.createMap("VMC_NAME", "AccountHeader", "ELEMENT_NAME",
						"AccountHeader");
				analyticsParamaters.put("ACTION_NAME", "accountSelectionButtonPress");
				// Any exception from tracking is logged at info level and swallowed, so the
				// selector still opens when analytics fails.
				try {
					analyticsHook.trackAction(getActivity(), "tag", analyticsParamaters);
				} catch (Exception e) {
					Logger.i("AccountsPortfolioHeaderBaseVMC", "Analytical hook not initialised");
				}
				List<SecurityAccountsList> accountsList = getSecurityAccountsList();
				if (accountsList != null) {
					AccountHeaderListSelector headerListSelector = new AccountHeaderListSelector(getActivity(), accountsList);
					// Anchors the popup to the pressed button and passes the current account
					// number from the base class.
					headerListSelector.showDevelopment(v, getSecurityAccountNumber());
					headerListSelector.setOnSelectListener(new AccountHeaderListSelector.OnSelectListener() {
						@Override
						public void onSelectListener(String accountNumber) {
							// The choice is stored before the network check, so it stays selected
							// even when no request is sent.
							setSecurityAccountNumber(accountNumber);
							try {
								if (CCUtils.isNetworkAvailable()) {
									requestForAccountDetails();
								} else {
									CCUtils.showError(getActivity().getApplicationContext(),getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
								}
							} catch (Exception e) {
								// Errors from the network check, the request or the error display
								// are logged, never rethrown into the popup callback.
								Logger.e("AccountsPortfolioHeaderBaseVMC", e.toString());
							}
						}
					});
				}
			}
		});
	}

	/**
	 * setter for securityAccountsList object
	 */
	private void setSecurityAccountsList(List<SecurityAccountsList> list) {
		this.securityAccountsList = list;
	}

	/**
	 * Expects a non-null response; headerResponseReceived checks this before calling.
	 */
	public void showResponseContent(AccountDetailResponse response) {
		bindHeader(response.getAccountDetails());
		// Passing Account No to other screen
		Bundle bundle = new Bundle();
		// Subscribers to this event name receive the security account number in the bundle under
		// the key ACCOUNT_NO.
		bundle.putSerializable("ACCOUNT_NO", response.getSecurityAccountNumber());
		SDKEventBus.post(new ShellEvent("event.accout.accountheader.accountno", getActivity(), bundle));

		// Keep the security accounts list; the selector is only shown for several accounts
		List<SecurityAccountsList> accountlist = response.getSecurityAccountsList();
		// A response without a list keeps the list from an earlier response.
		if (accountlist != null) {
			setSecurityAccountsList(accountlist);
		}
		// A list of size 0 or 1 hides the selector, its divider and the spacer image; a list of 3
		// shows them. A null list also takes the else branch and shows the selector.
		if (accountlist != null && accountlist.size() < 2) {
			securityAccountsSelector.setVisibility(View.GONE);
			securityAccountsSelectorDivider.setVisibility(View.GONE);
			dummyImageView.setVisibility(View.GONE);
		} else {
			securityAccountsSelector.setVisibility(View.VISIBLE);
			securityAccountsSelectorDivider.setVisibility(View.VISIBLE);
			dummyImageView.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Binder for bind the response to views
	 */
	private void bindHeader(AccountDetails details) {
		// With null details nothing is rebound, so every view keeps its previous text.
		if (details != null) {
			String currencySymbol = null;
			// Details without a valuation object are bound like a valuation without amount or
			// currency.
			SecurityAccountValorisation securityAccountValorisation = details.getSecurityAccountValorisation();
			// A missing valuation or currency leaves currencySymbol null, and every later symbol
			// suffix uses that null value.
			String currency = securityAccountValorisation != null ? securityAccountValorisation.getCurrency() : null;
			if (currency != null) {
				currencySymbol = CurrencyFormatter.getCurrencySymbol(currency, getActivity());
			}
			// Each missing field falls back to the CCITx_cci_nc string resource.
			securityAccountNumber
					.setText(details.getSecurityAccountNumber() != null ? details.getSecurityAccountNumber() : getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
			accountOwnerName
					.setText(details.getSecurityAccountOwnerName() != null ? details.getSecurityAccountOwnerName() : getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
			StringBuilder builder = new StringBuilder();
			// With the currency symbol setting on, a euro valuation shows the code "EUR";
			// otherwise it shows the symbol, which is null when the response carries no currency.
			if (Config.getInstance().isCurrencySymbolEnabled()) {
				// When getCurrencySymbol returns the euro sign, the text is the formatted amount,
				// a space and "EUR"; a missing amount gives "0" followed by the same suffix.
				valuation.setText(builder
						.append(securityAccountValorisation != null && securityAccountValorisation.getAmount() != null ? Formatter.percentageValueFormatterWithTwoDecimalDigits(
								securityAccountValorisation.getAmount().toString()) : "0").append(" ").append("\u20ac".equals(currencySymbol) ? "EUR" : currencySymbol).toString());
			} else {
				valuation.setText(builder
						.append(securityAccountValorisation != null && securityAccountValorisation.getAmount() != null ? Formatter.percentageValueFormatterWithTwoDecimalDigits(
								securityAccountValorisation.getAmount().toString()) : "0").append(" ").append(currencySymbol).toString());
			}

			cashAccountNumber.setText(details.getCashAccountNumber() != null ? details.getCashAccountNumber() : getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
			// The date and pending operations values and labels are made visible on every bind,
			// whatever the response holds.
			positionDate.setVisibility(View.VISIBLE);
			pendingOperations.setVisibility(View.VISIBLE);
			pendingOperationsLbl.setVisibility(View.VISIBLE);
			positionDateLbl.setVisibility(View.VISIBLE);
			// The position date is converted with Long.valueOf and then formatted by DateFormatter
			// as a European date.
			positionDate.setText(details.getPositionDate() != null ? DateFormatter.getLongTimeToStringEurope(Long.valueOf(details.getPositionDate()))
					: getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
			// This text is replaced by the setTextWithoutArrow calls below whenever formattedPrice
			// is non-null.
			pendingOperations.setText(details.getPendingOperations() != null ? String.valueOf(details.getPendingOperations()) : getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc) + " "
					+ currencySymbol);

			String formattedPerformance = null;
			if (details.getSecurityAccountPerformance() != null)
				formattedPerformance = Formatter.percentageValueFormatterWithTwoDecimalDigits(String.valueOf(details.getSecurityAccountPerformance()));
			// Without a performance value the performance view keeps its previous text.
			if (formattedPerformance != null)
				performance.setTextWithoutArrow(formattedPerformance, "%");

				// Runs for all non-null details, not only when performance is present: the
				// indentation does not put it inside the if above.
				String formattedPrice = null;
				// With no pending operations the price is the literal "0,0", so the view shows
				// that value with the currency suffix.
				if (details.getPendingOperations() != null)
					formattedPrice = Formatter.percentageValueFormatterWithTwoDecimalDigits(details.getPendingOperations().toString());
				else
					formattedPrice = "0,0";

				if (formattedPrice != null) {
					// Uses the same rule as the valuation: the euro sign becomes "EUR" only when
					// the currency symbol setting is on.
					if (Config.getInstance().isCurrencySymbolEnabled()) {
						if ("\u20ac".equals(currencySymbol)) {
							pendingOperations.setTextWithoutArrow(formattedPrice, "EUR");
						} else {
							pendingOperations.setTextWithoutArrow(formattedPrice, currencySymbol);
						}
					} else {
						pendingOperations.setTextWithoutArrow(formattedPrice, currencySymbol);
					}
				}

			// Cash available is rebound only when the details carry a cash valuation; otherwise it
			// keeps its previous text.
			CashAccountValorisation valorisation = details.getCashAccountValorisation();
			if (valorisation != null) {
				if (Config.getInstance().isCurrencySymbolEnabled()) {
					// The euro test uses the security account's symbol; in that branch the cash
					// text ends with the cash valuation's raw currency string rather than a
					// symbol.
					if ("\u20ac".equals(currencySymbol)) {
						cashAvailable
								.setText(valorisation.getAmount() != null ? Formatter.percentageValueFormatterWithTwoDecimalDigits(valorisation.getAmount().toString()) + " "
										+ valorisation.getCurrency() : getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
					} else {
						cashAvailable.setText(valorisation.getAmount() != null ? Formatter.percentageValueFormatterWithTwoDecimalDigits(valorisation.getAmount().toString()) + " "
								+ CurrencyFormatter.getCurrencySymbol(valorisation.getCurrency(), getActivity()) : getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));
					}
				} else {
					cashAvailable.setText(valorisation.getAmount() != null ? Formatter.percentageValueFormatterWithTwoDecimalDigits(valorisation.getAmount().toString()) + " "
							+ CurrencyFormatter.getCurrencySymbol(valorisation.getCurrency(), getActivity()) : getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc));

				}
			}
		}
	}

	@Override
	public void headerResponseReceived(AccountDetailResponse response) {
		// The details block is shown before the null check, so a null response reveals the views
		// with whatever text they already hold.
		hideProgress();
		if (response != null) {
			showResponseContent(response);
		}
	}

	@Override
	public void showError() {
		// Hides views looked up in the inherited mainView rather than in this header's own layout.
		mainView.findViewById(R.id.acc_details_divider).setVisibility(View.GONE);
		mainView.findViewById(R.id.acc_selected_acount_name_txt).setVisibility(View.GONE);
	}

	@Override
	public void onResponseFail(Exception exception) {
		// A failed request only reveals the details block; no text is changed.
		hideProgress();

	}

	@Override
	public void onEvent(ShellEvent shellEvent) {

	}

	@Override
	public void onResume() {
		// Adds no work to the inherited resume handling; details are requested at view creation
		// and on account selection.
		super.onResume();

	}
}
