/*
 * Fills FeeRepartitionAdapter's three cell fields from one inflated fee row. The adapter's getView
 * rebinds on every call, so the fields always point to the row most recently drawn. unbind nulls
 * them and throws when called a second time.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

import butterknife.internal.Utils;

public class BetterTransferStep1AmountViewController$FeeRepartitionAdapter_ViewBinding implements Unbinder {
  public BetterTransferStep1AmountViewController.FeeRepartitionAdapter target;

  public BetterTransferStep1AmountViewController$FeeRepartitionAdapter_ViewBinding(BetterTransferStep1AmountViewController.FeeRepartitionAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type.
    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.transferStep1FeeChecked, "field 'checkedTextView'", CheckedTextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.transferStep1FeeNameTextView, "field 'nameTextView'", TextView.class);
    target.aboutTextView = Utils.findRequiredViewAsType(source, R.id.transferStep1FeeAboutTextView, "field 'aboutTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BetterTransferStep1AmountViewController.FeeRepartitionAdapter target = this.target;
    // A second unbind fails here because this.target was cleared by the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.checkedTextView = null;
    target.nameTextView = null;
    target.aboutTextView = null;
  }
}
