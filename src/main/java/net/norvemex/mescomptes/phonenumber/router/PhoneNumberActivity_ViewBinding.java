/*
 * Generated ButterKnife binding that looks up a toolbar and a view flipper, using ids from two
 * different R classes. It stores both views in its own fields and never writes to the target, and
 * unbind clears those fields once, throwing if called again.
 */
package net.norvemex.mescomptes.phonenumber.router;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import fr.lorveto.android.common.cci.R;

import butterknife.internal.Utils;

public class PhoneNumberActivity_ViewBinding implements Unbinder {
  public PhoneNumberActivity target;

  public Toolbar toolbar;

  public ViewFlipper viewFlipper;

  public PhoneNumberActivity_ViewBinding(PhoneNumberActivity target, View source) {
    this.target = target;

    this.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    this.viewFlipper = Utils.findRequiredViewAsType(source, fr.lorveto.aurore.R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    PhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.toolbar = null;
    this.viewFlipper = null;
  }
}
