/*
 * Binds the activity_check_scan_photo layout: a camera view from an imported SDK, capture, retry
 * and manual-photo buttons, a manual-scan area, a progress area with its bar, and an included
 * toolbar. inflate builds the tree and passes its root to bind, which resolves each view by id in
 * order. Only the manual photo button may be null. Any other missing view stops bind with a
 * NullPointerException naming that id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilor.sdk.JalriLorCameraView;

import net.norvemex.mescomptes.R;

public final class ActivityCheckScanPhotoBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Wraps the include found under R.id.includeToolbar, an id whose name differs from this field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Null when the layout has no R.id.manualPhotoButton, so check it before use.
   */
  @Nullable
  public final ImageButton manualPhotoButton;

  @NonNull
  public final LinearLayout manualScanLinearLayout;

  /**
   * The bar that sits inside the layout held by searchDepositProgressBarLayout is looked up
   * separately and exposed here in its own field.
   */
  @NonNull
  public final ProgressBar progressBarSearchDeposit;

  @NonNull
  public final Button retryScanAutoButton;

  @NonNull
  public final JalriLorCameraView jalriLorCameraView;

  @NonNull
  public final LinearLayout searchDepositProgressBarLayout;

  @NonNull
  public final ImageButton takePictureButton;

  /**
   * Stores the references unchecked; only bind guarantees that the non-null arguments are present.
   */
  public ActivityCheckScanPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding toolbar, @Nullable ImageButton manualPhotoButton,
      @NonNull LinearLayout manualScanLinearLayout,
      @NonNull ProgressBar progressBarSearchDeposit, @NonNull Button retryScanAutoButton,
      @NonNull JalriLorCameraView jalriLorCameraView,
      @NonNull LinearLayout searchDepositProgressBarLayout,
      @NonNull ImageButton takePictureButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.manualPhotoButton = manualPhotoButton;
    this.manualScanLinearLayout = manualScanLinearLayout;
    this.progressBarSearchDeposit = progressBarSearchDeposit;
    this.retryScanAutoButton = retryScanAutoButton;
    this.jalriLorCameraView = jalriLorCameraView;
    this.searchDepositProgressBarLayout = searchDepositProgressBarLayout;
    this.takePictureButton = takePictureButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckScanPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckScanPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attach true would return the parent instead of
    // the layout's root; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_check_scan_photo, parent, false);
    // Passing attachToParent true with a null parent fails here, at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckScanPhotoBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception;
    // the manual photo button may be absent.
    int id;
    // A null from any required lookup breaks out with id still set to that view's id, which skips
    // the constructor and reaches the throw.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is checked first, so a missing toolbar is reported before any other
      // view is looked up.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.manualPhotoButton;
      // No null check follows, so an absent button is stored as null and id moves on; this view
      // can never be the one named in the error.
      ImageButton manualPhotoButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.manualScanLinearLayout;
      LinearLayout manualScanLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualScanLinearLayout == null) {
        break missingId;
      }

      id = R.id.progressBarSearchDeposit;
      ProgressBar progressBarSearchDeposit = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearchDeposit == null) {
        break missingId;
      }

      id = R.id.retryScanAutoButton;
      Button retryScanAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (retryScanAutoButton == null) {
        break missingId;
      }

      // The view type comes from the JalriLor SDK, and the layout must use that class for this
      // id.
      id = R.id.jalriLorCameraView;
      JalriLorCameraView jalriLorCameraView = ViewBindings.findChildViewById(rootView, id);
      if (jalriLorCameraView == null) {
        break missingId;
      }

      id = R.id.searchDepositProgressBarLayout;
      LinearLayout searchDepositProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDepositProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.takePictureButton;
      ImageButton takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityCheckScanPhotoBinding((RelativeLayout) rootView, binding_includeToolbar,
          manualPhotoButton, manualScanLinearLayout, progressBarSearchDeposit, retryScanAutoButton,
          jalriLorCameraView, searchDepositProgressBarLayout, takePictureButton);
    }
    // id is the first missing required id, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
