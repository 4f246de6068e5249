/*
 * Binds the two text views and one image view of the paypal_selected_cards_summary_item layout to
 * typed fields, under a ConstraintLayout root. inflate loads that layout and delegates to bind,
 * which looks up three child ids in order and constructs the binding from them. getRoot returns
 * the root given to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaypalSelectedCardsSummaryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView cardVisual;

  public PaypalSelectedCardsSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardName, @NonNull TextView cardNumber, @NonNull ImageView cardVisual) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardVisual = cardVisual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent-free overload. Pass null and false when no parent exists, since true with a
   * null parent fails at parent.addView.
   */
  @NonNull
  public static PaypalSelectedCardsSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paypal_selected_cards_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in the order cardNameTextView, cardNumberTextView, then
   * cardVisualImageView, and the first that yields null is the one reported. A root that is not a
   * ConstraintLayout fails at the cast only after all three succeed.
   */
  @NonNull
  public static PaypalSelectedCardsSummaryItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cardNameTextView;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardVisualImageView;
      ImageView cardVisual = ViewBindings.findChildViewById(rootView, id);
      if (cardVisual == null) {
        break missingId;
      }

      return new PaypalSelectedCardsSummaryItemBinding((ConstraintLayout) rootView, cardName,
          cardNumber, cardVisual);
    }
    // id still holds the failed lookup here, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
