/*
 * Binds the activity_lyf_pay_subscription layout, whose LinearLayout root holds an image view, a
 * ViewFlipper and seven included sections. Each included section is wrapped in its own binding
 * class: the appBar toolbar plus six sections whose ids start with includeLyfPaySubscription.
 * inflate builds the tree and passes its root to bind. bind looks the nine ids up in a fixed
 * order, binds each included section as soon as it is found, and constructs the object only when
 * all succeed.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LyfPaySubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * appBar holds a ToolbarBinding built from the view with that id, not the view itself.
   */
  @NonNull
  public final ToolbarBinding appBar;

  /**
   * The six include fields share one pattern: each stores the binding that its class's bind
   * produced from the included view found under the same id.
   */
  @NonNull
  public final ActivateEmailBinding includeLyfPaySubscriptionInvalidEmail;

  @NonNull
  public final NoAnrSubscriptionBinding includeLyfPaySubscriptionMissingAnr;

  @NonNull
  public final KeypassActivationBinding includeLyfPaySubscriptionMissingKeypass;

  @NonNull
  public final NotAuthorizedBinding includeLyfPaySubscriptionNotAuthorized;

  @NonNull
  public final ActivateBinding includeLyfPaySubscriptionPossible;

  @NonNull
  public final TechnicalErrorBinding includeLyfPaySubscriptionTechnicalError;

  @NonNull
  public final ImageView lyfPayImageView;

  /**
   * The flipper is stored as a plain reference; this class never changes which child it shows.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Performs no checks; the NonNull annotations let tools flag null arguments, but nothing at
   * runtime rejects them.
   */
  public LyfPaySubscriptionBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appBar,
      @NonNull ActivateEmailBinding includeLyfPaySubscriptionInvalidEmail,
      @NonNull NoAnrSubscriptionBinding includeLyfPaySubscriptionMissingAnr,
      @NonNull KeypassActivationBinding includeLyfPaySubscriptionMissingKeypass,
      @NonNull NotAuthorizedBinding includeLyfPaySubscriptionNotAuthorized,
      @NonNull ActivateBinding includeLyfPaySubscriptionPossible,
      @NonNull TechnicalErrorBinding includeLyfPaySubscriptionTechnicalError,
      @NonNull ImageView lyfPayImageView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.includeLyfPaySubscriptionInvalidEmail = includeLyfPaySubscriptionInvalidEmail;
    this.includeLyfPaySubscriptionMissingAnr = includeLyfPaySubscriptionMissingAnr;
    this.includeLyfPaySubscriptionMissingKeypass = includeLyfPaySubscriptionMissingKeypass;
    this.includeLyfPaySubscriptionNotAuthorized = includeLyfPaySubscriptionNotAuthorized;
    this.includeLyfPaySubscriptionPossible = includeLyfPaySubscriptionPossible;
    this.includeLyfPaySubscriptionTechnicalError = includeLyfPaySubscriptionTechnicalError;
    this.lyfPayImageView = lyfPayImageView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyfPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's own layout attributes are not turned into layout
    // parameters; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyfPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflating so bind always sees the same root; attachToParent
    // true with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_lyf_pay_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyfPaySubscriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      // Looked up as View because only its binding is kept; any view class is accepted at this
      // step, and ToolbarBinding.bind decides what else it requires.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup, so an exception from one of them escapes
      // before later ids are checked; a failing appBar bind, for example, hides a missing
      // viewFlipper.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.includeLyfPaySubscriptionInvalidEmail;
      View includeLyfPaySubscriptionInvalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (includeLyfPaySubscriptionInvalidEmail == null) {
        break missingId;
      }
      ActivateEmailBinding binding_includeLyfPaySubscriptionInvalidEmail = ActivateEmailBinding.bind(includeLyfPaySubscriptionInvalidEmail);

      id = R.id.includeLyfPaySubscriptionMissingAnr;
      View includeLyfPaySubscriptionMissingAnr = ViewBindings.findChildViewById(rootView, id);
      if (includeLyfPaySubscriptionMissingAnr == null) {
        break missingId;
      }
      NoAnrSubscriptionBinding binding_includeLyfPaySubscriptionMissingAnr = NoAnrSubscriptionBinding.bind(includeLyfPaySubscriptionMissingAnr);

      id = R.id.includeLyfPaySubscriptionMissingKeypass;
      View includeLyfPaySubscriptionMissingKeypass = ViewBindings.findChildViewById(rootView, id);
      if (includeLyfPaySubscriptionMissingKeypass == null) {
        break missingId;
      }
      KeypassActivationBinding binding_includeLyfPaySubscriptionMissingKeypass = KeypassActivationBinding.bind(includeLyfPaySubscriptionMissingKeypass);

      id = R.id.includeLyfPaySubscriptionNotAuthorized;
      View includeLyfPaySubscriptionNotAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (includeLyfPaySubscriptionNotAuthorized == null) {
        break missingId;
      }
      NotAuthorizedBinding binding_includeLyfPaySubscriptionNotAuthorized = NotAuthorizedBinding.bind(includeLyfPaySubscriptionNotAuthorized);

      id = R.id.includeLyfPaySubscriptionPossible;
      View includeLyfPaySubscriptionPossible = ViewBindings.findChildViewById(rootView, id);
      if (includeLyfPaySubscriptionPossible == null) {
        break missingId;
      }
      ActivateBinding binding_includeLyfPaySubscriptionPossible = ActivateBinding.bind(includeLyfPaySubscriptionPossible);

      id = R.id.includeLyfPaySubscriptionTechnicalError;
      View includeLyfPaySubscriptionTechnicalError = ViewBindings.findChildViewById(rootView, id);
      if (includeLyfPaySubscriptionTechnicalError == null) {
        break missingId;
      }
      TechnicalErrorBinding binding_includeLyfPaySubscriptionTechnicalError = TechnicalErrorBinding.bind(includeLyfPaySubscriptionTechnicalError);

      id = R.id.lyfPayImageView;
      // The two plain widgets come last; their types are enforced by the cast on assignment, so a
      // wrong class throws ClassCastException instead of reaching the break.
      ImageView lyfPayImageView = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayImageView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine lookups and seven nested binds
      // have succeeded.
      return new LyfPaySubscriptionBinding((LinearLayout) rootView, binding_appBar,
          binding_includeLyfPaySubscriptionInvalidEmail, binding_includeLyfPaySubscriptionMissingAnr,
          binding_includeLyfPaySubscriptionMissingKeypass,
          binding_includeLyfPaySubscriptionNotAuthorized, binding_includeLyfPaySubscriptionPossible,
          binding_includeLyfPaySubscriptionTechnicalError, lyfPayImageView, viewFlipper);
    }
    // id still names the failed lookup; for a missing viewFlipper the message ends with the
    // package followed by ":id/viewFlipper", in the "package:type/entry" form getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
