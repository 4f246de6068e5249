/*
 * Looks up the nine child views of the contact row by id inside a given root and stores them on
 * the target view's fields. unbind clears them all. Divider and container are fetched as plain
 * View, so no type check applies to them, while the other seven are checked against their field
 * classes. Any missing id makes the constructor throw, and unbind throws if run a second time.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.talnora.fpl.bnpp.paylib.R;

public class PaylibContactView_ViewBinding implements Unbinder {
  public PaylibContactView target;

  public PaylibContactView_ViewBinding(PaylibContactView target, View source) {
    this.target = target;

    // Both of these use the untyped lookup. It still throws when the id is missing, but it accepts
    // any view class.
    target.divider = Utils.findRequiredView(source, R.id.item_contact_divider, "field 'divider'");
    target.container = Utils.findRequiredView(source, R.id.item_contact_container, "field 'container'");
    target.section = Utils.findRequiredViewAsType(source, R.id.item_contact_section, "field 'section'", TextView.class);
    target.thumbnailIv = Utils.findRequiredViewAsType(source, R.id.item_contact_thumbnail, "field 'thumbnailIv'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.item_contact_phone, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_contact_name, "field 'name'", TextView.class);
    target.paylibStatus = Utils.findRequiredViewAsType(source, R.id.item_contact_paylib_status, "field 'paylibStatus'", ImageView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.item_contact_paylib_progress, "field 'progressWheel'", ProgressWheel.class);
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.item_contact_paylib_dropdown, "field 'dropDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaylibContactView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the null check instead of silently
    // clearing again.
    this.target = null;

    target.divider = null;
    target.container = null;
    target.section = null;
    target.thumbnailIv = null;
    target.phone = null;
    target.name = null;
    target.paylibStatus = null;
    target.progressWheel = null;
    target.dropDown = null;
  }
}
