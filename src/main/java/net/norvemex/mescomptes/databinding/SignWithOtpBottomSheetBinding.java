/*
 * Binds a ConstraintLayout-rooted bottom sheet. It has a view flipper, a scroll area, error text,
 * buttons, a checkbox container and an included activation-code layout. bind searches the children
 * in a fixed order and casts the root once so it serves as both rootView and container. It hands
 * the included view to ActivationCodeBinding.bind and stores fourteen child references. The first
 * missing id stops binding with a NullPointerException that names it, and no holder is built.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class SignWithOtpBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up with R.id.afterButton but typed as TextView, so any TextView subclass under that id
   * is accepted, Button included.
   */
  @NonNull
  public final TextView after;

  @NonNull
  public final ImageView bottomSheetArrow;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView bottomSheetError;

  @NonNull
  public final NestedScrollView bottomSheetScroll;

  @NonNull
  public final ViewFlipper bottomSheetViewFlipper;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout scrollContainer;

  /**
   * Nested holder for the included layout, bound from the view found under
   * signWithOtpBottomSheetChild. Its own fields reach into that subtree.
   */
  @NonNull
  public final ActivationCodeBinding signWithOtpChild;

  @NonNull
  public final TextView caption;

  /**
   * Declared as a plain View, so whatever class sits under textView79 is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  public SignWithOtpBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView after,
      @NonNull ImageView bottomSheetArrow, @NonNull ConstraintLayout container,
      @NonNull TextView bottomSheetError, @NonNull NestedScrollView bottomSheetScroll,
      @NonNull ViewFlipper bottomSheetViewFlipper, @NonNull Button cancelButton,
      @NonNull LinearLayout checkBoxContainer, @NonNull LoadingButton continueButton,
      @NonNull TextView descriptionText, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout scrollContainer, @NonNull ActivationCodeBinding signWithOtpChild,
      @NonNull TextView caption, @NonNull View divider) {
    this.rootView = rootView;
    this.after = after;
    this.bottomSheetArrow = bottomSheetArrow;
    this.container = container;
    this.bottomSheetError = bottomSheetError;
    this.bottomSheetScroll = bottomSheetScroll;
    this.bottomSheetViewFlipper = bottomSheetViewFlipper;
    this.cancelButton = cancelButton;
    this.checkBoxContainer = checkBoxContainer;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.frame = frame;
    this.scrollContainer = scrollContainer;
    this.signWithOtpChild = signWithOtpChild;
    this.caption = caption;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignWithOtpBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it on the view that was not found. The
    // code after the block resolves it for the exception message. Because the order is fixed, the
    // message always names the earliest absent view, even when several are missing.
    missingId: {
      id = R.id.afterButton;
      TextView after = ViewBindings.findChildViewById(rootView, id);
      if (after == null) {
        break missingId;
      }

      id = R.id.bottomSheetArrowButton;
      ImageView bottomSheetArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetArrow == null) {
        break missingId;
      }

      // The root cast sits after two lookups. A root of another type throws ClassCastException
      // here, before the error text and the later children are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.bottomSheetErrorTextView;
      TextView bottomSheetError = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetError == null) {
        break missingId;
      }

      id = R.id.bottomSheetScrollView;
      NestedScrollView bottomSheetScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScroll == null) {
        break missingId;
      }

      id = R.id.bottomSheetViewFlipper;
      ViewFlipper bottomSheetViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetViewFlipper == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkBoxContainer;
      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.continueButton;
      // LoadingButton comes from the app's ui.view package. The generic lookup casts to it at this
      // assignment, so a view of a class that is neither LoadingButton nor one of its subclasses
      // under this id throws ClassCastException.
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.signWithOtpBottomSheetChild;
      // The include is found by its own id as a plain View, and its subtree is then bound by
      // ActivationCodeBinding.bind. An exception from that call ends this bind, and the remaining
      // lookups are skipped.
      View signWithOtpBottomSheetChild = ViewBindings.findChildViewById(rootView, id);
      if (signWithOtpBottomSheetChild == null) {
        break missingId;
      }
      ActivationCodeBinding signWithOtpChild = ActivationCodeBinding.bind(signWithOtpBottomSheetChild);

      id = R.id.textView45;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.textView79;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The sixteen arguments must follow the constructor's order. rootView and container receive
      // the same root, and since there are several TextViews and ConstraintLayouts, a swapped pair
      // would still compile.
      return new SignWithOtpBottomSheetBinding((ConstraintLayout) rootView, after, bottomSheetArrow,
          container, bottomSheetError, bottomSheetScroll, bottomSheetViewFlipper, cancelButton,
          checkBoxContainer, continueButton, descriptionText, frame, scrollContainer,
          signWithOtpChild, caption, divider);
    }
    // Reached only through a break, with id holding the last lookup tried. For example, it holds
    // textView79 when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
