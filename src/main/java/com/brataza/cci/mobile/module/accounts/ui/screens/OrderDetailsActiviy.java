/*
 * Shows the order detail screen. On creation it inflates the accounts layout and registers itself
 * with ApplicationContextHolder. It then uses CCConfig.isTablet() to lock the orientation (sensor
 * landscape on tablets, sensor portrait otherwise) and to choose between the tablet and smartphone
 * detail fragment, which it adds into detail_frame.
 */
package com.brataza.cci.mobile.module.accounts.ui.screens;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jallanix.ssc.imb.sf.shell.sdk.utils.BaseFragmentActivity;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.smartphone.OrdersEnCarnetDetails;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets.OrdersEnCarnetDetailsVMC;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;

import fr.lorveto.android.common.cci.R;

public class OrderDetailsActiviy extends BaseFragmentActivity {
    public Fragment accFragment;
    public BaseVmc accVMC;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cci_accounts_activity);
        ApplicationContextHolder.getInstance().setContext(this);
        if (CCConfig.isTablet())
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        if (CCConfig.isTablet()) {
            accFragment = OrdersEnCarnetDetailsVMC.newInstance(null);
        } else {
            accFragment = OrdersEnCarnetDetails.newInstance(null);
        }

        // The fragment is added without a tag and without addToBackStack, so pressing back
        // finishes the activity instead of popping the fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.detail_frame, accFragment, null).commit();
    }
}
