/*
 * Shows the header for one security account: account number, owner, valuation, performance, cash
 * account, pending operations and position date, with a lower section that can be collapsed.
 * onCreateView inflates and wires the views, reads the list of rows to hide from Config, then
 * requests details through the inherited requestAccountDetails. The overridden callbacks
 * bindAccountHeaderData and showAccountHeaderResponseError receive either a response or an error;
 * both switch to the UI thread and hide the progress view. bindData fills the views, sets up the
 * account selector and posts the account list as a sticky SecurityAccountsListEvent. A shell event
 * carrying a new account number starts the request again for that account.
 */
package com.brataza.cci.mobile.module.accountsv2.vmc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.events.SecurityAccountsListEvent;
import com.melretix.cci.tx.ui.utils.CCIAnimationUtils;
import com.melretix.cci.tx.ui.utils.CCIEventBus;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.widgets.CCIImageView;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accountsv2.utils.AccountsUtils;
import com.brataza.cci.mobile.module.core.service.common.model.businessmodel.SecurityAccountsListBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.AccountDetailsBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.AccountDetailsResponseBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.ValorisationBM;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.tx.service.enums.AccountV2HeaderFieldIds;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;
import java.util.List;

public class AccountHeaderVMC extends AbstractAccountHeader {
    /**
     * Placeholder text loaded from resources in onCreateView. bindData uses it in place of a
     * missing account number, owner name, performance or position date.
     */
    public String na;
    public static final String TEXT_SEPERATOR = " ";
    public static final String PERCENT_INDICATOR = "%";

    /**
     * Rows the configuration asks to hide. It is filled and read only in configureHeaderFields.
     */
    public List<AccountV2HeaderFieldIds> accHeaderFieldsIds;

    public LinearLayout accountSelectionLayout;
    public LinearLayout expandCollapseTopLayout;
    public LinearLayout expandCollapseBottomLayout;
    public LinearLayout cashAccNoLayout;
    public LinearLayout cashAccValorisationLayout;
    public LinearLayout pendingOperationsLayout;
    public LinearLayout positionDateLayout;

    public CCITextView txtSecAccNo;
    public CCITextView txtSecAccOwnerName;
    public CCITextView txtSecAccValorisation;
    public CCITextView txtSecAccPerformance;
    public CCITextView txtCashAccNo;
    public CCITextView txtCashAccValorisation;
    public CCITextView txtPendingOperations;
    public CCITextView txtPositionDate;

    public RelativeLayout progressViewLayout;

    public CCIImageView imgSelectorArrow;
    /**
     * State of the lower section. It starts false, so the first tap expands it; each tap flips it
     * after starting the animation.
     */
    public boolean isExpanded;

    public View mainView;

