/*
 * Connects an AddSupportViewHolder's fields to one row layout and routes the row's radio-button
 * changes to onSupportRadioCheckedChanged. unbind nulls the fields and detaches that listener, and
 * may be called only once.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AddSupportViewHolder_ViewBinding implements Unbinder {
  public AddSupportViewHolder target;

  /**
   * Kept so that unbind can detach the checked-change listener.
   */
  public View radioButtonView;

  public AddSupportViewHolder_ViewBinding(final AddSupportViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the row or the view has a different type.
    target.supportTextView = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportLineSupportTextView, "field 'supportTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportLineTypeTextView, "field 'typeTextView'", TextView.class);
    target.mainStageTextView = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportLineMainStageTextView, "field 'mainStageTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportLineValueTextView, "field 'valueTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommendationAddSupportRadioButton, "field 'checkRadioButton' and method 'onSupportRadioCheckedChanged'");
    target.checkRadioButton = Utils.castView(view, R.id.recommendationAddSupportRadioButton, "field 'checkRadioButton'", RadioButton.class);
    radioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards every change, checked or not; the holder keeps only the checked case.
        target.onSupportRadioCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    AddSupportViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportTextView = null;
    target.typeTextView = null;
    target.mainStageTextView = null;
    target.valueTextView = null;
    target.checkRadioButton = null;

    ((CompoundButton) radioButtonView).setOnCheckedChangeListener(null);
    radioButtonView = null;
  }
}
