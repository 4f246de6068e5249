/*
 * Binds the card_upgrade_step_6_summary_fragment layout into one object. Its ConstraintLayout root
 * holds title texts, two check boxes, a PDF list, a scroll view and four included sections, each
 * exposed as its own nested binding. bind checks fourteen ids in a fixed order and builds the
 * object only when all are present. The first absent one ends the search with a
 * NullPointerException carrying its resource name. inflate creates the view tree and passes it to
 * bind, so both paths share the same checks.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeStep6SummaryFragmentBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView contactDetailsTitleTextView;

  @NonNull public final TextView contributionsTitleTextView;

  @NonNull public final TextView contributionsWarningTextView;

  @NonNull public final TextView featuresTitleTextView;

  @NonNull public final CheckBox documentationWarningCheckBox;

  @NonNull public final CheckBox oldCardDesactivationCheckBox;

  @NonNull public final RecyclerView pdfRecyclerView;

  @NonNull public final TextView pdfSubTitle;

  @NonNull public final TextView pdfTitle;

  /**
   * Nested binding for the view with id cardUpgradeStep6StickyButton; the children of that view
   * are resolved by its own bind.
   */
  @NonNull public final CardUpgradeStep6StickyButtonBinding stickyButton;

  /**
   * Contact details and contributions use two different binding classes, CardUpdateSummaryBinding
   * and CardUpdateSummaryBinding2, so the two includes are not interchangeable even though their
   * field names look alike.
   */
  @NonNull public final CardUpdateSummaryBinding summaryContactDetails;

  @NonNull public final CardUpdateSummaryBinding2 summaryContributions;

  @NonNull public final CardUpgradeStep6SummaryFeaturesBinding summaryFeatures;

  @NonNull public final NestedScrollView summaryScrollView;

  /**
   * The constructor only stores what it is given and checks nothing; bind is the path that takes
   * every field from the same rootView.
   */
  public CardUpgradeStep6SummaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactDetailsTitleTextView,
      @NonNull TextView contributionsTitleTextView, @NonNull TextView contributionsWarningTextView,
      @NonNull TextView featuresTitleTextView, @NonNull CheckBox documentationWarningCheckBox,
      @NonNull CheckBox oldCardDesactivationCheckBox, @NonNull RecyclerView pdfRecyclerView,
      @NonNull TextView pdfSubTitle, @NonNull TextView pdfTitle,
      @NonNull CardUpgradeStep6StickyButtonBinding stickyButton,
      @NonNull CardUpdateSummaryBinding summaryContactDetails,
      @NonNull CardUpdateSummaryBinding2 summaryContributions,
      @NonNull CardUpgradeStep6SummaryFeaturesBinding summaryFeatures,
      @NonNull NestedScrollView summaryScrollView) {
    this.rootView = rootView;
    this.contactDetailsTitleTextView = contactDetailsTitleTextView;
    this.contributionsTitleTextView = contributionsTitleTextView;
    this.contributionsWarningTextView = contributionsWarningTextView;
    this.featuresTitleTextView = featuresTitleTextView;
    this.documentationWarningCheckBox = documentationWarningCheckBox;
    this.oldCardDesactivationCheckBox = oldCardDesactivationCheckBox;
    this.pdfRecyclerView = pdfRecyclerView;
    this.pdfSubTitle = pdfSubTitle;
    this.pdfTitle = pdfTitle;
    this.stickyButton = stickyButton;
    this.summaryContactDetails = summaryContactDetails;
    this.summaryContributions = summaryContributions;
    this.summaryFeatures = summaryFeatures;
    this.summaryScrollView = summaryScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeStep6SummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters, and when
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_upgrade_step_6_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeStep6SummaryFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. id is set before each search, so if this
      // or any later view is absent, the throw at the end reports exactly that id.
      id = R.id.cardUpdateSummaryContactDetailsTitleTextView;
      TextView contactDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardUpdateSummaryContributionsTitleTextView;
      TextView contributionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contributionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardUpdateSummaryContributionsWarningTextView;
      TextView contributionsWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (contributionsWarningTextView == null) {
        break missingId;
      }

      id = R.id.cardUpdateSummaryFeaturesTitleTextView;
      TextView featuresTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep6DocumentationWarningCheckBox;
      CheckBox documentationWarningCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (documentationWarningCheckBox == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep6OldCardDesactivationCheckBox;
      CheckBox oldCardDesactivationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (oldCardDesactivationCheckBox == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep6PdfRecyclerView;
      RecyclerView pdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pdfRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep6PdfSubTitle;
      TextView pdfSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfSubTitle == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep6PdfTitle;
      TextView pdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitle == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep6StickyButton;
      // Found as a plain View because only its nested binding is stored on this class, not the raw
      // view.
      View stickyButton = ViewBindings.findChildViewById(rootView, id);
      if (stickyButton == null) {
        break missingId;
      }
      // Binding the include immediately means an error inside it throws from
      // CardUpgradeStep6StickyButtonBinding.bind before the remaining ids here are checked; e.g. a
      // broken sticky button hides a missing scroll view.
      CardUpgradeStep6StickyButtonBinding binding_stickyButton = CardUpgradeStep6StickyButtonBinding.bind(stickyButton);

      id = R.id.cardUpgradeStep6SummaryContactDetailsInclude;
      View summaryContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (summaryContactDetails == null) {
        break missingId;
      }
      CardUpdateSummaryBinding binding_summaryContactDetails = CardUpdateSummaryBinding.bind(summaryContactDetails);

      id = R.id.cardUpgradeStep6SummaryContributionsInclude;
      View summaryContributions = ViewBindings.findChildViewById(rootView, id);
      if (summaryContributions == null) {
        break missingId;
      }
      // Uses CardUpdateSummaryBinding2, not the class used for contact details just above, so this
      // include must match that second class's layout.
      CardUpdateSummaryBinding2 binding_summaryContributions = CardUpdateSummaryBinding2.bind(summaryContributions);

      id = R.id.cardUpgradeStep6SummaryFeaturesInclude;
      View summaryFeatures = ViewBindings.findChildViewById(rootView, id);
      if (summaryFeatures == null) {
        break missingId;
      }
      CardUpgradeStep6SummaryFeaturesBinding binding_summaryFeatures = CardUpgradeStep6SummaryFeaturesBinding.bind(summaryFeatures);

      // Last check; reaching the return below means all fourteen views were found.
      id = R.id.cardUpgradeSummaryScrollView;
      NestedScrollView summaryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (summaryScrollView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, and several neighbours share
      // a type, such as the TextViews, so a swap would still compile. The four includes are passed
      // as their bindings, not as the raw views found above.
      return new CardUpgradeStep6SummaryFragmentBinding((ConstraintLayout) rootView,
          contactDetailsTitleTextView, contributionsTitleTextView, contributionsWarningTextView,
          featuresTitleTextView, documentationWarningCheckBox, oldCardDesactivationCheckBox,
          pdfRecyclerView, pdfSubTitle, pdfTitle, binding_stickyButton, binding_summaryContactDetails,
          binding_summaryContributions, binding_summaryFeatures, summaryScrollView);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message;
    // id is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
