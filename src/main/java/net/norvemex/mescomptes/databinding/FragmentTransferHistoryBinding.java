/*
 * Binds the transfer-history screen, whose root is a ViewFlipper. inflate builds
 * R.layout.fragment_transfer_history and passes the root to bind. bind gathers six required
 * children, wraps the empty-state include in a TransferWarningBinding, and returns the holder, or
 * throws a NullPointerException naming the first id not found. rootView and swipeContainer are the
 * same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentTransferHistoryBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final FrameLayout errorContainerLayout;

  @NonNull
  public final TransferWarningBinding includeTransferHistoryEmpty;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ViewFlipper swipeContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView transferHistoryRecyclerView;

  @NonNull
  public final CardView vppHistoryButton;

  public FragmentTransferHistoryBinding(@NonNull ViewFlipper rootView,
      @NonNull FrameLayout errorContainerLayout,
      @NonNull TransferWarningBinding includeTransferHistoryEmpty,
      @NonNull ProgressBar loadingProgressBar, @NonNull ViewFlipper swipeContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView transferHistoryRecyclerView, @NonNull CardView vppHistoryButton) {
    this.rootView = rootView;
    this.errorContainerLayout = errorContainerLayout;
    this.includeTransferHistoryEmpty = includeTransferHistoryEmpty;
    this.loadingProgressBar = loadingProgressBar;
    this.swipeContainer = swipeContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transferHistoryRecyclerView = transferHistoryRecyclerView;
    this.vppHistoryButton = vppHistoryButton;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params. The view is attached, if at
    // all, by addView below, where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferHistoryBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.errorContainerLayout;
      FrameLayout errorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerLayout == null) {
        break missingId;
      }

      id = R.id.includeTransferHistoryEmpty;
      View includeTransferHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeTransferHistoryEmpty == null) {
        break missingId;
      }
      // The included view is bound through TransferWarningBinding, whose own bind may throw for
      // that layout's missing children.
      TransferWarningBinding bindingIncludeTransferHistoryEmpty = TransferWarningBinding.bind(includeTransferHistoryEmpty);

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // swipeContainer is the root cast to ViewFlipper, not a looked-up child, so it needs no null
      // check. A root that is not a ViewFlipper throws ClassCastException here.
      ViewFlipper swipeContainer = (ViewFlipper) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.transferHistoryRecyclerView;
      RecyclerView transferHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.vppHistoryButton;
      CardView vppHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (vppHistoryButton == null) {
        break missingId;
      }

      return new FragmentTransferHistoryBinding((ViewFlipper) rootView, errorContainerLayout,
          bindingIncludeTransferHistoryEmpty, loadingProgressBar, swipeContainer, swipeRefreshLayout,
          transferHistoryRecyclerView, vppHistoryButton);
    }
    // For example, if loadingProgressBar is missing, the two earlier lookups succeeded and id was
    // last set to R.id.loadingProgressBar, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
