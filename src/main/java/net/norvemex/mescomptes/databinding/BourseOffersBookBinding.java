/*
 * Inflates the offers-book screen and collects typed references to its buy and sell sides: each
 * side has a header with number, price and quantity labels and a RecyclerView, and the screen also
 * has a toolbar and a ViewFlipper. Both inflate overloads end in bind, which resolves every view
 * by ID and stops at the first one missing. The included toolbar is wrapped in its own
 * ToolbarBinding rather than kept as a raw View.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BourseOffersBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout offersBookBuyHeader;

  @NonNull
  public final TextView offersBookBuyNumberLabel;

  @NonNull
  public final TextView offersBookBuyPriceLabel;

  @NonNull
  public final TextView offersBookBuyQuantityLabel;

  @NonNull
  public final RecyclerView offersBookBuyRecyclerView;

  @NonNull
  public final ConstraintLayout offersBookSellHeader;

  @NonNull
  public final TextView offersBookSellNumberLabel;

  @NonNull
  public final TextView offersBookSellPriceLabel;

  @NonNull
  public final TextView offersBookSellQuantityLabel;

  @NonNull
  public final RecyclerView offersBookSellRecyclerView;

  /**
   * Held as a nested binding, so the toolbar's children are reached through this object rather
   * than looked up separately.
   */
  @NonNull
  public final ToolbarBinding offersBookToolbar;

  @NonNull
  public final ViewFlipper offersBookViewFlipper;

  public BourseOffersBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout offersBookBuyHeader,
      @NonNull TextView offersBookBuyNumberLabel, @NonNull TextView offersBookBuyPriceLabel,
      @NonNull TextView offersBookBuyQuantityLabel,
      @NonNull RecyclerView offersBookBuyRecyclerView,
      @NonNull ConstraintLayout offersBookSellHeader,
      @NonNull TextView offersBookSellNumberLabel, @NonNull TextView offersBookSellPriceLabel,
      @NonNull TextView offersBookSellQuantityLabel,
      @NonNull RecyclerView offersBookSellRecyclerView, @NonNull ToolbarBinding offersBookToolbar,
      @NonNull ViewFlipper offersBookViewFlipper) {
    this.rootView = rootView;
    this.offersBookBuyHeader = offersBookBuyHeader;
    this.offersBookBuyNumberLabel = offersBookBuyNumberLabel;
    this.offersBookBuyPriceLabel = offersBookBuyPriceLabel;
    this.offersBookBuyQuantityLabel = offersBookBuyQuantityLabel;
    this.offersBookBuyRecyclerView = offersBookBuyRecyclerView;
    this.offersBookSellHeader = offersBookSellHeader;
    this.offersBookSellNumberLabel = offersBookSellNumberLabel;
    this.offersBookSellPriceLabel = offersBookSellPriceLabel;
    this.offersBookSellQuantityLabel = offersBookSellQuantityLabel;
    this.offersBookSellRecyclerView = offersBookSellRecyclerView;
    this.offersBookToolbar = offersBookToolbar;
    this.offersBookViewFlipper = offersBookViewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot() into a window
   * or container itself.
   */
  @NonNull
  public static BourseOffersBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BourseOffersBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view it returns is the layout's own root,
    // which bind then casts. Attaching is done by hand afterwards. With attachToParent true the
    // parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_bourse_transaction_offers_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BourseOffersBookBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, and a null result breaks out of this block so id names the
    // absent view. Checks follow field order: if both the buy header and the sell RecyclerView are
    // missing, only offersBookBuyHeader is reported.
    missingId: {
      id = R.id.offersBookBuyHeader;
      ConstraintLayout offersBookBuyHeader = ViewBindings.findChildViewById(rootView, id);
      if (offersBookBuyHeader == null) {
        break missingId;
      }

      id = R.id.offersBookBuyNumberLabelTextView;
      TextView offersBookBuyNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (offersBookBuyNumberLabel == null) {
        break missingId;
      }

      id = R.id.offersBookBuyPriceLabelTextView;
      TextView offersBookBuyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (offersBookBuyPriceLabel == null) {
        break missingId;
      }

      id = R.id.offersBookBuyQuantityLabelTextView;
      TextView offersBookBuyQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (offersBookBuyQuantityLabel == null) {
        break missingId;
      }

      id = R.id.offersBookBuyRecyclerView;
      RecyclerView offersBookBuyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersBookBuyRecyclerView == null) {
        break missingId;
      }

      id = R.id.offersBookSellHeader;
      ConstraintLayout offersBookSellHeader = ViewBindings.findChildViewById(rootView, id);
      if (offersBookSellHeader == null) {
        break missingId;
      }

      id = R.id.offersBookSellNumberLabelTextView;
      TextView offersBookSellNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (offersBookSellNumberLabel == null) {
        break missingId;
      }

      id = R.id.offersBookSellPriceLabelTextView;
      TextView offersBookSellPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (offersBookSellPriceLabel == null) {
        break missingId;
      }

      id = R.id.offersBookSellQuantityLabelTextView;
      TextView offersBookSellQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (offersBookSellQuantityLabel == null) {
        break missingId;
      }

      id = R.id.offersBookSellRecyclerView;
      RecyclerView offersBookSellRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersBookSellRecyclerView == null) {
        break missingId;
      }

      id = R.id.offersBookToolbar;
      // Found as a plain View and handed to ToolbarBinding.bind to build the nested binding. That
      // call runs before the ViewFlipper lookup.
      View offersBookToolbar = ViewBindings.findChildViewById(rootView, id);
      if (offersBookToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_offersBookToolbar = ToolbarBinding.bind(offersBookToolbar);

      id = R.id.offersBookViewFlipper;
      ViewFlipper offersBookViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (offersBookViewFlipper == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException even when every child is found.
      return new BourseOffersBookBinding((ConstraintLayout) rootView, offersBookBuyHeader,
          offersBookBuyNumberLabel, offersBookBuyPriceLabel, offersBookBuyQuantityLabel,
          offersBookBuyRecyclerView, offersBookSellHeader, offersBookSellNumberLabel,
          offersBookSellPriceLabel, offersBookSellQuantityLabel, offersBookSellRecyclerView,
          binding_offersBookToolbar, offersBookViewFlipper);
    }
    // Reached only through a break. The int ID becomes a name of the form
    // package:id/offersBookViewFlipper and is thrown inside a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
