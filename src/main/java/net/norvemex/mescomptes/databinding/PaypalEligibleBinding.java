/*
 * Binds a scrolling eligibility screen: a ScrollView root holding an image, title, subtitle, info,
 * benefits and conditions texts, a support button and an included toolbar. bind, its only factory
 * method, looks up the seven direct views and the toolbar include by id in a fixed order, wraps
 * the include in a nested ToolbarBinding, and builds the holder. At the first id that cannot be
 * found, it throws a NullPointerException whose message carries that id's resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaypalEligibleBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView benefitsText;

  @NonNull
  public final Button supportButton;

  @NonNull
  public final TextView conditionsText;

  @NonNull
  public final ImageView eligibleImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarBinding toolbar;

  public PaypalEligibleBinding(@NonNull ScrollView rootView, @NonNull TextView benefitsText,
      @NonNull Button supportButton, @NonNull TextView conditionsText,
      @NonNull ImageView eligibleImage, @NonNull TextView infoText, @NonNull TextView subTitleText,
      @NonNull TextView titleText, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.benefitsText = benefitsText;
    this.supportButton = supportButton;
    this.conditionsText = conditionsText;
    this.eligibleImage = eligibleImage;
    this.infoText = infoText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalEligibleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order benefits, button, conditions, image, info, subtitle, title,
      // toolbar, which differs from the order of the fields. This order decides which id is
      // reported when several are absent.
      id = R.id.paypalEligibleBenefits;
      TextView benefitsText = ViewBindings.findChildViewById(rootView, id);
      if (benefitsText == null) {
        break missingId;
      }

      id = R.id.paypalEligibleButton;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.paypalEligibleConditions;
      TextView conditionsText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsText == null) {
        break missingId;
      }

      id = R.id.paypalEligibleImageView;
      ImageView eligibleImage = ViewBindings.findChildViewById(rootView, id);
      if (eligibleImage == null) {
        break missingId;
      }

      id = R.id.paypalEligibleInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.paypalEligibleSubTitle;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.paypalEligibleTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The include's root is found as a plain View and only then passed to ToolbarBinding.bind,
      // so the nested binding is built last, after every direct child has been found.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarLayout);

      // The ScrollView cast comes after all the lookups, so a root of another type fails here with
      // ClassCastException.
      return new PaypalEligibleBinding((ScrollView) rootView, benefitsText, supportButton,
          conditionsText, eligibleImage, infoText, subTitleText, titleText, toolbar);
    }
    // getResourceName maps the int id to its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
