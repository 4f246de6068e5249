package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a RecyclerView.
 */
public final class SingleRecyclerBinding implements ViewBinding {

  /**
   * This view's root is the main view of the bound layout.
   */
  @NonNull public final RecyclerView root;

  /**
   * This field references the root RecyclerView of the bound layout.
   */
  @NonNull public final RecyclerView recyclerView;

  public SingleRecyclerBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static SingleRecyclerBinding bind(@NonNull View rootView) {
    // An explicit null check gives a clear message; otherwise the cast below would let null
    // through and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root RecyclerView is the only bound view, so root and
    // recyclerView are the same object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new SingleRecyclerBinding((RecyclerView) rootView, recyclerView);
  }
}
