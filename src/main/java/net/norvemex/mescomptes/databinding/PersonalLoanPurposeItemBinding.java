/*
 * Inflates or binds the personal_loan_purpose_item layout, a LinearLayout with one purpose label
 * text view. With a single child, bind needs no labeled block. It looks up the label, throws a
 * NullPointerException naming its id when the label is absent, and otherwise casts the root and
 * returns the binding.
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

public final class PersonalLoanPurposeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView purposeLabelView;

  public PersonalLoanPurposeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView purposeLabelView) {
    this.rootView = rootView;
    this.purposeLabelView = purposeLabelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanPurposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_loan_purpose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanPurposeItemBinding bind(@NonNull View rootView) {
    int id = R.id.purposeLabelTextView;
    TextView purposeLabelView = ViewBindings.findChildViewById(rootView, id);
    if (purposeLabelView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast follows the child check, so a root that is not a LinearLayout fails with a
    // ClassCastException only when the label exists.
    return new PersonalLoanPurposeItemBinding((LinearLayout) rootView, purposeLabelView);
  }
}
