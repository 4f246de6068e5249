/*
 * Wraps a ConstraintLayout root whose only bound child is an included layout, exposed through its
 * own TextInputBinding. inflate builds the tree from simple_field_input_text and passes the
 * detached root to bind. bind then finds the include by id and binds it, or throws naming that id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SimpleFieldInputTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputBinding includeFieldInputEditTextLayout;

  public SimpleFieldInputTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputBinding includeFieldInputEditTextLayout) {
    this.rootView = rootView;
    this.includeFieldInputEditTextLayout = includeFieldInputEditTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleFieldInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the new root itself, as bind needs. parent then only supplies
    // LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.simple_field_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFieldInputTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.includeFieldInputEditTextLayout;
      View includeFieldInputEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeFieldInputEditTextLayout == null) {
        break missingId;
      }
      // The nested bind takes the included root found above. Any requirement it has on that view's
      // children is enforced by that call, not by the check here.
      TextInputBinding binding_includeFieldInputEditTextLayout = TextInputBinding.bind(includeFieldInputEditTextLayout);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SimpleFieldInputTextBinding((ConstraintLayout) rootView,
          binding_includeFieldInputEditTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
