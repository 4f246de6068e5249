/*
 * Binds a strengths section: a title TextView and a LinearLayout container, both found by id below
 * a ConstraintLayout root. bind returns a binding only when both are present and otherwise throws,
 * naming the first missing one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class StrengthsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView strengthTitle;

  /**
   * The field name and the resource id differ: this field comes from strengthsContentLayout, so
   * search for that id when tracing it in the layout.
   */
  public final LinearLayout strengthsContainer;

  public StrengthsBinding(ConstraintLayout rootView, TextView strengthTitle,
      LinearLayout strengthsContainer) {
    this.rootView = rootView;
    this.strengthTitle = strengthTitle;
    this.strengthsContainer = strengthsContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StrengthsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.strengthTitle;
      TextView strengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (strengthTitle == null) {
        break missingId;
      }

      id = R.id.strengthsContentLayout;
      LinearLayout strengthsContainer = ViewBindings.findChildViewById(rootView, id);
      if (strengthsContainer == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new StrengthsBinding((ConstraintLayout) rootView, strengthTitle, strengthsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
