/*
 * Hosts the alert center screen. Two toggle buttons switch a child area between an active-alert
 * fragment and an alert-history fragment, and an add button checks the user's alert quota before
 * search opens. The add path runs as follows: a click shows progress, a new summary task is built
 * and started, and the callback either shows a dialog or posts a search navigation event.
 * userSelection records the chosen tab on the instance, so onCreateView can restore it when the
 * view is rebuilt. Access is gated by hasUserRights, which looks for this screen's key in the
 * configured blacklist.
 */
package com.brataza.cci.mobile.module.alert.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.transaction.ConfigProvider;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.model.business.response.alert.AlertSummaryResponseBM;
import com.brataza.cci.mobile.module.alert.helper.AlertCenterErrorDialogHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class AlertCenterVMC extends BaseVmc implements CCIBlacklistInfo {

    public static final String SELECTION_ALERT_HISTORY = "selection_alert_history";
    public static final String SELECTION_ALERT_LIST = "selection_alert_list";
    public ActiveAlertFragment activeAlertFragment;
    public AlertHistoryFragment alertHistoryFragment;
    /**
     * Holds the most recently built summary task so onPause can stop it; each add-alert click
     * replaces it with a new one.
     */
    public Task alertSummaryTask;
    public CCIButton btnAddAlert;
    public CCIButton btnAlertTypeHistory;
    public CCIButton btnAlertTypeList;
    public View mainView;
    public ProgressBar progressBar;
    /**
     * Empty until a tab button is clicked, then one of the two SELECTION_ constants. It lives on
     * the instance rather than in the view, so it survives repeated onCreateView calls on the same
     * instance.
     */
    public String userSelection = "";

    private void handleAlertSummaryServiceProgress() {
        setProgressVisibility(View.VISIBLE);
    }

    /**
     * Called from the summary callback, and it hides the progress bar first, so a null response
     * still clears it. A full quota blocks navigation: with 20 of 20 alerts used, the dialog
     * receives "20". With 5 of 20 used, search opens with both counts.
     */
    private void handleAlertSummaryServiceSuccess(AlertSummaryResponseBM response) {
        setProgressVisibility(View.GONE);
        if (response != null) {
            int alertCount = response.getAlertCount();
            int maxCount = response.getMaxAlerts();
            // Uses >= rather than >, so reaching the limit exactly also blocks adding another
            // alert.
            if (alertCount >= maxCount) {
                String count = String.valueOf(maxCount);
                AlertCenterErrorDialogHelper.showMaxAlertExceedsErrorDialog(getActivity(), count);
            } else {
                navigateToSearch(alertCount, maxCount);
            }
        }
    }

    private void initAddAlertListener() {
        btnAddAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress bar is shown before the request goes out. Both the success path
                // and the error path hide it.
                handleAlertSummaryServiceProgress();
                sendMaxAlertRequest();
            }
        });
    }

    /**
     * Builds the request but does not start it; sendMaxAlertRequest starts it through
     * startAlertSummaryTask. The error branch hides progress itself because it never reaches
     * handleAlertSummaryServiceSuccess.
     */
    private Task initAlertSummaryTask() {
        Task result = ServiceFactory.getInstance().getAlertServiceProvider()
                .getAlertSummary(new RequestCallback<AlertSummaryResponseBM>() {
                    @Override
                    public void onError(MarketDataServiceException exception) {
                        setProgressVisibility(View.GONE);
                        AlertCenterErrorDialogHelper.showServiceFailedDialog(getActivity());
                    }

                    @Override
                    public void onDataChanged(AlertSummaryResponseBM response) {
                        handleAlertSummaryServiceSuccess(response);
                    }
                });
        return result;
    }

    /**
     * Each click stores the selection before calling the select method, because those methods read
     * userSelection to set both buttons' selected state.
     */
    private void initAlertTypeChangeListener() {
        btnAlertTypeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userSelection = SELECTION_ALERT_LIST;
                onAlertTypeListSelected();
            }
        });
        btnAlertTypeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userSelection = SELECTION_ALERT_HISTORY;
                onAlertTypeHistorySelected();
            }
        });
    }

    private void initViews() {
        btnAddAlert = mainView.findViewById(R.id.cci_alert_add_alert);
        btnAlertTypeList = mainView.findViewById(R.id.cci_rb_alert_type_list);
        btnAlertTypeHistory = mainView.findViewById(R.id.cci_rb_alert_type_history);
        progressBar = mainView.findViewById(R.id.cci_alert_center_progress);
    }

    /**
     * The boolean flag and both counts travel in the bundle of an event posted on the shared bus;
     * no other code in this class reads them back.
     */
    private void navigateToSearch(int alertCount, int maxAlertCount) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_ALERT_CENTER_SECURITY_SEARCH", true);
        args.putInt("alertCount", alertCount);
        args.putInt("maxCount", maxAlertCount);
        CCIEventBus.post(new CCIEvent("module.search.searchnavigation", args));
    }

    /**
     * The selected state comes from userSelection, not from which method runs. On the onCreateView
     * path with userSelection still "", isUserListSelection is false, so the history button is
     * marked selected.
     */
    private void onAlertTypeHistorySelected() {
        boolean isUserListSelection = userSelection.equals(SELECTION_ALERT_LIST);
        btnAlertTypeList.setSelected(isUserListSelection);
        btnAlertTypeHistory.setSelected(!isUserListSelection);
        showAlertHistoryList();
    }

    /**
     * Mirror of the history case: "" does not equal the history value, so on first display the
     * list button is marked selected.
     */
    private void onAlertTypeListSelected() {
        boolean isUserHistorySelection = userSelection.equals(SELECTION_ALERT_HISTORY);
        btnAlertTypeList.setSelected(!isUserHistorySelection);
        btnAlertTypeHistory.setSelected(isUserHistorySelection);
        showActiveAlertList();
    }

    private void sendMaxAlertRequest() {
        alertSummaryTask = initAlertSummaryTask();
        startAlertSummaryTask();
    }

    private void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /**
     * The fragment is created and added the first time only; after that it is shown, and the other
     * one hidden, so each child keeps its state. The first add also hides the history fragment.
     */
    private void showActiveAlertList() {
        // The fragment was already added earlier, so only visibility changes and no second
        // instance is put into the container.
        if (activeAlertFragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction tr = fragmentManager.beginTransaction();

            if (alertHistoryFragment != null) {
                tr.hide(alertHistoryFragment);
            }

            tr.show(activeAlertFragment);
            tr.commit();
        } else {
            activeAlertFragment = new ActiveAlertFragment();

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (alertHistoryFragment != null) {
                transaction.hide(alertHistoryFragment);
            }
            transaction.add(R.id.cci_alert_center_main_view, activeAlertFragment);
            transaction.commit();
        }
    }

    private void showAlertHistoryList() {
        if (alertHistoryFragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (activeAlertFragment != null) {
                transaction.hide(activeAlertFragment);
            }

            transaction.show(alertHistoryFragment);
            transaction.commit();
        } else {
            alertHistoryFragment = new AlertHistoryFragment();
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (activeAlertFragment != null) {
                transaction.hide(activeAlertFragment);
            }
            transaction.add(R.id.cci_alert_center_main_view, alertHistoryFragment);
            transaction.commit();
        }
    }

    /**
     * The null check lets this run harmlessly before the first add-alert click.
     */
    private void startAlertSummaryTask() {
        if (alertSummaryTask != null) {
            alertSummaryTask.start();
        }
    }

    private void stopAlertSummaryTask() {
        if (alertSummaryTask != null) {
            alertSummaryTask.stop();
        }
    }

    @Subscribe
    @Override
    public void onEvent(CCIEvent event) {
    }

    /**
     * Buttons must be looked up before the tab choice runs, because the select methods set both
     * buttons' state and use the child fragment manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.cci_alert_center_view, container, false);
        initViews();
        initAlertTypeChangeListener();
        Bundle argument = getArguments();
        boolean justRegistered = argument != null && argument.containsKey("meta");
        boolean isHistorySelection = userSelection.equals(SELECTION_ALERT_HISTORY);
        boolean isListSelection = userSelection.equals(SELECTION_ALERT_LIST);
        boolean noSelection = userSelection.isEmpty();
        // With no earlier choice, a "meta" key in the arguments opens history; otherwise the list
        // opens. An earlier choice wins over the arguments: the list chosen before plus a "meta"
        // key still shows the list.
        if ((noSelection && justRegistered) || isHistorySelection) {
            onAlertTypeHistorySelected();
        } else if ((noSelection) || (isListSelection)) {
            onAlertTypeListSelected();
        }
        initAddAlertListener();
        return mainView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the summary request held in alertSummaryTask when the screen is paused.
        stopAlertSummaryTask();
    }

    @Override
    public boolean hasUserRights() {
        // Returns false only when the blacklist is non-null and contains getBlacklistKey(); a null
        // list grants access.
        boolean hasUserRights = false;
        ArrayList<String> blackList = ConfigProvider.getInstance().getBlacklistUtility().getCCIBlacklist().getBlackListInformation();
        String key = getBlacklistKey();
        boolean isAlertCenterBlacklisted = blackList != null && blackList.contains(key);
        if (!isAlertCenterBlacklisted) {
            hasUserRights = true;
        }
        return hasUserRights;
    }

    @Override
    public String getBlacklistKey() {
        return "alertcenter";
    }
}
