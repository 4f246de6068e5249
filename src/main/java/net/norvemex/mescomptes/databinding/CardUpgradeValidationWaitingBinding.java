/*
 * Binds the card_upgrade_validation_waiting_activity layout, a ConstraintLayout with a title text
 * and a subtitle text. inflate builds the tree and calls bind. bind finds the subtitle first and
 * then the title, and throws a NullPointerException naming whichever of them is missing first.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for card_upgrade_validation_waiting_activity.xml.
 */
public final class CardUpgradeValidationWaitingBinding implements ViewBinding {

  /**
   * This view's root is the main view of card_upgrade_validation_waiting_activity.xml.
   */
  @NonNull public final ConstraintLayout root;

  /**
   * This field references a widget with
   * android:id="@+id/cardUpgradeValidationWaitingSubtitle" in
   * card_upgrade_validation_waiting_activity.xml.
   */
  @NonNull public final TextView subtitleTextView;

  /**
   * This field references a widget with android:id="@+id/cardUpgradeValidationWaitingTitle" in
   * card_upgrade_validation_waiting_activity.xml.
   */
  @NonNull public final TextView titleTextView;

  public CardUpgradeValidationWaitingBinding(@NonNull ConstraintLayout root,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.root = root;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardUpgradeValidationWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters are generated for the root and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUpgradeValidationWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.card_upgrade_validation_waiting_activity, parent, false);
    // parent is used without a null check, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeValidationWaitingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardUpgradeValidationWaitingSubtitle;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeValidationWaitingTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CardUpgradeValidationWaitingBinding((ConstraintLayout) rootView, subtitleTextView,
          titleTextView);
    }
    // If both views are absent, only the subtitle is reported, because its lookup runs first and
    // breaks out before the title is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
