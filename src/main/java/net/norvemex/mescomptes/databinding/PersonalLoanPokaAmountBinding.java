/*
 * Binds the activity_personal_loan_poka_amount layout, rooted in a ConstraintLayout, to typed
 * fields: an included toolbar, a NoMenuEditText, a material TextInputLayout, several TextViews and
 * a Button. inflate creates the layout and passes its root to bind. bind resolves eight children
 * by id in a fixed order, wrapping the toolbar include in a ToolbarBinding first. It either
 * returns the populated binding or throws, naming the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.NoMenuEditText;

public final class PersonalLoanPokaAmountBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included toolbar layout rather than a view, built by ToolbarBinding.bind from
   * the child under R.id.initToolbar.
   */
  @NonNull
  public final ToolbarBinding initToolbar;

  @NonNull
  public final NoMenuEditText personalLoanPokaAmountEditText;

  @NonNull
  public final TextView personalLoanPokaAmountErrorTextView;

  @NonNull
  public final TextView personalLoanPokaAmountEuroTextView;

  @NonNull
  public final TextView personalLoanPokaAmountRangeTextView;

  @NonNull
  public final Button personalLoanPokaAmountSimulateButton;

  @NonNull
  public final TextInputLayout personalLoanPokaAmountTextInputLayout;

  @NonNull
  public final TextView personalLoanPokaAmountTitleTextView;

  /**
   * Four parameters are TextView, so their order must match bind's call exactly; a swap compiles
   * without complaint.
   */
  public PersonalLoanPokaAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding initToolbar, @NonNull NoMenuEditText personalLoanPokaAmountEditText,
      @NonNull TextView personalLoanPokaAmountErrorTextView,
      @NonNull TextView personalLoanPokaAmountEuroTextView,
      @NonNull TextView personalLoanPokaAmountRangeTextView,
      @NonNull Button personalLoanPokaAmountSimulateButton,
      @NonNull TextInputLayout personalLoanPokaAmountTextInputLayout,
      @NonNull TextView personalLoanPokaAmountTitleTextView) {
    this.rootView = rootView;
    this.initToolbar = initToolbar;
    this.personalLoanPokaAmountEditText = personalLoanPokaAmountEditText;
    this.personalLoanPokaAmountErrorTextView = personalLoanPokaAmountErrorTextView;
    this.personalLoanPokaAmountEuroTextView = personalLoanPokaAmountEuroTextView;
    this.personalLoanPokaAmountRangeTextView = personalLoanPokaAmountRangeTextView;
    this.personalLoanPokaAmountSimulateButton = personalLoanPokaAmountSimulateButton;
    this.personalLoanPokaAmountTextInputLayout = personalLoanPokaAmountTextInputLayout;
    this.personalLoanPokaAmountTitleTextView = personalLoanPokaAmountTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanPokaAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanPokaAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root that bind expects;
    // the parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_personal_loan_poka_amount, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanPokaAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.initToolbar;
      View initToolbar = ViewBindings.findChildViewById(rootView, id);
      if (initToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind always receives the found view; the
      // remaining lookups come after it.
      ToolbarBinding binding_initToolbar = ToolbarBinding.bind(initToolbar);

      id = R.id.personalLoanPokaAmountEditText;
      // The generic lookup casts to NoMenuEditText. A view of another class under this id throws
      // ClassCastException rather than taking the missing-view path.
      NoMenuEditText personalLoanPokaAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanPokaAmountEditText == null) {
        break missingId;
      }

      id = R.id.personalLoanPokaAmountErrorTextView;
      TextView personalLoanPokaAmountErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanPokaAmountErrorTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanPokaAmountEuroTextView;
      TextView personalLoanPokaAmountEuroTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanPokaAmountEuroTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanPokaAmountRangeTextView;
      TextView personalLoanPokaAmountRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanPokaAmountRangeTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanPokaAmountSimulateButton;
      Button personalLoanPokaAmountSimulateButton = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanPokaAmountSimulateButton == null) {
        break missingId;
      }

      id = R.id.personalLoanPokaAmountTextInputLayout;
      TextInputLayout personalLoanPokaAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanPokaAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanPokaAmountTitleTextView;
      TextView personalLoanPokaAmountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanPokaAmountTitleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PersonalLoanPokaAmountBinding((ConstraintLayout) rootView, binding_initToolbar,
          personalLoanPokaAmountEditText, personalLoanPokaAmountErrorTextView,
          personalLoanPokaAmountEuroTextView, personalLoanPokaAmountRangeTextView,
          personalLoanPokaAmountSimulateButton, personalLoanPokaAmountTextInputLayout,
          personalLoanPokaAmountTitleTextView);
    }
    // Example: if personalLoanPokaAmountRangeTextView is missing, four lookups have succeeded, id
    // holds its id, and the message ends with id/personalLoanPokaAmountRangeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
