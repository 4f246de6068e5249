/*
 * Binds a travel-option cancellation screen rooted in a ConstraintLayout: a cancel button, several
 * titles and texts, a card view for a conditions document and two included sub-layouts. For each
 * sub-layout, bind finds its root view by ID and hands it to that sub-layout's own binding class,
 * so the fields cancelCardData and toolbar hold binding objects rather than views. All lookups run
 * in one fixed sequence, and the first failure ends it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OptionTravelCancelBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button optionTravelCancelButton;

  /**
   * A nested binding built from the view with ID optionTravelCancelCardData; the views inside the
   * card are reached through this object.
   */
  @NonNull
  public final OptionTravelBinding cancelCardData;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final CardView generalConditionsPdfCardView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView messageText;

  /**
   * A nested binding built from the view with ID toolbarLayout, not from an ID named toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public OptionTravelCancelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Button optionTravelCancelButton, @NonNull OptionTravelBinding cancelCardData,
      @NonNull TextView dataTitle, @NonNull CardView generalConditionsPdfCardView,
      @NonNull TextView infoText, @NonNull TextView infoTitle, @NonNull TextView messageText,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.optionTravelCancelButton = optionTravelCancelButton;
    this.cancelCardData = cancelCardData;
    this.dataTitle = dataTitle;
    this.generalConditionsPdfCardView = generalConditionsPdfCardView;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Field names do not always match IDs; each lookup below shows the ID used, for example
   * dataTitle comes from optionTravelCancelDataTitle.
   */
  @NonNull
  public static OptionTravelCancelBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.optionTravelCancelButton;
      Button optionTravelCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCancelButton == null) {
        break missingId;
      }

      id = R.id.optionTravelCancelCardData;
      View cancelCardData = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardData == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the later IDs are searched. An
      // exception it throws leaves this method directly and is not turned into this method's
      // missing-ID message.
      OptionTravelBinding cancelCardDataBinding = OptionTravelBinding.bind(cancelCardData);

      id = R.id.optionTravelCancelDataTitle;
      TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.optionTravelCancelGeneralConditionsPdfCardView;
      CardView generalConditionsPdfCardView = ViewBindings.findChildViewById(rootView, id);
      if (generalConditionsPdfCardView == null) {
        break missingId;
      }

      id = R.id.optionTravelCancelInfoTextView;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.optionTravelCancelInfoTitleTextView;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.optionTravelCancelMessageTextView;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the card data: only the toolbar's root is null-checked here, and anything
      // past that is left to ToolbarBinding.bind.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new OptionTravelCancelBinding2((ConstraintLayout) rootView, optionTravelCancelButton,
          cancelCardDataBinding, dataTitle, generalConditionsPdfCardView, infoText,
          infoTitle, messageText, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
