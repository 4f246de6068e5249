/*
 * Binds a ConstraintLayout-rooted pair of text views, a date label and a date value. bind looks
 * them up in that order and returns a binding holding both, or throws a NullPointerException with
 * the resource name of the first missing id. There is no inflate method, so the caller supplies a
 * built view tree.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabelView;

  @NonNull
  public final TextView dateValueView;

  public TransferDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateLabelView,
      @NonNull TextView dateValueView) {
    this.rootView = rootView;
    this.dateLabelView = dateLabelView;
    this.dateValueView = dateValueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferDateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.transferDateLabel;
      TextView dateLabelView = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelView == null) {
        break missingId;
      }

      id = R.id.transferDateValue;
      TextView dateValueView = ViewBindings.findChildViewById(rootView, id);
      if (dateValueView == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null. The root cast here throws a
      // ClassCastException if the tree is not rooted at a ConstraintLayout.
      return new TransferDateBinding((ConstraintLayout) rootView, dateLabelView, dateValueView);
    }
    // If the label is found and the value is missing, id holds transferDateValue, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
