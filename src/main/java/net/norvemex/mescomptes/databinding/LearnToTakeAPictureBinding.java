/*
 * Exposes typed references to the views of the activity_learn_to_take_a_picture layout, whose root
 * is a ScrollView: an image, an included toolbar, and a series of title and body text views, four
 * of the bodies being HtmlTextView. Both inflate methods end in bind, which resolves the twelve
 * children in the order the fields are declared. The field names do not match the ids, so bind is
 * the only place that links each field to its id. A null lookup makes bind throw a
 * NullPointerException naming that id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.util.HtmlTextView;

import net.norvemex.mescomptes.R;

public final class LearnToTakeAPictureBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Filled in bind from R.id.imageView7; neither this id nor the text fields' ids are derived from
   * the field names.
   */
  @NonNull
  public final ImageView pictureImageView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  /**
   * The text fields take R.id.textView69 through R.id.textView78 in ascending order: first title
   * 69, first body 70, second title 71, second body 72, and so on to the sixth text at 78.
   */
  @NonNull
  public final TextView firstTitleTextView;

  /**
   * Typed as HtmlTextView, so the view carrying R.id.textView70 must be an HtmlTextView; the
   * assignment from the generic result of findChildViewById casts to it.
   */
  @NonNull
  public final HtmlTextView firstBodyHtmlTextView;

  @NonNull
  public final TextView secondTitleTextView;

  @NonNull
  public final HtmlTextView secondBodyHtmlTextView;

  @NonNull
  public final TextView thirdTitleTextView;

  @NonNull
  public final HtmlTextView thirdBodyHtmlTextView;

  @NonNull
  public final TextView fourthTitleTextView;

  @NonNull
  public final HtmlTextView fourthBodyHtmlTextView;

  @NonNull
  public final TextView fifthTitleTextView;

  /**
   * Bound to R.id.textView78 and, like the fifth title, a plain TextView; after the fourth pair,
   * no body field follows.
   */
  @NonNull
  public final TextView sixthTextView;

  public LearnToTakeAPictureBinding(@NonNull ScrollView rootView,
      @NonNull ImageView pictureImageView, @NonNull ToolbarBinding includeToolbar,
      @NonNull TextView firstTitleTextView, @NonNull HtmlTextView firstBodyHtmlTextView,
      @NonNull TextView secondTitleTextView, @NonNull HtmlTextView secondBodyHtmlTextView,
      @NonNull TextView thirdTitleTextView, @NonNull HtmlTextView thirdBodyHtmlTextView,
      @NonNull TextView fourthTitleTextView, @NonNull HtmlTextView fourthBodyHtmlTextView,
      @NonNull TextView fifthTitleTextView, @NonNull TextView sixthTextView) {
    this.rootView = rootView;
    this.pictureImageView = pictureImageView;
    this.includeToolbar = includeToolbar;
    this.firstTitleTextView = firstTitleTextView;
    this.firstBodyHtmlTextView = firstBodyHtmlTextView;
    this.secondTitleTextView = secondTitleTextView;
    this.secondBodyHtmlTextView = secondBodyHtmlTextView;
    this.thirdTitleTextView = thirdTitleTextView;
    this.thirdBodyHtmlTextView = thirdBodyHtmlTextView;
    this.fourthTitleTextView = fourthTitleTextView;
    this.fourthBodyHtmlTextView = fourthBodyHtmlTextView;
    this.fifthTitleTextView = fifthTitleTextView;
    this.sixthTextView = sixthTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnToTakeAPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnToTakeAPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value so bind receives it; the
    // parent, if any, only supplies layout parameters until addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_learn_to_take_a_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnToTakeAPictureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.imageView7;
      ImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictureImageView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is resolved second, so its binding is built before any text view is checked;
      // anything ToolbarBinding.bind throws leaves this method directly.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.textView69;
      TextView firstTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTextView == null) {
        break missingId;
      }

      id = R.id.textView70;
      HtmlTextView firstBodyHtmlTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstBodyHtmlTextView == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView secondTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTextView == null) {
        break missingId;
      }

      id = R.id.textView72;
      HtmlTextView secondBodyHtmlTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondBodyHtmlTextView == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView thirdTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleTextView == null) {
        break missingId;
      }

      id = R.id.textView74;
      HtmlTextView thirdBodyHtmlTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdBodyHtmlTextView == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView fourthTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTitleTextView == null) {
        break missingId;
      }

      id = R.id.textView76;
      HtmlTextView fourthBodyHtmlTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthBodyHtmlTextView == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView fifthTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTitleTextView == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast assumes the layout's root is a
      // ScrollView.
      return new LearnToTakeAPictureBinding((ScrollView) rootView, pictureImageView,
          binding_includeToolbar, firstTitleTextView, firstBodyHtmlTextView, secondTitleTextView,
          secondBodyHtmlTextView, thirdTitleTextView, thirdBodyHtmlTextView, fourthTitleTextView,
          fourthBodyHtmlTextView, fifthTitleTextView, sixthTextView);
    }
    // Example: if textView69 through textView72 are found but textView73 is not, id is
    // R.id.textView73 here. The message names textView73, not thirdTitleTextView, since the
    // resource name comes from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
