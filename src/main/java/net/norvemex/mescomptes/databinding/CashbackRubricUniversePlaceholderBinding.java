/*
 * Holds typed references to the two child views of the shimmer placeholder layout
 * item_cashback_rubric_universe_placeholder. inflate builds the view tree from that layout and
 * passes it to bind. bind looks up each child by ID and either returns a binding or throws naming
 * the first missing ID. The constructor only stores what bind found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.norvemex.mescomptes.R;

public final class CashbackRubricUniversePlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView cashbackRubricUniverseLogoImageView;

  /**
   * This field is declared only as View, so TextView methods are not reachable through it without
   * a cast.
   */
  @NonNull
  public final View cashbackRubricUniverseRateTextView;

  public CashbackRubricUniversePlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView cashbackRubricUniverseLogoImageView,
      @NonNull View cashbackRubricUniverseRateTextView) {
    this.rootView = rootView;
    this.cashbackRubricUniverseLogoImageView = cashbackRubricUniverseLogoImageView;
    this.cashbackRubricUniverseRateTextView = cashbackRubricUniverseRateTextView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackRubricUniversePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, but the returned view is the
    // layout's own root, not parent. That root is what bind needs to cast and search.
    @NonNull
    View root = inflater.inflate(R.layout.item_cashback_rubric_universe_placeholder, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackRubricUniversePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id on the first view that was not found. For example, if the logo is found but the
    // rate view is not, id holds R.id.cashbackRubricUniverseRateTextView.
    missingId: {
      id = R.id.cashbackRubricUniverseLogoImageView;
      // findChildViewById searches the descendants of rootView. A view of another type with this
      // ID fails the assignment with ClassCastException.
      ImageView cashbackRubricUniverseLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRubricUniverseLogoImageView == null) {
        break missingId;
      }

      id = R.id.cashbackRubricUniverseRateTextView;
      View cashbackRubricUniverseRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRubricUniverseRateTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ShimmerFrameLayout.
      return new CashbackRubricUniversePlaceholderBinding((ShimmerFrameLayout) rootView,
          cashbackRubricUniverseLogoImageView, cashbackRubricUniverseRateTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