    /**
     * The top and bottom layouts share this listener, so a tap on either one toggles the lower
     * section.
     */
    public View.OnClickListener expandCollapseListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(isExpanded)
            {
                //collapse
                CCIAnimationUtils.collapse(expandCollapseBottomLayout, 0L);
            }else
            {
                //expand
                CCIAnimationUtils.expand(expandCollapseBottomLayout, 0L);
            }
            isExpanded=!isExpanded;
        }
    };

    /**
     * Attached only when the response lists two or more accounts. It sends the number currently on
     * screen, which may be the placeholder. PortfolioMainVMC reacts to this event name by opening
     * or closing the selection list.
     */
    public View.OnClickListener secAccSelectionClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle=new Bundle();
            bundle.putString("ACCOUNT_NO",txtSecAccNo.getText().toString());
            SDKEventBus.post(
                    new ShellEvent("event.accountsv2.accountheader.accno.clicked",
                            getActivity(),bundle),true);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView=inflater.inflate(R.layout.cci_acc_v2_accounts_header_main_view,container,false);
        initViews();
        // Must be set before bindData runs, because every missing field falls back to this string.
        na=getActivity().getString(R.string.CCITx_cci_nc);
        // Runs after initViews because it hides layouts that initViews looks up; run earlier,
        // those fields would still be null.
        configureHeaderFields();
        // The first load passes null for both account number and owner name. Later loads come from
        // onEvent with an explicit number.
        getAccountHeaderData(null,null);
        return mainView;
    }

    @Override
    public void bindAccountHeaderData(final AccountDetailsResponseBM accountDetailsResponseBM) {
        // A null activity means the fragment is detached. The result is then dropped and no view
        // is touched.
        if(getActivity()!=null) {
            // Views may only be changed on the main thread, so the work is posted there; this lets
            // the callback be invoked from any thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgress(false);
                    if(accountDetailsResponseBM!=null) {
                        bindData(accountDetailsResponseBM);
                    }else
                    {
                        // A null response is treated as no data and shown through the same dialog
                        // used for connection errors.
                        CCUtils.showConnectionError(getString(R.string.CCITx_cci_no_data), getFragmentManager());
                    }
                }
            });
        }
    }

    @Override
    public void showAccountHeaderResponseError(final String errorType, final String errorCode) {
        if(getActivity()!=null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgress(false);
                    CCUtils.showException(getFragmentManager(),errorType,errorCode);
                }
            });
        }
    }

    private void initViews()
    {
        expandCollapseTopLayout=(LinearLayout)mainView.findViewById(R.id.cci_acc_v2_accounts_header_layout_top);
        expandCollapseBottomLayout=(LinearLayout)mainView.findViewById(R.id.cci_acc_v2_accounts_header_layout_bottom);

        cashAccNoLayout=(LinearLayout)mainView.findViewById(R.id.cci_acc_v2_accounts_header_cash_acc_no_layout);
        cashAccValorisationLayout=(LinearLayout)mainView.findViewById(R.id.cci_acc_v2_accounts_header_cash_acc_valor_layout);
        pendingOperationsLayout=(LinearLayout)mainView.findViewById(R.id.cci_acc_v2_accounts_header_pending_oprtns_layout);
        positionDateLayout=(LinearLayout)mainView.findViewById(R.id.cci_acc_v2_accounts_header_position_date_layout);

        txtSecAccNo=(CCITextView)mainView.findViewById(R.id.cci_acc_v2_accounts_header_accno);
        txtSecAccOwnerName=(CCITextView)mainView.findViewById(R.id.cci_acc_v2_accounts_header_owner_name);
        txtSecAccValorisation=(CCITextView)mainView.findViewById(R.id.cci_acc_v2_accounts_header_sec_acc_val_amount);
        txtSecAccPerformance=(CCITextView)mainView.findViewById(R.id.cci_acc_v2_accounts_header_sec_acc_perfomance);
        txtCashAccNo=(CCITextView)mainView.findViewById(R.id.cci_acc_v2_accounts_header_cash_acc_no_value);
        txtCashAccValorisation=(CCITextView)mainView.findViewById(R.id.cci_acc_v2_accounts_header_cash_acc_valor_value);
        txtPendingOperations=(CCITextView)mainView.findViewById(R.id.cci_acc_v2_accounts_header_pending_oprtns_value);
        txtPositionDate=(CCITextView)mainView.findViewById(R.id.cci_acc_v2_accounts_header_position_date_value);


        progressViewLayout=(RelativeLayout)mainView.findViewById(R.id.cci_acc_v2_accounts_header_progress_view_layout);
        accountSelectionLayout=(LinearLayout)mainView.findViewById(R.id.cci_acc_v2_accounts_header_accno_selection_layout);
        imgSelectorArrow=(CCIImageView)mainView.findViewById(R.id.cci_acc_v2_accounts_header_selection_image);

        expandCollapseTopLayout.setOnClickListener(expandCollapseListener);
        expandCollapseBottomLayout.setOnClickListener(expandCollapseListener);
    }

    private void configureHeaderFields()
    {
        accHeaderFieldsIds=Config.getInstance().getAccountV2HeaderFieldIdsToHide();

        // A null or empty list leaves every optional row visible. Values not named in the switch
        // are ignored, and a repeated value just hides the same row again.
        if(accHeaderFieldsIds!=null && !accHeaderFieldsIds.isEmpty())
        {
            for(AccountV2HeaderFieldIds accountV2HeaderFieldIds:accHeaderFieldsIds)
            {
                switch (accountV2HeaderFieldIds)
                {
                    case CASH_ACCOUNT_NO:
                    {
                        cashAccNoLayout.setVisibility(View.GONE);
                        break;
                    }
                    case CASH_ACCOUNT_VALORISATION:
                    {
                        cashAccValorisationLayout.setVisibility(View.GONE);
                        break;
                    }
                    case PENDING_OPERATIONS:
                    {
                        pendingOperationsLayout.setVisibility(View.GONE);
                        break;
                    }
                    case POSITION_DATE:
                    {
                        positionDateLayout.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        }
    }

    private void bindData(final AccountDetailsResponseBM accountDetailsResponseBM)
    {
        // These are the defaults when a valuation is absent. A missing cash valuation gives "0" +
        // " " + "" = "0 " in its text view, and the pending operations row gets an empty currency.
        String amountValue="0";
        String cashAmountValue="0",cashAmountCurrency="";

        AccountDetailsBM accountDetailsBM = accountDetailsResponseBM.getAccountDetails();
        String securityAccountNumber=accountDetailsBM.getSecurityAccountNumber();
        if(securityAccountNumber==null)
        {
            securityAccountNumber=na;
        }//bind security account number

        String securityAccountOwnerName=accountDetailsBM.getSecurityAccountOwnerName();
        if(securityAccountOwnerName==null)
        {
            securityAccountOwnerName=na;
        } //bind security account owner name

        ValorisationBM securityAccountValorisation = accountDetailsBM.getSecurityAccountValorisation();
        String amountCurrency="";
        if(securityAccountValorisation!=null) {
            amountValue = String.valueOf(securityAccountValorisation.getAmount());
            amountValue = AccountsUtils.getFormattedAmountValue(securityAccountValorisation.getAmount());
            amountCurrency = securityAccountValorisation.getCurrency();
            String symbol= CurrencyFormatter.getCurrencySymbol(amountCurrency,getActivity());
            amountCurrency=Config.getInstance().isCurrencySymbolEnabled()?amountCurrency:symbol;
        } //bind security account valorisation

        // Performance goes through the same amount formatter. The placeholder is used only when
        // the formatter returns null.
        String secAccPerformance=AccountsUtils.getFormattedAmountValue(accountDetailsBM.getSecurityAccountPerformance());
        if(secAccPerformance==null)
        {
            secAccPerformance=na;
        } //bind security account performance

        ValorisationBM cashAccountValorisation = accountDetailsBM.getCashAccountValorisation();
        if(cashAccountValorisation!=null)
        {
            cashAmountValue = String.valueOf(cashAccountValorisation.getAmount());
            cashAmountValue = AccountsUtils.getFormattedAmountValue(cashAccountValorisation.getAmount());
            cashAmountCurrency = cashAccountValorisation.getCurrency();
            String symbol= CurrencyFormatter.getCurrencySymbol(cashAmountCurrency,getActivity());
            cashAmountCurrency=Config.getInstance().isCurrencySymbolEnabled()?cashAmountCurrency:symbol;
        } //bind cash account valorisation

        String cashAccountNumber=accountDetailsBM.getCashAccountNumber();
        if(cashAccountNumber==null)
        {
            cashAccountNumber=na;
        } //bind cash account number

        String pendingOperations=String.valueOf(accountDetailsBM.getPendingOperations());
        pendingOperations=AccountsUtils.getFormattedAmountValue(accountDetailsBM.getPendingOperations());

        // The position date arrives as a numeric string. It is parsed to a long and then formatted
        // by AccountsUtils; a null date shows the placeholder instead.
        String positionDate=accountDetailsBM.getPositionDate();
        if(positionDate==null)
        {
            positionDate=na;
        }else
        {
            positionDate=AccountsUtils.getLongTimeToString(Long.valueOf(positionDate));
        } //bind position date

        //set the data
        txtSecAccNo.setText(securityAccountNumber);
        txtSecAccOwnerName.setText(securityAccountOwnerName);
        // Performance is shown with "%" as its indicator, passed separately from the formatted
        // value.
        txtSecAccPerformance.setTextWithoutArrow(secAccPerformance,PERCENT_INDICATOR);
        // Amount and currency are joined by a single space, e.g. "12.50" and "EUR" give "12.50
        // EUR".
        txtSecAccValorisation.setText(amountValue+TEXT_SEPERATOR+amountCurrency);

        txtCashAccNo.setText(cashAccountNumber);
        txtCashAccValorisation.setText(cashAmountValue+TEXT_SEPERATOR+cashAmountCurrency);
        // Pending operations reuse the cash account's currency, so they show no currency when the
        // cash valuation was missing.
        txtPendingOperations.setTextPlusMinus(pendingOperations,cashAmountCurrency,true);
        txtPositionDate.setText(positionDate);

        // Tapping the error message posts the default-account event. It carries the number taken
        // directly from the response, which can be null, not the placeholder-substituted text
        // shown on screen.
        CCUtils.processErrorMessageBM(accountDetailsResponseBM.getErrorMessage(), getFragmentManager(), new ErrorMessageClicked() {
            @Override
            public void onClick(ErrorMessageBM.Severity selectedSeverity) {
                //Send the event to fetch the default account details
                Bundle bundle=new Bundle();
                bundle.putString("ACCOUNT_NO",accountDetailsBM.getSecurityAccountNumber());
                SDKEventBus.post(
                        new ShellEvent("event.accountsv2.accountheader.accno.default",
                                getActivity(),bundle),true);
            }
        });

        ArrayList<SecurityAccountsListBM> securityAccountsListBMs = (ArrayList<SecurityAccountsListBM>) accountDetailsResponseBM.getSecurityAccountsList();
        if(securityAccountsListBMs!=null)
        {
            // With one account the arrow is hidden and no click listener is attached, so the
            // header cannot open the selection list. With, say, three accounts the arrow shows and
            // a tap posts the clicked event.
            if(securityAccountsListBMs.size()<2)
            {
                imgSelectorArrow.setVisibility(View.GONE);
            }else
            {
                imgSelectorArrow.setVisibility(View.VISIBLE);
                accountSelectionLayout.setOnClickListener(secAccSelectionClickListener);
            }
        }

        //POST all the account details
        Bundle bd=new Bundle();
        bd.putSerializable("ACCOUNT_SELECTION_LIST",securityAccountsListBMs);
        bd.putString("ACCOUNT_NO",accountDetailsBM.getSecurityAccountNumber());
        // Posted sticky. MultipleAccountListVMC registers with registerSticky in onResume and
        // reads the ACCOUNT_SELECTION_LIST and ACCOUNT_NO keys set here to build its rows and mark
        // the current account.
        CCIEventBus.getInstance().postSticky(new SecurityAccountsListEvent(bd));
    }

    /**
     * Checks connectivity first. Offline, an error dialog appears and the progress view stays
     * hidden. Online, the progress view is shown and is hidden again by bindAccountHeaderData or
     * showAccountHeaderResponseError.
     */
    private void getAccountHeaderData(String accountNumber, String ownerName)
    {
        if(CCUtils.isNetworkAvailable()) {
            showProgress(true);
            requestAccountDetails(accountNumber, ownerName);
        }else {
            CCUtils.showConnectionError(getString(R.string.CCITx_cci_networkconnectionerrormsg), getFragmentManager());
        }
    }

    @Override
    public void onEvent(ShellEvent shellEvent)
    {
        // Handles the event MultipleAccountListVMC posts when a row is tapped. Only ACCOUNT_NO is
        // used; the owner name in that bundle is ignored and null is passed instead.
        if(shellEvent!=null && shellEvent.getEventName().equals("event.accountsv2.portfolio.accountheader.accno"))
        {
            Bundle bundle = shellEvent.getBundle();
            if(bundle!=null && bundle.containsKey("ACCOUNT_NO"))
            {
                String accNo = bundle.getString("ACCOUNT_NO");
                getAccountHeaderData(accNo,null);
            }
        }
    }

    /**
     * Called with true before a request and with false in both result callbacks.
     */
    public void showProgress(boolean isVisible)
    {
        if(isVisible)
        {
            progressViewLayout.setVisibility(View.VISIBLE);
        }else
        {
            progressViewLayout.setVisibility(View.GONE);
        }
    }
}
