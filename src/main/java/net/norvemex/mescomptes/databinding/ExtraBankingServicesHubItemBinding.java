/*
 * Gives typed access to one hub item laid out in a ConstraintLayout: a title, a description, a
 * pill text, an icon image and a Guideline for the icon. inflate builds the item from its layout
 * resource and passes the new root to bind. bind looks up the five children in a fixed order and
 * builds the holder, or throws a NullPointerException naming the first id it could not find.
 * getRoot returns the same root that bind received.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ExtraBankingServicesHubItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView pillText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline iconGuideline;

  public ExtraBankingServicesHubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull ImageView iconImage, @NonNull TextView pillText,
      @NonNull TextView titleText, @NonNull Guideline iconGuideline) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.pillText = pillText;
    this.titleText = titleText;
    this.iconGuideline = iconGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraBankingServicesHubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout parameters. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.item_extra_banking_services_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraBankingServicesHubItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written. So if both the pill and the title are absent, the message
    // names the pill id, because the pill is checked first.
    missingId: {
      id = R.id.extraBankingServicesHubItemDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesHubItemIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesHubItemPill;
      TextView pillText = ViewBindings.findChildViewById(rootView, id);
      if (pillText == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesHubItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesIconGuideline;
      // The Guideline is looked up as a child view like the others, so the layout must contain it
      // under this id or binding fails.
      Guideline iconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast of the root to
      // ConstraintLayout happens here, after the lookups.
      return new ExtraBankingServicesHubItemBinding((ConstraintLayout) rootView, descriptionText,
          iconImage, pillText, titleText, iconGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
