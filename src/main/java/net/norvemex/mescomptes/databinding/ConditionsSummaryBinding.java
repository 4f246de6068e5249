/*
 * Gives typed access to a conditions summary under a ConstraintLayout root: one title plus three
 * numbered condition entries, each with its own title and description TextView. bind searches for
 * the seven TextViews in a fixed order and builds the binding only once all are found. The first
 * absent view stops the search and is named in a NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ConditionsSummaryBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstConditionDescription;

  @NonNull
  public final TextView firstConditionTitle;

  @NonNull
  public final TextView secondConditionDescription;

  @NonNull
  public final TextView secondConditionTitle;

  @NonNull
  public final TextView thirdConditionDescription;

  @NonNull
  public final TextView thirdConditionTitle;

  @NonNull
  public final TextView title;

  /**
   * Takes views that are already located and stores them without checks; use bind to get the
   * lookup and the missing-view error.
   */
  public ConditionsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstConditionDescription, @NonNull TextView firstConditionTitle,
      @NonNull TextView secondConditionDescription, @NonNull TextView secondConditionTitle,
      @NonNull TextView thirdConditionDescription, @NonNull TextView thirdConditionTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.firstConditionDescription = firstConditionDescription;
    this.firstConditionTitle = firstConditionTitle;
    this.secondConditionDescription = secondConditionDescription;
    this.secondConditionTitle = secondConditionTitle;
    this.thirdConditionDescription = thirdConditionDescription;
    this.thirdConditionTitle = thirdConditionTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionsSummaryBinding bind(@NonNull View rootView) {
    // Example: if secondConditionTitle and title are both absent, the search stops at
    // secondConditionTitle. id then holds R.id.secondConditionTitle, and only that name appears in
    // the message.
    int id;
    missingId: {
      id = R.id.firstConditionDescription;
      TextView firstConditionDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstConditionDescription == null) {
        break missingId;
      }

      id = R.id.firstConditionTitle;
      TextView firstConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstConditionTitle == null) {
        break missingId;
      }

      id = R.id.secondConditionDescription;
      TextView secondConditionDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondConditionDescription == null) {
        break missingId;
      }

      id = R.id.secondConditionTitle;
      TextView secondConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondConditionTitle == null) {
        break missingId;
      }

      id = R.id.thirdConditionDescription;
      TextView thirdConditionDescription = ViewBindings.findChildViewById(rootView, id);
      if (thirdConditionDescription == null) {
        break missingId;
      }

      id = R.id.thirdConditionTitle;
      TextView thirdConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdConditionTitle == null) {
        break missingId;
      }

      // Looked up last, so a missing title is reported only once all six condition views were
      // found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root's type is not checked before this point; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ConditionsSummaryBinding((ConstraintLayout) rootView, firstConditionDescription,
          firstConditionTitle, secondConditionDescription, secondConditionTitle,
          thirdConditionDescription, thirdConditionTitle, title);
    }
    // getResourceName yields the full name in package:type/entry form, for instance ending in
    // id/firstConditionTitle, and the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
