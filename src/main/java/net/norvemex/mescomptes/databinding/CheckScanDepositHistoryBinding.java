/*
 * Binds the activity_check_scan_deposit_history layout. inflate creates the view tree and calls
 * bind, which resolves the included toolbar, an error container, a RecyclerView and a ViewFlipper
 * under a LinearLayout root. The result exposes these as final fields. Any missing ID makes bind
 * throw rather than return.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/** View Binding giving an access to the elements of Check Scan history Deposit screen. */
public final class CheckScanDepositHistoryBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * Binding of the included toolbar layout, not a view; its children are reached through that
   * binding's own fields.
   */
  @NonNull public final ToolbarBinding appBar;

  @NonNull public final FrameLayout errorContainerLayout;

  @NonNull public final RecyclerView selectDepositCheckHistoryRecyclerView;

  @NonNull public final ViewFlipper viewFlipper;

  public CheckScanDepositHistoryBinding(
          @NonNull LinearLayout rootView,
          @NonNull ToolbarBinding appBar,
          @NonNull FrameLayout errorContainerLayout,
          @NonNull RecyclerView selectDepositCheckHistoryRecyclerView,
          @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorContainerLayout = errorContainerLayout;
    this.selectDepositCheckHistoryRecyclerView = selectDepositCheckHistoryRecyclerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckScanDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckScanDepositHistoryBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, if given, only
    // provides LayoutParams, and the root is attached just below when requested.
    View root = inflater.inflate(R.layout.activity_check_scan_deposit_history, parent, false);
    // addView is called on parent, so a null parent with attachToParent true cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckScanDepositHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it still names the view that was not found.
    int id;
    missingId:
    {
      id = R.id.appBar;
      // Found as a plain View and handed to ToolbarBinding.bind, which checks the toolbar's own
      // children and can throw before the remaining lookups run.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.errorContainerLayout;
      FrameLayout errorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerLayout == null) {
        break missingId;
      }

      id = R.id.selectDepositCheckHistoryRecyclerView;
      RecyclerView selectDepositCheckHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectDepositCheckHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CheckScanDepositHistoryBinding(
              (LinearLayout) rootView,
              binding_appBar,
              errorContainerLayout,
              selectDepositCheckHistoryRecyclerView,
              viewFlipper);
    }
    // Builds the message from the resource name of the last ID tried; for example, a layout
    // without viewFlipper fails after the first three lookups succeed, and the message contains
    // id/viewFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
