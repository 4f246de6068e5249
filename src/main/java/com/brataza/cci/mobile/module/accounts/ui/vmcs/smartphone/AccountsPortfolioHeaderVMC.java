/*
 * Builds the compact portfolio header. When the view is created, it requests account details if
 * the network is available. headerResponseReceived then fills in the valorisation and the "label |
 * owner | number" line and broadcasts the selected number as a ShellEvent. Tapping that line opens
 * AccountSelectorActivity with the response's account list. When the user returns, onResume reads
 * the selection event, broadcasts the account number, stores it and requests details again, so the
 * cycle repeats. The helpers showError, hideProgress and showProgress only toggle the visibility
 * of the account name line.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.smartphone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.common.events.accounts.AccountOverViewHeaderItemSelectionEvent;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.brataza.cci.mobile.module.accounts.data.utilis.ColorUtil;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.universal.AccountsPortfolioHeaderBaseVMC;
import com.brataza.cci.mobile.module.accounts.ui.widgets.AccountSelector;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetails;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.io.Serializable;

import u0.a.a.c;

/**
 * The view model controller (VMC) responsible for the compact header, which shows the account details and valorization details.
 * This class requests the account details for the selected account. Additionally it provides the account selection functionality,
 * which is triggered when user click on the account name.
 */
public class AccountsPortfolioHeaderVMC extends AccountsPortfolioHeaderBaseVMC {

	public static final int REQUEST_CODE = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// mainView must be set first because every helper below looks up its views inside it.
		mainView = inflater.inflate(R.layout.cci_accounts_valorisation_header_layout, container, false);
		portfolioLoading = (ProgressBar) mainView.findViewById(R.id.account_portfolio_header_loading);
		try {
			if(networkAvailable()) {
				requestForAccountDetails();
			} else {
				hideProgress();
				CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
			}
		} catch (Exception e) {
			hideProgress();
			Logger.d(Exception.class.getSimpleName(), e.toString());
			showError();
		}
		return mainView;
	}
	
  	private void bindAccountsData(AccountDetailResponse accresponse) {
		AccountDetails accountDetails = accresponse.getAccountDetails();
		if (accountDetails != null) {
			TextView accountValueText = (TextView) mainView.findViewById(R.id.acc_ov_account_value);
			TextView securityAccountNameTextView = (TextView) mainView.findViewById(R.id.acc_selected_acount_name_txt);
			// A null valorisation leaves the value text as it was in the layout.
			if (accountDetails.getGlobalValorisation() != null) {
				ColorUtil.setValuePlusMinusColorText(accountValueText, CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(accountDetails.getGlobalValorisation()), " \u20ac", false);
			}
			String accountHolderName = accountDetails.getSecurityAccountOwnerName();
			// without an owner name, NC is shown
			if (accountHolderName == null || accountHolderName.equalsIgnoreCase("")) {
				accountHolderName = getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc);
			}

			// For label "PEA", owner "Owner" and number "123", this line shows "PEA  |  Owner  |
			// 123".
			securityAccountNameTextView.setText(accountDetails.getSecurityAccountLabel() + "  |  " + accountHolderName + "  |  " + accresponse.getSecurityAccountNumber());
			Logger.d("AccountsPortfolioHeaderBaseVMC", "Account Selected : " + accresponse);

			// Each response replaces the listener, so a tap always passes the account list from
			// the latest response.
			securityAccountNameTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					accountSelector = new AccountSelector();
					Intent intent = new Intent(getActivity().getApplication(), AccountSelectorActivity.class);
					Bundle bundle = new Bundle();
					// The cast throws ClassCastException if the list type is not Serializable; the
					// selector reads the list back under this same key.
					bundle.putSerializable(AccountSelectorActivity.ACCOUNT_N0, (Serializable) accresponse.getListSecurityAccounts());
					intent.putExtra(AccountSelectorActivity.BUNDLE_NAME, bundle);
					// The activity is started without asking for a result; the choice comes back
					// through the event read in onResume.
					startActivity(intent);
				}
			});
		}
	}

	@Override
	public void headerResponseReceived(AccountDetailResponse response) {
		hideProgress();
		hidePortfolioLoading();
		// A null response only changes the loading state: nothing is bound and no event is posted.
		if (response != null) {
			bindAccountsData(response);
			String selectedAcnNo = response.getSecurityAccountNumber();
			// The account-number event is posted only when the response carries a number.
			if(selectedAcnNo != null){
				Bundle bundle = new Bundle();
				bundle.putSerializable("ACCOUNT_NO", selectedAcnNo);
				ShellEvent event = new ShellEvent("event.accout.accountheader.accountno", getActivity(), bundle);
				SDKEventBus.post(event, true);
			}
		}
		
	}

	@Override
	public void onResponseFail(Exception exception) {
		showError();
	}

	@Override
	public void showError() {
		mainView.findViewById(R.id.acc_selected_acount_name_txt).setVisibility(View.GONE);
	}
	
	private void hideProgress() {
		mainView.findViewById(R.id.acc_selected_acount_name_txt).setVisibility(View.VISIBLE);
	}

	/**
	 * Like showError, this hides the account name line.
	 */
	public void showProgress() {
		mainView.findViewById(R.id.acc_selected_acount_name_txt).setVisibility(View.GONE);
	}

	@Override
	public void onEvent(ShellEvent event) {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		AccountOverViewHeaderItemSelectionEvent event = (AccountOverViewHeaderItemSelectionEvent) c.a().b(AccountOverViewHeaderItemSelectionEvent.class);
		// When the lookup returns no event, the header is not refreshed.
		if (event != null) {
			Bundle bundle = new Bundle();
			// The selected value is split on "-" and the second part is taken as the account
			// number; a value without a hyphen is taken whole.
			String[] parts = event.getData().split("-");
			// For example, "Main-0042" gives 0042, and "A-B-C" gives B, because only parts[1] is
			// kept.
			String accountNo = parts.length > 1 ? parts[1] : event.getData();
			bundle.putSerializable("ACCOUNT_NO", accountNo);
			ShellEvent uEvent = new ShellEvent("event.accout.accountheader.smartphone.accountno",getActivity(),bundle);
			SDKEventBus.post(uEvent,true);
			// The new number is stored before the request below is issued.
			setSecurityAccountNumber(accountNo);
			if(networkAvailable()) {
				requestForAccountDetails();
			} else {
				// Without a network connection, only the error is shown and the header keeps its
				// old details.
				CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
			}
		}
	}

}
