/*
 * Binds a layout whose root is a single CheckBox, exposing it both as the root and as checkBox.
 * inflate creates it detached, optionally adds it to the parent, and hands it to bind, which
 * performs no child lookups.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class CheckBoxCellBinding implements ViewBinding {
  @NonNull
  public final CheckBox rootView;

  @NonNull
  public final CheckBox checkBox;

  public CheckBoxCellBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is
    // econsentement_v2_sign_process_validate_contract_step_checkbox_cellview, whose root must be a
    // CheckBox for bind to succeed.
    View root = inflater.inflate(R.layout.econsentement_v2_sign_process_validate_contract_step_checkbox_cellview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to check, the only failures are a null root and a root that is not a
    // CheckBox, which throws ClassCastException.
    CheckBox checkBox = (CheckBox) rootView;

    return new CheckBoxCellBinding((CheckBox) rootView, checkBox);
  }
}
