/*
 * Gives typed access to a layout whose root is a CardView, with two LinearLayouts and four
 * TextViews beneath it. bind finds the six children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Otherwise it builds the instance with the
 * root cast to CardView. The fields are final and set only by the constructor, so a binding keeps
 * the views it was bound to.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ClientProfileBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView clientProfileDescriptionTextView;

  public final LinearLayout clientProfileLayout;

  public final TextView clientProfileTextView;

  public final TextView riskProfileInfoDescriptionTextView;

  public final LinearLayout riskProfileInfoLayout;

  public final TextView riskProfileInfoTextView;

  public ClientProfileBinding(CardView rootView,
      TextView clientProfileDescriptionTextView, LinearLayout clientProfileLayout,
      TextView clientProfileTextView, TextView riskProfileInfoDescriptionTextView,
      LinearLayout riskProfileInfoLayout, TextView riskProfileInfoTextView) {
    this.rootView = rootView;
    this.clientProfileDescriptionTextView = clientProfileDescriptionTextView;
    this.clientProfileLayout = clientProfileLayout;
    this.clientProfileTextView = clientProfileTextView;
    this.riskProfileInfoDescriptionTextView = riskProfileInfoDescriptionTextView;
    this.riskProfileInfoLayout = riskProfileInfoLayout;
    this.riskProfileInfoTextView = riskProfileInfoTextView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run on the client-profile views first, then on the risk-profile views. For example, if
   * both clientProfileLayout and riskProfileInfoTextView are missing, only clientProfileLayout is
   * reported, because the block exits at the first null.
   */
  public static ClientProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clientProfileDescriptionTextView;
      TextView clientProfileDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientProfileDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.clientProfileLayout;
      LinearLayout clientProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientProfileLayout == null) {
        break missingId;
      }

      id = R.id.clientProfileTextView;
      TextView clientProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientProfileTextView == null) {
        break missingId;
      }

      id = R.id.riskProfileInfoDescriptionTextView;
      TextView riskProfileInfoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (riskProfileInfoDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.riskProfileInfoLayout;
      LinearLayout riskProfileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (riskProfileInfoLayout == null) {
        break missingId;
      }

      id = R.id.riskProfileInfoTextView;
      TextView riskProfileInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (riskProfileInfoTextView == null) {
        break missingId;
      }

      // The root is not looked up but cast, so it must be a CardView or a ClassCastException is
      // thrown.
      return new ClientProfileBinding((CardView) rootView, clientProfileDescriptionTextView,
          clientProfileLayout, clientProfileTextView, riskProfileInfoDescriptionTextView,
          riskProfileInfoLayout, riskProfileInfoTextView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
