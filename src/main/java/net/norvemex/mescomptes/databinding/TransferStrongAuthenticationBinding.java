/*
 * Binds the transfer strong-authentication screen: a ConstraintLayout root with title, message and
 * device-name texts, a progress bar and an included toolbar wrapped in ToolbarBinding. inflate
 * builds the tree and passes it to bind. bind finds the five children in a fixed order and builds
 * the holder only when each one is present. A missing child ends binding with an exception naming
 * it. The include is found first as a plain View and then bound by ToolbarBinding.bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferStrongAuthenticationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView transferStrongAuthenticationDeviceNameTextView;

  public final TextView transferStrongAuthenticationMessageTextView;

  public final ProgressBar transferStrongAuthenticationProgressBar;

  public final TextView transferStrongAuthenticationTitleTextView;

  /**
   * Holds the ToolbarBinding built over the include, not the include's view itself.
   */
  public final ToolbarBinding transferStrongAuthenticationToolbar;

  public TransferStrongAuthenticationBinding(ConstraintLayout rootView,
      TextView transferStrongAuthenticationDeviceNameTextView,
      TextView transferStrongAuthenticationMessageTextView,
      ProgressBar transferStrongAuthenticationProgressBar,
      TextView transferStrongAuthenticationTitleTextView,
      ToolbarBinding transferStrongAuthenticationToolbar) {
    this.rootView = rootView;
    this.transferStrongAuthenticationDeviceNameTextView = transferStrongAuthenticationDeviceNameTextView;
    this.transferStrongAuthenticationMessageTextView = transferStrongAuthenticationMessageTextView;
    this.transferStrongAuthenticationProgressBar = transferStrongAuthenticationProgressBar;
    this.transferStrongAuthenticationTitleTextView = transferStrongAuthenticationTitleTextView;
    this.transferStrongAuthenticationToolbar = transferStrongAuthenticationToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root is returned detached, and the caller must add it
   * to a container.
   */
  public static TransferStrongAuthenticationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always passes false to the inflater and attaches with addView itself. With
   * attachToParent true and parent null, the addView call throws.
   */
  public static TransferStrongAuthenticationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_strong_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its id before the lookup, so a break leaves id at the missing view. For
   * example, if the progress bar is absent, id is R.id.transferStrongAuthenticationProgressBar,
   * and its resource name goes into the message.
   */
  public static TransferStrongAuthenticationBinding bind(View rootView) {
    // A missing required view breaks out of this block to the exception below.
    int id;
    missingId: {
      id = R.id.transferStrongAuthenticationDeviceNameTextView;
      TextView transferStrongAuthenticationDeviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferStrongAuthenticationDeviceNameTextView == null) {
        break missingId;
      }

      id = R.id.transferStrongAuthenticationMessageTextView;
      TextView transferStrongAuthenticationMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferStrongAuthenticationMessageTextView == null) {
        break missingId;
      }

      id = R.id.transferStrongAuthenticationProgressBar;
      ProgressBar transferStrongAuthenticationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transferStrongAuthenticationProgressBar == null) {
        break missingId;
      }

      id = R.id.transferStrongAuthenticationTitleTextView;
      TextView transferStrongAuthenticationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferStrongAuthenticationTitleTextView == null) {
        break missingId;
      }

      id = R.id.transferStrongAuthenticationToolbar;
      // Taken as a plain View because its contents are typed by the binding created on the next
      // step.
      View transferStrongAuthenticationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (transferStrongAuthenticationToolbar == null) {
        break missingId;
      }
      // A failure inside ToolbarBinding.bind propagates from here, since this method does not
      // catch it.
      ToolbarBinding binding_transferStrongAuthenticationToolbar = ToolbarBinding.bind(transferStrongAuthenticationToolbar);

      return new TransferStrongAuthenticationBinding((ConstraintLayout) rootView,
          transferStrongAuthenticationDeviceNameTextView,
          transferStrongAuthenticationMessageTextView, transferStrongAuthenticationProgressBar,
          transferStrongAuthenticationTitleTextView, binding_transferStrongAuthenticationToolbar);
    }
    // Reached only through a break. getResourceName gives the readable name of the absent view's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
