/*
 * Maps the cell_notification_center layout to four typed child views under a ConstraintLayout
 * root. inflate creates the views and calls bind, which looks the children up by id in field order
 * and either builds the instance or throws a NullPointerException naming the first absent id. All
 * fields are final, so an instance keeps the same views once built.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellNotificationCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView notificationCellCategoryImageView;

  @NonNull
  public final TextView notificationCellCategoryTextView;

  @NonNull
  public final TextView notificationCellDateTextView;

  @NonNull
  public final TextView notificationCellSubjectTextView;

  /**
   * Stores references only; it does not check that the views belong to the same tree.
   */
  public CellNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationCellCategoryImageView,
      @NonNull TextView notificationCellCategoryTextView,
      @NonNull TextView notificationCellDateTextView,
      @NonNull TextView notificationCellSubjectTextView) {
    this.rootView = rootView;
    this.notificationCellCategoryImageView = notificationCellCategoryImageView;
    this.notificationCellCategoryTextView = notificationCellCategoryTextView;
    this.notificationCellDateTextView = notificationCellDateTextView;
    this.notificationCellSubjectTextView = notificationCellSubjectTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists here, so callers pass null and false for a detached cell; true
   * with a null parent throws when addView is called.
   */
  @NonNull
  public static CellNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the inflater returns the cell's root itself, which bind
    // casts, while parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.cell_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNotificationCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.notificationCellCategoryImageView;
      ImageView notificationCellCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCellCategoryImageView == null) {
        break missingId;
      }

      id = R.id.notificationCellCategoryTextView;
      TextView notificationCellCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCellCategoryTextView == null) {
        break missingId;
      }

      id = R.id.notificationCellDateTextView;
      TextView notificationCellDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCellDateTextView == null) {
        break missingId;
      }

      // Checked last; if both the date and subject views were missing, the date id would be the
      // one reported.
      id = R.id.notificationCellSubjectTextView;
      TextView notificationCellSubjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCellSubjectTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root element.
      return new CellNotificationCenterBinding((ConstraintLayout) rootView,
          notificationCellCategoryImageView, notificationCellCategoryTextView,
          notificationCellDateTextView, notificationCellSubjectTextView);
    }
    // Converts the failed id into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
