/*
 * Binds the views of the activity_ag_paylib_revocation layout to typed fields so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which
 * checks that the button and the included toolbar exist and wraps the toolbar view in its own
 * ToolbarBinding. The root is held twice, as rootView and root, and both are the same
 * ConstraintLayout instance.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AgPaylibRevocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button revocationButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToolbarBinding revocationToolbar;

  public AgPaylibRevocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button revocationButton, @NonNull ConstraintLayout root,
      @NonNull ToolbarBinding revocationToolbar) {
    this.rootView = rootView;
    this.revocationButton = revocationButton;
    this.root = root;
    this.revocationToolbar = revocationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgPaylibRevocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgPaylibRevocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout parameters, while
    // attachToRoot false keeps it detached and makes inflate return the layout root itself, which
    // bind needs. It is then added by hand when asked. With attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ag_paylib_revocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgPaylibRevocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.revocationButton;
      Button revocationButton = ViewBindings.findChildViewById(rootView, id);
      if (revocationButton == null) {
        break missingId;
      }

      // The cast comes after the button lookup, so a missing button is reported before a root of
      // another type fails with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.revocation_toolbar;
      View revocationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (revocationToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_revocationToolbar = ToolbarBinding.bind(revocationToolbar);

      return new AgPaylibRevocationBinding((ConstraintLayout) rootView, revocationButton, root,
          binding_revocationToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
