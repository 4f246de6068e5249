/*
 * Binds the views of the bottom_sheet_multi_profile_selection layout under a ConstraintLayout
 * root: a close image, title, subtitle and tip texts, and two parallel sets of views. One set has
 * names containing Part and the other Pro, and each has a CardView, a custom and a default
 * ImageView, and name and last-connection TextViews. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up all 14 children by id in field order and throws
 * NullPointerException naming the first one missing; only when all are found does it cast the root
 * and call the constructor.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Every one of the 14 child fields is required: the layout must contain each id, or bind throws
 * instead of returning a partial binding.
 */
public final class BottomSheetMultiProfileSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to a window or container, and the other
   * fields all lie beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView multiProfileBottomSheetCloseImageView;

  /**
   * The Part card is a separate field from the images and texts of its set. Those are looked up
   * from the root rather than from inside the card, so this binding does not fix which views sit
   * within the card.
   */
  @NonNull
  public final CardView multiProfileBottomSheetPartCardView;

  /**
   * A custom and a default ImageView are both bound for the same slot; nothing in this class
   * chooses or toggles between them, which is left to callers.
   */
  @NonNull
  public final ImageView multiProfileBottomSheetPartCustomImageView;

  @NonNull
  public final ImageView multiProfileBottomSheetPartDefaultImageView;

  /**
   * Counterpart of the Part card for the Pro set; the same lookup rules apply to it and its four
   * related views.
   */
  @NonNull
  public final CardView multiProfileBottomSheetProCardView;

  @NonNull
  public final ImageView multiProfileBottomSheetProCustomImageView;

  @NonNull
  public final ImageView multiProfileBottomSheetProDefaultImageView;

  @NonNull
  public final TextView multiProfileBottomSheetSubtitleTextView;

  @NonNull
  public final TextView multiProfileBottomSheetTipTextView;

  @NonNull
  public final TextView multiProfileBottomSheetTitleTextView;

  /**
   * Field names match their R.id names exactly, which is how bind pairs each field with its
   * lookup; renaming an id in the layout breaks compilation at the matching R.id reference in
   * bind.
   */
  @NonNull
  public final TextView multiProfileButtonSheetPartLastConnectionTextView;

  @NonNull
  public final TextView multiProfileButtonSheetPartNameTextView;

  @NonNull
  public final TextView multiProfileButtonSheetProLastConnectionTextView;

  @NonNull
  public final TextView multiProfileButtonSheetProNameTextView;

  /**
   * Parameter order follows field order and is the order bind passes values in. Seven TextView
   * parameters run in a row at the end, so swapping two of them would still compile and silently
   * bind the wrong view.
   */
  public BottomSheetMultiProfileSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView multiProfileBottomSheetCloseImageView,
      @NonNull CardView multiProfileBottomSheetPartCardView,
      @NonNull ImageView multiProfileBottomSheetPartCustomImageView,
      @NonNull ImageView multiProfileBottomSheetPartDefaultImageView,
      @NonNull CardView multiProfileBottomSheetProCardView,
      @NonNull ImageView multiProfileBottomSheetProCustomImageView,
      @NonNull ImageView multiProfileBottomSheetProDefaultImageView,
      @NonNull TextView multiProfileBottomSheetSubtitleTextView,
      @NonNull TextView multiProfileBottomSheetTipTextView,
      @NonNull TextView multiProfileBottomSheetTitleTextView,
      @NonNull TextView multiProfileButtonSheetPartLastConnectionTextView,
      @NonNull TextView multiProfileButtonSheetPartNameTextView,
      @NonNull TextView multiProfileButtonSheetProLastConnectionTextView,
      @NonNull TextView multiProfileButtonSheetProNameTextView) {
    this.rootView = rootView;
    this.multiProfileBottomSheetCloseImageView = multiProfileBottomSheetCloseImageView;
    this.multiProfileBottomSheetPartCardView = multiProfileBottomSheetPartCardView;
    this.multiProfileBottomSheetPartCustomImageView = multiProfileBottomSheetPartCustomImageView;
    this.multiProfileBottomSheetPartDefaultImageView = multiProfileBottomSheetPartDefaultImageView;
    this.multiProfileBottomSheetProCardView = multiProfileBottomSheetProCardView;
    this.multiProfileBottomSheetProCustomImageView = multiProfileBottomSheetProCustomImageView;
    this.multiProfileBottomSheetProDefaultImageView = multiProfileBottomSheetProDefaultImageView;
    this.multiProfileBottomSheetSubtitleTextView = multiProfileBottomSheetSubtitleTextView;
    this.multiProfileBottomSheetTipTextView = multiProfileBottomSheetTipTextView;
    this.multiProfileBottomSheetTitleTextView = multiProfileBottomSheetTitleTextView;
    this.multiProfileButtonSheetPartLastConnectionTextView = multiProfileButtonSheetPartLastConnectionTextView;
    this.multiProfileButtonSheetPartNameTextView = multiProfileButtonSheetPartNameTextView;
    this.multiProfileButtonSheetProLastConnectionTextView = multiProfileButtonSheetProLastConnectionTextView;
    this.multiProfileButtonSheetProNameTextView = multiProfileButtonSheetProNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached
   * until the caller places it.
   */
  @NonNull
  public static BottomSheetMultiProfileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMultiProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is left to the next step so the inflater returns this layout's root, not parent,
    // and bind searches the right tree; parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_multi_profile_selection, parent, false);
    // attachToRoot true requires a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMultiProfileSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step sets id before searching, so when a check breaks out, id names the view not found.
    // With 14 lookups in this order, a layout missing both the tip text and the Pro name text
    // reports only the tip, since its check comes first.
    missingId: {
      // findChildViewById searches below the root, so these ids must belong to descendants, not to
      // the root view itself.
      id = R.id.multiProfileBottomSheetCloseImageView;
      ImageView multiProfileBottomSheetCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileBottomSheetCloseImageView == null) {
        break missingId;
      }

      id = R.id.multiProfileBottomSheetPartCardView;
      CardView multiProfileBottomSheetPartCardView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileBottomSheetPartCardView == null) {
        break missingId;
      }

      id = R.id.multiProfileBottomSheetPartCustomImageView;
      ImageView multiProfileBottomSheetPartCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileBottomSheetPartCustomImageView == null) {
        break missingId;
      }

      id = R.id.multiProfileBottomSheetPartDefaultImageView;
      ImageView multiProfileBottomSheetPartDefaultImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileBottomSheetPartDefaultImageView == null) {
        break missingId;
      }

      id = R.id.multiProfileBottomSheetProCardView;
      CardView multiProfileBottomSheetProCardView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileBottomSheetProCardView == null) {
        break missingId;
      }

      id = R.id.multiProfileBottomSheetProCustomImageView;
      ImageView multiProfileBottomSheetProCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileBottomSheetProCustomImageView == null) {
        break missingId;
      }

      id = R.id.multiProfileBottomSheetProDefaultImageView;
      ImageView multiProfileBottomSheetProDefaultImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileBottomSheetProDefaultImageView == null) {
        break missingId;
      }

      id = R.id.multiProfileBottomSheetSubtitleTextView;
      TextView multiProfileBottomSheetSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileBottomSheetSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.multiProfileBottomSheetTipTextView;
      TextView multiProfileBottomSheetTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileBottomSheetTipTextView == null) {
        break missingId;
      }

      id = R.id.multiProfileBottomSheetTitleTextView;
      TextView multiProfileBottomSheetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileBottomSheetTitleTextView == null) {
        break missingId;
      }

      id = R.id.multiProfileButtonSheetPartLastConnectionTextView;
      TextView multiProfileButtonSheetPartLastConnectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileButtonSheetPartLastConnectionTextView == null) {
        break missingId;
      }

      id = R.id.multiProfileButtonSheetPartNameTextView;
      TextView multiProfileButtonSheetPartNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileButtonSheetPartNameTextView == null) {
        break missingId;
      }

      id = R.id.multiProfileButtonSheetProLastConnectionTextView;
      TextView multiProfileButtonSheetProLastConnectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileButtonSheetProLastConnectionTextView == null) {
        break missingId;
      }

      id = R.id.multiProfileButtonSheetProNameTextView;
      TextView multiProfileButtonSheetProNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileButtonSheetProNameTextView == null) {
        break missingId;
      }

      // Reached only when all 14 lookups returned non-null. The root is cast to ConstraintLayout
      // here, so a root of another type fails with ClassCastException only after every lookup has
      // passed.
      return new BottomSheetMultiProfileSelectionBinding((ConstraintLayout) rootView,
          multiProfileBottomSheetCloseImageView, multiProfileBottomSheetPartCardView,
          multiProfileBottomSheetPartCustomImageView, multiProfileBottomSheetPartDefaultImageView,
          multiProfileBottomSheetProCardView, multiProfileBottomSheetProCustomImageView,
          multiProfileBottomSheetProDefaultImageView, multiProfileBottomSheetSubtitleTextView,
          multiProfileBottomSheetTipTextView, multiProfileBottomSheetTitleTextView,
          multiProfileButtonSheetPartLastConnectionTextView, multiProfileButtonSheetPartNameTextView,
          multiProfileButtonSheetProLastConnectionTextView, multiProfileButtonSheetProNameTextView);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so a missing close image
    // gives a message ending in :id/multiProfileBottomSheetCloseImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
