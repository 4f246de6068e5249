/*
 * Fills BaseTabFragment's three view fields from a source view when constructed, and sets them
 * back to null on unbind. Each lookup requires its id to exist in the source view; the quoted
 * field name identifies the field in the error when one is missing.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnora.fpl.bnpp.paylib.R;

public class BaseTabFragment_ViewBinding implements Unbinder {
  public BaseTabFragment target;

  public BaseTabFragment_ViewBinding(BaseTabFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.baseLayout = Utils.findRequiredView(source, R.id.base_layout, "field 'baseLayout'");
  }

  @Override
  public void unbind() {
    BaseTabFragment target = this.target;
    // A second unbind throws, because the first one already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.baseLayout = null;
  }
}
