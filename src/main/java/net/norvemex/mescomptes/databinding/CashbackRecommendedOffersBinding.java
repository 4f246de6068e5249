/*
 * Wraps a LinearLayout holding a RecyclerView, a ViewFlipper and an included error layout, each
 * found by id under the root view passed to bind. The included layout is found as a plain View and
 * handed to CashbackErrorBinding.bind, so this class exposes the nested binding rather than the
 * raw view. Lookups run in a fixed order, and the first absent id ends in a NullPointerException
 * that names it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackRecommendedOffersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Nested binding for the included error layout; its own views are reached through this object,
   * not through this class.
   */
  @NonNull
  public final CashbackErrorBinding includeCashbackError;

  public CashbackRecommendedOffersBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull ViewFlipper viewFlipper,
      @NonNull CashbackErrorBinding includeCashbackError) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.viewFlipper = viewFlipper;
    this.includeCashbackError = includeCashbackError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashbackRecommendedOffersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cashbackRecommendedOffersRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cashbackRecommendedOffersViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.includeCashbackError;
      View includeCashbackError = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackError == null) {
        break missingId;
      }
      // The include is bound before the root cast, so any exception from the nested bind
      // propagates out of this method first.
      CashbackErrorBinding includeCashbackErrorBinding = CashbackErrorBinding.bind(includeCashbackError);

      return new CashbackRecommendedOffersBinding((LinearLayout) rootView, recyclerView, viewFlipper,
          includeCashbackErrorBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
