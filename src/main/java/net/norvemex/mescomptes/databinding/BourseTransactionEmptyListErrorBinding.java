/*
 * Binds the views of the activity_bourse_transaction_empty_list_error_message layout. inflate
 * builds the view tree detached, optionally adds it to a parent, then hands it to bind. bind finds
 * a message TextView and an included toolbar by id, and wraps the toolbar in its own
 * ToolbarBinding. If either child is absent, bind throws a NullPointerException naming that
 * child's resource, so a caller gets either a complete binding or none.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BourseTransactionEmptyListErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyListErrorMessageView;

  @NonNull
  public final ToolbarBinding globalErrorMessageToolbar;

  public BourseTransactionEmptyListErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyListErrorMessageView,
      @NonNull ToolbarBinding globalErrorMessageToolbar) {
    this.rootView = rootView;
    this.emptyListErrorMessageView = emptyListErrorMessageView;
    this.globalErrorMessageToolbar = globalErrorMessageToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BourseTransactionEmptyListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BourseTransactionEmptyListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies
    // LayoutParams and the addView below does the attaching; passing true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bourse_transaction_empty_list_error_message,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BourseTransactionEmptyListErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The field is named emptyListErrorMessageView, but the layout id is
      // emptyListErrorMessageTextView, so a layout rename must follow the id.
      id = R.id.emptyListErrorMessageTextView;
      TextView emptyListErrorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListErrorMessageView == null) {
        break missingId;
      }

      id = R.id.globalErrorMessageToolbar;
      View globalErrorMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorMessageToolbar == null) {
        break missingId;
      }
      // The included layout's root is handed to ToolbarBinding.bind, so the field exposes a nested
      // binding rather than the raw View.
      ToolbarBinding binding_globalErrorMessageToolbar = ToolbarBinding.bind(globalErrorMessageToolbar);

      return new BourseTransactionEmptyListErrorBinding((ConstraintLayout) rootView,
          emptyListErrorMessageView, binding_globalErrorMessageToolbar);
    }
    // This is reached only through a break, and id then holds the id tried last. If only the
    // toolbar is absent, id is R.id.globalErrorMessageToolbar and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
