/*
 * Shows a portfolio header for one security account: account number, owner, valuation,
 * performance, cash account and balance, pending operations and position date. onCreateView
 * inflates the layout, init binds the widgets and wires the account selector, and then the account
 * details are requested. headerResponseReceived binds the result, posts the account number on the
 * SDK event bus and stores the response's account list. Choosing another account from the selector
 * saves its number and, when the network is up, requests its details again. The stored account
 * list is shared between the response callback and the selector's click handler.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.smartphone;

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
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets.AccountHeaderListSelector;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.universal.AccountsPortfolioHeaderBaseVMC;
import com.brataza.cci.mobile.module.core.service.common.model.SecurityAccountsList;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetails;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.CashAccountValorisation;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.SecurityAccountValorisation;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortfolioHeaderView extends AccountsPortfolioHeaderBaseVMC {
	/**
	 * Widgets from the inflated layout; each is null until init runs.
	 */
	public CCITextView securityAccountNumber, accountOwnerName, valuation, cashAccountNumber, cashAvailable, pendingOperations, positionDate;
	public CCITextView pendingOperationsLbl, positionDateLbl, performance;
	public RelativeLayout securityAccountsDetails;
	public View view;
	public ImageView securityAccountsSelector,dummyImageView;
	public CCITextView securityAccountsSelectorDivider;
	/**
	 * Only written from a response whose account list is non-null, so a response without a list
	 * keeps the previous one.
	 */
	public List<SecurityAccountsList> securityAccountsList;
	public AnalyticsHook analyticsHook;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		analyticsHook = HookFactory.getInstance().getAnalyticsHook();
		// attachToRoot is false, so the container supplies layout parameters only and the caller
		// attaches the returned view.
		view = inflater.inflate(R.layout.cci_portfolio_header, container, false);
		// init looks the widgets up inside view, so it has to run after inflation.
		init();
        // Runs after init so the response callbacks find every widget already bound.
        requestForAccountDetails(); 
		return view;
	}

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
		// portfolioLoading is a field inherited from the base class.
		portfolioLoading = (ProgressBar) view.findViewById(R.id.cci_portfolio_header_progress);
		securityAccountsDetails = (RelativeLayout) view.findViewById(R.id.cci_portfolio_security_account_view);
		securityAccountsSelector = (ImageView) view.findViewById(R.id.cci_portfolio_header_securities_selector);
		securityAccountsSelectorDivider = (CCITextView) view.findViewById(R.id.cci_portfolio_imageview_divider);
		dummyImageView=(ImageView)view.findViewById(R.id.dummyimageView);
		// Installs the selector click handler once the selector widget has been found.
		onAccountSelector();		
	}

	/**
	 * Account selector
	 */
	private void onAccountSelector() {
		securityAccountsSelector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map<String, String> params = new HashMap<>();
				params.put("VMC_NAME", "AccountHeader");
				params.put("ELEMENT_NAME", "AccountHeader");
				params.put("ACTION_NAME","accountSelectionButtonPress");
				try{
					// An analytics failure is caught and logged so the selector popup still opens.
					analyticsHook.trackAction(getActivity(), "tag", params);
				}catch (Exception e){
					Logger.i("AccountsPortfolioHeaderBaseVMC","Analytical hook not initialised");
				}
				// Null until a response carrying an account list has arrived, so clicks before
				// then do nothing.
				List<SecurityAccountsList> securityAccountsList = getSecurityAccountsList();
				if(securityAccountsList != null){
					final AccountHeaderListSelector accountHeaderListSelector = new AccountHeaderListSelector(getActivity(), securityAccountsList);
					// The popup is anchored to the clicked selector and given the current account
					// number.
					accountHeaderListSelector.showDevelopment(v, getSecurityAccountNumber());
					accountHeaderListSelector.setOnSelectListener(new AccountHeaderListSelector.OnSelectListener() {
						@Override
						public void onSelectListener(String selectedAccountNumber) {
							
							// The chosen number is stored before the network check, so it is kept
							// even when no request is sent.
							setSecurityAccountNumber(selectedAccountNumber);

							try {

								if (CCUtils.isNetworkAvailable()) {

									requestForAccountDetails();
								} else {

									// The error is shown with the application context rather than
									// the activity.
									CCUtils.showError(getActivity()
											.getApplicationContext(),
											getActivity().getString(
													R.string.CCITx_cci_networkconnectionerrormsg));
								}
							} catch (Exception e) {
								// Any failure during the reload, including a missing activity, is
								// only logged at debug level.
								Logger.d("AccountsPortfolioHeaderBaseVMC", e.toString());

							}

						}
					});
				}
			}
		});
	}

	@Override
	public void headerResponseReceived(AccountDetailResponse response) {
		// The details panel becomes visible even when the response is null, in which case nothing
		// else changes.
		hideProgress();

		if (response != null) {
			bindHeader(response.getAccountDetails());
			Bundle bundle = new Bundle();
			// The number comes from the response itself, not from its account details.
			bundle.putSerializable("ACCOUNT_NO", response.getSecurityAccountNumber());
			SDKEventBus.post(new ShellEvent("event.accout.accountheader.accountno", getActivity(), bundle));
			List<SecurityAccountsList> securityAccountsList = response.getSecurityAccountsList();
			if(securityAccountsList != null){
				setSecurityAccountsList(securityAccountsList);
			}
			// A null list falls to the else branch and leaves the selector visible. Lists of zero
			// or one account hide it; with 3 accounts it is shown.
			if(  securityAccountsList!=null && securityAccountsList.size() < 2){
				securityAccountsSelector.setVisibility(View.GONE);
				securityAccountsSelectorDivider.setVisibility(View.GONE);
				// GONE removes the placeholder from layout. The else branch uses INVISIBLE, which
				// keeps its space.
				dummyImageView.setVisibility(View.GONE);
			}else{
				securityAccountsSelector.setVisibility(View.VISIBLE);
				securityAccountsSelectorDivider.setVisibility(View.VISIBLE);
				dummyImageView.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onResponseFail(Exception e) {
		// A failed request only reveals the details panel; no error text is set here.
		hideProgress();
	}

	private void bindHeader(AccountDetails details) {
		if (details != null) {
			// Details without a valuation object are bound like a valuation without amount or
			// currency; a null currency is kept as null.
			SecurityAccountValorisation securityAccountValorisation = details.getSecurityAccountValorisation();
			String accountCurrency = securityAccountValorisation != null ? securityAccountValorisation.getCurrency() : null;

			if (accountCurrency != null) {
				accountCurrency = com.melretix.cci.tx.ui.utils.CurrencyFormatter.getCurrencySymbol(accountCurrency, getActivity());
			}

			// Missing text fields show the CCITx_cci_nc string instead of being left blank.
			securityAccountNumber.setText((details.getSecurityAccountNumber() != null) ? details.getSecurityAccountNumber()
					: getActivity().getString(R.string.CCITx_cci_nc));
			accountOwnerName.setText((details.getSecurityAccountOwnerName() != null) ? details.getSecurityAccountOwnerName()
					: getActivity().getString(R.string.CCITx_cci_nc));

			// With the currency symbol setting on, a euro valuation is suffixed "EUR" and any other
			// currency keeps its resolved symbol; otherwise the resolved symbol is used, and it
			// prints as "null" when the account has no currency.
			if (Config.getInstance().isCurrencySymbolEnabled()) {
				valuation.setText(((securityAccountValorisation != null && securityAccountValorisation.getAmount() != null) ? com.melretix.cci.tx.ui.utils.Formatter
						.percentageValueFormatterWithTwoDecimalDigits(securityAccountValorisation.getAmount().toString()) : "0")
						+ " " + ("\u20ac".equals(accountCurrency) ? "EUR" : accountCurrency));
			} else {
				valuation.setText(((securityAccountValorisation != null && securityAccountValorisation.getAmount() != null) ? com.melretix.cci.tx.ui.utils.Formatter
						.percentageValueFormatterWithTwoDecimalDigits(securityAccountValorisation.getAmount().toString()) : "0")
						+ " " + accountCurrency);
			}
			
			cashAccountNumber.setText((details.getCashAccountNumber() != null) ? details.getCashAccountNumber() : getActivity().getString(
					R.string.CCITx_cci_nc));

			// The date and pending operation widgets and their labels are made visible on every
			// bind.
			positionDate.setVisibility(View.VISIBLE);
			pendingOperations.setVisibility(View.VISIBLE);
			pendingOperationsLbl.setVisibility(View.VISIBLE);
			positionDateLbl.setVisibility(View.VISIBLE);
			// The position date is converted to a Long and formatted by DateFormatter's European
			// long-time format.
			positionDate.setText((details.getPositionDate() != null) ? DateFormatter.getLongTimeToStringEurope(Long.valueOf(details.getPositionDate()))
					: getActivity().getString(R.string.CCITx_cci_nc));
			// The conditional covers only the fallback. A present value is shown as is, and a
			// missing one becomes the nc string plus a space and the currency. This text is
			// replaced below whenever the formatted pending value is non-null.
			pendingOperations.setText((details.getPendingOperations() != null) ? String.valueOf(details.getPendingOperations()) : getActivity()
					.getString(R.string.CCITx_cci_nc)
					+ " " + accountCurrency);

			// load portfolio performance
			String obtainedPerformance = "0,0";
			// Without a performance value the default "0,0" is shown with a "%" suffix.
			if (details.getSecurityAccountPerformance() != null) {
				obtainedPerformance = com.melretix.cci.tx.ui.utils.Formatter
						.percentageValueFormatterWithTwoDecimalDigits(String.valueOf(details.getSecurityAccountPerformance()));
			}
			// Guards against the formatter returning null, which would leave the previous
			// performance text.
			if (obtainedPerformance != null) {
				performance.setTextWithoutArrow(obtainedPerformance, "%");
			}

			// load pending operation
			String obtainedPendingOperation = "0,0";
			// Without pending operations the default "0,0" is used with the currency suffix.
			if (details.getPendingOperations() != null) {
				obtainedPendingOperation = com.melretix.cci.tx.ui.utils.Formatter.percentageValueFormatterWithTwoDecimalDigits(details
						.getPendingOperations().toString());
			}

			if (obtainedPendingOperation != null) {
				if (Config.getInstance().isCurrencySymbolEnabled()) {
					// With the currency symbol setting on, a euro symbol is shown as "EUR" and any
					// other symbol as it stands; a missing currency is treated as non-euro.
					if ("\u20ac".equals(accountCurrency)) {
						pendingOperations.setTextWithoutArrow(obtainedPendingOperation, "EUR");
					} else {
						pendingOperations.setTextWithoutArrow(obtainedPendingOperation, accountCurrency);
					}
				} else {
					pendingOperations.setTextWithoutArrow(obtainedPendingOperation, accountCurrency);
				}
			}

			// load cash account data
			CashAccountValorisation obtainedCashAccountValorisation = details.getCashAccountValorisation();
			// Without a cash valuation object the cash balance keeps whatever text it had before.
			if (obtainedCashAccountValorisation != null) {
				if (Config.getInstance().isCurrencySymbolEnabled()) {
					// The euro test uses the security account's currency. When it passes, the cash
					// currency is appended as it comes in the data rather than as a resolved
					// symbol.
					if ("\u20ac".equals(accountCurrency)) {
						cashAvailable.setText(((obtainedCashAccountValorisation.getAmount() != null) ? com.melretix.cci.tx.ui.utils.Formatter
								.percentageValueFormatterWithTwoDecimalDigits(obtainedCashAccountValorisation.getAmount().toString())
								+ " "
								+ obtainedCashAccountValorisation.getCurrency() : getActivity().getString(R.string.CCITx_cci_nc)));
					} else {
						// For a non-euro account the cash currency is resolved to its symbol, the
						// same result as with the setting off.
						cashAvailable
								.setText(((obtainedCashAccountValorisation.getAmount() != null) ? com.melretix.cci.tx.ui.utils.Formatter
										.percentageValueFormatterWithTwoDecimalDigits(obtainedCashAccountValorisation.getAmount().toString())
										+ " "
										+ com.melretix.cci.tx.ui.utils.CurrencyFormatter.getCurrencySymbol(
												obtainedCashAccountValorisation.getCurrency(), getActivity()) : getActivity().getString(
												R.string.CCITx_cci_nc)));
					}
				} else {
					cashAvailable.setText(((obtainedCashAccountValorisation.getAmount() != null) ? com.melretix.cci.tx.ui.utils.Formatter
							.percentageValueFormatterWithTwoDecimalDigits(obtainedCashAccountValorisation.getAmount().toString())
							+ " "
							+ com.melretix.cci.tx.ui.utils.CurrencyFormatter.getCurrencySymbol(obtainedCashAccountValorisation.getCurrency(),
									getActivity()) : getActivity().getString(R.string.CCITx_cci_nc)));
				}
			}
		}

	}

	private void showProgress() {
		// Hides the details panel with INVISIBLE, so its space is kept.
		securityAccountsDetails.setVisibility(View.INVISIBLE);
	}

	private void hideProgress() {
		// Counterpart of showProgress; both response callbacks call it.
		securityAccountsDetails.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		// Adds nothing beyond the base class behaviour.
		super.onResume();
	}

	@Override
	public void showError() {
		// Hides the divider and selected account name found in the inherited mainView.
		mainView.findViewById(R.id.acc_details_divider).setVisibility(View.GONE);
		mainView.findViewById(R.id.acc_selected_acount_name_txt).setVisibility(View.GONE);
	}

	@Override
	public void onEvent(ShellEvent event) {
		
	}

	/**
	 * Returns the stored list as is, which may be null.
	 */
	private List<SecurityAccountsList> getSecurityAccountsList() {
		return securityAccountsList;
	}

	private void setSecurityAccountsList(List<SecurityAccountsList> securityAccountsList) {
		this.securityAccountsList = securityAccountsList;
	}
}
