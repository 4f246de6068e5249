/*
 * Wraps an error screen with a constraint-layout root holding a sign-later button, a title text
 * and an included toolbar. bind looks up the button, the title and the toolbar include in that
 * order and wraps the include in its own ToolbarBinding. The first missing id is reported in a
 * thrown exception.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EconsentementSignProcessErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button signLaterButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Binding for the included toolbar, found under the toolbarInclude id rather than an id matching
   * this field's name.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public EconsentementSignProcessErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button signLaterButton, @NonNull TextView titleTextView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.signLaterButton = signLaterButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EconsentementSignProcessErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EconsentementSignProcessErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, which adds the view only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.econsentement_v2_sign_process_error_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconsentementSignProcessErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.signLaterButton;
      Button signLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (signLaterButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The toolbar is found under toolbarInclude, while the field that holds it is named toolbar.
      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // ToolbarBinding.bind does its own lookups inside the toolbar subtree, so a toolbar missing
      // its own children fails there.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The constructor receives the wrapped toolbar binding, not the raw view.
      return new EconsentementSignProcessErrorBinding((ConstraintLayout) rootView, signLaterButton,
          titleTextView, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
