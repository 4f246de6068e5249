/*
 * Wraps a CardView and exposes its child views, which fall into a text group, a video group and an
 * error group arranged around a container layout, separators and a ViewFlipper. Only bind creates
 * instances, so the caller must already hold an inflated card. bind first casts the root, then
 * resolves thirteen child ids in a fixed order and passes them all to the constructor. rootView
 * and root refer to the same card.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NewsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout newsContainerLayout;

  @NonNull
  public final ImageView newsErrorImageView;

  @NonNull
  public final TextView newsErrorMessageTextView;

  @NonNull
  public final Button newsErrorTryAgainButton;

  @NonNull
  public final View newsSeparator1;

  @NonNull
  public final View newsSeparator2;

  @NonNull
  public final ViewFlipper newsViewFlipper;

  @NonNull
  public final TextView seeNewsTextView;

  @NonNull
  public final TextView textNewsContentTextView;

  @NonNull
  public final TextView textNewsDateTextView;

  @NonNull
  public final TextView videoNewsContentTextView;

  @NonNull
  public final TextView videoNewsDateTextView;

  @NonNull
  public final ImageView videoNewsImageView;

  @NonNull
  public final CardView root;

  /**
   * The constructor's parameter order differs from the field order: root comes second, right after
   * rootView, and bind passes the same card for both.
   */
  public NewsBinding(@NonNull CardView rootView, @NonNull CardView root,
      @NonNull ConstraintLayout newsContainerLayout, @NonNull ImageView newsErrorImageView,
      @NonNull TextView newsErrorMessageTextView, @NonNull Button newsErrorTryAgainButton,
      @NonNull View newsSeparator1, @NonNull View newsSeparator2,
      @NonNull ViewFlipper newsViewFlipper, @NonNull TextView seeNewsTextView,
      @NonNull TextView textNewsContentTextView, @NonNull TextView textNewsDateTextView,
      @NonNull TextView videoNewsContentTextView, @NonNull TextView videoNewsDateTextView,
      @NonNull ImageView videoNewsImageView) {
    this.rootView = rootView;
    this.newsContainerLayout = newsContainerLayout;
    this.newsErrorImageView = newsErrorImageView;
    this.newsErrorMessageTextView = newsErrorMessageTextView;
    this.newsErrorTryAgainButton = newsErrorTryAgainButton;
    this.newsSeparator1 = newsSeparator1;
    this.newsSeparator2 = newsSeparator2;
    this.newsViewFlipper = newsViewFlipper;
    this.seeNewsTextView = seeNewsTextView;
    this.textNewsContentTextView = textNewsContentTextView;
    this.textNewsDateTextView = textNewsDateTextView;
    this.videoNewsContentTextView = videoNewsContentTextView;
    this.videoNewsDateTextView = videoNewsDateTextView;
    this.videoNewsImageView = videoNewsImageView;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a CardView fails with
      // ClassCastException before any id is checked, rather than being reported as a missing view.
      CardView root = (CardView) rootView;

      id = R.id.newsContainerLayout;
      // findChildViewById searches the children of rootView, not rootView itself, so the card's
      // own id never satisfies one of these lookups.
      ConstraintLayout newsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsContainerLayout == null) {
        break missingId;
      }

      id = R.id.newsErrorImageView;
      ImageView newsErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsErrorImageView == null) {
        break missingId;
      }

      id = R.id.newsErrorMessageTextView;
      TextView newsErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.newsErrorTryAgainButton;
      Button newsErrorTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (newsErrorTryAgainButton == null) {
        break missingId;
      }

      id = R.id.newsSeparator1;
      View newsSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (newsSeparator1 == null) {
        break missingId;
      }

      id = R.id.newsSeparator2;
      View newsSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (newsSeparator2 == null) {
        break missingId;
      }

      // The flipper is required like every other view: a layout without it makes bind throw
      // instead of leaving the field null, which is what keeps every field non-null.
      id = R.id.newsViewFlipper;
      ViewFlipper newsViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (newsViewFlipper == null) {
        break missingId;
      }

      id = R.id.seeNewsTextView;
      TextView seeNewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeNewsTextView == null) {
        break missingId;
      }

      id = R.id.textNewsContentTextView;
      TextView textNewsContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (textNewsContentTextView == null) {
        break missingId;
      }

      id = R.id.textNewsDateTextView;
      TextView textNewsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (textNewsDateTextView == null) {
        break missingId;
      }

      id = R.id.videoNewsContentTextView;
      TextView videoNewsContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoNewsContentTextView == null) {
        break missingId;
      }

      id = R.id.videoNewsDateTextView;
      TextView videoNewsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoNewsDateTextView == null) {
        break missingId;
      }

      id = R.id.videoNewsImageView;
      ImageView videoNewsImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoNewsImageView == null) {
        break missingId;
      }

      // Every reference here has passed its null check, so the new binding never holds a null
      // view.
      return new NewsBinding((CardView) rootView, root, newsContainerLayout, newsErrorImageView,
          newsErrorMessageTextView, newsErrorTryAgainButton, newsSeparator1, newsSeparator2,
          newsViewFlipper, seeNewsTextView, textNewsContentTextView, textNewsDateTextView,
          videoNewsContentTextView, videoNewsDateTextView, videoNewsImageView);
    }
    // This point is reached only through a break, with id holding the last attempted lookup. For
    // instance, if newsSeparator2 is absent but all earlier views exist, the message ends with
    // id/newsSeparator2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
