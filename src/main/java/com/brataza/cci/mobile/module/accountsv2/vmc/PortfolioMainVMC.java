/*
 * Lays out the portfolio screen. The account header goes in the header frame and the portfolio
 * list in the list frame, each added once as a child fragment. The account selection list is
 * toggled over the list frame in answer to two shell events: one from tapping the header's account
 * number and one from picking a row in that list. Only the selection list is put on the back
 * stack, so popping it shows the portfolio list again.
 */
package com.brataza.cci.mobile.module.accountsv2.vmc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;

import fr.lorveto.android.common.cci.R;

public class PortfolioMainVMC extends BaseVmc {

    public View mainView;

    public String TAG_PORTFOLIO_LIST="PortfolioListFragment";
    public String TAG_ACCOUNT_SELECTION_LIST="AccountSelectionListFragment";



    /**
     * The last selection list added. Once popped it is no longer visible, so the next toggle adds
     * a new instance.
     */
    public MultipleAccountListVMC accountListVMC;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView=inflater.inflate(R.layout.cci_acc_v2_portfolio_main_view,container,false);

        PortfolioListVMC portfolioListVMC=new PortfolioListVMC();
        AccountHeaderVMC accountHeaderVMC=new AccountHeaderVMC();

        FragmentManager fragmentManager=getChildFragmentManager();

        // When restoring, the fragment manager brings back the children it added before, so adding
        // them again would duplicate them.
        if (savedInstanceState != null) {
            return mainView;
        }

        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.cci_acc_v2_portfolio_main_acc_header_frame, accountHeaderVMC,null);
        fragmentTransaction.commit();

        FragmentTransaction fragmentTransaction1=getChildFragmentManager().beginTransaction();
        // The portfolio list is likewise kept off the back stack, so back never removes it and
        // leaves the list frame empty.
        fragmentTransaction1.add(R.id.cci_acc_v2_portfolio_main_list_frame,portfolioListVMC,TAG_PORTFOLIO_LIST);
        fragmentTransaction1.commit();
        return mainView;
    }

    private void manageSelectionListAndPortfolioListViews(ShellEvent shellEvent)
    {
        if(shellEvent.getBundle()==null)
        {
            return;
        }

        // The child manager used in onCreateView is used here too; the selection list therefore
        // lives in this fragment's back stack.
        FragmentManager fragmentManager=getChildFragmentManager();

        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();

        // Trace: a tap on the header account number adds the list. Picking a row then posts the
        // second event; the list is visible, so the pop removes it.
        if(accountListVMC!=null && accountListVMC.isVisible())
        {
            fragmentManager.popBackStack();
        }else
        {
            accountListVMC=new MultipleAccountListVMC();
            fragmentTransaction.add(R.id.cci_acc_v2_portfolio_main_list_frame,accountListVMC,TAG_ACCOUNT_SELECTION_LIST);
            fragmentTransaction.addToBackStack(TAG_ACCOUNT_SELECTION_LIST);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onEvent(ShellEvent shellEvent) {

        if(shellEvent!=null) {
            String eventName=shellEvent.getEventName();
            // Both events lead to the same toggle, so one handler both opens and closes the
            // selection list.
            if (eventName.equals("event.accountsv2.accountheader.accno.clicked") || eventName.equals("event.accountsv2.portfolio.accountheader.accno")) {
                manageSelectionListAndPortfolioListViews(shellEvent);
            }
        }
    }

}
