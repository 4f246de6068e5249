/*
 * Binds R.layout.professional_situation_fragment, whose root is a ScrollView, to 33 typed child
 * references. These include text views, buttons, paired TextInputEditText and TextInputLayout
 * fields, a RadioGroup with four RadioButtons, three nested ConstraintLayouts, a LinearLayout and
 * a Guideline. The only entry points are the three-argument inflate, which inflates without
 * attaching and optionally adds the root to the parent, and bind. bind looks up each child by id
 * in alphabetical order and passes them positionally to the constructor. Every child is required,
 * so a single absent id makes bind throw, naming that id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class ProfessionalSituationBinding implements ViewBinding {
  /**
   * The ScrollView root is not among the 33 lookups; bind supplies it only through a cast after
   * every child is found.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView categoryTitleTextView;

  @NonNull
  public final Button continueButton;

  /**
   * Each TextInputEditText here has a matching TextInputLayout field found by its own id. bind
   * never checks that the edit text sits inside its layout, so both ids must exist independently.
   */
  @NonNull
  public final TextInputEditText contractTypeDropDownTextInputEditText;

  @NonNull
  public final TextInputLayout contractTypeDropDownTextInputLayout;

  @NonNull
  public final TextInputEditText functionDropDownTextInputEditText;

  @NonNull
  public final TextInputLayout functionDropDownTextInputLayout;

  /**
   * A Guideline is a ConstraintLayout helper view, but bind still requires it like any other
   * child, so deleting it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconInfosImageView;

  @NonNull
  public final TextView infoMessageTextView;

  @NonNull
  public final LinearLayout llProfessionalSituationContent;

  /**
   * The four RadioButton fields are resolved by their own ids, separately from
   * professionalActivityAnswersRadioGroup; bind does not check that they belong to that group.
   */
  @NonNull
  public final RadioButton noForAllQuestionsRadioButton;

  /**
   * One of three nested ConstraintLayout fields, with professionalActivityQuestionsContainer and
   * socioProfessionalContent. Each is held directly, with no sub-binding for its own children.
   */
  @NonNull
  public final ConstraintLayout onePrevProfessionalSituationContainer;

  @NonNull
  public final RadioGroup professionalActivityAnswersRadioGroup;

  /**
   * Unlike the other edit fields, this id has no DropDownTextInputEditText suffix, and its layout
   * field is professionalActivityTextInputLayout.
   */
  @NonNull
  public final TextInputEditText professionalActivityEditText;

  @NonNull
  public final TextView professionalActivityQuestions;

  @NonNull
  public final ConstraintLayout professionalActivityQuestionsContainer;

  @NonNull
  public final TextView professionalActivityQuestionsSubtitle;

  @NonNull
  public final TextView professionalActivitySubtitle;

  /**
   * Found five lookups after professionalActivityEditText, because the Questions,
   * QuestionsContainer, QuestionsSubtitle and Subtitle ids sort between them.
   */
  @NonNull
  public final TextInputLayout professionalActivityTextInputLayout;

  @NonNull
  public final TextInputEditText professionalEntryDateDropDownTextInputEditText;

  @NonNull
  public final TextInputLayout professionalEntryDateDropDownTextInputLayout;

  @NonNull
  public final TextInputEditText professionalSituationDropDownTextInputEditText;

  @NonNull
  public final TextInputLayout professionalSituationDropDownTextInputLayout;

  @NonNull
  public final TextView socioProfessionalCategoryDescription;

  @NonNull
  public final TextView socioProfessionalCategorySubtitle;

  @NonNull
  public final ConstraintLayout socioProfessionalContent;

  /**
   * The No and Yes buttons are both required; bind finds No first because ids are checked
   * alphabetically.
   */
  @NonNull
  public final Button socioProfessionalNoButton;

  @NonNull
  public final Button socioProfessionalYesButton;

  @NonNull
  public final TextInputEditText statusDropDownTextInputEditText;

  @NonNull
  public final TextInputLayout statusDropDownTextInputLayout;

  @NonNull
  public final RadioButton yesForOneQuestionRadioButton;

  @NonNull
  public final RadioButton yesForThreeQuestionsRadioButton;

  @NonNull
  public final RadioButton yesForTwoQuestionsRadioButton;

  /**
   * Takes 33 children after the root, in the same alphabetical order that bind finds them. Many
   * share a type (seven TextViews, six TextInputEditTexts, six TextInputLayouts, four
   * RadioButtons), so two swapped arguments of one type compile and silently exchange fields.
   */
  public ProfessionalSituationBinding(@NonNull ScrollView rootView,
      @NonNull TextView categoryTitleTextView, @NonNull Button continueButton,
      @NonNull TextInputEditText contractTypeDropDownTextInputEditText,
      @NonNull TextInputLayout contractTypeDropDownTextInputLayout,
      @NonNull TextInputEditText functionDropDownTextInputEditText,
      @NonNull TextInputLayout functionDropDownTextInputLayout, @NonNull Guideline guideline,
      @NonNull ImageView iconInfosImageView, @NonNull TextView infoMessageTextView,
      @NonNull LinearLayout llProfessionalSituationContent,
      @NonNull RadioButton noForAllQuestionsRadioButton,
      @NonNull ConstraintLayout onePrevProfessionalSituationContainer,
      @NonNull RadioGroup professionalActivityAnswersRadioGroup,
      @NonNull TextInputEditText professionalActivityEditText,
      @NonNull TextView professionalActivityQuestions,
      @NonNull ConstraintLayout professionalActivityQuestionsContainer,
      @NonNull TextView professionalActivityQuestionsSubtitle,
      @NonNull TextView professionalActivitySubtitle,
      @NonNull TextInputLayout professionalActivityTextInputLayout,
      @NonNull TextInputEditText professionalEntryDateDropDownTextInputEditText,
      @NonNull TextInputLayout professionalEntryDateDropDownTextInputLayout,
      @NonNull TextInputEditText professionalSituationDropDownTextInputEditText,
      @NonNull TextInputLayout professionalSituationDropDownTextInputLayout,
      @NonNull TextView socioProfessionalCategoryDescription,
      @NonNull TextView socioProfessionalCategorySubtitle,
      @NonNull ConstraintLayout socioProfessionalContent, @NonNull Button socioProfessionalNoButton,
      @NonNull Button socioProfessionalYesButton,
      @NonNull TextInputEditText statusDropDownTextInputEditText,
      @NonNull TextInputLayout statusDropDownTextInputLayout,
      @NonNull RadioButton yesForOneQuestionRadioButton,
      @NonNull RadioButton yesForThreeQuestionsRadioButton,
      @NonNull RadioButton yesForTwoQuestionsRadioButton) {
    // Only assignments follow. The @NonNull marks add no runtime check, so null checks happen only
    // in bind.
    this.rootView = rootView;
    this.categoryTitleTextView = categoryTitleTextView;
    this.continueButton = continueButton;
    this.contractTypeDropDownTextInputEditText = contractTypeDropDownTextInputEditText;
    this.contractTypeDropDownTextInputLayout = contractTypeDropDownTextInputLayout;
    this.functionDropDownTextInputEditText = functionDropDownTextInputEditText;
    this.functionDropDownTextInputLayout = functionDropDownTextInputLayout;
    this.guideline = guideline;
    this.iconInfosImageView = iconInfosImageView;
    this.infoMessageTextView = infoMessageTextView;
    this.llProfessionalSituationContent = llProfessionalSituationContent;
    this.noForAllQuestionsRadioButton = noForAllQuestionsRadioButton;
    this.onePrevProfessionalSituationContainer = onePrevProfessionalSituationContainer;
    this.professionalActivityAnswersRadioGroup = professionalActivityAnswersRadioGroup;
    this.professionalActivityEditText = professionalActivityEditText;
    this.professionalActivityQuestions = professionalActivityQuestions;
    this.professionalActivityQuestionsContainer = professionalActivityQuestionsContainer;
    this.professionalActivityQuestionsSubtitle = professionalActivityQuestionsSubtitle;
    this.professionalActivitySubtitle = professionalActivitySubtitle;
    this.professionalActivityTextInputLayout = professionalActivityTextInputLayout;
    this.professionalEntryDateDropDownTextInputEditText = professionalEntryDateDropDownTextInputEditText;
    this.professionalEntryDateDropDownTextInputLayout = professionalEntryDateDropDownTextInputLayout;
    this.professionalSituationDropDownTextInputEditText = professionalSituationDropDownTextInputEditText;
    this.professionalSituationDropDownTextInputLayout = professionalSituationDropDownTextInputLayout;
    this.socioProfessionalCategoryDescription = socioProfessionalCategoryDescription;
    this.socioProfessionalCategorySubtitle = socioProfessionalCategorySubtitle;
    this.socioProfessionalContent = socioProfessionalContent;
    this.socioProfessionalNoButton = socioProfessionalNoButton;
    this.socioProfessionalYesButton = socioProfessionalYesButton;
    this.statusDropDownTextInputEditText = statusDropDownTextInputEditText;
    this.statusDropDownTextInputLayout = statusDropDownTextInputLayout;
    this.yesForOneQuestionRadioButton = yesForOneQuestionRadioButton;
    this.yesForThreeQuestionsRadioButton = yesForThreeQuestionsRadioButton;
    this.yesForTwoQuestionsRadioButton = yesForTwoQuestionsRadioButton;
  }

  /**
   * Returns the same ScrollView held in rootView, narrowed from the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so a caller with no parent passes null and false.
   */
  @NonNull
  public static ProfessionalSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params; the view is not
    // attached at this point.
    View root = inflater.inflate(R.layout.professional_situation_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfessionalSituationBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error below.
    int id;
    // Lookups follow alphabetical order of id, and the block is left at the first absent one. If
    // both guideline and statusDropDownTextInputLayout were missing, only guideline, the seventh
    // lookup, would be named.
    missingId: {
      id = R.id.categoryTitleTextView;
      TextView categoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The contract type edit text is looked up before its layout because TextInputEditText sorts
      // before TextInputLayout; the same holds for each of the six pairs.
      id = R.id.contractTypeDropDownTextInputEditText;
      TextInputEditText contractTypeDropDownTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeDropDownTextInputEditText == null) {
        break missingId;
      }

      id = R.id.contractTypeDropDownTextInputLayout;
      TextInputLayout contractTypeDropDownTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeDropDownTextInputLayout == null) {
        break missingId;
      }

      id = R.id.functionDropDownTextInputEditText;
      TextInputEditText functionDropDownTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (functionDropDownTextInputEditText == null) {
        break missingId;
      }

      id = R.id.functionDropDownTextInputLayout;
      TextInputLayout functionDropDownTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionDropDownTextInputLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconInfosImageView;
      ImageView iconInfosImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconInfosImageView == null) {
        break missingId;
      }

      id = R.id.infoMessageTextView;
      TextView infoMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageTextView == null) {
        break missingId;
      }

      // llProfessionalSituationContent is the only LinearLayout child. Like every other lookup
      // here, it may sit at any depth below the root.
      id = R.id.llProfessionalSituationContent;
      LinearLayout llProfessionalSituationContent = ViewBindings.findChildViewById(rootView, id);
      if (llProfessionalSituationContent == null) {
        break missingId;
      }

      // noForAllQuestionsRadioButton is checked ahead of its RadioGroup only because of
      // alphabetical order, not because of any nesting.
      id = R.id.noForAllQuestionsRadioButton;
      RadioButton noForAllQuestionsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noForAllQuestionsRadioButton == null) {
        break missingId;
      }

      // onePrevProfessionalSituationContainer comes before professionalActivityAnswersRadioGroup
      // because o sorts before p, and the constructor keeps this same position.
      id = R.id.onePrevProfessionalSituationContainer;
      ConstraintLayout onePrevProfessionalSituationContainer = ViewBindings.findChildViewById(rootView, id);
      if (onePrevProfessionalSituationContainer == null) {
        break missingId;
      }

      // The group and its buttons are bound as separate fields; no selection state is read or set
      // here.
      id = R.id.professionalActivityAnswersRadioGroup;
      RadioGroup professionalActivityAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (professionalActivityAnswersRadioGroup == null) {
        break missingId;
      }

      // The professionalActivity ids share a prefix, and the sequence Answers, EditText,
      // Questions, QuestionsContainer, QuestionsSubtitle, Subtitle, TextInputLayout is plain
      // alphabetical order.
      id = R.id.professionalActivityEditText;
      TextInputEditText professionalActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (professionalActivityEditText == null) {
        break missingId;
      }

      id = R.id.professionalActivityQuestions;
      TextView professionalActivityQuestions = ViewBindings.findChildViewById(rootView, id);
      if (professionalActivityQuestions == null) {
        break missingId;
      }

      id = R.id.professionalActivityQuestionsContainer;
      ConstraintLayout professionalActivityQuestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (professionalActivityQuestionsContainer == null) {
        break missingId;
      }

      id = R.id.professionalActivityQuestionsSubtitle;
      TextView professionalActivityQuestionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (professionalActivityQuestionsSubtitle == null) {
        break missingId;
      }

      id = R.id.professionalActivitySubtitle;
      TextView professionalActivitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (professionalActivitySubtitle == null) {
        break missingId;
      }

      id = R.id.professionalActivityTextInputLayout;
      TextInputLayout professionalActivityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionalActivityTextInputLayout == null) {
        break missingId;
      }

      // The entry date, situation and status pairs follow the same edit-text-then-layout order as
      // the contract type and function pairs.
      id = R.id.professionalEntryDateDropDownTextInputEditText;
      TextInputEditText professionalEntryDateDropDownTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (professionalEntryDateDropDownTextInputEditText == null) {
        break missingId;
      }

      id = R.id.professionalEntryDateDropDownTextInputLayout;
      TextInputLayout professionalEntryDateDropDownTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionalEntryDateDropDownTextInputLayout == null) {
        break missingId;
      }

      id = R.id.professionalSituationDropDownTextInputEditText;
      TextInputEditText professionalSituationDropDownTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (professionalSituationDropDownTextInputEditText == null) {
        break missingId;
      }

      id = R.id.professionalSituationDropDownTextInputLayout;
      TextInputLayout professionalSituationDropDownTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionalSituationDropDownTextInputLayout == null) {
        break missingId;
      }

      // The socioProfessional group holds two TextViews, a ConstraintLayout and two Buttons, and
      // all five are required.
      id = R.id.socioProfessionalCategoryDescription;
      TextView socioProfessionalCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (socioProfessionalCategoryDescription == null) {
        break missingId;
      }

      id = R.id.socioProfessionalCategorySubtitle;
      TextView socioProfessionalCategorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (socioProfessionalCategorySubtitle == null) {
        break missingId;
      }

      // Every socioProfessional view is found from the root, not from this container, so nothing
      // in bind depends on which container holds them.
      id = R.id.socioProfessionalContent;
      ConstraintLayout socioProfessionalContent = ViewBindings.findChildViewById(rootView, id);
      if (socioProfessionalContent == null) {
        break missingId;
      }

      id = R.id.socioProfessionalNoButton;
      Button socioProfessionalNoButton = ViewBindings.findChildViewById(rootView, id);
      if (socioProfessionalNoButton == null) {
        break missingId;
      }

      id = R.id.socioProfessionalYesButton;
      Button socioProfessionalYesButton = ViewBindings.findChildViewById(rootView, id);
      if (socioProfessionalYesButton == null) {
        break missingId;
      }

      id = R.id.statusDropDownTextInputEditText;
      TextInputEditText statusDropDownTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (statusDropDownTextInputEditText == null) {
        break missingId;
      }

      // statusDropDownTextInputLayout is the 30th lookup, so 29 lookups pass before a missing
      // status layout is reported.
      id = R.id.statusDropDownTextInputLayout;
      TextInputLayout statusDropDownTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusDropDownTextInputLayout == null) {
        break missingId;
      }

      // Alphabetical order puts yesForThree before yesForTwo, and the constructor takes them in
      // that order too, so the last two arguments are Three then Two.
      id = R.id.yesForOneQuestionRadioButton;
      RadioButton yesForOneQuestionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesForOneQuestionRadioButton == null) {
        break missingId;
      }

      id = R.id.yesForThreeQuestionsRadioButton;
      RadioButton yesForThreeQuestionsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesForThreeQuestionsRadioButton == null) {
        break missingId;
      }

      // This is the 33rd and last child lookup; a layout missing only this view fails after 32
      // successful lookups.
      id = R.id.yesForTwoQuestionsRadioButton;
      RadioButton yesForTwoQuestionsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesForTwoQuestionsRadioButton == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all 33 lookups succeed, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new ProfessionalSituationBinding((ScrollView) rootView, categoryTitleTextView,
          continueButton, contractTypeDropDownTextInputEditText, contractTypeDropDownTextInputLayout,
          functionDropDownTextInputEditText, functionDropDownTextInputLayout, guideline,
          iconInfosImageView, infoMessageTextView, llProfessionalSituationContent,
          noForAllQuestionsRadioButton, onePrevProfessionalSituationContainer,
          professionalActivityAnswersRadioGroup, professionalActivityEditText,
          professionalActivityQuestions, professionalActivityQuestionsContainer,
          professionalActivityQuestionsSubtitle, professionalActivitySubtitle,
          professionalActivityTextInputLayout, professionalEntryDateDropDownTextInputEditText,
          professionalEntryDateDropDownTextInputLayout, professionalSituationDropDownTextInputEditText,
          professionalSituationDropDownTextInputLayout, socioProfessionalCategoryDescription,
          socioProfessionalCategorySubtitle, socioProfessionalContent, socioProfessionalNoButton,
          socioProfessionalYesButton, statusDropDownTextInputEditText, statusDropDownTextInputLayout,
          yesForOneQuestionRadioButton, yesForThreeQuestionsRadioButton,
          yesForTwoQuestionsRadioButton);
    }
    // getResourceName expands the id left by the break into its full resource name, so a missing
    // continueButton gives a message ending in :id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
