/*
 * Binds R.layout.personal_loan_simulation_waiting_activity, a ConstraintLayout with a FrameLayout,
 * a ProgressBar and an included toolbar. bind looks up the three ids in order, wraps the toolbar
 * include in ToolbarBinding, and throws a NullPointerException naming the first absent id. Both
 * inflate overloads route through bind.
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

public final class PersonalLoanSimulationWaitingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout innerLayout;

  @NonNull
  public final ProgressBar innerProgressBar;

  /**
   * The include id is personalLoanValidationWaitingToolbar, which matches neither the field name
   * nor the layout name; search by that id when editing the layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only stores the references; an instance built directly gets no missing-view check.
   */
  public PersonalLoanSimulationWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout innerLayout, @NonNull ProgressBar innerProgressBar,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.innerProgressBar = innerProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanSimulationWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; attaching is a separate addView so
   * bind gets the ConstraintLayout root, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PersonalLoanSimulationWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_loan_simulation_waiting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanSimulationWaitingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being sought; for example, a layout without innerProgressBar leaves id at
    // R.id.innerProgressBar after innerLayout was found, and that name ends up in the exception.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the include root was found, so ToolbarBinding.bind never receives null
      // from this path.
      ToolbarBinding toolbar1 = ToolbarBinding.bind(toolbar);

      return new PersonalLoanSimulationWaitingBinding((ConstraintLayout) rootView, innerLayout,
          innerProgressBar, toolbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
