/*
 * Binds the activity_notification_center_list layout, whose root is a LinearLayout, to a messages
 * list, a results count text, a ViewFlipper and an included toolbar wrapped in its own binding.
 * bind finds the four children by ID, turns the include into a ToolbarBinding, and reuses the root
 * as a second field. A missing child ends in a NullPointerException naming its ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NotificationCenterListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final TextView notificationCenterListResultsCountTextView;

  @NonNull
  public final ToolbarBinding notificationCenterListToolbarInclude;

  @NonNull
  public final ViewFlipper notificationCenterListViewFlipper;

  /**
   * Same object as rootView, obtained in bind by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout layout;

  public NotificationCenterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messagesRecyclerView,
      @NonNull TextView notificationCenterListResultsCountTextView,
      @NonNull ToolbarBinding notificationCenterListToolbarInclude,
      @NonNull ViewFlipper notificationCenterListViewFlipper, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.messagesRecyclerView = messagesRecyclerView;
    this.notificationCenterListResultsCountTextView = notificationCenterListResultsCountTextView;
    this.notificationCenterListToolbarInclude = notificationCenterListToolbarInclude;
    this.notificationCenterListViewFlipper = notificationCenterListViewFlipper;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached by the inflater, so the returned view is the layout root that bind works on.
    View root = inflater.inflate(R.layout.activity_notification_center_list, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCenterListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the error below.
    int id;
    missingId: {
      id = R.id.messagesRecyclerView;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.notificationCenterListResultsCountTextView;
      TextView notificationCenterListResultsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterListResultsCountTextView == null) {
        break missingId;
      }

      id = R.id.notificationCenterListToolbarInclude;
      View notificationCenterListToolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterListToolbarInclude == null) {
        break missingId;
      }
      // Reached only when the include was found, so ToolbarBinding.bind never gets null from here.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(notificationCenterListToolbarInclude);

      id = R.id.notificationCenterListViewFlipper;
      ViewFlipper notificationCenterListViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterListViewFlipper == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a LinearLayout throws
      // ClassCastException here, before the constructor runs, and this step never leads to the
      // missing-ID error.
      LinearLayout layout = (LinearLayout) rootView;

      // rootView and layout receive the same LinearLayout.
      return new NotificationCenterListBinding((LinearLayout) rootView, messagesRecyclerView,
          notificationCenterListResultsCountTextView, toolbarBinding,
          notificationCenterListViewFlipper, layout);
    }
    // id is whichever of the four child IDs failed; the root itself is never checked by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
