/*
 * Stores the single delivery-mode radio button of an inflated row in its binder, and clears it on
 * unbind.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckbooksOrderInitFormViewController$CheckbookDeliveryModeViewBinder_ViewBinding implements Unbinder {
  public CheckbooksOrderInitFormViewController.CheckbookDeliveryModeViewBinder target;

  public CheckbooksOrderInitFormViewController$CheckbookDeliveryModeViewBinder_ViewBinding(
      CheckbooksOrderInitFormViewController.CheckbookDeliveryModeViewBinder target, View source) {
    this.target = target;

    // The lookup starts at source. The delivery row's inflated root is itself cast to RadioButton,
    // so this id must be on that root.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.checkbookOrderDeliveryModeRadioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CheckbooksOrderInitFormViewController.CheckbookDeliveryModeViewBinder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
