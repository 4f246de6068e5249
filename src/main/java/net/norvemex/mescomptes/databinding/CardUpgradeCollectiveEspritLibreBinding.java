/*
 * Binds the card_upgrade_collective_esprit_libre_activity layout, a ConstraintLayout holding a
 * title, a description, an image and a button. Both inflate overloads end in bind. bind looks up
 * the four children in a fixed order and throws a NullPointerException carrying the resource name
 * of the first absent id. The fields have shorter names than the layout ids; for example,
 * descriptionTextView comes from cardUpgradeCollectiveEspritLibreDescriptionTextView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for card_upgrade_collective_esprit_libre_activity.xml.
 */
public final class CardUpgradeCollectiveEspritLibreBinding implements ViewBinding {

  /**
   * This view's root is the main view of card_upgrade_collective_esprit_libre_activity.xml.
   */
  @NonNull public final ConstraintLayout root;

  /**
   * This field references a widget with
   * android:id="@+id/cardUpgradeCollectiveEspritLibreDescriptionTextView" in
   * card_upgrade_collective_esprit_libre_activity.xml.
   */
  @NonNull public final TextView descriptionTextView;

  /**
   * This field references a widget with
   * android:id="@+id/cardUpgradeCollectiveEspritLibreGoToCounselorButton" in
   * card_upgrade_collective_esprit_libre_activity.xml.
   */
  @NonNull public final Button goToCounselorButton;

  /**
   * This field references a widget with
   * android:id="@+id/cardUpgradeCollectiveEspritLibreImageView" in
   * card_upgrade_collective_esprit_libre_activity.xml.
   */
  @NonNull public final ImageView imageView;

  /**
   * This field references a widget with
   * android:id="@+id/cardUpgradeCollectiveEspritLibreTitleTextView" in
   * card_upgrade_collective_esprit_libre_activity.xml.
   */
  @NonNull public final TextView titleTextView;

  /**
   * Keeps the given references as they are; only bind confirms that each one was found in the
   * tree.
   */
  public CardUpgradeCollectiveEspritLibreBinding(@NonNull ConstraintLayout root,
      @NonNull TextView descriptionTextView, @NonNull Button goToCounselorButton,
      @NonNull ImageView imageView, @NonNull TextView titleTextView) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
    this.goToCounselorButton = goToCounselorButton;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardUpgradeCollectiveEspritLibreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUpgradeCollectiveEspritLibreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated ConstraintLayout, not the parent, is returned and
    // can be passed to bind.
    View root = inflater.inflate(R.layout.card_upgrade_collective_esprit_libre_activity, parent, false);
    // The parent is dereferenced directly here, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeCollectiveEspritLibreBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved; the error path after the labelled block reads it to
    // build the message.
    int id;
    missingId: {
      id = R.id.cardUpgradeCollectiveEspritLibreDescriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCollectiveEspritLibreGoToCounselorButton;
      Button goToCounselorButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCounselorButton == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCollectiveEspritLibreImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCollectiveEspritLibreTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all four children are found, so a root of
      // another type throws ClassCastException here.
      return new CardUpgradeCollectiveEspritLibreBinding((ConstraintLayout) rootView,
          descriptionTextView, goToCounselorButton, imageView, titleTextView);
    }
    // For example, if the button id is absent, the description lookup passes, the second lookup
    // breaks out, and the message names cardUpgradeCollectiveEspritLibreGoToCounselorButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
