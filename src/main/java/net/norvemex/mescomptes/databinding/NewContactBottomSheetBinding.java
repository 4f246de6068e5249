/*
 * Holds typed references to a bottom-sheet layout: a LinearLayout root, an image used as a button
 * and a RecyclerView. The single-argument inflate delegates to the three-argument one with no
 * parent. That one inflates R.layout.new_contact_bottom_sheet and calls bind to look up the two
 * children by id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NewContactBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView newContactBottomSheetButton;

  /**
   * Not looked up by id: it is the root itself, so this field and rootView are one object.
   */
  @NonNull
  public final LinearLayout newContactContainer;

  @NonNull
  public final RecyclerView newContactRecyclerView;

  public NewContactBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView newContactBottomSheetButton, @NonNull LinearLayout newContactContainer,
      @NonNull RecyclerView newContactRecyclerView) {
    this.rootView = rootView;
    this.newContactBottomSheetButton = newContactBottomSheetButton;
    this.newContactContainer = newContactContainer;
    this.newContactRecyclerView = newContactRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root's
    // layout parameters from XML are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_contact_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewContactBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.newContactBottomSheetButton;
      ImageView newContactBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (newContactBottomSheetButton == null) {
        break missingId;
      }

      // Cast before the RecyclerView lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the button was found.
      LinearLayout newContactContainer = (LinearLayout) rootView;

      id = R.id.newContactRecyclerView;
      RecyclerView newContactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newContactRecyclerView == null) {
        break missingId;
      }

      return new NewContactBottomSheetBinding((LinearLayout) rootView,
          newContactBottomSheetButton, newContactContainer, newContactRecyclerView);
    }
    // Reached only through break; id is then the button id or the recycler id, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
