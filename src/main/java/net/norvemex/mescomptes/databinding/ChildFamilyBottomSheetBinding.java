/*
 * Binds the child_family_bottom_sheet layout: a ConstraintLayout root with a delete row and a
 * modify row, both LinearLayouts. bind casts the root first, then looks up the two rows by id. It
 * throws with the resource name of the first one absent. The root is exposed twice, as rootView
 * and as layout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ChildFamilyBottomSheetBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull public final ConstraintLayout layout;

  @NonNull public final LinearLayout deleteLinearLayout;

  @NonNull public final LinearLayout modifyLinearLayout;

  public ChildFamilyBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout deleteLinearLayout,
      @NonNull LinearLayout modifyLinearLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.deleteLinearLayout = deleteLinearLayout;
    this.modifyLinearLayout = modifyLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildFamilyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildFamilyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_family_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildFamilyBottomSheetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast runs before any id is set. A root of the wrong type therefore throws
      // ClassCastException before either row is checked and never reaches the missing-id error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.deleteLinearLayout;
      LinearLayout deleteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLinearLayout == null) {
        break missingId;
      }

      // Checked only after deleteLinearLayout is found; if both rows are absent the message names
      // deleteLinearLayout.
      id = R.id.modifyLinearLayout;
      LinearLayout modifyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyLinearLayout == null) {
        break missingId;
      }

      return new ChildFamilyBottomSheetBinding((ConstraintLayout) rootView, layout,
          deleteLinearLayout, modifyLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
