/*
 * Binds the screen layout personal_loan_validation_waiting_activity, exposing an inner frame, a
 * progress bar, and the included toolbar as a nested ToolbarBinding. The one-argument inflate
 * delegates to the three-argument form with no parent. bind finds each child by ID and throws
 * naming the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanValidationWaitingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout innerLayout;

  @NonNull
  public final ProgressBar innerProgressBar;

  /**
   * This field holds the ToolbarBinding produced by ToolbarBinding.bind from the view with ID
   * personalLoanValidationWaitingToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  public PersonalLoanValidationWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout innerLayout, @NonNull ProgressBar innerProgressBar,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.innerProgressBar = innerProgressBar;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanValidationWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanValidationWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's ConstraintLayout root, which bind
    // casts.
    @NonNull View root = inflater.inflate(R.layout.personal_loan_validation_waiting_activity, parent, false);
    // On the one-argument path this is always false, so the null parent is never dereferenced.
    // Other callers that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanValidationWaitingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.innerLayout;
      FrameLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.innerProgressBar;
      ProgressBar innerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (innerProgressBar == null) {
        break missingId;
      }

      id = R.id.personalLoanValidationWaitingToolbar;
      // The toolbar include is found first as a plain View, so a missing include is reported with
      // its own ID before ToolbarBinding.bind runs.
      View personalLoanValidationWaitingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanValidationWaitingToolbar == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarBinding.bind propagates out of this method unchanged.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(personalLoanValidationWaitingToolbar);

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PersonalLoanValidationWaitingBinding((ConstraintLayout) rootView, innerLayout,
          innerProgressBar, toolbarBinding);
    }
    // id still holds the ID of the lookup that returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
