/*
 * Binds the views of the revocation screen's layout to typed fields. The inflate overloads build
 * the tree, and bind looks up seven required children in order, wrapping the included toolbar in
 * its own nested binding. The root itself must be a LinearLayout and also fills the container
 * field, so that field needs no lookup that could fail. A missing child stops bind with a
 * NullPointerException naming the first id not found, so callers never get a partly filled
 * binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AggregationRevocationDonneesEtAutorisationsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView; bind passes the cast root into both slots.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ProgressBar waitingProgressBar;

  @NonNull
  public final Button finishErrorButton;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TextView waitingMessageTextView;

  @NonNull
  public final TextView waitingTitleTextView;

  @NonNull
  public final TextView revokeAuthorizationErrorTextView;

  /**
   * A nested binding for the included toolbar, reached through its own fields rather than as a
   * plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public AggregationRevocationDonneesEtAutorisationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ProgressBar waitingProgressBar, @NonNull Button finishErrorButton,
      @NonNull ViewFlipper viewFlipper, @NonNull TextView waitingMessageTextView, @NonNull TextView waitingTitleTextView,
      @NonNull TextView revokeAuthorizationErrorTextView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.waitingProgressBar = waitingProgressBar;
    this.finishErrorButton = finishErrorButton;
    this.viewFlipper = viewFlipper;
    this.waitingMessageTextView = waitingMessageTextView;
    this.waitingTitleTextView = waitingTitleTextView;
    this.revokeAuthorizationErrorTextView = revokeAuthorizationErrorTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationRevocationDonneesEtAutorisationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationRevocationDonneesEtAutorisationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent only supplies layout parameters, and
    // addView does the attaching, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_aggregation_revocation_donnees_et_autorisations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregationRevocationDonneesEtAutorisationsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the labeled block can report which view
    // was missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException at
      // once, ahead of every missing-id check.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.donneesEtAutorisationWaitingCloseButton;
      // The generic lookup casts to ProgressBar at this assignment. A view of another type under
      // this id therefore throws ClassCastException rather than producing null.
      ProgressBar waitingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (waitingProgressBar == null) {
        break missingId;
      }

      id = R.id.finishErrorButton;
      Button finishErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (finishErrorButton == null) {
        break missingId;
      }

      id = R.id.revocationDonneesEtAutorisationsViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.revocation_waiting_screen_message_textView;
      TextView waitingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingMessageTextView == null) {
        break missingId;
      }

      id = R.id.revocation_waiting_screen_title_textView;
      TextView waitingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitleTextView == null) {
        break missingId;
      }

      id = R.id.revokeAuthorizationErrorTextView;
      TextView revokeAuthorizationErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (revokeAuthorizationErrorTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only once the toolbar view is known to exist.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // containerLayout appears twice because the root serves as both the binding root and the
      // container field.
      return new AggregationRevocationDonneesEtAutorisationsBinding(containerLayout, containerLayout,
          waitingProgressBar, finishErrorButton, viewFlipper, waitingMessageTextView,
          waitingTitleTextView, revokeAuthorizationErrorTextView, binding_toolbar);
    }
    // Only reached through a break, and converts the id of the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
