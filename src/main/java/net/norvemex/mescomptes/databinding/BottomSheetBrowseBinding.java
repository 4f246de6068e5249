/*
 * Wraps a bottom-sheet layout whose root is a ConstraintLayout and exposes five TextViews found
 * beneath it as public final fields. bind looks up each child by ID in a fixed order, stops at the
 * first one that is absent and throws with that ID's resource name. If all five are present, it
 * passes the root and the views to the constructor, which only stores them.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BottomSheetBrowseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView browseTextView;

  @NonNull
  public final TextView edocSubTitleTextView;

  @NonNull
  public final TextView edocTitleTextView;

  @NonNull
  public final TextView libraryTextView;

  @NonNull
  public final TextView takePictureTextView;

  /**
   * Stores the references as given; the NonNull annotations do no run-time checking, so calling
   * this directly skips the lookups that bind performs.
   */
  public BottomSheetBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView browseTextView, @NonNull TextView edocSubTitleTextView,
      @NonNull TextView edocTitleTextView, @NonNull TextView libraryTextView,
      @NonNull TextView takePictureTextView) {
    this.rootView = rootView;
    this.browseTextView = browseTextView;
    this.edocSubTitleTextView = edocSubTitleTextView;
    this.edocTitleTextView = edocTitleTextView;
    this.libraryTextView = libraryTextView;
    this.takePictureTextView = takePictureTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if bottomSheetEdocSubTitleTextView is absent, the first lookup succeeds, id becomes
   * the subtitle ID, and the null check breaks out. The remaining three lookups never run, so the
   * message names only that ID.
   */
  @NonNull
  public static BottomSheetBrowseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSheetBrowseTextView;
      TextView browseTextView = ViewBindings.findChildViewById(rootView, id);
      if (browseTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetEdocSubTitleTextView;
      TextView edocSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (edocSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetEdocTitleTextView;
      TextView edocTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (edocTitleTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetLibraryTextView;
      TextView libraryTextView = ViewBindings.findChildViewById(rootView, id);
      if (libraryTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetTakePictureTextView;
      TextView takePictureTextView = ViewBindings.findChildViewById(rootView, id);
      if (takePictureTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all five children are found.
      return new BottomSheetBrowseBinding((ConstraintLayout) rootView, browseTextView,
          edocSubTitleTextView, edocTitleTextView, libraryTextView, takePictureTextView);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null; getResourceName
    // turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
