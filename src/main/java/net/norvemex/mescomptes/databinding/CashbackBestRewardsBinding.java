/*
 * Binds an already inflated LinearLayout root to its recycler view, its view flipper and an
 * included error layout. bind finds each child by id and hands the included layout to
 * CashbackErrorBinding.bind. It then builds the holder, and getRoot returns the same root that was
 * passed in. If a child is missing, the lookup stops at that id and a NullPointerException names
 * it.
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

public final class CashbackBestRewardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cashbackRecyclerView;

  @NonNull
  public final ViewFlipper cashbackViewFlipper;

  @NonNull
  public final CashbackErrorBinding cashbackError;

  public CashbackBestRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cashbackRecyclerView, @NonNull ViewFlipper cashbackViewFlipper,
      @NonNull CashbackErrorBinding cashbackError) {
    this.rootView = rootView;
    this.cashbackRecyclerView = cashbackRecyclerView;
    this.cashbackViewFlipper = cashbackViewFlipper;
    this.cashbackError = cashbackError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackBestRewardsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return while id still holds the lookup that failed. The code after the
    // block turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.cashbackBestRewardsRecyclerView;
      RecyclerView cashbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRecyclerView == null) {
        break missingId;
      }

      id = R.id.cashbackBestRewardsViewFlipper;
      ViewFlipper cashbackViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (cashbackViewFlipper == null) {
        break missingId;
      }

      // The include is found by its own id. Its root then goes to CashbackErrorBinding.bind so the
      // nested holder fills its own fields, and any exception thrown there leaves this bind
      // unchanged.
      id = R.id.includeCashbackError;
      View includeCashbackError = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackError == null) {
        break missingId;
      }
      CashbackErrorBinding cashbackError = CashbackErrorBinding.bind(includeCashbackError);

      // The LinearLayout cast runs only after all three children were found. It throws
      // ClassCastException if the root is any other type.
      return new CashbackBestRewardsBinding((LinearLayout) rootView, cashbackRecyclerView,
          cashbackViewFlipper, cashbackError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
