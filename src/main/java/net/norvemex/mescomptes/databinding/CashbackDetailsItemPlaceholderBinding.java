/*
 * Binds a shimmer placeholder row for cashback transactions: five placeholder views for amount,
 * date, logo, logo card and partner title, under a ShimmerFrameLayout root. inflate builds the
 * layout from item_cashback_details_transaction_placeholder and hands its root to bind. bind looks
 * up each child in turn and fails with the first missing id. Both ways of obtaining the binding,
 * inflating fresh or binding an existing view, end in bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.norvemex.mescomptes.R;

public final class CashbackDetailsItemPlaceholderBinding implements ViewBinding {

  /**
   * Typed as ShimmerFrameLayout, so the root passed to bind must be one; otherwise the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View cashbackDetailsItemAmount;

  @NonNull
  public final View cashbackDetailsItemDate;

  @NonNull
  public final View cashbackDetailsItemLogo;

  @NonNull
  public final CardView cashbackDetailsItemLogoCardView;

  @NonNull
  public final View cashbackDetailsItemPartnerTitle;

  public CashbackDetailsItemPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View cashbackDetailsItemAmount, @NonNull View cashbackDetailsItemDate,
      @NonNull View cashbackDetailsItemLogo,
      @NonNull CardView cashbackDetailsItemLogoCardView,
      @NonNull View cashbackDetailsItemPartnerTitle) {
    this.rootView = rootView;
    this.cashbackDetailsItemAmount = cashbackDetailsItemAmount;
    this.cashbackDetailsItemDate = cashbackDetailsItemDate;
    this.cashbackDetailsItemLogo = cashbackDetailsItemLogo;
    this.cashbackDetailsItemLogoCardView = cashbackDetailsItemLogoCardView;
    this.cashbackDetailsItemPartnerTitle = cashbackDetailsItemPartnerTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackDetailsItemPlaceholderBinding bind(@NonNull View rootView) {
    // Each step stores the id being sought before its null check, so a break leaves id naming the
    // first absent view, and the views after it are never looked up.
    int id;
    missingId: {
      id = R.id.cashbackDetailsItemAmount;
      View cashbackDetailsItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDetailsItemAmount == null) {
        break missingId;
      }

      id = R.id.cashbackDetailsItemDate;
      View cashbackDetailsItemDate = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDetailsItemDate == null) {
        break missingId;
      }

      id = R.id.cashbackDetailsItemLogo;
      View cashbackDetailsItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDetailsItemLogo == null) {
        break missingId;
      }

      id = R.id.cashbackDetailsItemLogoCardView;
      CardView cashbackDetailsItemLogoCardView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDetailsItemLogoCardView == null) {
        break missingId;
      }

      id = R.id.cashbackDetailsItemPartnerTitle;
      View cashbackDetailsItemPartnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDetailsItemPartnerTitle == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a missing child is reported as a
      // NullPointerException even when the root is also of the wrong type.
      return new CashbackDetailsItemPlaceholderBinding((ShimmerFrameLayout) rootView,
          cashbackDetailsItemAmount, cashbackDetailsItemDate, cashbackDetailsItemLogo,
          cashbackDetailsItemLogoCardView, cashbackDetailsItemPartnerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CashbackDetailsItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs for its cast; parent still supplies the layout parameters. Attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.item_cashback_details_transaction_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
