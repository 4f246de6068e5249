/*
 * Binds an account cell to its layout: the constructor finds the cell's four child views by id in
 * source and stores them in the cell's fields, and unbind sets those fields back to null. The cell
 * can read its views only after binding, and unbind may run only once.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckbooksOrderInitFormViewController$AccountCell_ViewBinding implements Unbinder {
  public CheckbooksOrderInitFormViewController.AccountCell target;

  public CheckbooksOrderInitFormViewController$AccountCell_ViewBinding(
      CheckbooksOrderInitFormViewController.AccountCell target, View source) {
    this.target = target;

    // The root layout is stored as a plain View, so its type is not checked; the other three are
    // cast to the listed widget classes.
    target.accountCellViewRootLayout = Utils.findRequiredView(source, R.id.accountCellViewRootLayout, "field 'accountCellViewRootLayout'");
    target.checkbooksAccountCheckTextView = Utils.findRequiredViewAsType(source, R.id.checkbooksAccountCheckTextView, "field 'checkbooksAccountCheckTextView'", CheckedTextView.class);
    target.checkbooksAccountLabelTextView = Utils.findRequiredViewAsType(source, R.id.checkbooksAccountLabelTextView, "field 'checkbooksAccountLabelTextView'", TextView.class);
    target.checkbooksAccountNumberTextView = Utils.findRequiredViewAsType(source, R.id.checkbooksAccountNumberTextView, "field 'checkbooksAccountNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckbooksOrderInitFormViewController.AccountCell target = this.target;
    // Target is cleared before the fields, so unbind works once: a second call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountCellViewRootLayout = null;
    target.checkbooksAccountCheckTextView = null;
    target.checkbooksAccountLabelTextView = null;
    target.checkbooksAccountNumberTextView = null;
  }
}
