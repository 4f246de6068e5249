/*
 * Holds typed references to the views of an account balance screen whose root is a
 * NestedScrollView, filled in by the static bind method. bind looks up each required child by
 * resource id in a fixed order. It stops at the first one not found and throws a
 * NullPointerException naming that id's resource. Otherwise it passes every view to the
 * constructor, which only stores them, and getRoot hands back the scroll view so callers can
 * attach it. The scrollView field and rootView end up as the same object, because both come from
 * casting the view given to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AccountBalanceBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout balanceLinearLayout;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView balanceTitleTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout futureBalanceLayout;

  @NonNull
  public final TextView futureBalanceTextView;

  @NonNull
  public final LinearLayout operationToComeLayout;

  @NonNull
  public final TextView operationToComeTextView;

  @NonNull
  public final LinearLayout pastOperationsContainer;

  @NonNull
  public final LinearLayout pastOperationsLayout;

  /**
   * Same instance as rootView, because bind fills both from a cast of the one root view, so a
   * change made through either field affects the same view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView userNameImageView;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final TextView userNameTextView;

  public AccountBalanceBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout balanceLinearLayout, @NonNull TextView balanceTextView,
      @NonNull TextView balanceTitleTextView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout futureBalanceLayout, @NonNull TextView futureBalanceTextView,
      @NonNull LinearLayout operationToComeLayout, @NonNull TextView operationToComeTextView,
      @NonNull LinearLayout pastOperationsContainer, @NonNull LinearLayout pastOperationsLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView userNameImageView,
      @NonNull LinearLayout userNameLayout, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.balanceLinearLayout = balanceLinearLayout;
    this.balanceTextView = balanceTextView;
    this.balanceTitleTextView = balanceTitleTextView;
    this.contentLayout = contentLayout;
    this.futureBalanceLayout = futureBalanceLayout;
    this.futureBalanceTextView = futureBalanceTextView;
    this.operationToComeLayout = operationToComeLayout;
    this.operationToComeTextView = operationToComeTextView;
    this.pastOperationsContainer = pastOperationsContainer;
    this.pastOperationsLayout = pastOperationsLayout;
    this.scrollView = scrollView;
    this.userNameImageView = userNameImageView;
    this.userNameLayout = userNameLayout;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This class offers only bind and no inflate, so the view must already be inflated by the
   * caller.
   */
  @NonNull
  public static AccountBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The labelled block lets every failed lookup jump straight to the throw below while id still
    // holds the last id tried; the String also called missingId later does not clash with the
    // label because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.balanceLinearLayout;
      LinearLayout balanceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLinearLayout == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.balanceTitleTextView;
      TextView balanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.futureBalanceLayout;
      LinearLayout futureBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (futureBalanceLayout == null) {
        break missingId;
      }

      id = R.id.futureBalanceTextView;
      TextView futureBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (futureBalanceTextView == null) {
        break missingId;
      }

      // The id here is operationToComeLinearLayout while the field is operationToComeLayout, so
      // the error message for this view shows the id name, not the field name;
      // userNameLinearLayout and userNameLayout below differ the same way.
      id = R.id.operationToComeLinearLayout;
      LinearLayout operationToComeLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationToComeLayout == null) {
        break missingId;
      }

      id = R.id.operationToComeTextView;
      TextView operationToComeTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationToComeTextView == null) {
        break missingId;
      }

      id = R.id.pastOperationsContainer;
      LinearLayout pastOperationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pastOperationsContainer == null) {
        break missingId;
      }

      id = R.id.pastOperationsLayout;
      LinearLayout pastOperationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastOperationsLayout == null) {
        break missingId;
      }

      // This cast sits midway through the lookups, so a root that is not a NestedScrollView throws
      // a ClassCastException here, after the first ten lookups succeeded and before the last three
      // run, instead of the NullPointerException at the end.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.userNameImageView;
      ImageView userNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (userNameImageView == null) {
        break missingId;
      }

      id = R.id.userNameLinearLayout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root is cast again and
      // passed as both rootView and scrollView.
      return new AccountBalanceBinding((NestedScrollView) rootView, balanceLinearLayout, balanceTextView, balanceTitleTextView, contentLayout, futureBalanceLayout, futureBalanceTextView, operationToComeLayout, operationToComeTextView, pastOperationsContainer, pastOperationsLayout, scrollView, userNameImageView, userNameLayout, userNameTextView);
    }
    // Resolves the numeric id to its full resource name for the message: if balanceTextView is the
    // first view missing, id still holds R.id.balanceTextView and the text names that entry, even
    // when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
