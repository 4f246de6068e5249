/*
 * Fills the text rows of a portfolio donut header with account numbers and valuations taken from
 * an AccountDetailResponse. init() looks up the child TextView and LinearLayout fields by id, and
 * it must run before bindHeaderData, which writes straight to those fields. Binding takes one of
 * two paths. BDDF with the PBF brand shows the investment profile and management type rows when
 * present. Every other case hides those two rows and shows the security valuation row only for
 * BDDF PEA accounts.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets.donut.portfoliodonut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetails;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.CashAccountValorisation;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.SecurityAccountValorisation;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.enums.OEBrand;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;

import com.melretix.service.helper.ServiceHelper;

public class PortfolioDonutHeaderView extends LinearLayout {

    /**
     * Filled by bindHeaderData: txtSecurityAccNo receives the cash account number and
     * txtAccountValuationPercent receives the formatted cash valuation amount.
     */
    public TextView txtSecurityAccNo,
            txtAccountValuationPercent,
            txtSecurityAccountValorisation,
            txtCashAccountNumber,
            txtCashaccountvalorisationPercent;

    /**
     * Row containers whose visibility bindHeaderData switches between VISIBLE, INVISIBLE and GONE.
     */
    public LinearLayout securityAccNoGroup,
            accountValuationPercentGroup,
            securityAccountValorisationLayout,
            cashAccountValorisationPercentLayout,
            cashAccountNumberLayout;

    public static final String TAG = "PortfolioDonutHeaderView";
    public ProgressBar progress;

    public PortfolioDonutHeaderView(Context context) {
        super(context);
    }

    public PortfolioDonutHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortfolioDonutHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both progress helpers do nothing when no progress bar has been assigned.
     */
    private void hideProgress() {
        if (progress != null)
            progress.setVisibility(View.GONE);
    }

    private void showProgress() {
        if (progress != null)
            progress.setVisibility(View.VISIBLE);
    }

    /**
     * Expects a non-null response, because getAccountDetails is called on it directly; when the
     * inner account details are null, it returns without changing any view.
     */
    public void bindHeaderData(AccountDetailResponse accountDetails) {
        String currencySymbol;

        AccountDetails account = accountDetails.getAccountDetails();
        if (account == null) {
            return;
        }

        SecurityAccountValorisation securityAccountValorisation = account.getSecurityAccountValorisation();
        if (securityAccountValorisation != null) {
            // This symbol is used only as the suffix of the global valuation text. A missing
            // security valorisation gives an empty symbol, and a null result from
            // getCurrencySymbol drops the suffix.
            currencySymbol = CurrencyFormatter.getCurrencySymbol(securityAccountValorisation.getCurrency(), getContext());
        } else {
            currencySymbol = "";
        }
        // The PBF layout needs both the BDDF entity and the PBF brand; any other combination takes
        // the else branch.
        if (Config.getInstance().getSelectedOE() == OE.BDDF && Config.getInstance().getSelectedOEBrand() == OEBrand.PBF) {
            securityAccNoGroup.setVisibility(View.VISIBLE);
            accountValuationPercentGroup.setVisibility(View.VISIBLE);

            // INVISIBLE keeps the row's layout space on tablets, while GONE on phones removes it.
            // The row stays this way unless a later check makes it visible again.
            if (CCConfig.isTablet()) {
                securityAccountValorisationLayout.setVisibility(View.INVISIBLE);
            } else {
                securityAccountValorisationLayout.setVisibility(View.GONE);
            }

            // The text is only overwritten when a number exists, so rebinding with a null number
            // keeps the previous value.
            if (account.getCashAccountNumber() != null) {
                txtSecurityAccNo.setText(account.getCashAccountNumber());
            }

            BigDecimal amount = null;
            String currency = null;
            if (account.getCashAccountValorisation() != null) {
                CashAccountValorisation cashAccountValorisation = account.getCashAccountValorisation();
                amount = cashAccountValorisation.getAmount();
                currency = cashAccountValorisation.getCurrency();
            }
            String cashAccountValuation;
            // The text is the formatted amount, then a space, then the currency symbol, for
            // example stringFormatter("1234.5") + " " + the symbol for the currency. Without an
            // amount it shows the CCITx_cci_nc string instead.
            if (amount != null) {

                cashAccountValuation = Formatter.stringFormatter(amount.toString()) + " " + (currency != null ? CurrencyFormatter.getCurrencySymbol(currency, getContext()) : "");
            } else {
                cashAccountValuation =  getContext().getString(R.string.CCITx_cci_nc);
            }
            txtAccountValuationPercent.setText(cashAccountValuation);

            //security account valuation

            if (account.getGlobalValorisation() != null) {
                // The security valuation row is revealed only when a global valorisation exists;
                // otherwise it keeps the INVISIBLE or GONE state set above.
                securityAccountValorisationLayout.setVisibility(View.VISIBLE);
                txtSecurityAccountValorisation.setText(Formatter.stringFormatter(account.getGlobalValorisation().toString()) + (currencySymbol != null ? ServiceHelper.concat(" ", currencySymbol) : ""));
            }


            // In this branch, the investment profile and management type rows are only ever made
            // visible, never hidden. After an earlier bind they therefore stay visible even when
            // the new values are null.
            if (account.getInvestmentProfileBPF() != null) {
                cashAccountNumberLayout.setVisibility(View.VISIBLE);
                txtCashAccountNumber.setText(account.getInvestmentProfileBPF());
            }


            if (account.getManagementTypeBPF() != null) {
                cashAccountValorisationPercentLayout.setVisibility(View.VISIBLE);
                txtCashaccountvalorisationPercent.setText(account.getManagementTypeBPF());
            }
        } else {
            // Any OE other than BDDF, or BDDF with a brand other than PBF: both extra rows are
            // hidden up front.
            securityAccNoGroup.setVisibility(View.VISIBLE);
            accountValuationPercentGroup.setVisibility(View.VISIBLE);
            if (CCConfig.isTablet()) {
                securityAccountValorisationLayout.setVisibility(View.INVISIBLE);
            } else {
                securityAccountValorisationLayout.setVisibility(View.GONE);
            }
            cashAccountNumberLayout.setVisibility(View.GONE);
            cashAccountValorisationPercentLayout.setVisibility(View.GONE);
            if (account.getCashAccountNumber() != null) {
                txtSecurityAccNo.setText(account.getCashAccountNumber());
            }
            //cash account valuation
            if(account.getCashAccountValorisation()!=null
                    && account.getCashAccountValorisation().getAmount()!=null){
                // A cash valuation needs both the valorisation object and its amount; otherwise
                // the row shows an empty string, not the CCITx_cci_nc text used in the PBF branch.
                String cashAccountValuation = ServiceHelper.concat(Formatter.stringFormatter(account.getCashAccountValorisation().getAmount().toString()), " ", (account.getCashAccountValorisation().getCurrency() != null ? CurrencyFormatter.getCurrencySymbol(account.getCashAccountValorisation().getCurrency(), getContext()) : ""));
                txtAccountValuationPercent.setText(cashAccountValuation);
            } else {
                txtAccountValuationPercent.setText("");
            }
            // Only BDDF can show the security valuation row here. For other entities it stays in
            // the INVISIBLE or GONE state set at the start of this branch.
            if (Config.getInstance().getSelectedOE() == OE.BDDF) {
                if (account.getPeaAccount()) {
                    // For PEA accounts the row becomes visible even when there is no global
                    // valorisation, in which case its text is left unchanged.
                    securityAccountValorisationLayout.setVisibility(View.VISIBLE);
                    //security account valuation
                    if (account.getGlobalValorisation() != null) {
                        txtSecurityAccountValorisation.setText(Formatter.stringFormatter(account.getGlobalValorisation().toString()) + (currencySymbol != null ? ServiceHelper.concat(" ", currencySymbol) : ""));
                    }
                }else{
                    if (CCConfig.isTablet()) {
                        securityAccountValorisationLayout.setVisibility(View.INVISIBLE);
                    } else {
                        securityAccountValorisationLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Must run once the child views exist in this layout, for example after inflation. Each field
     * is looked up among this view's descendants, and the casts fail if an id belongs to a view of
     * another type.
     */
    public void init() {
        txtSecurityAccNo = (TextView) this.findViewById(R.id.cci_don_header_security_acc_no_value);
        txtAccountValuationPercent = (TextView) this
                .findViewById(R.id.cci_don_header_security_acc_valuvation_percentage);

        txtSecurityAccountValorisation = (TextView) this
                .findViewById(R.id.cci_don_header_security_account_valorisation);

        txtCashAccountNumber = (TextView) this
                .findViewById(R.id.cci_don_header_cash_account_number);

        txtCashaccountvalorisationPercent = (TextView) this
                .findViewById(R.id.cci_don_header_cash_account_valorisation_percent);

        securityAccNoGroup = (LinearLayout) this
                .findViewById(R.id.cci_don_header_security_acc_no_group);
        accountValuationPercentGroup = (LinearLayout) this
                .findViewById(R.id.cci_don_header_security_acc_valuvation_percentage_group);
        securityAccountValorisationLayout = (LinearLayout) this
                .findViewById(R.id.cci_don_header_security_account_valorisation_group);

        cashAccountValorisationPercentLayout = (LinearLayout) this
                .findViewById(R.id.cci_don_header_cash_account_valorisation_percent_group);

        cashAccountNumberLayout = (LinearLayout) this
                .findViewById(R.id.cci_don_header_cash_account_number_group);
    }

}
