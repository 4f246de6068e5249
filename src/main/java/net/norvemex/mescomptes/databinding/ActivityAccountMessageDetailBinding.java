/*
 * Gives typed access to the views of the account message detail layout. The inflate overloads
 * build the layout and pass its root to bind, and bind can also be called on a root that is
 * already inflated. bind finds each required child in a fixed order. It either builds the instance
 * from all of them or throws, naming the first id that was not found. Each field is final and set
 * once by the constructor, so an instance stays tied to one view tree.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityAccountMessageDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind resolves this field from R.id.contentTextView, and the view found under that id must be a
   * WebView.
   */
  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subjectTextView;

  @NonNull
  public final FrameLayout toolbarContainer;

  public ActivityAccountMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView contentWebView, @NonNull TextView dateTextView, @NonNull View divider,
      @NonNull ProgressBar progressBar, @NonNull TextView subjectTextView,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.dateTextView = dateTextView;
    this.divider = divider;
    this.progressBar = progressBar;
    this.subjectTextView = subjectTextView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false: parent only supplies the root's
    // layout params. Attaching is done by hand below, so bind always receives the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.activity_account_message_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break from this labelled block therefore leaves
    // id naming the missing view, and the code after the block reports it.
    missingId: {
      id = R.id.contentTextView;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even after every child is found.
      return new ActivityAccountMessageDetailBinding((ConstraintLayout) rootView, contentWebView,
          dateTextView, divider, progressBar, subjectTextView, toolbarContainer);
    }
    // Reached only through a break. For example, if just the date view is absent, id still holds
    // R.id.dateTextView and the message ends with id/dateTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
