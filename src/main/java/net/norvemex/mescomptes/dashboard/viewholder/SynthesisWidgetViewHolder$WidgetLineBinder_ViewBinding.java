/*
 * Fills the three view fields of a SynthesisWidgetViewHolder.WidgetLineBinder from one family-line
 * view, and unbind clears them again; there are no click handlers, so unbind only nulls fields.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public class SynthesisWidgetViewHolder$WidgetLineBinder_ViewBinding implements Unbinder {
  public SynthesisWidgetViewHolder.WidgetLineBinder target;

  public SynthesisWidgetViewHolder$WidgetLineBinder_ViewBinding(SynthesisWidgetViewHolder.WidgetLineBinder target,
      View source) {
    this.target = target;

    // A missing id throws IllegalStateException naming the quoted field.
    target.bulletView = Utils.findRequiredView(source, R.id.view_synthesis_family_bullet, "field 'bulletView'");
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_synthesis_family_name, "field 'nameTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.textview_synthesis_family_amount, "field 'amountTextView'", AmountTextView.class);
  }

  @Override
  public void unbind() {
    SynthesisWidgetViewHolder.WidgetLineBinder target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bulletView = null;
    target.nameTextView = null;
    target.amountTextView = null;
  }
}
