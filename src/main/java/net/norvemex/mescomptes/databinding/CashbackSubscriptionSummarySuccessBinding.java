package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Holds the views of activity_cashback_subscription_summary_success, including a nested binding
 * for the included animation layout.
 */
public final class CashbackSubscriptionSummarySuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LottieAnimationBinding includeDynamicCheckLottie;

  @NonNull
  public final TextView titleTextView;

  public CashbackSubscriptionSummarySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull Button doneButton,
      @NonNull LottieAnimationBinding includeDynamicCheckLottie, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.doneButton = doneButton;
    this.includeDynamicCheckLottie = includeDynamicCheckLottie;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSubscriptionSummarySuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSubscriptionSummarySuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root, whatever the
    // parent.
    View root = inflater.inflate(R.layout.activity_cashback_subscription_summary_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSubscriptionSummarySuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each required lookup so that the exception after this block reports the
    // view that was missing.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.includeDynamicCheckLottie;
      View includeDynamicCheckLottie = ViewBindings.findChildViewById(rootView, id);
      if (includeDynamicCheckLottie == null) {
        break missingId;
      }
      // The included layout gets its own binding; that bind call throws on its own if the included
      // layout lacks one of its required views.
      LottieAnimationBinding binding_includeDynamicCheckLottie = LottieAnimationBinding.bind(includeDynamicCheckLottie);

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Cast relies on the layout root being a ConstraintLayout.
      return new CashbackSubscriptionSummarySuccessBinding((ConstraintLayout) rootView, descriptionTextView,
          doneButton, binding_includeDynamicCheckLottie, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
