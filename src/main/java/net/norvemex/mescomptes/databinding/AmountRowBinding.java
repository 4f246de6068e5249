/*
 * Holds typed references to a row whose root is a ConstraintLayout with two text views, a label
 * and a value. The static bind method finds both children by id under a given root and builds the
 * holder, and getRoot hands back that root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AmountRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountValue;

  public AmountRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountLabel,
      @NonNull TextView amountValue) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountValue;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new AmountRowBinding((ConstraintLayout) rootView, amountLabel, amountValue);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if the label is found but the value is not, id still holds the amountValue id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
