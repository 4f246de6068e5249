/*
 * Holds a single-row layout with a LinearLayout root and one text view. inflate builds
 * R.layout.row_convention_agreement, and bind looks up that text view by id, returning the binding
 * or throwing if it is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class RowConventionAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.textViewAgreement, whose words come in a different order from this field's
   * name.
   */
  @NonNull
  public final TextView agreementTextView;

  public RowConventionAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementTextView) {
    this.rootView = rootView;
    this.agreementTextView = agreementTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConventionAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView fails; false leaves attachment to the
    // caller.
    View root = inflater.inflate(R.layout.row_convention_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConventionAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.textViewAgreement;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the text view is found, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new RowConventionAgreementBinding((LinearLayout) rootView, agreementTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
