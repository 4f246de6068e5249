/*
 * Gives typed access to the two children of a beneficiary entry row whose root is a LinearLayout.
 * bind looks up each child by id and either returns a binding holding them or throws a
 * NullPointerException naming the first one it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BeneficiaryEditTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText beneficiaryEditText;

  @NonNull
  public final TextView beneficiaryLabelTextView;

  public BeneficiaryEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText beneficiaryEditText, @NonNull TextView beneficiaryLabelTextView) {
    this.rootView = rootView;
    this.beneficiaryEditText = beneficiaryEditText;
    this.beneficiaryLabelTextView = beneficiaryLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryEditTextBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.beneficiaryEditText;
      EditText beneficiaryEditText = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryEditText == null) {
        break missingId;
      }

      id = R.id.beneficiaryLabelTextView;
      TextView beneficiaryLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryLabelTextView == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BeneficiaryEditTextBinding((LinearLayout) rootView, beneficiaryEditText,
          beneficiaryLabelTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
