/*
 * Binds the cell layout personal_loan_cellview_insurance, giving typed access to its card
 * container, title and cost labels, radio button and recommended tag. inflate creates the tree
 * from that layout, optionally attaches it, then calls bind. bind looks up all five children in a
 * fixed order, and the first missing one stops the lookup and is named in a NullPointerException.
 * The constructor only stores its arguments, so bind is the path that ensures none of them is
 * null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanInsuranceCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with this ID is looked up as a RelativeLayout. If the layout gives it another view
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout insuranceCardLayout;

  @NonNull
  public final TextView insuranceCostTextView;

  @NonNull
  public final TextView insuranceTitleTextView;

  /**
   * This radio button is a child found by ID, separate from the root view.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView recommendedTagTextView;

  public PersonalLoanInsuranceCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout insuranceCardLayout, @NonNull TextView insuranceCostTextView,
      @NonNull TextView insuranceTitleTextView, @NonNull RadioButton radioButton,
      @NonNull TextView recommendedTagTextView) {
    this.rootView = rootView;
    this.insuranceCardLayout = insuranceCardLayout;
    this.insuranceCostTextView = insuranceCostTextView;
    this.insuranceTitleTextView = insuranceTitleTextView;
    this.radioButton = radioButton;
    this.recommendedTagTextView = recommendedTagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanInsuranceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the cell's own ConstraintLayout root, which bind must cast, while
    // parent still provides layout params.
    @NonNull View root = inflater.inflate(R.layout.personal_loan_cellview_insurance, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanInsuranceCellBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order. If both the title and the tag are missing, only
    // insuranceTitleTextView is reported, because the search stops there.
    missingId: {
      id = R.id.insuranceCardLayout;
      RelativeLayout insuranceCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCardLayout == null) {
        break missingId;
      }

      id = R.id.insuranceCostTextView;
      TextView insuranceCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCostTextView == null) {
        break missingId;
      }

      id = R.id.insuranceTitleTextView;
      TextView insuranceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitleTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.recommendedTagTextView;
      TextView recommendedTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTagTextView == null) {
        break missingId;
      }

      // The cast happens only after all five children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PersonalLoanInsuranceCellBinding((ConstraintLayout) rootView, insuranceCardLayout,
          insuranceCostTextView, insuranceTitleTextView, radioButton, recommendedTagTextView);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
