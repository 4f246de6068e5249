/*
 * Binds the waiting-screen layout, rooted at a ConstraintLayout, into fields for a progress bar
 * and two text views. Inflate creates the tree and calls bind. Bind finds each view by id in turn
 * and throws a NullPointerException that names the first id with no view.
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

public final class LyfPayWaitingScreenBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  /**
   * Typed as a ProgressBar, so the view under this id must be a ProgressBar; a view of another
   * type makes bind throw ClassCastException at the lookup.
   */
  public final ProgressBar lyfpayWaitingScreenCloseButton;

  public final TextView lyfpayWaitingScreenMessageTextView;

  public final TextView lyfpayWaitingScreenTitleTextView;

  public LyfPayWaitingScreenBinding(final ConstraintLayout rootView,
      final ProgressBar lyfpayWaitingScreenCloseButton,
      final TextView lyfpayWaitingScreenMessageTextView,
      final TextView lyfpayWaitingScreenTitleTextView) {
    this.rootView = rootView;
    this.lyfpayWaitingScreenCloseButton = lyfpayWaitingScreenCloseButton;
    this.lyfpayWaitingScreenMessageTextView = lyfpayWaitingScreenMessageTextView;
    this.lyfpayWaitingScreenTitleTextView = lyfpayWaitingScreenTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LyfPayWaitingScreenBinding bind(final View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.lyfpayWaitingScreenCloseButton;
      final ProgressBar lyfpayWaitingScreenCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (lyfpayWaitingScreenCloseButton == null) {
        break missingId;
      }

      // The two text-view ids are spelled with underscores, while their fields use camel case;
      // this lookup and the next one link each id to its field.
      id = R.id.lyfpay_waiting_screen_message_textView;
      final TextView lyfpayWaitingScreenMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyfpayWaitingScreenMessageTextView == null) {
        break missingId;
      }

      id = R.id.lyfpay_waiting_screen_title_textView;
      final TextView lyfpayWaitingScreenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyfpayWaitingScreenTitleTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast runs only after all three views are found.
      return new LyfPayWaitingScreenBinding((ConstraintLayout) rootView,
          lyfpayWaitingScreenCloseButton, lyfpayWaitingScreenMessageTextView,
          lyfpayWaitingScreenTitleTextView);
    }
    // getResourceName gives the declared resource name, so when the title view is the first one
    // missing, the message shows its underscored id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LyfPayWaitingScreenBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyfPayWaitingScreenBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root, which bind needs, while a given
    // parent still sets its layout params.
    final View root = inflater.inflate(R.layout.activity_lyf_pay_waiting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
