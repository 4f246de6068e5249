/*
 * Binds the pre-accepted card upgrade validation screen from
 * card_upgrade_validation_pre_accepted_activity: a validate button, a second action declared as a
 * TextView, a subtitle and a body text. The no-parent inflate delegates to the three-argument one,
 * which inflates and calls bind. bind resolves the four views by id and throws a
 * NullPointerException naming the first missing one.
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

public final class CardUpgradeValidationPreAcceptedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button validateButton;

  /**
   * Declared as TextView though named as a button; any widget that is a TextView, a Button
   * included, satisfies the lookup.
   */
  @NonNull
  public final TextView signLaterButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView textView;

  public CardUpgradeValidationPreAcceptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button validateButton, @NonNull TextView signLaterButton,
      @NonNull TextView subtitleTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.validateButton = validateButton;
    this.signLaterButton = signLaterButton;
    this.subtitleTextView = subtitleTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeValidationPreAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a container, so the root element's own
    // layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUpgradeValidationPreAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_upgrade_validation_pre_accepted_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeValidationPreAcceptedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are tried in the order button, sign-later, subtitle, body; the first null stops the
    // block with id still holding that lookup, so a missing subtitle gives
    // cardUpgradeValidationPreAcceptedSubtitleTextView in the message.
    missingId: {
      id = R.id.cardUpgradeValidationPreAcceptedButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.cardUpgradeValidationPreAcceptedSignLaterButton;
      TextView signLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (signLaterButton == null) {
        break missingId;
      }

      id = R.id.cardUpgradeValidationPreAcceptedSubtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeValidationPreAcceptedTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CardUpgradeValidationPreAcceptedBinding((ConstraintLayout) rootView, validateButton,
          signLaterButton, subtitleTextView, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
