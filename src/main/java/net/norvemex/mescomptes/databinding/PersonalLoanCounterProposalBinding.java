/*
 * Binds a loan counter-proposal screen rooted at a LinearLayout. It holds an included toolbar;
 * text views for the financial situation, durations, titles and hints; AmountTextView fields for
 * the asked and recommended amounts; two nested LinearLayout sections; a support button; and an
 * image. The one-argument inflate delegates with no parent, and the three-argument inflate builds
 * the tree from the layout resource and passes the root to bind. bind resolves the toolbar include
 * first, then fifteen further children in a fixed order, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class PersonalLoanCounterProposalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding over the included toolbar's root, built inside bind through
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding initToolbar;

  @NonNull
  public final TextView financialSituationText;

  /**
   * The amount fields are typed as AmountTextView, and the lookups assign to that type. A view of
   * another class under the same id fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final AmountTextView monthlyAskedAmount;

  @NonNull
  public final TextView monthlyAskedDuration;

  @NonNull
  public final LinearLayout recommendationLayout;

  @NonNull
  public final AmountTextView recommendationHintPart1;

  @NonNull
  public final TextView recommendationHintPart2;

  @NonNull
  public final AmountTextView recommendedAmount;

  @NonNull
  public final TextView recommendedDuration;

  @NonNull
  public final TextView recommendationTitle;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView propositionTitle;

  @NonNull
  public final TextView contactAdvisorText;

  @NonNull
  public final Button supportButton;

  @NonNull
  public final ImageView rejectedImage;

  @NonNull
  public final TextView unsatisfyingText;

  /**
   * Stores the views as given and does no lookup or check, so a caller other than bind must pass
   * matching views itself.
   */
  public PersonalLoanCounterProposalBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding initToolbar, @NonNull TextView financialSituationText,
      @NonNull AmountTextView monthlyAskedAmount, @NonNull TextView monthlyAskedDuration,
      @NonNull LinearLayout recommendationLayout,
      @NonNull AmountTextView recommendationHintPart1,
      @NonNull TextView recommendationHintPart2,
      @NonNull AmountTextView recommendedAmount, @NonNull TextView recommendedDuration,
      @NonNull TextView recommendationTitle, @NonNull LinearLayout summaryLayout,
      @NonNull TextView propositionTitle, @NonNull TextView contactAdvisorText,
      @NonNull Button supportButton, @NonNull ImageView rejectedImage,
      @NonNull TextView unsatisfyingText) {
    this.rootView = rootView;
    this.initToolbar = initToolbar;
    this.financialSituationText = financialSituationText;
    this.monthlyAskedAmount = monthlyAskedAmount;
    this.monthlyAskedDuration = monthlyAskedDuration;
    this.recommendationLayout = recommendationLayout;
    this.recommendationHintPart1 = recommendationHintPart1;
    this.recommendationHintPart2 = recommendationHintPart2;
    this.recommendedAmount = recommendedAmount;
    this.recommendedDuration = recommendedDuration;
    this.recommendationTitle = recommendationTitle;
    this.summaryLayout = summaryLayout;
    this.propositionTitle = propositionTitle;
    this.contactAdvisorText = contactAdvisorText;
    this.supportButton = supportButton;
    this.rejectedImage = rejectedImage;
    this.unsatisfyingText = unsatisfyingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanCounterProposalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanCounterProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the check below, while a non-null parent still
    // supplies layout parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.personal_loan_non_poka_contreproposition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanCounterProposalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.initToolbar;
      // The toolbar include is checked first, so a layout that lacks it reports the toolbar id
      // even when other views are also absent.
      View initToolbar = ViewBindings.findChildViewById(rootView, id);
      if (initToolbar == null) {
        break missingId;
      }
      // Built at once, before the other checks. If a later lookup fails, this nested binding is
      // dropped and the later id is reported.
      ToolbarBinding binding_initToolbar = ToolbarBinding.bind(initToolbar);

      id = R.id.personalLoanNonPokaContrePropositionFinancialSituation;
      TextView financialSituationText = ViewBindings.findChildViewById(rootView, id);
      if (financialSituationText == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaContrePropositionMonthlyPaymentAskedAmount;
      AmountTextView monthlyAskedAmount = ViewBindings.findChildViewById(rootView, id);
      if (monthlyAskedAmount == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaContrePropositionMonthlyPaymentAskedDuration;
      TextView monthlyAskedDuration = ViewBindings.findChildViewById(rootView, id);
      if (monthlyAskedDuration == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaContrePropositionRecommendationConstraintLayout;
      LinearLayout recommendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendationLayout == null) {
        break missingId;
      }

      // The recommendation hint is split across two views: part 1 is an AmountTextView and part 2
      // a plain TextView, so each is found and typed on its own.
      id = R.id.personalLoanNonPokaContrePropositionRecommendationMonthlyPaymentHintPart1;
      AmountTextView recommendationHintPart1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendationHintPart1 == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaContrePropositionRecommendationMonthlyPaymentHintPart2;
      TextView recommendationHintPart2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendationHintPart2 == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaContrePropositionRecommendationMonthlyPaymentRecommendedAmount;
      AmountTextView recommendedAmount = ViewBindings.findChildViewById(rootView, id);
      if (recommendedAmount == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaContrePropositionRecommendationMonthlyPaymentRecommendedDuration;
      TextView recommendedDuration = ViewBindings.findChildViewById(rootView, id);
      if (recommendedDuration == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaContrePropositionRecommendationTitle;
      TextView recommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendationTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaContrePropositionSummary;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaContrePropositionTitle;
      TextView propositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (propositionTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaResultContactAdvisor;
      TextView contactAdvisorText = ViewBindings.findChildViewById(rootView, id);
      if (contactAdvisorText == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaResultSupportButton;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.personalLoanValidationRejectedImageView;
      ImageView rejectedImage = ViewBindings.findChildViewById(rootView, id);
      if (rejectedImage == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all sixteen ids resolved.
      id = R.id.unsatisfying_text;
      TextView unsatisfyingText = ViewBindings.findChildViewById(rootView, id);
      if (unsatisfyingText == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, which matches the lookup order here. The
      // cast of the root to LinearLayout happens only at this point.
      return new PersonalLoanCounterProposalBinding((LinearLayout) rootView, binding_initToolbar,
          financialSituationText, monthlyAskedAmount, monthlyAskedDuration, recommendationLayout,
          recommendationHintPart1, recommendationHintPart2, recommendedAmount, recommendedDuration,
          recommendationTitle, summaryLayout, propositionTitle, contactAdvisorText, supportButton,
          rejectedImage, unsatisfyingText);
    }
    // Worked case: if the support button and the image are both missing, the first thirteen
    // lookups pass and the button check breaks out. id then holds the support button id, which
    // getResourceName turns into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
