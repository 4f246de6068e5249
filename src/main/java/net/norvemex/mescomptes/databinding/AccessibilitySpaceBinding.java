/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout: six text
 * views, two of which are ClickableTextView. The static bind method looks up each child by
 * resource id in a fixed order. It passes the children, with the root cast to ConstraintLayout, to
 * the constructor. The fields are final, so the references cannot change once bind returns. The
 * class has no inflate method, so callers must pass in a view that is already inflated.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.ClickableTextView;

import net.norvemex.mescomptes.R;

public final class AccessibilitySpaceBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, after the cast, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView accessAccessibilitySpaceTextView;

  @NonNull
  public final ClickableTextView contactSupportAccessibilitySpaceTextView;

  @NonNull
  public final TextView contactUsAccessibilitySpaceButton;

  @NonNull
  public final TextView haveProblemAccessibilitySpaceTextView;

  @NonNull
  public final ClickableTextView technicalSupportAccessibilitySpaceTextView;

  @NonNull
  public final TextView whereAccessibilitySpaceTextView;

  public AccessibilitySpaceBinding(@NonNull ConstraintLayout root,
      @NonNull TextView accessAccessibilitySpaceTextView,
      @NonNull ClickableTextView contactSupportAccessibilitySpaceTextView,
      @NonNull TextView contactUsAccessibilitySpaceButton,
      @NonNull TextView haveProblemAccessibilitySpaceTextView,
      @NonNull ClickableTextView technicalSupportAccessibilitySpaceTextView,
      @NonNull TextView whereAccessibilitySpaceTextView) {
    this.root = root;
    this.accessAccessibilitySpaceTextView = accessAccessibilitySpaceTextView;
    this.contactSupportAccessibilitySpaceTextView = contactSupportAccessibilitySpaceTextView;
    this.contactUsAccessibilitySpaceButton = contactUsAccessibilitySpaceButton;
    this.haveProblemAccessibilitySpaceTextView = haveProblemAccessibilitySpaceTextView;
    this.technicalSupportAccessibilitySpaceTextView = technicalSupportAccessibilitySpaceTextView;
    this.whereAccessibilitySpaceTextView = whereAccessibilitySpaceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which returns null when no descendant
   * has the id. The labeled block lets the first null result record its id and jump past the
   * return to the throw, so the ids after it are never searched.
   */
  @NonNull
  public static AccessibilitySpaceBinding bind(@NonNull View rootView) {
    int id;
    // The block exits normally only through the return statement. Any break means one required
    // view was absent and id already holds that view's resource id.
    missingId: {
      TextView accessAccessibilitySpaceTextView = ViewBindings.findChildViewById(rootView, R.id.accessAccessibilitySpaceTextView);
      // Suppose this view is missing. Then id becomes R.id.accessAccessibilitySpaceTextView and
      // the remaining five lookups are skipped, even if those views exist.
      if (accessAccessibilitySpaceTextView == null) {
        id = R.id.accessAccessibilitySpaceTextView;
        break missingId;
      }
      ClickableTextView contactSupportAccessibilitySpaceTextView = ViewBindings.findChildViewById(rootView, R.id.contactSupportAccessibilitySpaceTextView);
      if (contactSupportAccessibilitySpaceTextView == null) {
        id = R.id.contactSupportAccessibilitySpaceTextView;
        break missingId;
      }
      TextView contactUsAccessibilitySpaceButton = ViewBindings.findChildViewById(rootView, R.id.contactUsAccessibilitySpaceButton);
      if (contactUsAccessibilitySpaceButton == null) {
        id = R.id.contactUsAccessibilitySpaceButton;
        break missingId;
      }
      TextView haveProblemAccessibilitySpaceTextView = ViewBindings.findChildViewById(rootView, R.id.haveProblemAccessibilitySpaceTextView);
      if (haveProblemAccessibilitySpaceTextView == null) {
        id = R.id.haveProblemAccessibilitySpaceTextView;
        break missingId;
      }
      ClickableTextView technicalSupportAccessibilitySpaceTextView = ViewBindings.findChildViewById(rootView, R.id.technicalSupportAccessibilitySpaceTextView);
      if (technicalSupportAccessibilitySpaceTextView == null) {
        id = R.id.technicalSupportAccessibilitySpaceTextView;
        break missingId;
      }
      TextView whereAccessibilitySpaceTextView = ViewBindings.findChildViewById(rootView, R.id.whereAccessibilitySpaceTextView);
      if (whereAccessibilitySpaceTextView == null) {
        id = R.id.whereAccessibilitySpaceTextView;
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after all six lookups have succeeded.
      return new AccessibilitySpaceBinding((ConstraintLayout) rootView,
          accessAccessibilitySpaceTextView, contactSupportAccessibilitySpaceTextView,
          contactUsAccessibilitySpaceButton, haveProblemAccessibilitySpaceTextView,
          technicalSupportAccessibilitySpaceTextView, whereAccessibilitySpaceTextView);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // exception message names the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
