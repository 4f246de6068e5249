/*
 * Wraps an already inflated view whose root is a ViewFlipper containing a RecyclerView under the
 * contractListRecyclerView ID. Only bind is offered, so the caller supplies that view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ContractListBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ContractListBinding(@NonNull ViewFlipper rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractListBinding bind(@NonNull View rootView) {
    // With a single lookup the error is thrown inline without a labeled block. The ViewFlipper
    // cast runs only after the list is found, and a wrong root type throws ClassCastException.
    int id = R.id.contractListRecyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ContractListBinding((ViewFlipper) rootView, recyclerView);
  }
}
