/*
 * Binds an already inflated option-travel confirmation view: a Lottie bubble animation, title and
 * description texts, a clickable contracts text and a disconnect button. Only bind is offered, so
 * the view must be inflated by the caller. bind finds the five children in declaration order and
 * throws NullPointerException naming the first id it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.lorveto.shared.android.ui.view.ClickableTextView;

import net.norvemex.mescomptes.R;

public final class OptionTravelConfirmed implements ViewBinding {
  public final ConstraintLayout root;

  public final LottieAnimationView bubbleAnimation;

  /**
   * Typed as ClickableTextView from the shared UI library, not as Button, even though the field is
   * named as a button.
   */
  public final ClickableTextView contractsButton;

  public final TextView descriptionText;

  public final Button disconnectButton;

  public final TextView titleText;

  public OptionTravelConfirmed(ConstraintLayout root,
      LottieAnimationView bubbleAnimation, ClickableTextView contractsButton,
      TextView descriptionText, Button disconnectButton,
      TextView titleText) {
    this.root = root;
    this.bubbleAnimation = bubbleAnimation;
    this.contractsButton = contractsButton;
    this.descriptionText = descriptionText;
    this.disconnectButton = disconnectButton;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * findChildViewById's result is cast to each local's declared type, so a view of the wrong class
   * under one of these ids throws ClassCastException instead of the missing-view error.
   */
  public static OptionTravelConfirmed bind(View rootView) {
    int id;
    // Each lookup sets id first, so when the disconnect button alone is missing, the three views
    // before it are found and the message names OptionTravelConfirmedDisconnectButton.
    missingId: {
      id = R.id.OptionTravelConfirmedBubbleLottieView;
      LottieAnimationView bubbleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAnimation == null) {
        break missingId;
      }

      id = R.id.OptionTravelConfirmedContractsButton;
      ClickableTextView contractsButton = ViewBindings.findChildViewById(rootView, id);
      if (contractsButton == null) {
        break missingId;
      }

      id = R.id.OptionTravelConfirmedDescriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.OptionTravelConfirmedDisconnectButton;
      Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.OptionTravelConfirmedTitleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // still fails with ClassCastException.
      return new OptionTravelConfirmed((ConstraintLayout) rootView, bubbleAnimation,
          contractsButton, descriptionText, disconnectButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
