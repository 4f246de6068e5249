/*
 * Binds the contract-signature confirmation layout, whose root is a ViewFlipper, into fields for
 * its text views, containers, two buttons, a progress bar and a scroll view. Inflate creates the
 * tree from the layout and passes it to bind. Bind looks up twelve children by id in a fixed order
 * and stops at the first missing one with a NullPointerException that names it. The viewFlipper
 * field is never looked up: bind fills it with the root itself, so in an instance bind returns,
 * rootView and viewFlipper reference the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ConfirmSignContractBinding implements ViewBinding {

  public final ViewFlipper rootView;

  public final TextView bodyDetailConfirmSignatureTextView;

  public final TextView bodyDetailFooterTextView;

  public final TextView bodyDetailPersonalDocumentTextView;

  public final TextView bodyDetailRetractationTextView;

  public final LinearLayout bodyDetailViewGroup;

  public final LinearLayout buttonContainerViewGroup;

  public final LinearLayout cosignatoriesLinearLayout;

  public final Button downloadButton;

  public final Button finishButton;

  public final ProgressBar progressBar;

  /**
   * When built by bind this is the root object, so changing the shown child through this field or
   * through rootView has the same effect.
   */
  public final ViewFlipper viewFlipper;

  public final ScrollView scrollView;

  public final TextView titleContractTextView;

  public ConfirmSignContractBinding(final ViewFlipper rootView,
      final TextView bodyDetailConfirmSignatureTextView, final TextView bodyDetailFooterTextView,
      final TextView bodyDetailPersonalDocumentTextView,
      final TextView bodyDetailRetractationTextView, final LinearLayout bodyDetailViewGroup,
      final LinearLayout buttonContainerViewGroup,
      final LinearLayout cosignatoriesLinearLayout, final Button downloadButton,
      final Button finishButton, final ProgressBar progressBar, final ViewFlipper viewFlipper,
      final ScrollView scrollView, final TextView titleContractTextView) {
    this.rootView = rootView;
    this.bodyDetailConfirmSignatureTextView = bodyDetailConfirmSignatureTextView;
    this.bodyDetailFooterTextView = bodyDetailFooterTextView;
    this.bodyDetailPersonalDocumentTextView = bodyDetailPersonalDocumentTextView;
    this.bodyDetailRetractationTextView = bodyDetailRetractationTextView;
    this.bodyDetailViewGroup = bodyDetailViewGroup;
    this.buttonContainerViewGroup = buttonContainerViewGroup;
    this.cosignatoriesLinearLayout = cosignatoriesLinearLayout;
    this.downloadButton = downloadButton;
    this.finishButton = finishButton;
    this.progressBar = progressBar;
    this.viewFlipper = viewFlipper;
    this.scrollView = scrollView;
    this.titleContractTextView = titleContractTextView;
  }

  @Override
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ViewFlipper; it is cast once for the viewFlipper field and again for the
   * root argument, and any other type throws ClassCastException.
   */
  public static ConfirmSignContractBinding bind(final View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.bodyDetailConfirmSignatureTextView;
      // Lookups run in the listed order, so when several views are missing the message names only
      // the earliest; for example, a layout lacking both finishButton and titleContractTextView
      // reports finishButton.
      final TextView bodyDetailConfirmSignatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetailConfirmSignatureTextView == null) {
        break missingId;
      }

      id = R.id.bodyDetailFooterTextView;
      final TextView bodyDetailFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetailFooterTextView == null) {
        break missingId;
      }

      id = R.id.bodyDetailPersonalDocumentTextView;
      final TextView bodyDetailPersonalDocumentTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetailPersonalDocumentTextView == null) {
        break missingId;
      }

      id = R.id.bodyDetailRetractationTextView;
      final TextView bodyDetailRetractationTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetailRetractationTextView == null) {
        break missingId;
      }

      id = R.id.bodyDetailViewGroup;
      final LinearLayout bodyDetailViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetailViewGroup == null) {
        break missingId;
      }

      id = R.id.buttonContainerViewGroup;
      final LinearLayout buttonContainerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerViewGroup == null) {
        break missingId;
      }

      id = R.id.cosignatoriesLinearLayout;
      final LinearLayout cosignatoriesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cosignatoriesLinearLayout == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      final Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.finishButton;
      final Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No id is assigned because the root cannot be missing. The cast runs after progressBar is
      // found but before the scrollView and title lookups, so a root of the wrong type throws
      // ClassCastException even if those later views are also absent.
      final ViewFlipper viewFlipper = (ViewFlipper) rootView;

      id = R.id.scrollView;
      final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleContractTextView;
      final TextView titleContractTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleContractTextView == null) {
        break missingId;
      }

      // All twelve looked-up views are non-null here; the first argument and viewFlipper are the
      // same root object.
      return new ConfirmSignContractBinding((ViewFlipper) rootView,
          bodyDetailConfirmSignatureTextView, bodyDetailFooterTextView,
          bodyDetailPersonalDocumentTextView, bodyDetailRetractationTextView,
          bodyDetailViewGroup, buttonContainerViewGroup, cosignatoriesLinearLayout, downloadButton,
          finishButton, progressBar, viewFlipper, scrollView, titleContractTextView);
    }
    // Reached only through a break; getResourceName maps the int id back to its package-qualified
    // name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ConfirmSignContractBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmSignContractBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root, which bind needs,
    // rather than the parent. Attachment is done separately below.
    final View root = inflater.inflate(R.layout.activity_confirm_sign_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
