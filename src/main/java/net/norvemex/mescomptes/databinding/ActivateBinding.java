/*
 * Wraps an already inflated screen whose root is a ScrollView and gives typed access to its one
 * LoadingButton, which bind finds by id below that root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class ActivateBinding implements ViewBinding {
  public final ScrollView rootView;

  public final LoadingButton activateButton;

  public ActivateBinding(ScrollView rootView, LoadingButton activateButton) {
    this.rootView = rootView;
    this.activateButton = activateButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * If the button is absent, the labeled block is left and a NullPointerException names the id's
   * resource; a root that is not a ScrollView throws ClassCastException at the cast instead.
   */
  public static ActivateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.activateButton;
      LoadingButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      return new ActivateBinding((ScrollView) rootView, activateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
