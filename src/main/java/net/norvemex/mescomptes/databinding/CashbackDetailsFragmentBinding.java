/*
 * Binds an already inflated layout whose root is a NestedScrollView holding a RecyclerView, a
 * ViewFlipper and an included layout. bind looks each child up in a fixed order and stops at the
 * first one that is absent. In that case it throws with that ID's resource name; otherwise it
 * passes every view to the constructor. Callers then reach the views through public final fields,
 * which are set once and never change afterwards.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackDetailsFragmentBinding implements ViewBinding {

   @NonNull
   public final NestedScrollView root;

   @NonNull
   public final RecyclerView cashbackDetailsFragmentTransactionsRecyclerView;

   @NonNull
   public final ViewFlipper cashbackDetailsTransactionsViewFlipper;

   /**
    * The included layout is exposed as its own binding rather than as a raw View, so its inner
    * views are reached through this object's fields.
    */
   @NonNull
   public final CashbackErrorBinding includeCashbackDetailsError;

   public CashbackDetailsFragmentBinding(@NonNull NestedScrollView rootView,
       @NonNull RecyclerView cashbackDetailsFragmentTransactionsRecyclerView,
       @NonNull ViewFlipper cashbackDetailsTransactionsViewFlipper,
       @NonNull CashbackErrorBinding includeCashbackDetailsError) {
    this.root = rootView;
    this.cashbackDetailsFragmentTransactionsRecyclerView = cashbackDetailsFragmentTransactionsRecyclerView;
    this.cashbackDetailsTransactionsViewFlipper = cashbackDetailsTransactionsViewFlipper;
    this.includeCashbackDetailsError = includeCashbackDetailsError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static CashbackDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skips the return and reaches the throw, with id
    // left on the ID that failed.
    missingId: {
      id = R.id.cashbackDetailsFragmentTransactionsRecyclerView;
      RecyclerView cashbackDetailsFragmentTransactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDetailsFragmentTransactionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.cashbackDetailsTransactionsViewFlipper;
      ViewFlipper cashbackDetailsTransactionsViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDetailsTransactionsViewFlipper == null) {
        break missingId;
      }

      id = R.id.includeCashbackDetailsError;
      // This is fetched as a plain View because only the include's own ID belongs to this layout.
      // CashbackErrorBinding.bind on the next line then resolves the views inside it.
      View includeCashbackDetailsError = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackDetailsError == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always receives an existing
      // view.
      CashbackErrorBinding binding_includeCashbackDetailsError = CashbackErrorBinding.bind(includeCashbackDetailsError);

      return new CashbackDetailsFragmentBinding((NestedScrollView) rootView,
          cashbackDetailsFragmentTransactionsRecyclerView, cashbackDetailsTransactionsViewFlipper,
          binding_includeCashbackDetailsError);
    }
    // This is reached only by break missingId. For example, if the flipper lookup fails, id is
    // R.id.cashbackDetailsTransactionsViewFlipper here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
