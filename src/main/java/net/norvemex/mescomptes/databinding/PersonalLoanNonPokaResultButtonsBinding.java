/*
 * Binds personal_loan_non_poka_result_buttons, holding its two buttons under an untyped root. bind
 * rejects a null root, then looks up the action button and the modify-simulation button in that
 * order. It throws with the resource name of the first one missing. inflate creates the layout
 * detached and attaches it itself when asked.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout personal_loan_non_poka_result_buttons: the result screen's action and modify buttons.
 */
public final class PersonalLoanNonPokaResultButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /** Goes on with the journey or opens the contact dialog, depending on the result shown. */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button modifySimulationButton;

  private PersonalLoanNonPokaResultButtonsBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull Button modifySimulationButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.modifySimulationButton = modifySimulationButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is kept as a plain View, so bind makes no cast and any top-level view type in the
    // layout works.
    return rootView;
  }

  @NonNull
  public static PersonalLoanNonPokaResultButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_loan_non_poka_result_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanNonPokaResultButtonsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id;
    // Either failed lookup goes to one error path. Because id is set just before each lookup, a
    // found actionButton with a missing modifySimulationButton reports
    // R.id.modifySimulationButton.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.modifySimulationButton;
      Button modifySimulationButton = ViewBindings.findChildViewById(rootView, id);
      if (modifySimulationButton == null) {
        break missingId;
      }

      return new PersonalLoanNonPokaResultButtonsBinding(rootView, actionButton, modifySimulationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
