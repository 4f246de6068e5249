/*
 * Shows the list of security accounts to choose from, with the current one marked. While resumed
 * it is registered on CCIEventBus. A SecurityAccountsListEvent, posted sticky by AccountHeaderVMC,
 * supplies the accounts and the current number, and a fresh adapter is built from them. Tapping a
 * row marks it and posts a shell event with that row's account number and owner name.
 * AccountHeaderVMC uses this event to reload, and PortfolioMainVMC uses it to close this list.
 */
package com.brataza.cci.mobile.module.accountsv2.vmc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.mobile.module.core.service.events.SecurityAccountsListEvent;
import com.melretix.cci.tx.ui.utils.CCIEventBus;
import com.brataza.cci.mobile.module.accountsv2.adapters.SecurityAccountsListAdapter;
import com.brataza.cci.mobile.module.core.service.common.model.businessmodel.SecurityAccountsListBM;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;

public class MultipleAccountListVMC extends BaseVmc {

    public View mainView;

    public ListView listView;
    public SecurityAccountsListAdapter securityAccountsListAdapter;
    public ArrayList<SecurityAccountsListBM> accountsListBMs;
    public int selectedAccPosition;

    public CCIEventBus cciEventBus;

    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Before any SecurityAccountsListEvent arrives there is no adapter, so taps are
            // ignored.
            if(securityAccountsListAdapter!=null) {
                selectedAccPosition=position;
                securityAccountsListAdapter.setSelectedAccountPosition(position);
                // Redraws the list so the selection mark moves to the tapped row.
                securityAccountsListAdapter.notifyDataSetChanged();
                SecurityAccountsListBM selectAccountDetails = securityAccountsListAdapter.getItem(position);

                Bundle bd=new Bundle();
                bd.putString("ACCOUNT_NO",selectAccountDetails.getSecurityAccountNumber());
                bd.putString("ACCOUNT_OWNER_NAME",selectAccountDetails.getSecurityAccountOwnerName());
                SDKEventBus.post(
                        new ShellEvent("event.accountsv2.portfolio.accountheader.accno",getActivity(),bd), true);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.cci_acc_v2_multiple_account_selection_list_main_view, container, false);
        listView = (ListView) mainView.findViewById(R.id.cci_acc_v2_multiple_accounts_selection_list_view);

        cciEventBus=CCIEventBus.getInstance();

        listView.setOnItemClickListener(onItemClickListener);
        return mainView;
    }

    @Override
    public void onEvent(ShellEvent shellEvent) {

    }

    /**
     * Matches the account number without regard to case. With no list or no match it returns 0, so
     * the first row is marked; e.g. numbers ["A1", "b2"] and "B2" give 1.
     */
    private int getSelectedAccPosition(String accountNumber)
    {
        if(accountsListBMs!=null){
            for(int k=0;k<accountsListBMs.size();k++)
            {
                String securityAccNo=accountsListBMs.get(k).getSecurityAccountNumber();
                if(securityAccNo.equalsIgnoreCase(accountNumber))
                {
                    return k;
                }
            }
        }

        return 0;
    }

    public void onEvent(SecurityAccountsListEvent securityAccountsListEvent)
    {
        if(securityAccountsListEvent!=null)
        {
            Bundle bd=securityAccountsListEvent.getData();
            if(bd!=null && bd.containsKey("ACCOUNT_SELECTION_LIST"))
            {
                // Both keys are needed. Each event replaces the list and builds a new adapter
                // rather than updating the old one.
                if (bd.containsKey("ACCOUNT_NO")) {
                    accountsListBMs = (ArrayList<SecurityAccountsListBM>) bd.getSerializable("ACCOUNT_SELECTION_LIST");
                    String accountNumber = bd.getString("ACCOUNT_NO");

                    selectedAccPosition=getSelectedAccPosition(accountNumber);

                    securityAccountsListAdapter = new SecurityAccountsListAdapter(getActivity(), accountsListBMs);
                    securityAccountsListAdapter.setSelectedAccountPosition(selectedAccPosition);
                    listView.setAdapter(securityAccountsListAdapter);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the fragment is unregistered, so events posted in that time are not
        // delivered here.
        cciEventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering sticky here lets the list receive the account list that AccountHeaderVMC
        // posted before this fragment was created.
        cciEventBus.registerSticky(this);
    }
}
