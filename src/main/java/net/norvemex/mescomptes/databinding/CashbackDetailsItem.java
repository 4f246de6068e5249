/*
 * Binds one row of the item_cashback_details_transaction layout, exposing its amount, date,
 * partner title, logo image and the card holding the logo. The only inflate overload takes a
 * parent and an attach flag, and it then calls bind. bind checks the five ids in order and throws
 * NullPointerException naming the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for R.layout.item_cashback_details_transaction
 */
public final class CashbackDetailsItem implements ViewBinding {
  /**
   * Cast from the view given to bind, so a non-ConstraintLayout root throws ClassCastException
   * after all five lookups have succeeded.
   */
  public final ConstraintLayout root;

  public final TextView amount;

  public final TextView date;

  public final ImageView logo;

  public final CardView logoCard;

  public final TextView partnerTitle;

  public CashbackDetailsItem(ConstraintLayout root, TextView amount, TextView date,
      ImageView logo, CardView logoCard, TextView partnerTitle) {
    this.root = root;
    this.amount = amount;
    this.date = date;
    this.logo = logo;
    this.logoCard = logoCard;
    this.partnerTitle = partnerTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument form exists, so callers must pass the parent and say whether to
   * attach. With attachToParent false and a non-null parent, the row gets that parent's layout
   * params but is not added to it.
   */
  public static CashbackDetailsItem inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cashback_details_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CashbackDetailsItem bind(View rootView) {
    int id;
    // id is set before every lookup, so when partnerTitle is the one missing, the error names
    // cashbackDetailsItemPartnerTitle even though the four earlier views were found.
    missingId: {
      id = R.id.cashbackDetailsItemAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cashbackDetailsItemDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.cashbackDetailsItemLogo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.cashbackDetailsItemLogoCardView;
      // Assigning to a CardView casts the found view, so a view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      CardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.cashbackDetailsItemPartnerTitle;
      TextView partnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerTitle == null) {
        break missingId;
      }

      return new CashbackDetailsItem((ConstraintLayout) rootView, amount, date, logo, logoCard,
          partnerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
