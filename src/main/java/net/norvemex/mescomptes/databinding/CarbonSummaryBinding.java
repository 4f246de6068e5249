/*
 * Holds direct references to the views of a carbon summary layout, so callers skip repeated
 * lookups. The static bind method finds each required child under a given root and wraps the
 * consumption card in its own binding. If any view is absent it throws. The constructor only
 * stores what bind found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonSummaryBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  /**
   * Built by CarbonConsumptionCardBinding.bind on the view whose id is
   * carbonTwelveMonthsContainer, not on an id matching this field's name.
   */
  @NonNull
  public final CarbonConsumptionCardBinding carbonTwelveMonths;

  @NonNull
  public final TextView extraBankingServicesTextView;

  @NonNull
  public final LinearLayout selectedMonthContainer;

  public CarbonSummaryBinding(@NonNull View rootView,
      @NonNull CarbonConsumptionCardBinding carbonTwelveMonths,
      @NonNull TextView extraBankingServicesTextView,
      @NonNull LinearLayout selectedMonthContainer) {
    this.rootView = rootView;
    this.carbonTwelveMonths = carbonTwelveMonths;
    this.extraBankingServicesTextView = extraBankingServicesTextView;
    this.selectedMonthContainer = selectedMonthContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonSummaryBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When the labeled block is left early, it still holds the id of
    // the first view that was not found, and the code after the block turns that id into the error
    // message.
    int id;
    missingId: {
      id = R.id.carbonTwelveMonthsContainer;
      View carbonTwelveMonths = ViewBindings.findChildViewById(rootView, id);
      if (carbonTwelveMonths == null) {
        break missingId;
      }
      CarbonConsumptionCardBinding binding_carbonTwelveMonths = CarbonConsumptionCardBinding.bind(carbonTwelveMonths);

      id = R.id.extraBankingServicesTextView;
      TextView extraBankingServicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesTextView == null) {
        break missingId;
      }

      id = R.id.selectedMonthContainer;
      LinearLayout selectedMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthContainer == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so a root of any view class is accepted.
      return new CarbonSummaryBinding(rootView, binding_carbonTwelveMonths,
          extraBankingServicesTextView, selectedMonthContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
