/*
 * Inflates the bank-choice screen, a LinearLayout root with a RecyclerView of banks, an included
 * toolbar and a ViewFlipper, and binds them to typed fields. bind resolves the views in that order
 * and wraps the toolbar in its own ToolbarBinding. It stops with an exception naming the first ID
 * it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ChooseBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView banksRecyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  public ChooseBankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView banksRecyclerView, @NonNull ToolbarBinding toolbar,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.banksRecyclerView = banksRecyclerView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place getRoot() in the
   * view hierarchy.
   */
  @NonNull
  public static ChooseBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aggreg_chose_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banksRecyclerView;
      RecyclerView banksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (banksRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include is fetched as a plain View. ToolbarBinding.bind turns it into a nested
      // binding, and that call runs before the ViewFlipper is checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is of
      // another type.
      return new ChooseBankBinding((LinearLayout) rootView, banksRecyclerView, binding_toolbar,
          viewFlipper);
    }
    // A missing ViewFlipper, for instance, gives a message ending in :id/viewFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
