/*
 * Binds a placeholder row whose root is a ShimmerFrameLayout and whose four children are found by
 * id, three of them kept only as plain View. inflate builds the layout from its resource and then
 * calls bind, so both ways in end in the same lookups and the same failure on a missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.norvemex.mescomptes.R;

public final class CashbackPartnerPlaceholderBinding implements ViewBinding {
  public final ShimmerFrameLayout rootView;

  /**
   * Declared only as View, so nothing in this class relies on it being an image view.
   */
  public final View cashbackPartnerLogoImageView;

  public final View cashbackPartnerNameTextView;

  public final ImageView cashbackPartnerNavArrowImageView;

  public final View cashbackPartnerUniversesTextView;

  public CashbackPartnerPlaceholderBinding(ShimmerFrameLayout rootView,
      View cashbackPartnerLogoImageView, View cashbackPartnerNameTextView,
      ImageView cashbackPartnerNavArrowImageView, View cashbackPartnerUniversesTextView) {
    this.rootView = rootView;
    this.cashbackPartnerLogoImageView = cashbackPartnerLogoImageView;
    this.cashbackPartnerNameTextView = cashbackPartnerNameTextView;
    this.cashbackPartnerNavArrowImageView = cashbackPartnerNavArrowImageView;
    this.cashbackPartnerUniversesTextView = cashbackPartnerUniversesTextView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the ids in the order logo, name, arrow, universes; the first one found absent is the
   * one named in the thrown NullPointerException.
   */
  public static CashbackPartnerPlaceholderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cashbackPartnerLogoImageView;
      View cashbackPartnerLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPartnerLogoImageView == null) {
        break missingId;
      }

      id = R.id.cashbackPartnerNameTextView;
      View cashbackPartnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPartnerNameTextView == null) {
        break missingId;
      }

      id = R.id.cashbackPartnerNavArrowImageView;
      // The only lookup typed narrower than View; a view with this id that is not an ImageView
      // fails at this assignment with ClassCastException.
      ImageView cashbackPartnerNavArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPartnerNavArrowImageView == null) {
        break missingId;
      }

      id = R.id.cashbackPartnerUniversesTextView;
      View cashbackPartnerUniversesTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPartnerUniversesTextView == null) {
        break missingId;
      }

      return new CashbackPartnerPlaceholderBinding((ShimmerFrameLayout) rootView,
          cashbackPartnerLogoImageView, cashbackPartnerNameTextView,
          cashbackPartnerNavArrowImageView, cashbackPartnerUniversesTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Always inflates with attach set to false and adds the root to parent itself when asked, so
   * bind sees the same root either way; parent must be non-null when attachToParent is true, since
   * addView is called on it.
   */
  public static CashbackPartnerPlaceholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cashback_search_partners_list_partner_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
