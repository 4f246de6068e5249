/*
 * Binds view_hub_group, whose content is inflated straight into a caller-supplied parent instead
 * of under a root of its own. The parent then serves as rootView, and the label is looked up among
 * its descendants.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class HubGroupBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView hubGroupLabelTextView;

  public HubGroupBinding(@NonNull View rootView, @NonNull TextView hubGroupLabelTextView) {
    this.rootView = rootView;
    this.hubGroupLabelTextView = hubGroupLabelTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HubGroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here at once with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_hub_group, parent);
    return bind(parent);
  }

  @NonNull
  public static HubGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If id names no resource, getResourceName below fails with Resources.NotFoundException
      // instead of producing the message.
      id = R.id.hubGroupLabelTextView;
      TextView hubGroupLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (hubGroupLabelTextView == null) {
        break missingId;
      }

      // No cast is applied, so any view type is accepted as the root, as long as it contains the
      // label.
      return new HubGroupBinding(rootView, hubGroupLabelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
