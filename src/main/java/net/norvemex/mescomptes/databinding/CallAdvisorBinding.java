/*
 * Gives typed access to the parts of a call-advisor panel: a call button, a pricing text, an error
 * text and a technical-problem text under a LinearLayout root. bind resolves the four children in
 * order and builds the binding. getRoot returns that same LinearLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CallAdvisorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button callAdvisorButton;

  @NonNull
  public final TextView callPricing;

  /**
   * Filled from R.id.contact_appointment_error_call_advisor. That id does not follow the naming of
   * the other ids here, so renaming it in the layout must be matched in bind.
   */
  @NonNull
  public final TextView callAdvisorError;

  @NonNull
  public final TextView technicalProblemReason;

  public CallAdvisorBinding(@NonNull LinearLayout rootView, @NonNull Button callAdvisorButton,
      @NonNull TextView callPricing, @NonNull TextView callAdvisorError,
      @NonNull TextView technicalProblemReason) {
    this.rootView = rootView;
    this.callAdvisorButton = callAdvisorButton;
    this.callPricing = callPricing;
    this.callAdvisorError = callAdvisorError;
    this.technicalProblemReason = technicalProblemReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order button, pricing, error, problem reason, and the first null stops
   * the search. When several views are missing, only the earliest in this order is reported. The
   * root is cast to LinearLayout only at the return, after all four lookups have succeeded.
   */
  @NonNull
  public static CallAdvisorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.callAdvisorButton;
      Button callAdvisorButton = ViewBindings.findChildViewById(rootView, id);
      if (callAdvisorButton == null) {
        break missingId;
      }

      id = R.id.callPricingTextView;
      TextView callPricing = ViewBindings.findChildViewById(rootView, id);
      if (callPricing == null) {
        break missingId;
      }

      id = R.id.contact_appointment_error_call_advisor;
      TextView callAdvisorError = ViewBindings.findChildViewById(rootView, id);
      if (callAdvisorError == null) {
        break missingId;
      }

      id = R.id.technicalProblemReasonTextView;
      TextView technicalProblemReason = ViewBindings.findChildViewById(rootView, id);
      if (technicalProblemReason == null) {
        break missingId;
      }

      return new CallAdvisorBinding((LinearLayout) rootView, callAdvisorButton, callPricing,
          callAdvisorError, technicalProblemReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
