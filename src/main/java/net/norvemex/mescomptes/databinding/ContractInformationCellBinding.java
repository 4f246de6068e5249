/*
 * Binds one cell made of a label, a value and a bottom divider under a LinearLayout root. It can
 * inflate that cell from R.layout.econsentement_v2_check_contract_information_cell. Both inflate
 * overloads create the view, attach it if asked, and then hand it to bind. bind looks up the three
 * children and throws if any of them is missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ContractInformationCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView valueTextView;

  public ContractInformationCellBinding(@NonNull LinearLayout root,
      @NonNull View bottomDivider, @NonNull TextView labelTextView,
      @NonNull TextView valueTextView) {
    this.root = root;
    this.bottomDivider = bottomDivider;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment. The returned root therefore has no parent, and its
   * own layout parameters are not resolved against a container.
   */
  @NonNull
  public static ContractInformationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractInformationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view. parent is still passed so the inflater
    // can build layout params for the root. The attach step happens below through addView, which
    // means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.econsentement_v2_check_contract_information_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs right after inflation, so a layout that lacks one of the ids fails here rather
    // than when a field is first used.
    return bind(root);
  }

  /**
   * bottomDivider is typed as a plain View, so a view of any class with that id satisfies the
   * lookup.
   */
  @NonNull
  public static ContractInformationCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
      if (bottomDivider == null) {
        id = R.id.bottomDivider;
        break missingId;
      }
      TextView labelTextView = ViewBindings.findChildViewById(rootView, R.id.labelTextView);
      if (labelTextView == null) {
        id = R.id.labelTextView;
        break missingId;
      }
      TextView valueTextView = ViewBindings.findChildViewById(rootView, R.id.valueTextView);
      if (valueTextView == null) {
        id = R.id.valueTextView;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ContractInformationCellBinding((LinearLayout) rootView, bottomDivider,
          labelTextView, valueTextView);
    }
    // Converts the id that failed into its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
