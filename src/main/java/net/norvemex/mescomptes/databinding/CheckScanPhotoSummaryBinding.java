/*
 * Binds the check-scan photo summary screen: a LinearLayout root holding a ViewFlipper, an error
 * container FrameLayout and two included layouts, the toolbar and the scan photo summary. bind
 * finds each child in turn. For the two includes it passes the found view to that layout's own
 * binding class, so those fields expose nested bindings rather than raw views. Any missing child
 * ends the lookups with an exception carrying its resource name.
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

/**
 * Holds references to the views of the activity_check_scan_photo_summary layout.
 */
public final class CheckScanPhotoSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScanPhotoSummaryBinding checkScanPhotoSummaryInclude;

  @NonNull
  public final FrameLayout errorContainerLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  public CheckScanPhotoSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ScanPhotoSummaryBinding checkScanPhotoSummaryInclude,
      @NonNull FrameLayout errorContainerLayout, @NonNull ToolbarBinding toolbarLayout,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.checkScanPhotoSummaryInclude = checkScanPhotoSummaryInclude;
    this.errorContainerLayout = errorContainerLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckScanPhotoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-specific layout params
    // and stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckScanPhotoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_scan_photo_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckScanPhotoSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkScanPhotoSummaryInclude;
      View checkScanPhotoSummaryInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkScanPhotoSummaryInclude == null) {
        break missingId;
      }
      // The included layout's root is handed to ScanPhotoSummaryBinding.bind, which does its own
      // lookups and may throw for a view missing inside the include before errorContainerLayout is
      // even checked.
      ScanPhotoSummaryBinding binding_checkScanPhotoSummaryInclude = ScanPhotoSummaryBinding.bind(checkScanPhotoSummaryInclude);

      id = R.id.errorContainerLayout;
      FrameLayout errorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Nested bind for the toolbar; an exception from inside ToolbarBinding.bind propagates as it
      // is rather than through the missingId path below.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // All four lookups passed; the cast requires the layout's root to be a LinearLayout.
      return new CheckScanPhotoSummaryBinding((LinearLayout) rootView,
          binding_checkScanPhotoSummaryInclude, errorContainerLayout, binding_toolbarLayout,
          viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
