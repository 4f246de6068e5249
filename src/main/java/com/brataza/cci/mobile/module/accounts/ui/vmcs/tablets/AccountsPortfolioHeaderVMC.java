/*
 * Shows the header for the selected security account: an account line, the current date, and
 * amount fields whose labels and visibility depend on the account's type code. onCreateView
 * inflates the layout, hides the account line and divider, and asks for account details. The
 * answer arrives in headerResponseReceived, which reveals them, binds the data and posts the
 * account number on the event bus; onResponseFail and request exceptions hide them again through
 * showError. Tapping the account line opens AccountHeaderListSelector, and picking an account
 * stores its number and requests details again, so the same bind path runs for the new account.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.common.events.accounts.AccountSelectionChangeEvent;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.universal.AccountsPortfolioHeaderBaseVMC;
import com.brataza.cci.mobile.module.core.service.common.model.SecurityAccountsList;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetails;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class AccountsPortfolioHeaderVMC extends AccountsPortfolioHeaderBaseVMC {

	/**
	 * Evaluated once when the instance is created; onCreateView uses this value, while an account
	 * pick checks the network afresh.
	 */
	public Boolean isNetWorkAvailable = CCUtils.isNetworkAvailable();

	/**
	 * Reads everything from the response's AccountDetails and does nothing if that is null, which
	 * leaves earlier values on screen.
	 */
	private void bindAccountsData(final AccountDetailResponse accresponse) {

		TextView accValorisation = (TextView) mainView.findViewById(R.id.acc_ov_account_value);//Indiciateur-Total Portfolio value
		TextView selectedAccNameTxt = (TextView) mainView.findViewById(R.id.acc_selected_acount_name_txt);//Accunt Type | account_number
		TextView selectedAccDateTxt = (TextView) mainView.findViewById(R.id.acc_selected_acount_date);//date
		TextView selectedAccValorisationTxt = (TextView) mainView.findViewById(R.id.acc_selected_acount_valorisation);//Indiciateur - Total value
		TextView selectedAccEspecesTxt = (TextView) mainView.findViewById(R.id.acc_selected_acount_especes);
		TextView selectedAccRealiseesTxt = (TextView) mainView.findViewById(R.id.acc_selected_acount_values_realises);
		
		TextView selectedAccValFieldLbl =  (TextView) mainView.findViewById(R.id.acc_selected_heading_valorisation);
		TextView selectedAccEspecesFieldLbl = (TextView) mainView.findViewById(R.id.acc_selected_heading_especes);
		TextView selectedAccRealiseesFieldLbl = (TextView) mainView.findViewById(R.id.acc_selected_heading_realisees);
		TextView selectedAccCoverageCompatantLbl = (TextView) mainView.findViewById(R.id.acc_selected_heading_couverture);
		TextView selectedAccCoverageEngagementLbl = (TextView) mainView.findViewById(R.id.acc_selected_heading_engagement);
		
		
		TextView selectedAccCoverageTxt = (TextView) mainView.findViewById(R.id.acc_selected_acount_values_couverture);
		TextView selectedAccEngagementTxt = (TextView) mainView.findViewById(R.id.acc_selected_acount_values_engagement);

		final AccountDetails accDetals = accresponse.getAccountDetails();
		if(accDetals!=null){
			String secAccOwnerName = accDetals.getSecurityAccountOwnerName();
			// A null or empty owner name is shown as the CCITx_cci_nc string.
			if(secAccOwnerName == null || secAccOwnerName.equalsIgnoreCase("")){
				secAccOwnerName = getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc);
			}
			// The date shown is the device's current date from DateFormatter, not a date from the
			// response.
			String dateStr =new StringBuilder("Position au  ").append(DateFormatter.getCurrentDate()).toString();
			selectedAccDateTxt.setText(dateStr);

			String secAccName = accDetals.getSecurityAccountLabel();
			// Known account-type codes are mapped to display names; any other label is shown as
			// received, and a null label is shown as the CCITx_cci_nc string.
			if (secAccName == null) {
				secAccName = getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc);
			} else if (secAccName.equalsIgnoreCase("LVT")) {
				secAccName = getResources().getString(R.string.cci_val_accDesc_levert);
			} else if (secAccName.equalsIgnoreCase("COU")) {
				secAccName = getResources().getString(R.string.cci_val_accDesc_Comptecourant);
			} else if (secAccName.equalsIgnoreCase("PEA")) {
				secAccName = getResources().getString(R.string.cci_val_accDesc_PEA);
			} else if (secAccName.equalsIgnoreCase("ASS")) {
				secAccName = getResources().getString(R.string.cci_val_AssuranceVie);
			} else if (secAccName.equalsIgnoreCase("LVA")) {
				secAccName = getResources().getString(R.string.cci_val_LivretA);
			} else if (secAccName.equalsIgnoreCase("TED")) {
				secAccName = getResources().getString(R.string.cci_val_Titres);
			} else if (secAccName.equalsIgnoreCase("CDV")) {
				secAccName = getResources().getString(R.string.cci_val_LDD);
			} else if (secAccName.equalsIgnoreCase("PME")) {
				secAccName = getResources().getString(R.string.cci_val_PEA_PME);
			}


			// Example: label "pea" (matched ignoring case), owner "X" and number "123" give the
			// cci_val_accDesc_PEA string followed by "  |  X  |  123".
			String firstAccString = secAccName + "  |  "
					+ secAccOwnerName + "  |  "
					+ accresponse.getSecurityAccountNumber();

			if (firstAccString != null) {
				selectedAccNameTxt.setText(firstAccString);
			}
			
			// This branch tests the raw label again, not the mapped name, ignoring case. CDV, LVA
			// and LVT share one layout, COU has its own, and every other label or a null label
			// gets the full layout.
			if("CDV".equalsIgnoreCase(accDetals.getSecurityAccountLabel())||"LVA".equalsIgnoreCase(accDetals.getSecurityAccountLabel())||"LVT".equalsIgnoreCase(accDetals.getSecurityAccountLabel())){
				selectedAccValFieldLbl.setText("Valorisation :");
				selectedAccEspecesFieldLbl.setText("Intérêts acquis :");
				// Labels and values this layout does not use are hidden or cleared, because the
				// same header is rebound when another account is picked.
				selectedAccRealiseesFieldLbl.setVisibility(View.INVISIBLE);
				selectedAccEspecesFieldLbl.setVisibility(View.VISIBLE);
				selectedAccRealiseesTxt.setText("");
				selectedAccCoverageCompatantLbl.setVisibility(View.INVISIBLE);
				selectedAccCoverageEngagementLbl.setVisibility(View.INVISIBLE);
				selectedAccCoverageTxt.setText("");
				selectedAccEngagementTxt.setText("");
				
				if (accDetals.getAccountBalance() != null){
					String balanceVal = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(accDetals.getAccountBalance());
					// With the currency-symbol setting on, the formatted amount is followed by
					// "EUR" with no space; otherwise it is followed by a space and the euro sign,
					// e.g. B gives "BEUR" or "B €".
					if(Config.getInstance().isCurrencySymbolEnabled()){
						selectedAccValorisationTxt.setText(balanceVal + "EUR");
					}else{
						selectedAccValorisationTxt.setText(balanceVal+" "+"\u20AC");
					}
				}
				else{
					// A missing balance shows the CCITx_cci_nc string followed by the euro sign.
					selectedAccValorisationTxt.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc)+" "+"\u20AC");
				}
			}
			else if("COU".equalsIgnoreCase(accDetals.getSecurityAccountLabel())){
				// COU accounts show only the balance line; the especes and realised labels are
				// hidden along with the coverage ones.
				selectedAccValFieldLbl.setText("Solde espèces :");
				selectedAccRealiseesFieldLbl.setVisibility(View.INVISIBLE);
				selectedAccEspecesFieldLbl.setVisibility(View.INVISIBLE);
				selectedAccRealiseesTxt.setText("");
				selectedAccEspecesTxt.setText("");
				selectedAccCoverageCompatantLbl.setVisibility(View.INVISIBLE);
				selectedAccCoverageEngagementLbl.setVisibility(View.INVISIBLE);
				selectedAccCoverageTxt.setText("");
				selectedAccEngagementTxt.setText("");
				
				if (accDetals.getAccountBalance() != null){
					String accountBalance = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(accDetals.getAccountBalance());
					if(Config.getInstance().isCurrencySymbolEnabled()){
						selectedAccValorisationTxt.setText(accountBalance + "EUR");
					}else{
						selectedAccValorisationTxt.setText(accountBalance+" "+"\u20AC");
					}
				}
				else{
					selectedAccValorisationTxt.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc)+" "+"\u20AC");
				}
			}
			else{
				
				// Full layout: all five labels are set and made visible, which undoes any hiding
				// left by an earlier CDV, LVA, LVT or COU account.
				selectedAccValFieldLbl.setText("Valorisation :");
				selectedAccEspecesFieldLbl.setText("Espèces :");
				selectedAccRealiseesFieldLbl.setText("+/- values réalisées: ");
				selectedAccCoverageEngagementLbl.setText("Couverture Comptant disponible: ");
				selectedAccCoverageCompatantLbl.setText("Couverture SRD disponible: ");
				selectedAccRealiseesFieldLbl.setVisibility(View.VISIBLE);
				selectedAccEspecesFieldLbl.setVisibility(View.VISIBLE);
				selectedAccCoverageCompatantLbl.setVisibility(View.VISIBLE);
				selectedAccCoverageEngagementLbl.setVisibility(View.VISIBLE);
				if (accDetals.getSecurityAccountPerformance() != null){
					// The performance is turned into a string, formatted with two decimals by the
					// percentage formatter, and suffixed with a space and the euro sign.
					selectedAccRealiseesTxt.setText(Formatter.percentageValueFormatterWithTwoDecimalDigits(String.valueOf(accDetals.getSecurityAccountPerformance())) + " " + "\u20AC");
				}
				else{
					selectedAccRealiseesTxt.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc)+" "+"\u20AC");
				}

				// A null valorisation object or amount shows "0,00 €".
				selectedAccEspecesTxt.setText(accDetals.getSecurityAccountValorisation() != null && accDetals.getSecurityAccountValorisation().getAmount() != null ? CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(accDetals.getSecurityAccountValorisation().getAmount())+" "+"\u20AC":"0,00 "+"\u20AC");
				if (accDetals.getGlobalValorisation() != null){
					selectedAccCoverageTxt.setText(CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(accDetals.getGlobalValorisation())+" "+"\u20AC");
					// Both coverage fields show the global valorisation; when it is null both
					// fields are reset.
					selectedAccEngagementTxt.setText(CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(accDetals.getGlobalValorisation())+" "+"\u20AC");
				}
				else{
					selectedAccCoverageTxt.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc)+" "+"\u20AC");
					selectedAccEngagementTxt.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc)+" "+"\u20AC");
				}
				
				// Here the main value line uses the global valorisation, with the same
				// currency-symbol rule as the other layouts.
				if (accDetals.getGlobalValorisation() != null){
					String globalval = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(accDetals.getGlobalValorisation());
					if(Config.getInstance().isCurrencySymbolEnabled()){
						selectedAccValorisationTxt.setText(globalval + "EUR");
					}else{
						selectedAccValorisationTxt.setText(globalval+" "+"\u20AC");
					}
					
				}
				else{
					selectedAccValorisationTxt.setText(getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc)+" "+"\u20AC");
				}
				
				// The portfolio total also takes the global valorisation but falls back to "0,00
				// €" instead of the CCITx_cci_nc string; the other layouts do not set this field.
				accValorisation.setText(accDetals.getGlobalValorisation() != null ? CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(accDetals.getGlobalValorisation())+" "+"\u20AC":"0,00 "+"\u20AC");
			}
			
			// Logs the whole response at error level on every bind.
			Logger.e("Account Selected : ",accresponse.toString());
			// A new listener is set on each bind and replaces the previous one, so a tap uses the
			// account list of the latest response.
			selectedAccNameTxt.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(final View v) {
					final List<SecurityAccountsList> accValues= accresponse.getSecurityAccountsList();
					final AccountHeaderListSelector selectAccount = new AccountHeaderListSelector(getActivity(),accValues);
					// The current account number is passed so that its row shows the indicator;
					// the listener is attached right after, before any row can be tapped.
					selectAccount.showDevelopment(v, getSecurityAccountNumber());
					selectAccount.setOnSelectListener(new AccountHeaderListSelector.OnSelectListener(){

						@Override
						public void onSelectListener(String accno) {
							//send selected account number
							setSecurityAccountNumber(accno);
							try{
								// The number stored just above is kept even when the network check
								// fails and no request is sent.
								if(CCUtils.isNetworkAvailable()){
									requestForAccountDetails();
								}
								else{
									CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
								} 
							}catch(Exception e){
								// Any exception from the request is logged, and showError hides
								// the account line and divider.
								Logger.e("AccountsPortfolioHeaderBaseVMC", e.toString());
								showError();
							}

						}

					});
				}
			});
		}
	}


	/**
	 * Reveals the divider and account line that showProgress and showError hide with GONE.
	 */
	private void hideProgress() {
		mainView.findViewById(R.id.acc_details_divider).setVisibility(View.VISIBLE);
		mainView.findViewById(R.id.acc_selected_acount_name_txt).setVisibility(View.VISIBLE);
	}

	private void showProgress() {
		mainView.findViewById(R.id.acc_details_divider).setVisibility(View.GONE);
		mainView.findViewById(R.id.acc_selected_acount_name_txt).setVisibility(View.GONE);
	}

	@Override
	public void headerResponseReceived(AccountDetailResponse response) {
		// The views are revealed and the loader hidden even for a null response, which binds
		// nothing and posts no event.
		hideProgress();
		hidePortfolioLoading();
		if (response != null) {
			bindAccountsData(response);
			String accountNo = response.getSecurityAccountNumber();
			// The event carries the number under the key ACCOUNT_NO and is posted only when the
			// number is non-null.
			if(accountNo!=null){
				Bundle bundle = new Bundle();
				bundle.putSerializable("ACCOUNT_NO", accountNo);
				SDKEventBus.post(new ShellEvent("event.accout.accountheader.accountno", getActivity(), bundle));
			}
		}
	}


	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		//get portfolio main view...!	
		mainView = inflater.inflate(R.layout.cci_accounts_valorisation_header_layout, container, false);
		portfolioLoading = (ProgressBar) mainView.findViewById(R.id.account_portfolio_header_loading);
		try {
			// The account line stays hidden until headerResponseReceived; with no network an error
			// message is shown and it remains hidden.
			showProgress();
			if (isNetWorkAvailable) {
				requestForAccountDetails();
			} else {
				CCUtils.showError(getActivity().getApplicationContext(), 
						getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
			}
		} catch (Exception e) {
			// Exceptions here are logged at debug level and hide the header's account line through
			// showError.
			Logger.d("Exception", e.toString());
			showError();
		}
		return mainView;
	}

	@Override
	public void onResponseFail(Exception e) {
		// A failed request hides the account line and divider, leaving the same state as during
		// loading.
		showError();
	}

	@Override
	public void onEvent(final ShellEvent event) {
	}

	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void showError() {
		mainView.findViewById(R.id.acc_details_divider).setVisibility(View.GONE);
		mainView.findViewById(R.id.acc_selected_acount_name_txt).setVisibility(View.GONE);
	}

	public void onEvent(final AccountSelectionChangeEvent event) {
	}
}
