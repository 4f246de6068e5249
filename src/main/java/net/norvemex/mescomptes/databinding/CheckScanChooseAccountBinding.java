/*
 * Gives typed handles to the views of activity_check_scan_choose_account under a LinearLayout
 * root. bind looks up an app bar include, a check-scan account include, an error container and a
 * view flipper, in that order. It binds the two includes through their own binding classes.
 * inflate only creates the tree and delegates to bind, and a missing ID ends in a
 * NullPointerException that names it.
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

public final class CheckScanChooseAccountBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Toolbar include found by the appBar ID and bound with ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding appBar;

  /**
   * Nested binding built by CheckScanAccountBinding2.bind from the view with ID
   * checkScanChooseAccount.
   */
  @NonNull
  public final CheckScanAccountBinding2 checkScanChooseAccount;

  /**
   * Found by the errorContainerLayout ID, a different name from this field.
   */
  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ViewFlipper viewFlipper;

  public CheckScanChooseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding appBar, @NonNull CheckScanAccountBinding2 checkScanChooseAccount,
      @NonNull FrameLayout errorContainer, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.checkScanChooseAccount = checkScanChooseAccount;
    this.errorContainer = errorContainer;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckScanChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckScanChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false in every case; attaching happens by hand below and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_check_scan_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckScanChooseAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID before searching. If the app bar is found but the account include
    // is not, id ends as checkScanChooseAccount and the error container and flipper are never
    // checked.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ToolbarBinding appBarBinding = ToolbarBinding.bind(appBar);

      id = R.id.checkScanChooseAccount;
      View checkScanChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (checkScanChooseAccount == null) {
        break missingId;
      }
      // This call can throw for a view missing inside the include, ahead of the checks that
      // follow.
      CheckScanAccountBinding2 checkScanChooseAccountBinding = CheckScanAccountBinding2.bind(checkScanChooseAccount);

      id = R.id.errorContainerLayout;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new CheckScanChooseAccountBinding((LinearLayout) rootView, appBarBinding,
          checkScanChooseAccountBinding, errorContainer, viewFlipper);
    }
    // The message gives the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
