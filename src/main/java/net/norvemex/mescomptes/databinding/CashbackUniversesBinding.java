/*
 * Binds a layout whose root is a ViewFlipper holding a RecyclerView and an included error section.
 * bind finds the RecyclerView, reuses the root as the flipper, and wraps the included view in its
 * own CashbackErrorBinding. It throws a NullPointerException naming the first required id it could
 * not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackUniversesBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final RecyclerView cashbackUniversesRecyclerView;

  /**
   * This is the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final CashbackErrorBinding includeCashbackError;

  public CashbackUniversesBinding(@NonNull ViewFlipper rootView,
      @NonNull RecyclerView cashbackUniversesRecyclerView, @NonNull ViewFlipper viewFlipper,
      @NonNull CashbackErrorBinding includeCashbackError) {
    this.rootView = rootView;
    this.cashbackUniversesRecyclerView = cashbackUniversesRecyclerView;
    this.viewFlipper = viewFlipper;
    this.includeCashbackError = includeCashbackError;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackUniversesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cashbackUniversesRecyclerView;
      RecyclerView cashbackUniversesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackUniversesRecyclerView == null) {
        break missingId;
      }

      // Not a lookup: the root itself serves as the flipper, so it can never be missing. It does
      // throw ClassCastException if the root is not a ViewFlipper.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      id = R.id.includeCashbackError;
      // The included layout is first found as a plain View, then wrapped below, so the outer
      // binding exposes its children through a nested binding.
      View includeCashbackError = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackError == null) {
        break missingId;
      }
      // CashbackErrorBinding.bind handles the children inside the included view, so those are
      // found by that class, not by this one.
      CashbackErrorBinding binding_includeCashbackError = CashbackErrorBinding.bind(includeCashbackError);

      return new CashbackUniversesBinding((ViewFlipper) rootView, cashbackUniversesRecyclerView,
          viewFlipper, binding_includeCashbackError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
