/*
 * Gives typed access to every view of a contestation summary screen whose root is a ViewFlipper.
 * inflate builds the view tree from a layout resource and hands it to bind. bind looks up 25
 * required children by id in a fixed order and returns a binding holding them, the root, and the
 * root again as flipper. None of the views is optional: the first child not found stops the
 * lookups and raises a NullPointerException naming its resource.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SmartContestationStep5SummaryBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  /**
   * The field name says ConstraintLayout, but the view it holds is typed and looked up as a
   * LinearLayout, so only LinearLayout methods apply without a cast.
   */
  @NonNull
  public final LinearLayout continueConstraintLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The summary binding holds this button under the step4 name that its id carries.
   */
  @NonNull
  public final Button step4ContinueButton;

  /**
   * This is the same object as rootView; bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ViewFlipper flipper;

  /**
   * The dividers are typed as plain View, so only View methods such as setVisibility are available
   * on them.
   */
  @NonNull
  public final View amountContestedDivider;

  @NonNull
  public final TextView amountContestedLabelTextView;

  @NonNull
  public final TextView amountContestedTextView;

  @NonNull
  public final View amountCorrectDivider;

  @NonNull
  public final TextView amountCorrectLabelTextView;

  @NonNull
  public final TextView amountCorrectTextView;

  /**
   * The RecyclerView's items come from whatever adapter callers attach; the binding only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView attachmentRecyclerView;

  @NonNull
  public final View cardNameDivider;

  @NonNull
  public final TextView cardNameTextView;

  @NonNull
  public final TextView cardNumberTextView;

  /**
   * Two CheckBox fields, this one and reasonDisclaimerCheckBox, are the only input controls bound
   * here; the other children display text or layout.
   */
  @NonNull
  public final CheckBox cardOppositionCheckBox;

  @NonNull
  public final TextView cardOppositionDisclaimerTextView;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView descriptionLabelTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final View numberOperationsDivider;

  @NonNull
  public final TextView numberOperationsLabelTextView;

  @NonNull
  public final TextView numberOperationsTextView;

  @NonNull
  public final CheckBox reasonDisclaimerCheckBox;

  @NonNull
  public final View reasonDivider;

  @NonNull
  public final TextView reasonLabelTextView;

  @NonNull
  public final TextView reasonTextView;

  public SmartContestationStep5SummaryBinding(@NonNull ViewFlipper rootView,
      @NonNull LinearLayout continueConstraintLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull Button step4ContinueButton, @NonNull ViewFlipper flipper,
      @NonNull View amountContestedDivider, @NonNull TextView amountContestedLabelTextView,
      @NonNull TextView amountContestedTextView, @NonNull View amountCorrectDivider,
      @NonNull TextView amountCorrectLabelTextView, @NonNull TextView amountCorrectTextView,
      @NonNull RecyclerView attachmentRecyclerView, @NonNull View cardNameDivider,
      @NonNull TextView cardNameTextView, @NonNull TextView cardNumberTextView,
      @NonNull CheckBox cardOppositionCheckBox,
      @NonNull TextView cardOppositionDisclaimerTextView, @NonNull View descriptionDivider,
      @NonNull TextView descriptionLabelTextView, @NonNull TextView descriptionTextView,
      @NonNull View numberOperationsDivider, @NonNull TextView numberOperationsLabelTextView,
      @NonNull TextView numberOperationsTextView, @NonNull CheckBox reasonDisclaimerCheckBox,
      @NonNull View reasonDivider, @NonNull TextView reasonLabelTextView,
      @NonNull TextView reasonTextView) {
    this.rootView = rootView;
    this.continueConstraintLayout = continueConstraintLayout;
    this.nestedScrollView = nestedScrollView;
    this.step4ContinueButton = step4ContinueButton;
    this.flipper = flipper;
    this.amountContestedDivider = amountContestedDivider;
    this.amountContestedLabelTextView = amountContestedLabelTextView;
    this.amountContestedTextView = amountContestedTextView;
    this.amountCorrectDivider = amountCorrectDivider;
    this.amountCorrectLabelTextView = amountCorrectLabelTextView;
    this.amountCorrectTextView = amountCorrectTextView;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.cardNameDivider = cardNameDivider;
    this.cardNameTextView = cardNameTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.cardOppositionCheckBox = cardOppositionCheckBox;
    this.cardOppositionDisclaimerTextView = cardOppositionDisclaimerTextView;
    this.descriptionDivider = descriptionDivider;
    this.descriptionLabelTextView = descriptionLabelTextView;
    this.descriptionTextView = descriptionTextView;
    this.numberOperationsDivider = numberOperationsDivider;
    this.numberOperationsLabelTextView = numberOperationsLabelTextView;
    this.numberOperationsTextView = numberOperationsTextView;
    this.reasonDisclaimerCheckBox = reasonDisclaimerCheckBox;
    this.reasonDivider = reasonDivider;
    this.reasonLabelTextView = reasonLabelTextView;
    this.reasonTextView = reasonTextView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartContestationStep5SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout root that bind
    // expects, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_smart_contestation_step_5_summary, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it. The root is
      // attached first, then bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartContestationStep5SummaryBinding bind(@NonNull View rootView) {
    // Each required lookup writes its id here before searching, so a break always leaves the
    // failing id behind for the message.
    int id;
    missingId: {
      // The three views outside the summary block are checked first, then the root is reused, then
      // the 22 summary children follow in order.
      id = R.id.smartContestationContinueConstraintLayout;
      LinearLayout continueConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueConstraintLayout == null) {
        break missingId;
      }

      id = R.id.smartContestationNestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.smartContestationStep4ContinueButton;
      Button step4ContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (step4ContinueButton == null) {
        break missingId;
      }

      // No lookup is needed: the root doubles as flipper, and the cast throws ClassCastException
      // if the root is not a ViewFlipper.
      ViewFlipper flipper = (ViewFlipper) rootView;

      // Each summary item is found as a divider, a label and a value view, in that order. So for
      // the contested amount, a missing label is reported before the value is even searched for.
      id = R.id.smartContestationSummaryAmountContestedDivider;
      View amountContestedDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountContestedDivider == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryAmountContestedLabelTextView;
      TextView amountContestedLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountContestedLabelTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryAmountContestedTextView;
      TextView amountContestedTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountContestedTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryAmountCorrectDivider;
      View amountCorrectDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountCorrectDivider == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryAmountCorrectLabelTextView;
      TextView amountCorrectLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountCorrectLabelTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryAmountCorrectTextView;
      TextView amountCorrectTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountCorrectTextView == null) {
        break missingId;
      }

      // The attachment list sits between the amount items and the card items in the lookup order.
      // If it is absent, none of the card, description, operation count or reason views are looked
      // up.
      id = R.id.smartContestationSummaryAttachmentRecyclerView;
      RecyclerView attachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryCardNameDivider;
      View cardNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardNameDivider == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryCardNameTextView;
      TextView cardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryCardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      // The card-opposition check box comes just before its disclaimer text, so the disclaimer is
      // only checked once the box is found.
      id = R.id.smartContestationSummaryCardOppositionCheckBox;
      CheckBox cardOppositionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cardOppositionCheckBox == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryCardOppositionDisclaimerTextView;
      TextView cardOppositionDisclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardOppositionDisclaimerTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryDescriptionDivider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryDescriptionLabelTextView;
      TextView descriptionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryDescriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryNumberOperationsDivider;
      View numberOperationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (numberOperationsDivider == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryNumberOperationsLabelTextView;
      TextView numberOperationsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOperationsLabelTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryNumberOperationsTextView;
      TextView numberOperationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOperationsTextView == null) {
        break missingId;
      }

      // The reason disclaimer check box is looked up before the reason divider, label and value,
      // unlike the other items, where the divider comes first.
      id = R.id.smartContestationSummaryReasonDisclaimerCheckBox;
      CheckBox reasonDisclaimerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (reasonDisclaimerCheckBox == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryReasonDivider;
      View reasonDivider = ViewBindings.findChildViewById(rootView, id);
      if (reasonDivider == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryReasonLabelTextView;
      TextView reasonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabelTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationSummaryReasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      // Casts the root to ViewFlipper a second time for rootView, so rootView and flipper end up
      // as the same object.
      return new SmartContestationStep5SummaryBinding((ViewFlipper) rootView,
          continueConstraintLayout, nestedScrollView, step4ContinueButton, flipper,
          amountContestedDivider, amountContestedLabelTextView, amountContestedTextView,
          amountCorrectDivider, amountCorrectLabelTextView, amountCorrectTextView,
          attachmentRecyclerView, cardNameDivider, cardNameTextView, cardNumberTextView,
          cardOppositionCheckBox, cardOppositionDisclaimerTextView, descriptionDivider,
          descriptionLabelTextView, descriptionTextView, numberOperationsDivider,
          numberOperationsLabelTextView, numberOperationsTextView, reasonDisclaimerCheckBox,
          reasonDivider, reasonLabelTextView, reasonTextView);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
