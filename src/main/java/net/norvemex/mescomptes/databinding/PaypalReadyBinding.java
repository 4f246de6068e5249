/*
 * Inflates the PayPal confirmation screen, a ConstraintLayout root with a confirm Button, a Lottie
 * animation view and title and body TextViews, and binds them to typed fields. The one-argument
 * inflate delegates to the three-argument one, which delegates to bind. bind checks four IDs in a
 * fixed order and throws for the first one absent.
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

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class PaypalReadyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmedButton;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation through this field without
   * casting.
   */
  @NonNull
  public final LottieAnimationView confirmedImage;

  @NonNull
  public final TextView confirmedText;

  @NonNull
  public final TextView confirmedTitle;

  public PaypalReadyBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmedButton,
      @NonNull LottieAnimationView confirmedImage, @NonNull TextView confirmedText,
      @NonNull TextView confirmedTitle) {
    this.rootView = rootView;
    this.confirmedButton = confirmedButton;
    this.confirmedImage = confirmedImage;
    this.confirmedText = confirmedText;
    this.confirmedTitle = confirmedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The view is added to parent by hand afterwards, so
    // bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.paypal_ready_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalReadyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is button, image, text, title. id is overwritten before each search so the
      // error path knows which one failed.
      id = R.id.paypalConfirmedButton;
      Button confirmedButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmedButton == null) {
        break missingId;
      }

      id = R.id.paypalConfirmedImageView;
      LottieAnimationView confirmedImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmedImage == null) {
        break missingId;
      }

      id = R.id.paypalConfirmedTextView;
      TextView confirmedText = ViewBindings.findChildViewById(rootView, id);
      if (confirmedText == null) {
        break missingId;
      }

      id = R.id.paypalConfirmedTitleTextView;
      TextView confirmedTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmedTitle == null) {
        break missingId;
      }

      return new PaypalReadyBinding((ConstraintLayout) rootView, confirmedButton, confirmedImage,
          confirmedText, confirmedTitle);
    }
    // If only the title is missing, for example, id holds paypalConfirmedTitleTextView and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
