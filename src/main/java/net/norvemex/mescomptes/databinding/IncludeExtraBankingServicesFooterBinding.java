/*
 * Binds a LinearLayout root with one required TextView. With only a single lookup, bind needs no
 * labeled block and throws at once, naming that id, when the view is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class IncludeExtraBankingServicesFooterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView extraBankingServicesDetailsFooterDescription;

  public IncludeExtraBankingServicesFooterBinding(LinearLayout rootView,
      TextView extraBankingServicesDetailsFooterDescription) {
    this.rootView = rootView;
    this.extraBankingServicesDetailsFooterDescription = extraBankingServicesDetailsFooterDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeExtraBankingServicesFooterBinding bind(View rootView) {
    // The id is kept in a local so the same value serves both the lookup and the error message.
    int id = R.id.extraBankingServicesDetailsFooterDescription;
    TextView extraBankingServicesDetailsFooterDescription = ViewBindings.findChildViewById(rootView, id);
    if (extraBankingServicesDetailsFooterDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new IncludeExtraBankingServicesFooterBinding((LinearLayout) rootView, extraBankingServicesDetailsFooterDescription);
  }
}
