/*
 * Gives typed access to the activity_check_scan_deposit_detail layout: a LinearLayout root holding
 * two included sub-layouts, an error container and a view flipper. inflate creates the tree and
 * passes it to bind. bind resolves the toolbar and scan detail includes through their own bind
 * methods, then the two direct children, and throws a NullPointerException naming the first id not
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CheckScanDepositDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the include under R.id.appBar; its inner views come from ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding appBar;

  /**
   * Wraps the include under R.id.checkScanDetail, bound through ScanDetailBinding.bind.
   */
  @NonNull
  public final ScanDetailBinding checkScanDetail;

  @NonNull
  public final FrameLayout errorContainerLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  public CheckScanDepositDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding appBar, @NonNull ScanDetailBinding checkScanDetail,
      @NonNull FrameLayout errorContainerLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.checkScanDetail = checkScanDetail;
    this.errorContainerLayout = errorContainerLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckScanDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckScanDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_check_scan_deposit_detail, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckScanDepositDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the most recent lookup's id, so a break reports the view that was not found.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The toolbar is bound before the later lookups, so its inner failures surface first.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.checkScanDetail;
      View checkScanDetail = ViewBindings.findChildViewById(rootView, id);
      if (checkScanDetail == null) {
        break missingId;
      }
      ScanDetailBinding binding_checkScanDetail = ScanDetailBinding.bind(checkScanDetail);

      id = R.id.errorContainerLayout;
      FrameLayout errorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerLayout == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CheckScanDepositDetailBinding((LinearLayout) rootView, binding_appBar,
          binding_checkScanDetail, errorContainerLayout, viewFlipper);
    }
    // Builds the message from the id's resource name, for example one ending in id/viewFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
