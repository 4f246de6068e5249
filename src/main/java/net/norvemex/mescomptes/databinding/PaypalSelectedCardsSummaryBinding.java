/*
 * Binds a ViewFlipper root to three included layouts, each handed to its own binding class.
 * inflate builds the tree from paypal_selected_cards_summary_activity and passes it to bind. bind
 * finds the three includes in order and constructs each nested binding as soon as its view is
 * found. It throws a NullPointerException naming the first missing id. contentFlipper and rootView
 * end up as the same ViewFlipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaypalSelectedCardsSummaryBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final PaypalConfirmedBinding paypalConfirmedLayout;

  @NonNull
  public final KeypassPendingOperationBinding keypassWaitingLayout;

  @NonNull
  public final PaypalSelectedCardsBinding summaryLayout;

  /**
   * Same object as rootView; both come from the root view in bind.
   */
  @NonNull
  public final ViewFlipper contentFlipper;

  public PaypalSelectedCardsSummaryBinding(@NonNull ViewFlipper rootView,
      @NonNull PaypalConfirmedBinding paypalConfirmedLayout,
      @NonNull KeypassPendingOperationBinding keypassWaitingLayout,
      @NonNull PaypalSelectedCardsBinding summaryLayout, @NonNull ViewFlipper contentFlipper) {
    this.rootView = rootView;
    this.paypalConfirmedLayout = paypalConfirmedLayout;
    this.keypassWaitingLayout = keypassWaitingLayout;
    this.summaryLayout = summaryLayout;
    this.contentFlipper = contentFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalSelectedCardsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout_ attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalSelectedCardsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so inflate returns the ViewFlipper rather than the parent; attaching by hand then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.paypal_selected_cards_summary_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalSelectedCardsSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // Fields drop the paypal prefix of the ids, so keypassWaitingLayout comes from
      // paypalKeypassWaitingLayout and summaryLayout from paypalSummaryLayout.
      id = R.id.paypalConfirmedLayout;
      View paypalConfirmedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalConfirmedLayout == null) {
        break missingId;
      }
      // Built before the next lookup, so an exception from this nested bind leaves the remaining
      // includes unchecked.
      PaypalConfirmedBinding binding_paypalConfirmedLayout = PaypalConfirmedBinding.bind(paypalConfirmedLayout);

      id = R.id.paypalKeypassWaitingLayout;
      View keypassWaitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypassWaitingLayout == null) {
        break missingId;
      }
      KeypassPendingOperationBinding binding_keypassWaitingLayout = KeypassPendingOperationBinding.bind(keypassWaitingLayout);

      id = R.id.paypalSummaryLayout;
      View summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }
      PaypalSelectedCardsBinding binding_summaryLayout = PaypalSelectedCardsBinding.bind(summaryLayout);

      // Cast after all three includes were found, so a root that is not a ViewFlipper throws a
      // ClassCastException here.
      ViewFlipper contentFlipper = (ViewFlipper) rootView;

      return new PaypalSelectedCardsSummaryBinding((ViewFlipper) rootView,
          binding_paypalConfirmedLayout, binding_keypassWaitingLayout, binding_summaryLayout,
          contentFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
