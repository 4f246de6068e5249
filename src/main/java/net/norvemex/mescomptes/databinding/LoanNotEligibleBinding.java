/*
 * Gives typed access to the two buttons inside an inflated LinearLayout. bind looks up each button
 * by id in a fixed order. It either returns a complete binding or throws, so no instance is built
 * with a view missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LoanNotEligibleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button contactLoanSupportButton;

  @NonNull
  public final Button updateSimulationNotEligibleButton;

  public LoanNotEligibleBinding(@NonNull LinearLayout rootView,
      @NonNull Button contactLoanSupportButton,
      @NonNull Button updateSimulationNotEligibleButton) {
    this.rootView = rootView;
    this.contactLoanSupportButton = contactLoanSupportButton;
    this.updateSimulationNotEligibleButton = updateSimulationNotEligibleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanNotEligibleBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still holding the id of the first view that was not
    // found, and the lines below turn that id into the error message.
    missingId: {
      id = R.id.contactLoanSupportButton;
      Button contactLoanSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactLoanSupportButton == null) {
        break missingId;
      }

      id = R.id.updateSimulationNotEligibleButton;
      Button updateSimulationNotEligibleButton = ViewBindings.findChildViewById(rootView, id);
      if (updateSimulationNotEligibleButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed in is really a LinearLayout.
      return new LoanNotEligibleBinding((LinearLayout) rootView, contactLoanSupportButton,
          updateSimulationNotEligibleButton);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
