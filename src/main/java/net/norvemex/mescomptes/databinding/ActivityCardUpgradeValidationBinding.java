/*
 * Binds the activity_card_upgrade_validation layout: a scrolling root holding a finish button, a
 * title, five description texts and a Lottie animation view. inflate creates the tree under an
 * optional parent and passes its root to bind. bind looks up all eight children by id in a fixed
 * order. Every lookup is required: the first one that returns null stops the search and raises a
 * NullPointerException naming that id. A binding that bind returns therefore holds no null fields.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

/**
 * The five description fields are separate references, not an array, so code that fills them must
 * address each one by name.
 */
public final class ActivityCardUpgradeValidationBinding implements ViewBinding {

  /**
   * Root of the inflated tree, cast to NestedScrollView in bind and returned by getRoot.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button cardUpgradeFinishButton;

  @NonNull
  public final TextView cardUpgradeValidationDescription1TextView;

  @NonNull
  public final TextView cardUpgradeValidationDescription2TextView;

  @NonNull
  public final TextView cardUpgradeValidationDescription3TextView;

  @NonNull
  public final TextView cardUpgradeValidationDescription4TextView;

  @NonNull
  public final TextView cardUpgradeValidationDescription5TextView;

  /**
   * If the layout puts a view of another class under this id, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView cardUpgradeValidationLottieAnimationView;

  @NonNull
  public final TextView cardUpgradeValidationTitleTextView;

  /**
   * Stores the references with no checks; bind is the path that guarantees every argument is
   * non-null.
   */
  public ActivityCardUpgradeValidationBinding(@NonNull NestedScrollView rootView,
      @NonNull Button cardUpgradeFinishButton,
      @NonNull TextView cardUpgradeValidationDescription1TextView,
      @NonNull TextView cardUpgradeValidationDescription2TextView,
      @NonNull TextView cardUpgradeValidationDescription3TextView,
      @NonNull TextView cardUpgradeValidationDescription4TextView,
      @NonNull TextView cardUpgradeValidationDescription5TextView,
      @NonNull LottieAnimationView cardUpgradeValidationLottieAnimationView,
      @NonNull TextView cardUpgradeValidationTitleTextView) {
    this.rootView = rootView;
    this.cardUpgradeFinishButton = cardUpgradeFinishButton;
    this.cardUpgradeValidationDescription1TextView = cardUpgradeValidationDescription1TextView;
    this.cardUpgradeValidationDescription2TextView = cardUpgradeValidationDescription2TextView;
    this.cardUpgradeValidationDescription3TextView = cardUpgradeValidationDescription3TextView;
    this.cardUpgradeValidationDescription4TextView = cardUpgradeValidationDescription4TextView;
    this.cardUpgradeValidationDescription5TextView = cardUpgradeValidationDescription5TextView;
    this.cardUpgradeValidationLottieAnimationView = cardUpgradeValidationLottieAnimationView;
    this.cardUpgradeValidationTitleTextView = cardUpgradeValidationTitleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardUpgradeValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardUpgradeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attach true would return the parent instead of
    // the layout's root; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_card_upgrade_validation, parent, false);
    // Passing attachToParent true with a null parent fails here, at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardUpgradeValidationBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // No lookup here is optional: each of the eight is followed by a break on null, so the
    // constructor runs only when all eight exist.
    missingId: {
      id = R.id.cardUpgradeFinishButton;
      Button cardUpgradeFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeFinishButton == null) {
        break missingId;
      }

      id = R.id.cardUpgradeValidationDescription1TextView;
      TextView cardUpgradeValidationDescription1TextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeValidationDescription1TextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeValidationDescription2TextView;
      TextView cardUpgradeValidationDescription2TextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeValidationDescription2TextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeValidationDescription3TextView;
      TextView cardUpgradeValidationDescription3TextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeValidationDescription3TextView == null) {
        break missingId;
      }

      // Example: if the button and descriptions 1 to 3 are found but description 4 is not, the
      // break below runs with id equal to this id. Description 5, the animation and the title are
      // then never looked up.
      id = R.id.cardUpgradeValidationDescription4TextView;
      TextView cardUpgradeValidationDescription4TextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeValidationDescription4TextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeValidationDescription5TextView;
      TextView cardUpgradeValidationDescription5TextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeValidationDescription5TextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeValidationLottieAnimationView;
      LottieAnimationView cardUpgradeValidationLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeValidationLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeValidationTitleTextView;
      TextView cardUpgradeValidationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeValidationTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new ActivityCardUpgradeValidationBinding((NestedScrollView) rootView,
          cardUpgradeFinishButton, cardUpgradeValidationDescription1TextView,
          cardUpgradeValidationDescription2TextView, cardUpgradeValidationDescription3TextView,
          cardUpgradeValidationDescription4TextView, cardUpgradeValidationDescription5TextView,
          cardUpgradeValidationLottieAnimationView, cardUpgradeValidationTitleTextView);
    }
    // id is the first missing id in the order above, expanded to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
