/*
 * Binds the cell_check_contract_acceptance layout, a ConstraintLayout holding a CheckBox, a
 * ProgressBar and a TextView. The static inflate overloads create the tree and pass it to bind.
 * bind finds the three children in the order check box, progress bar, text, and reports the first
 * missing one through a NullPointerException carrying its resource name. The resulting object only
 * holds references and changes no view's state.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for cell_check_contract_acceptance.xml.
 */
public final class CellCheckContractAcceptanceBinding implements ViewBinding {

  /**
   * This view's root is the main view of cell_check_contract_acceptance.xml.
   */
  @NonNull public final ConstraintLayout root;

  /**
   * This field references a widget with android:id="@+id/checkBox" in
   * cell_check_contract_acceptance.xml.
   */
  @NonNull public final CheckBox checkBox;

  /**
   * This field references a widget with android:id="@+id/checkBoxProgressBar" in
   * cell_check_contract_acceptance.xml.
   */
  @NonNull public final ProgressBar checkBoxProgressBar;

  /**
   * This field references a widget with android:id="@+id/checkTextView" in
   * cell_check_contract_acceptance.xml.
   */
  @NonNull public final TextView checkTextView;

  /**
   * Assigns the references without validation; bind is what guarantees they all exist.
   */
  public CellCheckContractAcceptanceBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox checkBox, @NonNull ProgressBar checkBoxProgressBar,
      @NonNull TextView checkTextView) {
    this.root = root;
    this.checkBox = checkBox;
    this.checkBoxProgressBar = checkBoxProgressBar;
    this.checkTextView = checkTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellCheckContractAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCheckContractAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ConstraintLayout itself comes back for bind, while
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.cell_check_contract_acceptance, parent, false);
    // The parent is added to directly, so it must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCheckContractAcceptanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      // findChildViewById is generic, so the declared type is applied by a cast at this
      // assignment. A view of another type carrying this id throws ClassCastException here instead
      // of returning null.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxProgressBar;
      ProgressBar checkBoxProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxProgressBar == null) {
        break missingId;
      }

      id = R.id.checkTextView;
      TextView checkTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkTextView == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a root that is not a ConstraintLayout
      // fails only once every child is found.
      return new CellCheckContractAcceptanceBinding((ConstraintLayout) rootView, checkBox,
          checkBoxProgressBar, checkTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
