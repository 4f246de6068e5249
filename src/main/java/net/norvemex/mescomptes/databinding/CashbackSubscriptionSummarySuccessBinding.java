/*
 * Two independent bindings live here. The outer class wraps the
 * activity_cashback_subscription_summary_success layout, rooted at a ConstraintLayout. The nested
 * JointAccountPendingConsent wraps a separate layout rooted at a ScrollView, which adds a warning
 * box (title, message, image and send-activation button) and a delay notice. Both follow the same
 * path: inflate builds the tree, and bind fetches every required child by id in a fixed order.
 * bind also turns the included animation view into a LottieAnimationBinding, then returns the
 * filled object or throws naming the first id not found. The two classes share no state.
 */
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
import android.widget.ImageView;
import android.widget.ScrollView;

public final class CashbackSubscriptionSummarySuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button doneButton;

  /**
   * Stores the LottieAnimationBinding built from the included view with id
   * includeDynamicCheckLottie, not that view itself.
   */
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
    // The parent only shapes the root's layout params. With attachToRoot false, the returned view
    // is the layout root that bind needs, and addView attaches it when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_cashback_subscription_summary_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackSubscriptionSummarySuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on any break it names the view that was missing. The
    // lookups run in the order the fields are declared.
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
      // The include is fetched as a plain View and only then handed to
      // LottieAnimationBinding.bind. A missing include is therefore reported here under this id.
      View includeDynamicCheckLottie = ViewBindings.findChildViewById(rootView, id);
      if (includeDynamicCheckLottie == null) {
        break missingId;
      }
      LottieAnimationBinding binding_includeDynamicCheckLottie = LottieAnimationBinding.bind(includeDynamicCheckLottie);

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new CashbackSubscriptionSummarySuccessBinding((ConstraintLayout) rootView, descriptionTextView,
          doneButton, binding_includeDynamicCheckLottie, titleTextView);
    }
    // Resources.getResourceName returns the qualified form, e.g.
    // net.norvemex.mescomptes:id/doneButton, which is appended to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The binding of the same name's other layout (CashbackSubscriptionSummarySuccessBinding.2.java merged in).
  public static final class JointAccountPendingConsent implements ViewBinding {
    /**
     * The ScrollView root of the second layout. getRoot returns it, and bind obtains it only by
     * casting the view it was given.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView boxMessageTextView;

    @NonNull
    public final Button boxSendActivationLinkButton;

    @NonNull
    public final TextView boxTitleTextView;

    @NonNull
    public final ImageView boxWarningImageView;

    /**
     * The box container that groups the warning title, message, image and activation-link button.
     * Those four views are also looked up individually by id.
     */
    @NonNull
    public final ConstraintLayout cashbackSubscriptionActionRequiredBoxLayout;

    @NonNull
    public final TextView cashbackSubscriptionSuccessDelayInformationTextView;

    @NonNull
    public final Button doneButton;

    /**
     * As in the outer class, this keeps the binding built over the included animation view,
     * created in bind after its null check.
     */
    @NonNull
    public final LottieAnimationBinding includeDynamicCheckLottie;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final TextView titleTextView;

    public JointAccountPendingConsent(@NonNull ScrollView rootView,
        @NonNull TextView boxMessageTextView, @NonNull Button boxSendActivationLinkButton,
        @NonNull TextView boxTitleTextView, @NonNull ImageView boxWarningImageView,
        @NonNull ConstraintLayout cashbackSubscriptionActionRequiredBoxLayout,
        @NonNull TextView cashbackSubscriptionSuccessDelayInformationTextView,
        @NonNull Button doneButton, @NonNull LottieAnimationBinding includeDynamicCheckLottie,
        @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
      this.rootView = rootView;
      this.boxMessageTextView = boxMessageTextView;
      this.boxSendActivationLinkButton = boxSendActivationLinkButton;
      this.boxTitleTextView = boxTitleTextView;
      this.boxWarningImageView = boxWarningImageView;
      this.cashbackSubscriptionActionRequiredBoxLayout = cashbackSubscriptionActionRequiredBoxLayout;
      this.cashbackSubscriptionSuccessDelayInformationTextView = cashbackSubscriptionSuccessDelayInformationTextView;
      this.doneButton = doneButton;
      this.includeDynamicCheckLottie = includeDynamicCheckLottie;
      this.messageTextView = messageTextView;
      this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
      return rootView;
    }

    @NonNull
    public static JointAccountPendingConsent inflate(
        @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static JointAccountPendingConsent inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates the layout for the joint-account pending-consent case, not the outer class's
      // layout, so the two inflate methods are not interchangeable.
      View root = inflater.inflate(R.layout.activity_cashback_subscription_summary_success_joint_account_pending_consent, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static JointAccountPendingConsent bind(@NonNull View rootView) {
      // Each required view is looked up in order; the first missing one breaks out so its id can be reported.
      int id;
      missingId: {
        id = R.id.boxMessageTextView;
        TextView boxMessageTextView = ViewBindings.findChildViewById(rootView, id);
        if (boxMessageTextView == null) {
          break missingId;
        }

        id = R.id.boxSendActivationLinkButton;
        Button boxSendActivationLinkButton = ViewBindings.findChildViewById(rootView, id);
        if (boxSendActivationLinkButton == null) {
          break missingId;
        }

        id = R.id.boxTitleTextView;
        TextView boxTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (boxTitleTextView == null) {
          break missingId;
        }

        id = R.id.boxWarningImageView;
        ImageView boxWarningImageView = ViewBindings.findChildViewById(rootView, id);
        if (boxWarningImageView == null) {
          break missingId;
        }

        id = R.id.cashbackSubscriptionActionRequiredBoxLayout;
        ConstraintLayout cashbackSubscriptionActionRequiredBoxLayout = ViewBindings.findChildViewById(rootView, id);
        if (cashbackSubscriptionActionRequiredBoxLayout == null) {
          break missingId;
        }

        id = R.id.cashbackSubscriptionSuccessDelayInformationTextView;
        TextView cashbackSubscriptionSuccessDelayInformationTextView = ViewBindings.findChildViewById(rootView, id);
        if (cashbackSubscriptionSuccessDelayInformationTextView == null) {
          break missingId;
        }

        id = R.id.doneButton;
        Button doneButton = ViewBindings.findChildViewById(rootView, id);
        if (doneButton == null) {
          break missingId;
        }

        // Found as a plain View and converted with LottieAnimationBinding.bind. The converted
        // binding, not this view, goes to the constructor.
        id = R.id.includeDynamicCheckLottie;
        View includeDynamicCheckLottie = ViewBindings.findChildViewById(rootView, id);
        if (includeDynamicCheckLottie == null) {
          break missingId;
        }
        LottieAnimationBinding binding_includeDynamicCheckLottie = LottieAnimationBinding.bind(includeDynamicCheckLottie);

        id = R.id.messageTextView;
        TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
        if (messageTextView == null) {
          break missingId;
        }

        id = R.id.titleTextView;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
          break missingId;
        }

        // Ten children are passed in constructor order. The root is cast to ScrollView, so a
        // layout with a different root type fails with ClassCastException.
        return new JointAccountPendingConsent((ScrollView) rootView, boxMessageTextView,
            boxSendActivationLinkButton, boxTitleTextView, boxWarningImageView,
            cashbackSubscriptionActionRequiredBoxLayout,
            cashbackSubscriptionSuccessDelayInformationTextView, doneButton,
            binding_includeDynamicCheckLottie, messageTextView, titleTextView);
      }
      // Reached only through a break. id then holds the first id in the lookup order that had no
      // matching view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
