/*
 * Gives typed access to the views of one card layout for a travel card option: a title, an account
 * label and number, a masked card number, an info icon and a radio button. inflate builds
 * R.layout.option_travel_init_eligible_card under an optional parent and passes it to bind. bind
 * requires all seven child views and constructs the instance from them. There is no one-argument
 * inflate here, so callers always decide the parent and whether to attach.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

@SuppressWarnings("ConstantConditions")
public final class OptionTravelCardBinding implements ViewBinding {
  /**
   * The root is the CardView itself; getRoot returns it, and it is the view that inflate attaches
   * to a parent.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView optionTravelCardAccountLabelTextView;

  @NonNull
  public final TextView optionTravelCardAccountNumberTextView;

  /**
   * A child ConstraintLayout inside the card, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout optionTravelCardConstraintLayout;

  @NonNull
  public final ImageView optionTravelCardInfoImageView;

  @NonNull
  public final TextView optionTravelCardMaskedPanTextView;

  /**
   * Required like every other child here, so bind fails if the layout lacks it.
   */
  @NonNull
  public final RadioButton optionTravelCardRadioButton;

  @NonNull
  public final TextView optionTravelCardTitleTextView;

  public OptionTravelCardBinding(@NonNull CardView rootView,
      @NonNull TextView optionTravelCardAccountLabelTextView,
      @NonNull TextView optionTravelCardAccountNumberTextView,
      @NonNull ConstraintLayout optionTravelCardConstraintLayout,
      @NonNull ImageView optionTravelCardInfoImageView,
      @NonNull TextView optionTravelCardMaskedPanTextView,
      @NonNull RadioButton optionTravelCardRadioButton,
      @NonNull TextView optionTravelCardTitleTextView) {
    this.rootView = rootView;
    this.optionTravelCardAccountLabelTextView = optionTravelCardAccountLabelTextView;
    this.optionTravelCardAccountNumberTextView = optionTravelCardAccountNumberTextView;
    this.optionTravelCardConstraintLayout = optionTravelCardConstraintLayout;
    this.optionTravelCardInfoImageView = optionTravelCardInfoImageView;
    this.optionTravelCardMaskedPanTextView = optionTravelCardMaskedPanTextView;
    this.optionTravelCardRadioButton = optionTravelCardRadioButton;
    this.optionTravelCardTitleTextView = optionTravelCardTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTravelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the card LayoutParams from
    // parent without adding it, which leaves attachment to the caller; the add below happens only
    // when requested.
    View root = inflater.inflate(R.layout.option_travel_init_eligible_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTravelCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the code after the block can report which required view
    // was missing.
    int id;
    missingId: {
      // Checks run in field declaration order and the first absent view ends the search; for
      // example, if the radio button and the title are both missing, only
      // optionTravelCardRadioButton is reported.
      id = R.id.optionTravelCardAccountLabelTextView;
      TextView optionTravelCardAccountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCardAccountLabelTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardAccountNumberTextView;
      TextView optionTravelCardAccountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCardAccountNumberTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardConstraintLayout;
      ConstraintLayout optionTravelCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.optionTravelCardInfoImageView;
      ImageView optionTravelCardInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCardInfoImageView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardMaskedPanTextView;
      TextView optionTravelCardMaskedPanTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCardMaskedPanTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardRadioButton;
      RadioButton optionTravelCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCardRadioButton == null) {
        break missingId;
      }

      id = R.id.optionTravelCardTitleTextView;
      TextView optionTravelCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCardTitleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the inflated root to be a
      // CardView.
      return new OptionTravelCardBinding((CardView) rootView, optionTravelCardAccountLabelTextView,
          optionTravelCardAccountNumberTextView, optionTravelCardConstraintLayout,
          optionTravelCardInfoImageView, optionTravelCardMaskedPanTextView,
          optionTravelCardRadioButton, optionTravelCardTitleTextView);
    }
    // Runs only after a break and converts the stored id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
