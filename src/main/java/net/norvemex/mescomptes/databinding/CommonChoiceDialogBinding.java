/*
 * Binds the choice dialog layout, whose whole content is one RecyclerView. bind has no ids to look
 * up: it checks for null, then casts the root and exposes it twice, as rootView and recyclerView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class CommonChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public CommonChoiceDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChoiceDialogBinding bind(@NonNull View rootView) {
    // Besides a wrong root type, the only failure is a null root, reported with the message
    // rootView rather than a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException when the layout root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new CommonChoiceDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
