package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.norvemex.mescomptes.R;

/**
 * View binding of layout multi_profile_activity_confirmation (the second profile's confirmation screen,
 * MultiProfileConfirmationActivity); declared nowhere, written from its caller: the confirm button.
 */
public final class MultiProfileActivityConfirmationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button confirmButton;

  private MultiProfileActivityConfirmationBinding(LinearLayout rootView, Button confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MultiProfileActivityConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MultiProfileActivityConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_profile_activity_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MultiProfileActivityConfirmationBinding bind(View rootView) {
    Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
    if (confirmButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.confirmButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MultiProfileActivityConfirmationBinding((LinearLayout) rootView, confirmButton);
  }
}
