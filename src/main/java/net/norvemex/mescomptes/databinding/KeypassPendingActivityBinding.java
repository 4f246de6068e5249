/*
 * Binds an activity layout rooted in a LinearLayout that holds two included sub-layouts: a toolbar
 * and a pending-operation body, each wrapped in its own binding. inflate builds the tree from
 * R.layout.keypass_pending_activity and hands it to bind. bind finds each include by ID and passes
 * the found view to that include's binding class.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class KeypassPendingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final KeypassPendingOperationBinding keypassPendingBody;

  public KeypassPendingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull KeypassPendingOperationBinding keypassPendingBody) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.keypassPendingBody = keypassPendingBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypassPendingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeypassPendingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left off here, so the call returns
    // the layout root rather than the parent. The add below happens only on request, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.keypass_pending_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeypassPendingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs before the body lookup, so the toolbar's binding is built even when the body include
      // later turns out to be absent.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.keypass_pending_body_include;
      View keypassPendingBody = ViewBindings.findChildViewById(rootView, id);
      if (keypassPendingBody == null) {
        break missingId;
      }
      KeypassPendingOperationBinding binding_keypassPendingBody = KeypassPendingOperationBinding.bind(keypassPendingBody);

      return new KeypassPendingActivityBinding((LinearLayout) rootView, binding_includeToolbar,
          binding_keypassPendingBody);
    }
    // The local id here only ever holds R.id.includeToolbar or R.id.keypass_pending_body_include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
