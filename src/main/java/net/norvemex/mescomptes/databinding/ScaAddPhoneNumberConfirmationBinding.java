/*
 * Binds a confirmation screen with a ConstraintLayout root: a title, a subtitle, two numbered
 * texts, a terminate button, a guideline and an included view bound through
 * LottieAnimationBinding. The no-parent inflate forwards to the full one, which inflates
 * R.layout.activity_af90_sca_required_add_phone_number_confirmation and passes the root to bind.
 * bind checks seven ids in order and binds the included view as soon as it is found. It builds the
 * binding only when every lookup succeeds.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ScaAddPhoneNumberConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a view but the child binding for the view found under R.id.bubbleLottieView; that layout's
   * own views are reached through it.
   */
  @NonNull
  public final LottieAnimationBinding bubbleLottieBinding;

  /**
   * A Guideline is an invisible ConstraintLayout positioning helper, yet it is still required
   * here: a layout without this id fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final Button terminateButton;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleTextView;

  public ScaAddPhoneNumberConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationBinding bubbleLottieBinding, @NonNull Guideline guideline,
      @NonNull TextView subTitleTextView, @NonNull Button terminateButton,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bubbleLottieBinding = bubbleLottieBinding;
    this.guideline = guideline;
    this.subTitleTextView = subTitleTextView;
    this.terminateButton = terminateButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaAddPhoneNumberConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and false, so the returned root is detached and its XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaAddPhoneNumberConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_af90_sca_required_add_phone_number_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaAddPhoneNumberConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bubbleLottieView;
      // Looked up as a plain View because only LottieAnimationBinding.bind needs its type. That
      // call runs before the guideline lookup, so a fault inside the included layout is reported
      // before any later id here.
      View bubbleLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLottieView == null) {
        break missingId;
      }
      LottieAnimationBinding bubbleLottieBinding = LottieAnimationBinding.bind(bubbleLottieView);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.terminateButton;
      Button terminateButton = ViewBindings.findChildViewById(rootView, id);
      if (terminateButton == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ScaAddPhoneNumberConfirmationBinding((ConstraintLayout) rootView,
          bubbleLottieBinding, guideline, subTitleTextView, terminateButton, textView1, textView2,
          titleTextView);
    }
    // id is the first of the seven whose lookup returned null; for instance, missing both
    // textView1 and titleTextView yields a message for R.id.textView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
