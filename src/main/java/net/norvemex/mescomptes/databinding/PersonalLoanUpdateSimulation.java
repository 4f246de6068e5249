/*
 * Binds the personal_loan_activity_update_simulation layout, which holds two nested bindings (a
 * toolbar and the simulation content) and a loading progress bar. inflate builds the tree and
 * calls bind. bind turns each included view into its own binding as soon as it is found, then
 * checks the progress bar, and throws NullPointerException for the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for R.layout.personal_loan_activity_update_simulation
 */
public final class PersonalLoanUpdateSimulation implements ViewBinding {
  public final LinearLayout root;

  /**
   * Built from the view under initToolbar, so the toolbar's children are reached through this
   * binding.
   */
  public final ToolbarBinding toolbar;

  /**
   * Binding of the included content view; its own children are reached through it rather than
   * through fields here.
   */
  public final PersonalLoanUpdateBinding simulationContent;

  public final ProgressBar progressBar;

  public PersonalLoanUpdateSimulation(LinearLayout root, ToolbarBinding toolbar,
      PersonalLoanUpdateBinding simulationContent, ProgressBar progressBar) {
    this.root = root;
    this.toolbar = toolbar;
    this.simulationContent = simulationContent;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PersonalLoanUpdateSimulation inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PersonalLoanUpdateSimulation inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; it adopts the view below when
    // attachToParent is true, and addView then needs it to be non-null.
    View root = inflater.inflate(R.layout.personal_loan_activity_update_simulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PersonalLoanUpdateSimulation bind(View rootView) {
    int id;
    missingId: {
      id = R.id.initToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built right after its view is found and before the other lookups,
      // so it runs even when a later view turns out to be missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.personalLoanActivityUpdateSimulationContentInclude;
      View simulationContent = ViewBindings.findChildViewById(rootView, id);
      if (simulationContent == null) {
        break missingId;
      }
      // Like the toolbar, this nested binding is created before the progress bar is checked. A
      // missing personalLoanUpdateLoadingProgressBar is therefore reported only after both nested
      // bindings were built.
      PersonalLoanUpdateBinding binding_simulationContent = PersonalLoanUpdateBinding.bind(simulationContent);

      id = R.id.personalLoanUpdateLoadingProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PersonalLoanUpdateSimulation((LinearLayout) rootView, binding_toolbar,
          binding_simulationContent, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
