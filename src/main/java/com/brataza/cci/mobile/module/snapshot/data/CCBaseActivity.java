/*
 * Base activity that fixes screen orientation by device type, applies default news channel
 * settings on the first recorded run, registers itself as the current screen on resume and
 * dismisses registered dialogs on destroy. A back press first tries to pop a back stack nested
 * inside the fragments, and the platform's default back handling runs only when nothing there was
 * popped.
 */
package com.brataza.cci.mobile.module.snapshot.data;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.CCScreenHelper;
import com.melretix.cci.mobile.module.core.news.model.CCNewsChannel;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.service.persistence.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CCBaseActivity extends FragmentActivity {

    /**
     * Built from the runtime class, so log lines carry the subclass name.
     */
    public final String TAG = this.getClass().getName();
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * activity.
     */
    public final Handler mHandler = new Handler();
    public ActionBar mActionBar;
    public boolean doHandshake = false;
    /**
     * Null unless a subclass creates it; onDestroy dismisses each dialog in it.
     */
    public ArrayList<Dialog> managedDialogs = null;

    public CCBaseActivity() {
        super();
    }

    public CCBaseActivity(int contentLayoutId) {
    }

    // Pops the back stack of the first child fragment that has one, descending into nested fragments
    private boolean returnBackStackImmediate(FragmentManager fragmentManager) {

        // Only the first fragment whose child manager has entries is handled: if its pop fails,
        // the search goes down into that fragment's children and does not move on to later
        // fragments. Example: fragments F1 with no child entries and F2 with two lead to a pop on
        // F2's child stack and a result of true.
        final List<Fragment> frags = fragmentManager.getFragments();

        if (frags != null && frags.size() > 0) {
            for (Fragment frag : frags) {
                if (frag != null) {
                    if (frag.getChildFragmentManager().getBackStackEntryCount() > 0) {

                        if (frag.getChildFragmentManager().popBackStackImmediate()) {
                            return true;
                        } else {
                            return returnBackStackImmediate(frag.getChildFragmentManager());
                        }
                    }
                }

            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only child back stacks are tried here; the activity's own stack and finishing are left
        // to super.onBackPressed.
        if (!returnBackStackImmediate(fragmentManager)) {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate.
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        LogProvider.logger.d(TAG, "<< onCreate  " + this + " >>");

        final boolean isTablet = CCConfig.isTablet();
        if (isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // A stored count of 0 marks the first run, so the count is set to 1 and the defaults are
        // applied; later runs only log, and the count is not raised above 1 here.
        if (SharedPreferenceUtils.getIntPref("RuntimeCount") == 0) {
            SharedPreferenceUtils.setIntPref("RuntimeCount", 1);
            CCNewsChannel.getInstance().setDefaultChannelSettings();
            LogProvider.logger.d(TAG, "first time " + CCNewsChannel.getInstance().getChannelForRequest());
        } else if (SharedPreferenceUtils.getIntPref("RuntimeCount") > 0) {
            LogProvider.logger.d(TAG, "Second time " + CCNewsChannel.getInstance().getChannelForRequest());
        }
    }

    @Override
    public void onDestroy() {

        if (managedDialogs != null) {
            for (Dialog dlg : managedDialogs) {
                dlg.dismiss();
            }
        }

        LogProvider.logger.d(TAG, "<< onDestroy  " + this + " >>");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogProvider.logger.d(TAG, "<<  onPause  " + this + " >>");
    }

    @Override
    public void onResume() {
        super.onResume();
        CCScreenHelper.sharedInstance().setCurrentScreen(this);
    }


}
