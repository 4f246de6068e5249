/*
 * Binds the item_cashback_all_universes_placeholder layout, whose root is a ShimmerFrameLayout, to
 * a Guideline and two children typed as plain View. inflate builds the tree from the layout and
 * hands its root to bind. bind resolves the three children by id in field order and throws with
 * the name of the first missing one. Because the image and title fields are declared as View,
 * callers get no ImageView or TextView API from them without a cast.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.norvemex.mescomptes.R;

public final class ItemCashbackAllUniversesPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final Guideline cashbackAllUniversesGuideline;

  /**
   * Typed as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View cashbackAllUniversesImageView;

  @NonNull
  public final View cashbackAllUniversesTitleTextView;

  public ItemCashbackAllUniversesPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Guideline cashbackAllUniversesGuideline,
      @NonNull View cashbackAllUniversesImageView,
      @NonNull View cashbackAllUniversesTitleTextView) {
    this.rootView = rootView;
    this.cashbackAllUniversesGuideline = cashbackAllUniversesGuideline;
    this.cashbackAllUniversesImageView = cashbackAllUniversesImageView;
    this.cashbackAllUniversesTitleTextView = cashbackAllUniversesTitleTextView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashbackAllUniversesPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout's own root, which is
    // attached by hand only when requested.
    View root = inflater.inflate(R.layout.item_cashback_all_universes_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashbackAllUniversesPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A Guideline is a ConstraintLayout helper view, yet it still needs a matching id here like
      // any other child, or bind fails.
      id = R.id.cashbackAllUniversesGuideline;
      Guideline cashbackAllUniversesGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cashbackAllUniversesGuideline == null) {
        break missingId;
      }

      id = R.id.cashbackAllUniversesImageView;
      View cashbackAllUniversesImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackAllUniversesImageView == null) {
        break missingId;
      }

      id = R.id.cashbackAllUniversesTitleTextView;
      View cashbackAllUniversesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackAllUniversesTitleTextView == null) {
        break missingId;
      }

      // The cast requires ShimmerFrameLayout to be the layout's root; any other root type raises
      // ClassCastException.
      return new ItemCashbackAllUniversesPlaceholderBinding((ShimmerFrameLayout) rootView,
          cashbackAllUniversesGuideline, cashbackAllUniversesImageView,
          cashbackAllUniversesTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
