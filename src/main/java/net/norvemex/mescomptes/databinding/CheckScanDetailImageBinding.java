/*
 * Wraps check_scan_detail_image, whose root view is itself a RecyclerView, and exposes that view
 * both as a View root and as checksRecyclerView. inflate builds the view and defers to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout check_scan_detail_image: its root is the deposit's checks list.
 */
public final class CheckScanDetailImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView, typed as RecyclerView.
   */
  @NonNull
  public final RecyclerView checksRecyclerView;

  private CheckScanDetailImageBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // No child lookup is done; the root is cast instead. A layout whose root is not a RecyclerView
    // therefore throws ClassCastException here, after bind's null check.
    this.checksRecyclerView = (RecyclerView) rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckScanDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_scan_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckScanDetailImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CheckScanDetailImageBinding(rootView);
  }
}
