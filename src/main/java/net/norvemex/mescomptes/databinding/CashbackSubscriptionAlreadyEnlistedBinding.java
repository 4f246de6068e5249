/*
 * Exposes typed references to the done button, image and title text of the
 * activity_cashback_subscription_already_enlisted layout, whose root is a ConstraintLayout. Both
 * inflate methods end in bind, and bind can also be called on a view that was inflated elsewhere.
 * bind resolves the three children by id in a fixed order. It either builds the binding from all
 * of them or throws a NullPointerException naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackSubscriptionAlreadyEnlistedBinding implements ViewBinding {
  /**
   * The view passed to bind, kept unchanged so getRoot can return it; it is the top of the layout,
   * not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cashbackSubscriptionAlreadyEnlistedErrorDoneButton;

  @NonNull
  public final ImageView cashbackSubscriptionAlreadyEnlistedErrorImageView;

  @NonNull
  public final TextView cashbackSubscriptionAlreadyEnlistedErrorTitleTextView;

  public CashbackSubscriptionAlreadyEnlistedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cashbackSubscriptionAlreadyEnlistedErrorDoneButton,
      @NonNull ImageView cashbackSubscriptionAlreadyEnlistedErrorImageView,
      @NonNull TextView cashbackSubscriptionAlreadyEnlistedErrorTitleTextView) {
    this.rootView = rootView;
    this.cashbackSubscriptionAlreadyEnlistedErrorDoneButton = cashbackSubscriptionAlreadyEnlistedErrorDoneButton;
    this.cashbackSubscriptionAlreadyEnlistedErrorImageView = cashbackSubscriptionAlreadyEnlistedErrorImageView;
    this.cashbackSubscriptionAlreadyEnlistedErrorTitleTextView = cashbackSubscriptionAlreadyEnlistedErrorTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSubscriptionAlreadyEnlistedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from one and is attached
    // nowhere; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSubscriptionAlreadyEnlistedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root instead of the
    // parent. Attaching is then done by addView below, so both cases reach bind with the same
    // view.
    View root = inflater.inflate(R.layout.activity_cashback_subscription_already_enlisted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSubscriptionAlreadyEnlistedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cashbackSubscriptionAlreadyEnlistedErrorDoneButton;
      Button cashbackSubscriptionAlreadyEnlistedErrorDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSubscriptionAlreadyEnlistedErrorDoneButton == null) {
        break missingId;
      }

      id = R.id.cashbackSubscriptionAlreadyEnlistedErrorImageView;
      ImageView cashbackSubscriptionAlreadyEnlistedErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSubscriptionAlreadyEnlistedErrorImageView == null) {
        break missingId;
      }

      id = R.id.cashbackSubscriptionAlreadyEnlistedErrorTitleTextView;
      TextView cashbackSubscriptionAlreadyEnlistedErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSubscriptionAlreadyEnlistedErrorTitleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast assumes the layout's root
      // is a ConstraintLayout.
      return new CashbackSubscriptionAlreadyEnlistedBinding((ConstraintLayout) rootView,
          cashbackSubscriptionAlreadyEnlistedErrorDoneButton,
          cashbackSubscriptionAlreadyEnlistedErrorImageView,
          cashbackSubscriptionAlreadyEnlistedErrorTitleTextView);
    }
    // id holds the last id tried, the one that returned null: if the button and image are found
    // but the title is not, the message carries the resource name of
    // cashbackSubscriptionAlreadyEnlistedErrorTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
