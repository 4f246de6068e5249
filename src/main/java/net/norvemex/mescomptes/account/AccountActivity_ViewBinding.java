/*
 * Binds AccountActivity's toolbar, tabLayout and viewPager to views found by id under the given
 * root, throwing if a view is missing or has the wrong type, and clears them again on unbind.
 */
package net.norvemex.mescomptes.account;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.norvemex.mescomptes.R;

public class AccountActivity_ViewBinding implements Unbinder {

    public AccountActivity activity;

    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.activity = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AccountActivity target = this.activity;
        // A second unbind throws, because the first call nulls activity before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
