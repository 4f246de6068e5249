/*
 * Binds the views of one notification category item layout to typed final fields. inflate loads
 * R.layout.notification_category_item and delegates to bind. bind resolves fourteen child ids in a
 * fixed order and passes the views, with the root, to the constructor. The root is stored twice,
 * as rootView and as container, so both fields point at one object. Any absent child makes bind
 * throw rather than return a partial binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NotificationCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView greenTooltipCard;

  @NonNull
  public final TextView greenTooltipText;

  @NonNull
  public final View greySeparator;

  @NonNull
  public final ImageView logoExtraInfo;

  /**
   * Declared as a TextView, matching the type bind looks it up as, despite the Button in its name.
   */
  @NonNull
  public final TextView notificationEnablePfmButton;

  /**
   * Not a child: bind sets this to the root itself, so it is the same object as rootView, and
   * changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView personalizesNotificationsCategoryMoreParametersText;

  /**
   * A nested ConstraintLayout found by id, distinct from the root, unlike container.
   */
  @NonNull
  public final ConstraintLayout personalizesNotificationsCategoryPfmDisabled;

  /**
   * Bound from R.id.personalizesNotificationsCategorySwitchCompat; the field drops the Compat
   * suffix of the id.
   */
  @NonNull
  public final SwitchCompat personalizesNotificationsCategorySwitch;

  @NonNull
  public final TextView personalizesNotificationsCategoryText;

  @NonNull
  public final TextView personalizesNotificationsCategoryTitle;

  @NonNull
  public final TextView pfmDisabledDescription;

  @NonNull
  public final TextView pfmExtraInfoText;

  @NonNull
  public final ConstraintLayout pfmExtraInfoTextContainer;

  /**
   * A FrameLayout, bound from R.id.subtitleContainer as the last lookup in bind.
   */
  @NonNull
  public final FrameLayout subtitleContainer;

  /**
   * Stores its arguments as given and checks nothing, including whether container and rootView are
   * the same object, which only bind arranges.
   */
  public NotificationCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView greenTooltipCard, @NonNull TextView greenTooltipText,
      @NonNull View greySeparator, @NonNull ImageView logoExtraInfo,
      @NonNull TextView notificationEnablePfmButton, @NonNull ConstraintLayout container,
      @NonNull TextView personalizesNotificationsCategoryMoreParametersText,
      @NonNull ConstraintLayout personalizesNotificationsCategoryPfmDisabled,
      @NonNull SwitchCompat personalizesNotificationsCategorySwitch,
      @NonNull TextView personalizesNotificationsCategoryText,
      @NonNull TextView personalizesNotificationsCategoryTitle,
      @NonNull TextView pfmDisabledDescription, @NonNull TextView pfmExtraInfoText,
      @NonNull ConstraintLayout pfmExtraInfoTextContainer, @NonNull FrameLayout subtitleContainer) {
    this.rootView = rootView;
    this.greenTooltipCard = greenTooltipCard;
    this.greenTooltipText = greenTooltipText;
    this.greySeparator = greySeparator;
    this.logoExtraInfo = logoExtraInfo;
    this.notificationEnablePfmButton = notificationEnablePfmButton;
    this.container = container;
    this.personalizesNotificationsCategoryMoreParametersText = personalizesNotificationsCategoryMoreParametersText;
    this.personalizesNotificationsCategoryPfmDisabled = personalizesNotificationsCategoryPfmDisabled;
    this.personalizesNotificationsCategorySwitch = personalizesNotificationsCategorySwitch;
    this.personalizesNotificationsCategoryText = personalizesNotificationsCategoryText;
    this.personalizesNotificationsCategoryTitle = personalizesNotificationsCategoryTitle;
    this.pfmDisabledDescription = pfmDisabledDescription;
    this.pfmExtraInfoText = pfmExtraInfoText;
    this.pfmExtraInfoTextContainer = pfmExtraInfoTextContainer;
    this.subtitleContainer = subtitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only a three-argument form exists, so a caller with no parent passes null with attachToParent
   * false. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static NotificationCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which lets the parent shape the layout parameters. The view is
    // added by hand only when asked.
    View root = inflater.inflate(R.layout.notification_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first null. When several ids are absent, only
   * the earliest one is reported, for example greenTooltipCard before subtitleContainer.
   */
  @NonNull
  public static NotificationCategoryItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.greenTooltipCard;
      CardView greenTooltipCard = ViewBindings.findChildViewById(rootView, id);
      if (greenTooltipCard == null) {
        break missingId;
      }

      id = R.id.greenTooltipText;
      TextView greenTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (greenTooltipText == null) {
        break missingId;
      }

      id = R.id.greySeparator;
      View greySeparator = ViewBindings.findChildViewById(rootView, id);
      if (greySeparator == null) {
        break missingId;
      }

      id = R.id.logoExtraInfo;
      ImageView logoExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (logoExtraInfo == null) {
        break missingId;
      }

      id = R.id.notificationEnablePfmButton;
      TextView notificationEnablePfmButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationEnablePfmButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, but only
      // after the first five lookups pass. If one of those fails, the missing-view error comes
      // first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.personalizesNotificationsCategoryMoreParametersText;
      TextView personalizesNotificationsCategoryMoreParametersText = ViewBindings.findChildViewById(rootView, id);
      if (personalizesNotificationsCategoryMoreParametersText == null) {
        break missingId;
      }

      id = R.id.personalizesNotificationsCategoryPfmDisabled;
      ConstraintLayout personalizesNotificationsCategoryPfmDisabled = ViewBindings.findChildViewById(rootView, id);
      if (personalizesNotificationsCategoryPfmDisabled == null) {
        break missingId;
      }

      id = R.id.personalizesNotificationsCategorySwitchCompat;
      SwitchCompat personalizesNotificationsCategorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizesNotificationsCategorySwitch == null) {
        break missingId;
      }

      id = R.id.personalizesNotificationsCategoryText;
      TextView personalizesNotificationsCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (personalizesNotificationsCategoryText == null) {
        break missingId;
      }

      id = R.id.personalizesNotificationsCategoryTitle;
      TextView personalizesNotificationsCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalizesNotificationsCategoryTitle == null) {
        break missingId;
      }

      id = R.id.pfmDisabledDescription;
      TextView pfmDisabledDescription = ViewBindings.findChildViewById(rootView, id);
      if (pfmDisabledDescription == null) {
        break missingId;
      }

      id = R.id.pfmExtraInfoText;
      TextView pfmExtraInfoText = ViewBindings.findChildViewById(rootView, id);
      if (pfmExtraInfoText == null) {
        break missingId;
      }

      id = R.id.pfmExtraInfoTextContainer;
      ConstraintLayout pfmExtraInfoTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (pfmExtraInfoTextContainer == null) {
        break missingId;
      }

      id = R.id.subtitleContainer;
      FrameLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      // The root is cast again here and also passed as container, so the binding's two
      // ConstraintLayout references are identical.
      return new NotificationCategoryItemBinding((ConstraintLayout) rootView, greenTooltipCard,
          greenTooltipText, greySeparator, logoExtraInfo, notificationEnablePfmButton, container,
          personalizesNotificationsCategoryMoreParametersText,
          personalizesNotificationsCategoryPfmDisabled,
          personalizesNotificationsCategorySwitch, personalizesNotificationsCategoryText,
          personalizesNotificationsCategoryTitle, pfmDisabledDescription, pfmExtraInfoText,
          pfmExtraInfoTextContainer, subtitleContainer);
    }
    // Reached only by a break, where id holds the failed lookup. getResourceName turns it into a
    // name such as one ending in id/pfmExtraInfoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
