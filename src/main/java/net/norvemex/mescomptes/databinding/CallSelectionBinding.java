/*
 * Gives typed access to the call selection layout: a title plus local and international options,
 * each a text view alongside a linear layout. There is no inflate method, so a caller must obtain
 * the view tree itself and pass it to bind. bind checks all five children in order and throws a
 * NullPointerException naming the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CallSelectionBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so the view given must be one.
   */
  public final ConstraintLayout rootView;

  public final TextView callSelectionTitleTextView;

  public final TextView internationalCallTextView;

  public final LinearLayout internationalCallLinearLayout;

  public final TextView localCallTextView;

  public final LinearLayout localCallLinearLayout;

  public CallSelectionBinding(ConstraintLayout rootView, TextView callSelectionTitleTextView,
      TextView internationalCallTextView, LinearLayout internationalCallLinearLayout,
      TextView localCallTextView, LinearLayout localCallLinearLayout) {
    this.rootView = rootView;
    this.callSelectionTitleTextView = callSelectionTitleTextView;
    this.internationalCallTextView = internationalCallTextView;
    this.internationalCallLinearLayout = internationalCallLinearLayout;
    this.localCallTextView = localCallTextView;
    this.localCallLinearLayout = localCallLinearLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CallSelectionBinding bind(View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    // Order matters only for the error: if localCall is absent, the three earlier lookups succeed
    // and the exception names R.id.localCall.
    missingId: {
      // Ids here differ from field names: R.id.callSelectionTitle, R.id.internationalCall and
      // R.id.localCall fill fields ending in TextView, so search the layout by id, not by field
      // name.
      id = R.id.callSelectionTitle;
      TextView callSelectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (callSelectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.internationalCall;
      TextView internationalCallTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalCallTextView == null) {
        break missingId;
      }

      id = R.id.internationalCallLinearLayout;
      LinearLayout internationalCallLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (internationalCallLinearLayout == null) {
        break missingId;
      }

      id = R.id.localCall;
      TextView localCallTextView = ViewBindings.findChildViewById(rootView, id);
      if (localCallTextView == null) {
        break missingId;
      }

      id = R.id.localCallLinearLayout;
      LinearLayout localCallLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (localCallLinearLayout == null) {
        break missingId;
      }

      return new CallSelectionBinding((ConstraintLayout) rootView, callSelectionTitleTextView,
          internationalCallTextView, internationalCallLinearLayout, localCallTextView,
          localCallLinearLayout);
    }
    // Runs only after a break, when id still holds the resource that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
