/*
 * Binds the empty-state layout of a carbon footprint section: a title, a description, an image and
 * two further text views under a LinearLayout root. bind finds the five children by id in a fixed
 * order and hands them to the constructor. getRoot exposes the root with its own type.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonFootprintEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.carbonLastTwelveMonthsTextView; the field name drops the carbon prefix and
   * the TextView suffix.
   */
  @NonNull
  public final TextView lastTwelveMonths;

  @NonNull
  public final TextView noDataDescription;

  /**
   * Filled from R.id.carbonNoDataImageView, the only ImageView among the children here.
   */
  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final TextView extraBankingServices;

  public CarbonFootprintEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastTwelveMonths, @NonNull TextView noDataDescription,
      @NonNull ImageView noDataImage, @NonNull TextView noDataTitle,
      @NonNull TextView extraBankingServices) {
    this.rootView = rootView;
    this.lastTwelveMonths = lastTwelveMonths;
    this.noDataDescription = noDataDescription;
    this.noDataImage = noDataImage;
    this.noDataTitle = noDataTitle;
    this.extraBankingServices = extraBankingServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The search order is last twelve months, description, image, title, extra banking services. For
   * example, if both the title and the extra banking services view are missing, the message names
   * carbonNoDataTitle, because it is checked first. The LinearLayout cast happens only once all
   * five are found.
   */
  @NonNull
  public static CarbonFootprintEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carbonLastTwelveMonthsTextView;
      TextView lastTwelveMonths = ViewBindings.findChildViewById(rootView, id);
      if (lastTwelveMonths == null) {
        break missingId;
      }

      id = R.id.carbonNoDataDescription;
      TextView noDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (noDataDescription == null) {
        break missingId;
      }

      id = R.id.carbonNoDataImageView;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.carbonNoDataTitle;
      TextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesTextView;
      TextView extraBankingServices = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServices == null) {
        break missingId;
      }

      return new CarbonFootprintEmptyBinding((LinearLayout) rootView, lastTwelveMonths,
          noDataDescription, noDataImage, noDataTitle, extraBankingServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
