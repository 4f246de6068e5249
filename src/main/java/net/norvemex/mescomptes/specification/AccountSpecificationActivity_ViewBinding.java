/*
 * Binds five views of an inflated layout into fields of AccountSpecificationActivity and clears
 * them again in unbind. The constructor looks each view up by id in source and throws if one is
 * absent or of the wrong type. Unbind may run only once, since it nulls its own target reference
 * first.
 */
package net.norvemex.mescomptes.specification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.cci.R;

public class AccountSpecificationActivity_ViewBinding implements Unbinder {
  public AccountSpecificationActivity target;

  public AccountSpecificationActivity_ViewBinding(AccountSpecificationActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Unlike the other ids here, this one is taken from the tipsection R class rather than the
    // common one.
    target.rootViewFlipper = Utils.findRequiredViewAsType(source, fr.lorveto.tipsection.R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
    target.headerContainer = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer'");
    target.specificationsContainerLayout = Utils.findRequiredViewAsType(source, R.id.specificationsContainerLayout, "field 'specificationsContainerLayout'", ViewGroup.class);
    target.specificationErrorTextView = Utils.findRequiredViewAsType(source, R.id.specificationErrorTextView, "field 'specificationErrorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSpecificationActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootViewFlipper = null;
    target.headerContainer = null;
    target.specificationsContainerLayout = null;
    target.specificationErrorTextView = null;
  }
}
