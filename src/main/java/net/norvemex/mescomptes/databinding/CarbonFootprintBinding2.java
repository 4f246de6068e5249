/*
 * Gives typed access to a linear layout with one activation button and two text views. bind
 * searches the root's children for each id in turn and returns a binding only if all three are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first one
 * missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonFootprintBinding2 implements ViewBinding {

  public final LinearLayout rootView;

  public final Button activateCarbonFootprint;

  public final TextView extraBankingServicesTextView;

  public final TextView moreAboutMyDataLink;

  public CarbonFootprintBinding2(LinearLayout rootView,
      Button activateCarbonFootprint, TextView extraBankingServicesTextView,
      TextView moreAboutMyDataLink) {
    this.rootView = rootView;
    this.activateCarbonFootprint = activateCarbonFootprint;
    this.extraBankingServicesTextView = extraBankingServicesTextView;
    this.moreAboutMyDataLink = moreAboutMyDataLink;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is button, then services text, then data link. With both text views absent, the
   * error names extraBankingServicesTextView because the search stops there.
   */
  public static CarbonFootprintBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.activateCarbonFootprint;
      Button activateCarbonFootprint = ViewBindings.findChildViewById(rootView, id);
      if (activateCarbonFootprint == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesTextView;
      TextView extraBankingServicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesTextView == null) {
        break missingId;
      }

      id = R.id.moreAboutMyDataLink;
      TextView moreAboutMyDataLink = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutMyDataLink == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails here only after all
      // three children were found.
      return new CarbonFootprintBinding2((LinearLayout) rootView, activateCarbonFootprint,
          extraBankingServicesTextView, moreAboutMyDataLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
