/*
 * Binds a LinearLayout operation-detail screen to twenty-five required children: the amount,
 * labels, type, execution and action dates, a category row with icon, colour and text, a modify
 * button, and a block of title, description, footer and open-button views. bind looks up every id
 * in one fixed order, throws a NullPointerException naming the first id not found, and otherwise
 * constructs the binding. The constructor accepts the views positionally, so the argument list in
 * bind must match its parameter order exactly. getRoot returns the LinearLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OperationDetailBinding implements ViewBinding {
  /**
   * Every field is final and non-null once bind returns, so callers can use any of them without
   * null checks.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionDateLayout;

  @NonNull
  public final TextView actionDateValue;

  @NonNull
  public final TextView amount;

  /**
   * Filled from the layout id btn_modify; the field name differs from the id, so renaming either
   * means updating the lookup in bind.
   */
  @NonNull
  public final Button modifyButton;

  @NonNull
  public final ImageView categoryIconImageView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryTextView;

  /**
   * Filled from detailOperationCategoryLinearLayout in the layout; the field name shortens that
   * id.
   */
  @NonNull
  public final LinearLayout detailOperationCategoryLayout;

  @NonNull
  public final TextView executionDateLabel;

  @NonNull
  public final LinearLayout executionDateLayout;

  @NonNull
  public final TextView executionDateValue;

  @NonNull
  public final TextView fullLabelTextView;

  @NonNull
  public final TextView label;

  /**
   * This LinearLayout groups the title, description, footer and open-button views that follow it,
   * so one call can show or hide the group while each child stays individually addressable.
   */
  @NonNull
  public final LinearLayout operationDetailsPapernestBlock;

  @NonNull
  public final TextView operationDetailsPapernestDescriptionOneTextView;

  @NonNull
  public final TextView operationDetailsPapernestDescriptionTwoTextView;

  @NonNull
  public final TextView operationDetailsPapernestFooterOneTextView;

  @NonNull
  public final TextView operationDetailsPapernestFooterTwoTextView;

  @NonNull
  public final Button operationDetailsPapernestOpenButton;

  @NonNull
  public final TextView operationDetailsPapernestTitleTextView;

  @NonNull
  public final LinearLayout operationResumeLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeValue;

  /**
   * Declared last and typed as a plain View, so any view class can carry the categoryColorView id.
   */
  @NonNull
  public final View categoryColorView;

  /**
   * categoryColorView is the final parameter although its lookup uses a generic View type; keeping
   * it last matters because bind passes the arguments positionally.
   */
  public OperationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionDateLayout, @NonNull TextView actionDateValue,
      @NonNull TextView amount, @NonNull Button modifyButton,
      @NonNull ImageView categoryIconImageView, @NonNull LinearLayout categoryLayout,
      @NonNull TextView categoryTextView, @NonNull LinearLayout detailOperationCategoryLayout,
      @NonNull TextView executionDateLabel, @NonNull LinearLayout executionDateLayout,
      @NonNull TextView executionDateValue, @NonNull TextView fullLabelTextView,
      @NonNull TextView label, @NonNull LinearLayout operationDetailsPapernestBlock,
      @NonNull TextView operationDetailsPapernestDescriptionOneTextView,
      @NonNull TextView operationDetailsPapernestDescriptionTwoTextView,
      @NonNull TextView operationDetailsPapernestFooterOneTextView,
      @NonNull TextView operationDetailsPapernestFooterTwoTextView,
      @NonNull Button operationDetailsPapernestOpenButton,
      @NonNull TextView operationDetailsPapernestTitleTextView,
      @NonNull LinearLayout operationResumeLayout, @NonNull LinearLayout typeLayout,
      @NonNull TextView typeValue, @NonNull View categoryColorView) {
    // Assignment order has no effect on the result because each line writes a distinct final
    // field; categoryColorView is simply stored early.
    this.rootView = rootView;
    this.categoryColorView = categoryColorView;
    this.actionDateLayout = actionDateLayout;
    this.actionDateValue = actionDateValue;
    this.amount = amount;
    this.modifyButton = modifyButton;
    this.categoryIconImageView = categoryIconImageView;
    this.categoryLayout = categoryLayout;
    this.categoryTextView = categoryTextView;
    this.detailOperationCategoryLayout = detailOperationCategoryLayout;
    this.executionDateLabel = executionDateLabel;
    this.executionDateLayout = executionDateLayout;
    this.executionDateValue = executionDateValue;
    this.fullLabelTextView = fullLabelTextView;
    this.label = label;
    this.operationDetailsPapernestBlock = operationDetailsPapernestBlock;
    this.operationDetailsPapernestDescriptionOneTextView = operationDetailsPapernestDescriptionOneTextView;
    this.operationDetailsPapernestDescriptionTwoTextView = operationDetailsPapernestDescriptionTwoTextView;
    this.operationDetailsPapernestFooterOneTextView = operationDetailsPapernestFooterOneTextView;
    this.operationDetailsPapernestFooterTwoTextView = operationDetailsPapernestFooterTwoTextView;
    this.operationDetailsPapernestOpenButton = operationDetailsPapernestOpenButton;
    this.operationDetailsPapernestTitleTextView = operationDetailsPapernestTitleTextView;
    this.operationResumeLayout = operationResumeLayout;
    this.typeLayout = typeLayout;
    this.typeValue = typeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationDetailBinding bind(@NonNull View rootView) {
    // Only the first missing id is reported, so a layout that lacks several of these views has to
    // be checked one run at a time, in the order below.
    int id;
    missingId: {
      // Snake-case ids such as action_date_layout map to camelCase fields such as
      // actionDateLayout; the layout ids themselves must not be renamed to match the fields.
      id = R.id.action_date_layout;
      LinearLayout actionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionDateLayout == null) {
        break missingId;
      }

      id = R.id.action_date_value;
      TextView actionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (actionDateValue == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The lookup asks for a Button, so the view under btn_modify must be a Button or a subclass
      // of it.
      id = R.id.btn_modify;
      Button modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.categoryIconImageView;
      ImageView categoryIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconImageView == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.detailOperationCategoryLinearLayout;
      LinearLayout detailOperationCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailOperationCategoryLayout == null) {
        break missingId;
      }

      id = R.id.execution_date_label;
      TextView executionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (executionDateLabel == null) {
        break missingId;
      }

      id = R.id.execution_date_layout;
      LinearLayout executionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (executionDateLayout == null) {
        break missingId;
      }

      id = R.id.execution_date_value;
      TextView executionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (executionDateValue == null) {
        break missingId;
      }

      id = R.id.fullLabelTextView;
      TextView fullLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullLabelTextView == null) {
        break missingId;
      }

      // label and fullLabelTextView are separate ids, so the short and full labels are two
      // distinct TextViews.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The block container is looked up before its children, yet each child is still searched
      // from the root, so moving one out of the block would not break binding.
      id = R.id.operationDetailsPapernestBlock;
      LinearLayout operationDetailsPapernestBlock = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailsPapernestBlock == null) {
        break missingId;
      }

      id = R.id.operationDetailsPapernestDescriptionOneTextView;
      TextView operationDetailsPapernestDescriptionOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailsPapernestDescriptionOneTextView == null) {
        break missingId;
      }

      id = R.id.operationDetailsPapernestDescriptionTwoTextView;
      TextView operationDetailsPapernestDescriptionTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailsPapernestDescriptionTwoTextView == null) {
        break missingId;
      }

      id = R.id.operationDetailsPapernestFooterOneTextView;
      TextView operationDetailsPapernestFooterOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailsPapernestFooterOneTextView == null) {
        break missingId;
      }

      id = R.id.operationDetailsPapernestFooterTwoTextView;
      TextView operationDetailsPapernestFooterTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailsPapernestFooterTwoTextView == null) {
        break missingId;
      }

      id = R.id.operationDetailsPapernestOpenButton;
      Button operationDetailsPapernestOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailsPapernestOpenButton == null) {
        break missingId;
      }

      id = R.id.operationDetailsPapernestTitleTextView;
      TextView operationDetailsPapernestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailsPapernestTitleTextView == null) {
        break missingId;
      }

      id = R.id.operation_resume_layout;
      LinearLayout operationResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationResumeLayout == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_value;
      TextView typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      // categoryColorView is looked up last even though it belongs to the category row; if it is
      // missing, every other view has already been resolved before the failure.
      id = R.id.categoryColorView;
      View categoryColorView = ViewBindings.findChildViewById(rootView, id);
      if (categoryColorView == null) {
        break missingId;
      }

      // Twenty-five views are passed positionally; several neighbours share the types TextView or
      // LinearLayout, so a swap here compiles but binds the wrong views.
      return new OperationDetailBinding((LinearLayout) rootView, actionDateLayout, actionDateValue,
          amount, modifyButton, categoryIconImageView, categoryLayout, categoryTextView,
          detailOperationCategoryLayout, executionDateLabel, executionDateLayout,
          executionDateValue, fullLabelTextView, label, operationDetailsPapernestBlock,
          operationDetailsPapernestDescriptionOneTextView,
          operationDetailsPapernestDescriptionTwoTextView, operationDetailsPapernestFooterOneTextView,
          operationDetailsPapernestFooterTwoTextView, operationDetailsPapernestOpenButton,
          operationDetailsPapernestTitleTextView, operationResumeLayout, typeLayout, typeValue,
          categoryColorView);
    }
    // Builds the message from the resource name of the failing id, so the exception identifies the
    // view by its layout name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
