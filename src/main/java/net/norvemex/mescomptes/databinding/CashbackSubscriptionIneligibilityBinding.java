/*
 * Binds the activity_cashback_subscription_ineligibility layout: a ConstraintLayout screen with a
 * done button, an image, a title and a message text. inflate creates the view tree and passes its
 * root to bind. bind resolves the four children by ID in field order and throws a
 * NullPointerException for the first one absent. The object only holds references; nothing here
 * sets text, images or click listeners.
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

public final class CashbackSubscriptionIneligibilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cashbackSubscriptionIneligibilityErrorDoneButton;

  @NonNull
  public final ImageView cashbackSubscriptionIneligibilityErrorImageView;

  @NonNull
  public final TextView cashbackSubscriptionIneligibilityErrorTitleTextView;

  /**
   * Its ID lacks the cashbackSubscriptionIneligibility prefix that the other three children carry.
   * It is still required, and bind looks it up last.
   */
  @NonNull
  public final TextView errorMessageTextView;

  public CashbackSubscriptionIneligibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cashbackSubscriptionIneligibilityErrorDoneButton,
      @NonNull ImageView cashbackSubscriptionIneligibilityErrorImageView,
      @NonNull TextView cashbackSubscriptionIneligibilityErrorTitleTextView,
      @NonNull TextView errorMessageTextView) {
    this.rootView = rootView;
    this.cashbackSubscriptionIneligibilityErrorDoneButton = cashbackSubscriptionIneligibilityErrorDoneButton;
    this.cashbackSubscriptionIneligibilityErrorImageView = cashbackSubscriptionIneligibilityErrorImageView;
    this.cashbackSubscriptionIneligibilityErrorTitleTextView = cashbackSubscriptionIneligibilityErrorTitleTextView;
    this.errorMessageTextView = errorMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSubscriptionIneligibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSubscriptionIneligibilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root and not the parent. The
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cashback_subscription_ineligibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSubscriptionIneligibilityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first ID not found.
    // For example, if the image and the message are both missing, only
    // cashbackSubscriptionIneligibilityErrorImageView is reported, because the lookups stop there.
    missingId: {
      id = R.id.cashbackSubscriptionIneligibilityErrorDoneButton;
      Button cashbackSubscriptionIneligibilityErrorDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSubscriptionIneligibilityErrorDoneButton == null) {
        break missingId;
      }

      id = R.id.cashbackSubscriptionIneligibilityErrorImageView;
      ImageView cashbackSubscriptionIneligibilityErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSubscriptionIneligibilityErrorImageView == null) {
        break missingId;
      }

      id = R.id.cashbackSubscriptionIneligibilityErrorTitleTextView;
      TextView cashbackSubscriptionIneligibilityErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSubscriptionIneligibilityErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout follows all four lookups, so a wrong root type fails with
      // ClassCastException only after every child was found.
      return new CashbackSubscriptionIneligibilityBinding((ConstraintLayout) rootView,
          cashbackSubscriptionIneligibilityErrorDoneButton,
          cashbackSubscriptionIneligibilityErrorImageView,
          cashbackSubscriptionIneligibilityErrorTitleTextView, errorMessageTextView);
    }
    // Reached only via a break. The resource name of the failed ID makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
