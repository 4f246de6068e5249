/*
 * Hosts a portfolio donut chart view and hands it to a donut controller, which it then initializes
 * and refreshes. instantiate sets the controller and the security-pie flag directly on fields.
 * Only the flag is written to the saved state and read back in onCreate, so after recreation the
 * controller has to come from a parent donut VMC in onCreateView. changeControllerView links the
 * inflated view and the controller whenever both exist.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.brataza.cci.mobile.module.accounts.data.controller.donut.PortFolioDonutController;
import com.brataza.cci.mobile.module.accounts.ui.widgets.donut.portfoliodonut.PortfolioDonutView;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import com.melretix.service.helper.ServiceHelper;

public class PortfolioChartVmc extends BaseVmc {
    public static final String TAG = PortfolioChartVmc.class.getName();
    /**
     * Bundle key for isSecurityPie; the controller is not saved under any key.
     */
    public static final String KEY_IS_SECURITY_PIE = "isSecurityPie";

    public PortFolioDonutController controller;
    public PortfolioDonutView mainView;
    public boolean isSecurityPie;

    @Override
    public void onEvent(ShellEvent shellEvent) {

    }

    public static PortfolioChartVmc instantiate(PortFolioDonutController controller, boolean isSecurityPie) {
        PortfolioChartVmc vmc = new PortfolioChartVmc();
        vmc.controller = controller;
        vmc.isSecurityPie = isSecurityPie;
        return vmc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored instance reads the flag back; a fresh one keeps the value set by
        // instantiate, or false when created another way.
        if (savedInstanceState != null) {
            isSecurityPie = savedInstanceState.getBoolean(KEY_IS_SECURITY_PIE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = (PortfolioDonutView) inflater.inflate(R.layout.cci_portfolio_donut, container, false);
        // The controller is taken from a parent donut VMC whenever there is one, so it follows the
        // parent's current controller; any other parent type leaves the held controller as it is.
        Fragment parentFragment = getParentFragment();
        if(controller == null || parentFragment != null) {
            if (parentFragment != null) {
                if(parentFragment instanceof PortfolioDonutVMC) {
                    controller = ((PortfolioDonutVMC) parentFragment).getDonutController();
                } else if (parentFragment instanceof PortfolioDonutVMCwithAccountHeader) {
                    controller = ((PortfolioDonutVMCwithAccountHeader)parentFragment).getDonutController();
                }
            } else {
                Logger.e(TAG, "onCreateView: parent is null. failed to init donut controller.");
            }
        }
        Logger.d(TAG, ServiceHelper.createStringBuilder("onCreateView: ").append(controller).toString());
        // Called even if no controller was found; changeControllerView then does nothing and the
        // chart stays unbound.
        changeControllerView();
        return mainView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_SECURITY_PIE, isSecurityPie);
    }

    /**
     * Change controller view with the new main view
     */
    public void changeControllerView() {
        // Both must exist: the view is only set in onCreateView, and the controller may still be
        // null.
        if (mainView != null && controller != null) {
            // The view and the pie flag are set before init and refreshChart, so the controller
            // draws into this view in the chosen mode.
            controller.setDonutView(mainView);
            mainView.setIsSecurityPie(isSecurityPie);
            controller.init();
            controller.refreshChart();
        }
    }
}
