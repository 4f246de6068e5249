/*
 * Binds a bottom sheet whose LinearLayout root holds a header layout, title and subtitle texts, an
 * arrow frame with its image and text, an error text, a ViewFlipper and two included layouts. The
 * included layouts are exposed through their own binding types, SignProcessBinding and
 * OtpBottomSheetBinding. Only bind is offered, so callers pass a root that is already inflated.
 * bind finds each child by id, delegates each included root to that type's bind, and passes
 * everything to the constructor; the first missing id ends the process with a NullPointerException
 * naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SignProcessBottomSheetBinding implements ViewBinding {
  /**
   * Same LinearLayout as signProcessBottomSheetContainer; bind casts the root once and passes it
   * for both fields.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Views inside the included content layout are reached through this nested binding rather than
   * through fields of this class.
   */
  @NonNull
  public final SignProcessBinding bottomSheetContentInclude;

  /**
   * Nested binding for the OTP include, built by OtpBottomSheetBinding.bind from the included root
   * found by id.
   */
  @NonNull
  public final OtpBottomSheetBinding bottomSheetOtpInclude;

  @NonNull
  public final FrameLayout signProcessBottomSheetArrowFrameLayout;

  @NonNull
  public final ImageView signProcessBottomSheetArrowImageView;

  @NonNull
  public final TextView signProcessBottomSheetArrowTextView;

  /**
   * Not looked up by id; it is the root itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout signProcessBottomSheetContainer;

  @NonNull
  public final TextView signProcessBottomSheetErrorTextView;

  @NonNull
  public final ConstraintLayout signProcessBottomSheetHeaderLayout;

  @NonNull
  public final TextView signProcessBottomSheetSubTitleTextview;

  @NonNull
  public final TextView signProcessBottomSheetTitleTextview;

  /**
   * A ViewFlipper shows one child at a time; this binding only holds the reference and leaves
   * switching between children to callers.
   */
  @NonNull
  public final ViewFlipper signProcessBottomSheetViewFlipper;

  public SignProcessBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull SignProcessBinding bottomSheetContentInclude,
      @NonNull OtpBottomSheetBinding bottomSheetOtpInclude,
      @NonNull FrameLayout signProcessBottomSheetArrowFrameLayout,
      @NonNull ImageView signProcessBottomSheetArrowImageView,
      @NonNull TextView signProcessBottomSheetArrowTextView,
      @NonNull LinearLayout signProcessBottomSheetContainer,
      @NonNull TextView signProcessBottomSheetErrorTextView,
      @NonNull ConstraintLayout signProcessBottomSheetHeaderLayout,
      @NonNull TextView signProcessBottomSheetSubTitleTextview,
      @NonNull TextView signProcessBottomSheetTitleTextview,
      @NonNull ViewFlipper signProcessBottomSheetViewFlipper) {
    this.rootView = rootView;
    this.bottomSheetContentInclude = bottomSheetContentInclude;
    this.bottomSheetOtpInclude = bottomSheetOtpInclude;
    this.signProcessBottomSheetArrowFrameLayout = signProcessBottomSheetArrowFrameLayout;
    this.signProcessBottomSheetArrowImageView = signProcessBottomSheetArrowImageView;
    this.signProcessBottomSheetArrowTextView = signProcessBottomSheetArrowTextView;
    this.signProcessBottomSheetContainer = signProcessBottomSheetContainer;
    this.signProcessBottomSheetErrorTextView = signProcessBottomSheetErrorTextView;
    this.signProcessBottomSheetHeaderLayout = signProcessBottomSheetHeaderLayout;
    this.signProcessBottomSheetSubTitleTextview = signProcessBottomSheetSubTitleTextview;
    this.signProcessBottomSheetTitleTextview = signProcessBottomSheetTitleTextview;
    this.signProcessBottomSheetViewFlipper = signProcessBottomSheetViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without an inflate method, this is the only way to build the binding; the given root must
   * already be a LinearLayout containing every required id.
   */
  @NonNull
  public static SignProcessBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.bottomSheetContentInclude;
      // Found as a plain View because only the included root is needed here; its typed children
      // are resolved by SignProcessBinding.bind on the next step.
      View bottomSheetContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContentInclude == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown while binding the included
      // layout propagates before ids further down are checked.
      SignProcessBinding bottomSheetContentIncludeBinding = SignProcessBinding.bind(bottomSheetContentInclude);

      id = R.id.bottomSheetOtpInclude;
      View bottomSheetOtpInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOtpInclude == null) {
        break missingId;
      }
      // Binds the OTP include right after it is found, which keeps each nested binding next to the
      // check for its root.
      OtpBottomSheetBinding bottomSheetOtpIncludeBinding = OtpBottomSheetBinding.bind(bottomSheetOtpInclude);

      id = R.id.signProcessBottomSheetArrowFrameLayout;
      FrameLayout signProcessBottomSheetArrowFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (signProcessBottomSheetArrowFrameLayout == null) {
        break missingId;
      }

      id = R.id.signProcessBottomSheetArrowImageView;
      ImageView signProcessBottomSheetArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (signProcessBottomSheetArrowImageView == null) {
        break missingId;
      }

      id = R.id.signProcessBottomSheetArrowTextView;
      TextView signProcessBottomSheetArrowTextView = ViewBindings.findChildViewById(rootView, id);
      if (signProcessBottomSheetArrowTextView == null) {
        break missingId;
      }

      // The cast sits after the first five lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only if both includes and the three arrow views are found first.
      LinearLayout signProcessBottomSheetContainer = (LinearLayout) rootView;

      id = R.id.signProcessBottomSheetErrorTextView;
      TextView signProcessBottomSheetErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (signProcessBottomSheetErrorTextView == null) {
        break missingId;
      }

      id = R.id.signProcessBottomSheetHeaderLayout;
      ConstraintLayout signProcessBottomSheetHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (signProcessBottomSheetHeaderLayout == null) {
        break missingId;
      }

      id = R.id.signProcessBottomSheetSubTitleTextview;
      TextView signProcessBottomSheetSubTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (signProcessBottomSheetSubTitleTextview == null) {
        break missingId;
      }

      id = R.id.signProcessBottomSheetTitleTextview;
      TextView signProcessBottomSheetTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (signProcessBottomSheetTitleTextview == null) {
        break missingId;
      }

      id = R.id.signProcessBottomSheetViewFlipper;
      ViewFlipper signProcessBottomSheetViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (signProcessBottomSheetViewFlipper == null) {
        break missingId;
      }

      // signProcessBottomSheetContainer is passed twice, once as rootView and once as its own
      // field, so both refer to the same view.
      return new SignProcessBottomSheetBinding(signProcessBottomSheetContainer,
          bottomSheetContentIncludeBinding, bottomSheetOtpIncludeBinding,
          signProcessBottomSheetArrowFrameLayout, signProcessBottomSheetArrowImageView,
          signProcessBottomSheetArrowTextView, signProcessBottomSheetContainer,
          signProcessBottomSheetErrorTextView, signProcessBottomSheetHeaderLayout,
          signProcessBottomSheetSubTitleTextview, signProcessBottomSheetTitleTextview,
          signProcessBottomSheetViewFlipper);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so a missing ViewFlipper
    // gives a message ending in :id/signProcessBottomSheetViewFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
