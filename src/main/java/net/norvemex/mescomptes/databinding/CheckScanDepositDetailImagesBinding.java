/*
 * Binds the check scan detail screen: a toolbar and an included image layout, each wrapped in a
 * nested binding, plus an error container and a flipper. The inflate overloads build the tree and
 * pass its root to bind. bind checks four required children in order and throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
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

public final class CheckScanDepositDetailImagesBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested toolbar binding built from the included app bar view.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final CheckScanDetailImageBinding checkScanDetailImage;

  /**
   * Kept as a plain FrameLayout; unlike the two included layouts it gets no nested binding.
   */
  @NonNull
  public final FrameLayout errorContainerLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  public CheckScanDepositDetailImagesBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appBar,
      @NonNull CheckScanDetailImageBinding checkScanDetailImage, @NonNull FrameLayout errorContainerLayout,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.checkScanDetailImage = checkScanDetailImage;
    this.errorContainerLayout = errorContainerLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckScanDepositDetailImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckScanDepositDetailImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters during inflation; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_scan_deposit_detail_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckScanDepositDetailImagesBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id, which the code after the block uses to name a missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.checkScanDetailImage;
      View checkScanDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (checkScanDetailImage == null) {
        break missingId;
      }
      // Created only after its view passed the null check, and before the error container is
      // looked up.
      CheckScanDetailImageBinding binding_checkScanDetailImage = CheckScanDetailImageBinding.bind(checkScanDetailImage);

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

      // Reached when all four lookups succeed. The root must be a LinearLayout for this cast.
      return new CheckScanDepositDetailImagesBinding((LinearLayout) rootView, binding_appBar,
          binding_checkScanDetailImage, errorContainerLayout, viewFlipper);
    }
    // Reached only by a break, and names the first id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
