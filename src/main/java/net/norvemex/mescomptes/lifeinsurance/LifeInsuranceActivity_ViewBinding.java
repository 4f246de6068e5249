/*
 * Connects the four view fields of LifeInsuranceActivity to views found by id under a root view,
 * and unbind clears them again.
 */
package net.norvemex.mescomptes.lifeinsurance;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.norvemex.mescomptes.R;

public class LifeInsuranceActivity_ViewBinding implements Unbinder {
    public LifeInsuranceActivity activity;

    @UiThread
    public LifeInsuranceActivity_ViewBinding(LifeInsuranceActivity activity, View root) {
        this.activity = activity;

        // Each lookup fails with an exception naming the field if the id is absent, so a layout
        // missing any of these ids stops binding.
        activity.containerLayout = Utils.findRequiredView(root, R.id.containerLayout, "field 'containerLayout'");
        activity.tabLayout = Utils.findRequiredViewAsType(root, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(root, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        activity.toolbar = Utils.findRequiredViewAsType(root, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        LifeInsuranceActivity activity = this.activity;
        // A second unbind throws, because the first call clears the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        activity.containerLayout = null;
        activity.tabLayout = null;
        activity.viewPager = null;
        activity.toolbar = null;
    }
}
