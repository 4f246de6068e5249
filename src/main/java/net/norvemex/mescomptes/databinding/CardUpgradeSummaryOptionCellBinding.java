/*
 * Gives typed access to a card upgrade summary option cell with a LinearLayout root, exposing
 * three text views, an image, a divider and a ConstraintLayout Guideline. inflate creates the cell
 * detached, optionally adds it to parent, and calls bind. bind requires all six IDs to resolve,
 * checking them in declaration order, before it constructs the binding. If one is absent, it
 * throws a NullPointerException whose message carries that ID's resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * The {@link androidx.viewbinding.ViewBinding} class associated with {@code card_upgrade_step_6_summary_options_cell.xml}
 */
public final class CardUpgradeSummaryOptionCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView cardUpdateSummaryOptionContentTextView;

  @NonNull
  public final ImageView cardUpdateSummaryOptionImageView;

  @NonNull
  public final TextView cardUpdateSummaryOptionTitleTextView;

  @NonNull
  public final TextView cardUpdateSummaryOptionWarningDescription;

  /**
   * Declared as plain View, so a view of any class carrying this ID satisfies the lookup without a
   * narrowing cast.
   */
  @NonNull
  public final View cardUpgradeSummaryOptionDividerView;

  /**
   * A ConstraintLayout Guideline is bound like any other child and is just as required; if it is
   * absent, bind fails.
   */
  @NonNull
  public final Guideline summaryOptionsGuideline;

  public CardUpgradeSummaryOptionCellBinding(@NonNull LinearLayout root,
      @NonNull TextView cardUpdateSummaryOptionContentTextView,
      @NonNull ImageView cardUpdateSummaryOptionImageView,
      @NonNull TextView cardUpdateSummaryOptionTitleTextView,
      @NonNull TextView cardUpdateSummaryOptionWarningDescription,
      @NonNull View cardUpgradeSummaryOptionDividerView,
      @NonNull Guideline summaryOptionsGuideline) {
    this.root = root;
    this.cardUpdateSummaryOptionContentTextView = cardUpdateSummaryOptionContentTextView;
    this.cardUpdateSummaryOptionImageView = cardUpdateSummaryOptionImageView;
    this.cardUpdateSummaryOptionTitleTextView = cardUpdateSummaryOptionTitleTextView;
    this.cardUpdateSummaryOptionWarningDescription = cardUpdateSummaryOptionWarningDescription;
    this.cardUpgradeSummaryOptionDividerView = cardUpgradeSummaryOptionDividerView;
    this.summaryOptionsGuideline = summaryOptionsGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardUpgradeSummaryOptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToParent false so the root gets layout params, then
    // attached explicitly below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_upgrade_step_6_summary_options_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeSummaryOptionCellBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup returns null and the block is left, id
    // holds the failing ID for the message below.
    missingId: {
      id = R.id.cardUpdateSummaryOptionContentTextView;
      TextView cardUpdateSummaryOptionContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateSummaryOptionContentTextView == null) {
        break missingId;
      }

      // Each lookup result is cast to its declared type on assignment. A view with the right ID
      // but the wrong class throws ClassCastException rather than the missing-view exception.
      id = R.id.cardUpdateSummaryOptionImageView;
      ImageView cardUpdateSummaryOptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateSummaryOptionImageView == null) {
        break missingId;
      }

      id = R.id.cardUpdateSummaryOptionTitleTextView;
      TextView cardUpdateSummaryOptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateSummaryOptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardUpdateSummaryOptionWarningDescription;
      TextView cardUpdateSummaryOptionWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateSummaryOptionWarningDescription == null) {
        break missingId;
      }

      id = R.id.cardUpgradeSummaryOptionDividerView;
      View cardUpgradeSummaryOptionDividerView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeSummaryOptionDividerView == null) {
        break missingId;
      }

      // This is the last check, so the constructor runs only after all six views are found.
      id = R.id.summaryOptionsGuideline;
      Guideline summaryOptionsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (summaryOptionsGuideline == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only works when the layout's top-level
      // view is one. Otherwise the call throws ClassCastException after all lookups have passed.
      return new CardUpgradeSummaryOptionCellBinding((LinearLayout) rootView,
          cardUpdateSummaryOptionContentTextView, cardUpdateSummaryOptionImageView,
          cardUpdateSummaryOptionTitleTextView, cardUpdateSummaryOptionWarningDescription,
          cardUpgradeSummaryOptionDividerView, summaryOptionsGuideline);
    }
    // Runs only after a break. The message joins a fixed prefix with the resource name of the ID
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
