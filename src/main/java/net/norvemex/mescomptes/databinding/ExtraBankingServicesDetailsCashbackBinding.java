/*
 * Gives typed access to the sixteen child views of the
 * activity_extra_banking_services_details_cashback layout under its LinearLayout root. Two of
 * them, the footer and the toolbar, are wrapped in their own nested bindings. Callers get an
 * instance from inflate, which inflates the layout and forwards the root to bind, or call bind
 * directly on a tree inflated elsewhere. bind resolves every id in a fixed order and constructs
 * the object only once all are found, so each field of an instance it returns is non-null; the
 * constructor itself does no checking.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ExtraBankingServicesDetailsCashbackBinding implements ViewBinding {
  /**
   * The root is a LinearLayout because bind casts the inflated root to that type; getRoot returns
   * it with that type instead of plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cashbackCheckSubscriptionErrorLinearLayout;

  @NonNull
  public final TextView cashbackCheckSubscriptionRetryTextView;

  @NonNull
  public final TextView cashbackRubricOneTrustDescriptionTextView;

  @NonNull
  public final ImageView cashbackRubricOneTrustImageView;

  @NonNull
  public final TextView cashbackRubricOneTrustLink;

  @NonNull
  public final TextView cashbackRubricOneTrustTitleTextView;

  @NonNull
  public final ConstraintLayout cashbackRubricOneTrustView;

  @NonNull
  public final TextView extraBankingServicesDetailsCashbackDescription;

  @NonNull
  public final ConstraintLayout extraBankingServicesDetailsCashbackLayout;

  @NonNull
  public final TextView extraBankingServicesDetailsCashbackLink;

  @NonNull
  public final SwitchCompat extraBankingServicesDetailsCashbackSwitch;

  @NonNull
  public final TextView extraBankingServicesDetailsCashbackTitle;

  @NonNull
  public final ViewFlipper extraBankingServicesDetailsCashbackViewFlipper;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts any
   * view class for this id.
   */
  @NonNull
  public final View extraBankingServicesDetailsHeaderBackgroundView;

  /**
   * Holds the binding that IncludeExtraBankingServicesFooterBinding.bind built from the view found
   * under this id, so the footer's children are reached through it.
   */
  @NonNull
  public final IncludeExtraBankingServicesFooterBinding includeExtraBankingServicesFooter;

  /**
   * Same pattern for the toolbar, built with ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  /**
   * Stores each argument as given, without null or type checks; bind is the path that verifies the
   * views exist.
   */
  public ExtraBankingServicesDetailsCashbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cashbackCheckSubscriptionErrorLinearLayout,
      @NonNull TextView cashbackCheckSubscriptionRetryTextView,
      @NonNull TextView cashbackRubricOneTrustDescriptionTextView,
      @NonNull ImageView cashbackRubricOneTrustImageView,
      @NonNull TextView cashbackRubricOneTrustLink,
      @NonNull TextView cashbackRubricOneTrustTitleTextView,
      @NonNull ConstraintLayout cashbackRubricOneTrustView,
      @NonNull TextView extraBankingServicesDetailsCashbackDescription,
      @NonNull ConstraintLayout extraBankingServicesDetailsCashbackLayout,
      @NonNull TextView extraBankingServicesDetailsCashbackLink,
      @NonNull SwitchCompat extraBankingServicesDetailsCashbackSwitch,
      @NonNull TextView extraBankingServicesDetailsCashbackTitle,
      @NonNull ViewFlipper extraBankingServicesDetailsCashbackViewFlipper,
      @NonNull View extraBankingServicesDetailsHeaderBackgroundView,
      @NonNull IncludeExtraBankingServicesFooterBinding includeExtraBankingServicesFooter,
      @NonNull ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.cashbackCheckSubscriptionErrorLinearLayout = cashbackCheckSubscriptionErrorLinearLayout;
    this.cashbackCheckSubscriptionRetryTextView = cashbackCheckSubscriptionRetryTextView;
    this.cashbackRubricOneTrustDescriptionTextView = cashbackRubricOneTrustDescriptionTextView;
    this.cashbackRubricOneTrustImageView = cashbackRubricOneTrustImageView;
    this.cashbackRubricOneTrustLink = cashbackRubricOneTrustLink;
    this.cashbackRubricOneTrustTitleTextView = cashbackRubricOneTrustTitleTextView;
    this.cashbackRubricOneTrustView = cashbackRubricOneTrustView;
    this.extraBankingServicesDetailsCashbackDescription = extraBankingServicesDetailsCashbackDescription;
    this.extraBankingServicesDetailsCashbackLayout = extraBankingServicesDetailsCashbackLayout;
    this.extraBankingServicesDetailsCashbackLink = extraBankingServicesDetailsCashbackLink;
    this.extraBankingServicesDetailsCashbackSwitch = extraBankingServicesDetailsCashbackSwitch;
    this.extraBankingServicesDetailsCashbackTitle = extraBankingServicesDetailsCashbackTitle;
    this.extraBankingServicesDetailsCashbackViewFlipper = extraBankingServicesDetailsCashbackViewFlipper;
    this.extraBankingServicesDetailsHeaderBackgroundView = extraBankingServicesDetailsHeaderBackgroundView;
    this.includeExtraBankingServicesFooter = includeExtraBankingServicesFooter;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object on every call; it is the view to attach when the
    // binding was inflated without a parent.
    return rootView;
  }

  @NonNull
  public static ExtraBankingServicesDetailsCashbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraBankingServicesDetailsCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the view is added to it below,
    // and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_extra_banking_services_details_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so its lookups behave the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static ExtraBankingServicesDetailsCashbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out so its id can be reported.
    int id;
    missingId: {
      // The first lookup. When several ids are missing, only this order decides which one the
      // exception reports: with both the retry text view and the switch absent, it names the retry
      // text view.
      id = R.id.cashbackCheckSubscriptionErrorLinearLayout;
      // The result is cast to the variable's type, so a view with this id but another class throws
      // ClassCastException here instead of reaching the break.
      LinearLayout cashbackCheckSubscriptionErrorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCheckSubscriptionErrorLinearLayout == null) {
        break missingId;
      }

      id = R.id.cashbackCheckSubscriptionRetryTextView;
      TextView cashbackCheckSubscriptionRetryTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCheckSubscriptionRetryTextView == null) {
        break missingId;
      }

      id = R.id.cashbackRubricOneTrustDescriptionTextView;
      TextView cashbackRubricOneTrustDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRubricOneTrustDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cashbackRubricOneTrustImageView;
      ImageView cashbackRubricOneTrustImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRubricOneTrustImageView == null) {
        break missingId;
      }

      id = R.id.cashbackRubricOneTrustLink;
      TextView cashbackRubricOneTrustLink = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRubricOneTrustLink == null) {
        break missingId;
      }

      id = R.id.cashbackRubricOneTrustTitleTextView;
      TextView cashbackRubricOneTrustTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRubricOneTrustTitleTextView == null) {
        break missingId;
      }

      id = R.id.cashbackRubricOneTrustView;
      ConstraintLayout cashbackRubricOneTrustView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRubricOneTrustView == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCashbackDescription;
      TextView extraBankingServicesDetailsCashbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCashbackDescription == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCashbackLayout;
      ConstraintLayout extraBankingServicesDetailsCashbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCashbackLayout == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCashbackLink;
      TextView extraBankingServicesDetailsCashbackLink = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCashbackLink == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCashbackSwitch;
      SwitchCompat extraBankingServicesDetailsCashbackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCashbackSwitch == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCashbackTitle;
      TextView extraBankingServicesDetailsCashbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCashbackTitle == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCashbackViewFlipper;
      ViewFlipper extraBankingServicesDetailsCashbackViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCashbackViewFlipper == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsHeaderBackgroundView;
      View extraBankingServicesDetailsHeaderBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsHeaderBackgroundView == null) {
        break missingId;
      }

      id = R.id.includeExtraBankingServicesFooter;
      // Included layouts are found as plain View first, because their binding class, not a widget
      // type, is what gets stored.
      View includeExtraBankingServicesFooter = ViewBindings.findChildViewById(rootView, id);
      if (includeExtraBankingServicesFooter == null) {
        break missingId;
      }
      // Runs before the toolbar is looked up, so a failure inside the footer's own bind surfaces
      // even when includeToolbar is also missing.
      IncludeExtraBankingServicesFooterBinding binding_includeExtraBankingServicesFooter = IncludeExtraBankingServicesFooterBinding.bind(includeExtraBankingServicesFooter);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // The root cast comes last: a root that is not a LinearLayout but holds every id throws
      // ClassCastException only after all sixteen lookups and both nested binds have run.
      return new ExtraBankingServicesDetailsCashbackBinding((LinearLayout) rootView,
          cashbackCheckSubscriptionErrorLinearLayout, cashbackCheckSubscriptionRetryTextView,
          cashbackRubricOneTrustDescriptionTextView, cashbackRubricOneTrustImageView,
          cashbackRubricOneTrustLink, cashbackRubricOneTrustTitleTextView,
          cashbackRubricOneTrustView, extraBankingServicesDetailsCashbackDescription,
          extraBankingServicesDetailsCashbackLayout, extraBankingServicesDetailsCashbackLink,
          extraBankingServicesDetailsCashbackSwitch, extraBankingServicesDetailsCashbackTitle,
          extraBankingServicesDetailsCashbackViewFlipper,
          extraBankingServicesDetailsHeaderBackgroundView, binding_includeExtraBankingServicesFooter,
          binding_includeToolbar);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the "package:type/entry" form, such as the package followed by ":id/includeToolbar" when the
    // toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout lacking an id,
    // so catch blocks must match on that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
