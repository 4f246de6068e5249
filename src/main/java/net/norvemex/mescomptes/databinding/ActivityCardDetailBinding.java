/*
 * Gives typed access to every required view of the card detail layout, so screen code can read and
 * update them without repeated id lookups. The inflate overloads create
 * R.layout.activity_card_detail and hand its root to bind. bind walks all 37 required ids in a
 * fixed order, wrapping the three included layouts in their own nested bindings as it reaches
 * them. It builds the instance only when every lookup succeeds; the first missing id stops the
 * walk and is named in the exception. The fields are final and set once, so the binding stays tied
 * to the tree it was built from.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.CardDetailsEntryView;

public final class ActivityCardDetailBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout; bind casts the root to LinearLayout before storing
   * it here.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind resolves this field from R.id.avantagesCarteVisaPremierLayout, an id that differs from
   * the field name.
   */
  @NonNull
  public final ConstraintLayout avantagesPremierLayout;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final Button contactAdvisorButton;

  /**
   * A nested binding, not a view. bind first checks that the include exists under
   * R.id.detailsCardErrorView and then passes it to ErrorLayoutBinding.bind.
   */
  @NonNull
  public final ErrorLayoutBinding detailsCardErrorView;

  /**
   * Each entry*Layout field and entryMobilePaymentWithoutContact is found under an id equal to its
   * field name. The view found must be a CardDetailsEntryView, or the assignment from the generic
   * lookup throws ClassCastException.
   */
  @NonNull
  public final CardDetailsEntryView entryAssuranceAndAssistanceTravelLayout;

  @NonNull
  public final CardDetailsEntryView entryBlockCardLayout;

  @NonNull
  public final CardDetailsEntryView entryCeilingsLayout;

  @NonNull
  public final CardDetailsEntryView entryForeignPaymentLayout;

  @NonNull
  public final CardDetailsEntryView entryLyfPayLayout;

  @NonNull
  public final CardDetailsEntryView entryMobilePaymentWithoutContact;

  @NonNull
  public final CardDetailsEntryView entryOnlinePaymentLayout;

  @NonNull
  public final CardDetailsEntryView entryOppositionLayout;

  @NonNull
  public final CardDetailsEntryView entryOptionTravelLayout;

  @NonNull
  public final CardDetailsEntryView entryPaylibLayout;

  @NonNull
  public final CardDetailsEntryView entryPaypalLayout;

  @NonNull
  public final CardDetailsEntryView entryPinDigitLayout;

  /**
   * The three error views are looked up directly under the root, like the other plain views, and
   * not through the detailsCardErrorView binding.
   */
  @NonNull
  public final TextView errorDescriptionTextView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final TextView finishTextView;

  @NonNull
  public final TextView gestionDeLaCarteTextView;

  /**
   * A constraint-layout Group: changing its visibility applies to the views it references, not to
   * a view of its own.
   */
  @NonNull
  public final Group helloBankCardBlockGroup;

  @NonNull
  public final View helloBankCardBlockView;

  @NonNull
  public final TextView helloBankTextView;

  /**
   * A nested binding over the included toolbar; bind checks for the include under
   * R.id.includeToolbar before wrapping it.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final TextView ineligibleMessageTextView;

  @NonNull
  public final TextView mobilePaymentTextView;

  @NonNull
  public final ImageView monteeEnGammeCardImageView;

  @NonNull
  public final ConstraintLayout monteeEnGammeCarteLayout;

  /**
   * Also a CardDetailsEntryView, found under an id equal to the field name.
   */
  @NonNull
  public final CardDetailsEntryView nfcOriginCeilingsLayout;

  @NonNull
  public final TextView offreAdvantagesFirstSentenceTextView;

  @NonNull
  public final TextView offreAdvantagesSecondSentenceTextView;

  @NonNull
  public final TextView offreMonteeEnGammeCarteCTATextView;

  @NonNull
  public final TextView offreMonteeEnGammeCarteTextView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * A nested binding over the included virtual card layout, built through VirtualCardBinding.bind
   * once the include is found.
   */
  @NonNull
  public final VirtualCardBinding virtualCardLayout;

  @NonNull
  public final ImageView visuelCardImageView;

  public ActivityCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout avantagesPremierLayout, @NonNull ImageView cardImageView,
      @NonNull Button contactAdvisorButton, @NonNull ErrorLayoutBinding detailsCardErrorView,
      @NonNull CardDetailsEntryView entryAssuranceAndAssistanceTravelLayout,
      @NonNull CardDetailsEntryView entryBlockCardLayout,
      @NonNull CardDetailsEntryView entryCeilingsLayout,
      @NonNull CardDetailsEntryView entryForeignPaymentLayout,
      @NonNull CardDetailsEntryView entryLyfPayLayout,
      @NonNull CardDetailsEntryView entryMobilePaymentWithoutContact,
      @NonNull CardDetailsEntryView entryOnlinePaymentLayout,
      @NonNull CardDetailsEntryView entryOppositionLayout,
      @NonNull CardDetailsEntryView entryOptionTravelLayout,
      @NonNull CardDetailsEntryView entryPaylibLayout, @NonNull CardDetailsEntryView entryPaypalLayout,
      @NonNull CardDetailsEntryView entryPinDigitLayout, @NonNull TextView errorDescriptionTextView,
      @NonNull ImageView errorImageView, @NonNull TextView errorTitleTextView,
      @NonNull TextView finishTextView, @NonNull TextView gestionDeLaCarteTextView,
      @NonNull Group helloBankCardBlockGroup, @NonNull View helloBankCardBlockView,
      @NonNull TextView helloBankTextView, @NonNull ToolbarBinding includeToolbar,
      @NonNull TextView ineligibleMessageTextView, @NonNull TextView mobilePaymentTextView,
      @NonNull ImageView monteeEnGammeCardImageView,
      @NonNull ConstraintLayout monteeEnGammeCarteLayout,
      @NonNull CardDetailsEntryView nfcOriginCeilingsLayout,
      @NonNull TextView offreAdvantagesFirstSentenceTextView,
      @NonNull TextView offreAdvantagesSecondSentenceTextView,
      @NonNull TextView offreMonteeEnGammeCarteCTATextView,
      @NonNull TextView offreMonteeEnGammeCarteTextView, @NonNull ViewFlipper viewFlipper,
      @NonNull VirtualCardBinding virtualCardLayout, @NonNull ImageView visuelCardImageView) {
    this.rootView = rootView;
    this.avantagesPremierLayout = avantagesPremierLayout;
    this.cardImageView = cardImageView;
    this.contactAdvisorButton = contactAdvisorButton;
    this.detailsCardErrorView = detailsCardErrorView;
    this.entryAssuranceAndAssistanceTravelLayout = entryAssuranceAndAssistanceTravelLayout;
    this.entryBlockCardLayout = entryBlockCardLayout;
    this.entryCeilingsLayout = entryCeilingsLayout;
    this.entryForeignPaymentLayout = entryForeignPaymentLayout;
    this.entryLyfPayLayout = entryLyfPayLayout;
    this.entryMobilePaymentWithoutContact = entryMobilePaymentWithoutContact;
    this.entryOnlinePaymentLayout = entryOnlinePaymentLayout;
    this.entryOppositionLayout = entryOppositionLayout;
    this.entryOptionTravelLayout = entryOptionTravelLayout;
    this.entryPaylibLayout = entryPaylibLayout;
    this.entryPaypalLayout = entryPaypalLayout;
    this.entryPinDigitLayout = entryPinDigitLayout;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorImageView = errorImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.finishTextView = finishTextView;
    this.gestionDeLaCarteTextView = gestionDeLaCarteTextView;
    this.helloBankCardBlockGroup = helloBankCardBlockGroup;
    this.helloBankCardBlockView = helloBankCardBlockView;
    this.helloBankTextView = helloBankTextView;
    this.includeToolbar = includeToolbar;
    this.ineligibleMessageTextView = ineligibleMessageTextView;
    this.mobilePaymentTextView = mobilePaymentTextView;
    this.monteeEnGammeCardImageView = monteeEnGammeCardImageView;
    this.monteeEnGammeCarteLayout = monteeEnGammeCarteLayout;
    this.nfcOriginCeilingsLayout = nfcOriginCeilingsLayout;
    this.offreAdvantagesFirstSentenceTextView = offreAdvantagesFirstSentenceTextView;
    this.offreAdvantagesSecondSentenceTextView = offreAdvantagesSecondSentenceTextView;
    this.offreMonteeEnGammeCarteCTATextView = offreMonteeEnGammeCarteCTATextView;
    this.offreMonteeEnGammeCarteTextView = offreMonteeEnGammeCarteTextView;
    this.viewFlipper = viewFlipper;
    this.virtualCardLayout = virtualCardLayout;
    this.visuelCardImageView = visuelCardImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind cast and stored; it does not look anything up again.
    return rootView;
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attachToRoot stays false so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched for; the error exit reads it after a break.
    int id;
    // The lookups run one after another in this labelled block. The first null result breaks out,
    // skipping every later lookup and the constructor, so only the first missing id is ever
    // reported, even when several are absent.
    missingId: {
      id = R.id.avantagesCarteVisaPremierLayout;
      ConstraintLayout avantagesPremierLayout = ViewBindings.findChildViewById(rootView, id);
      if (avantagesPremierLayout == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.contactAdvisorButton;
      Button contactAdvisorButton = ViewBindings.findChildViewById(rootView, id);
      if (contactAdvisorButton == null) {
        break missingId;
      }

      id = R.id.detailsCardErrorView;
      // The include is fetched as a plain View so that its absence is reported through missingId
      // like any other view.
      View detailsCardErrorView = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardErrorView == null) {
        break missingId;
      }
      // Wrapping happens only after the presence check. Any exception thrown inside
      // ErrorLayoutBinding.bind propagates unchanged and does not go through the missingId exit.
      ErrorLayoutBinding binding_detailsCardErrorView = ErrorLayoutBinding.bind(detailsCardErrorView);

      id = R.id.entryAssuranceAndAssistanceTravelLayout;
      // The generic lookup infers CardDetailsEntryView from this declaration, so a view of another
      // type under this id fails here with ClassCastException rather than at use.
      CardDetailsEntryView entryAssuranceAndAssistanceTravelLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryAssuranceAndAssistanceTravelLayout == null) {
        break missingId;
      }

      id = R.id.entryBlockCardLayout;
      CardDetailsEntryView entryBlockCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryBlockCardLayout == null) {
        break missingId;
      }

      id = R.id.entryCeilingsLayout;
      CardDetailsEntryView entryCeilingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryCeilingsLayout == null) {
        break missingId;
      }

      id = R.id.entryForeignPaymentLayout;
      CardDetailsEntryView entryForeignPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryForeignPaymentLayout == null) {
        break missingId;
      }

      id = R.id.entryLyfPayLayout;
      CardDetailsEntryView entryLyfPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLyfPayLayout == null) {
        break missingId;
      }

      id = R.id.entryMobilePaymentWithoutContact;
      CardDetailsEntryView entryMobilePaymentWithoutContact = ViewBindings.findChildViewById(rootView, id);
      if (entryMobilePaymentWithoutContact == null) {
        break missingId;
      }

      id = R.id.entryOnlinePaymentLayout;
      CardDetailsEntryView entryOnlinePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryOnlinePaymentLayout == null) {
        break missingId;
      }

      id = R.id.entryOppositionLayout;
      CardDetailsEntryView entryOppositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryOppositionLayout == null) {
        break missingId;
      }

      id = R.id.entryOptionTravelLayout;
      CardDetailsEntryView entryOptionTravelLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryOptionTravelLayout == null) {
        break missingId;
      }

      id = R.id.entryPaylibLayout;
      CardDetailsEntryView entryPaylibLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryPaylibLayout == null) {
        break missingId;
      }

      id = R.id.entryPaypalLayout;
      CardDetailsEntryView entryPaypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryPaypalLayout == null) {
        break missingId;
      }

      id = R.id.entryPinDigitLayout;
      CardDetailsEntryView entryPinDigitLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryPinDigitLayout == null) {
        break missingId;
      }

      id = R.id.errorDescriptionTextView;
      TextView errorDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.finishTextView;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      id = R.id.gestionDeLaCarteTextView;
      TextView gestionDeLaCarteTextView = ViewBindings.findChildViewById(rootView, id);
      if (gestionDeLaCarteTextView == null) {
        break missingId;
      }

      id = R.id.helloBankCardBlockGroup;
      // The Group is searched for like an ordinary child view and must be present, like every
      // other id in this walk.
      Group helloBankCardBlockGroup = ViewBindings.findChildViewById(rootView, id);
      if (helloBankCardBlockGroup == null) {
        break missingId;
      }

      id = R.id.helloBankCardBlockView;
      View helloBankCardBlockView = ViewBindings.findChildViewById(rootView, id);
      if (helloBankCardBlockView == null) {
        break missingId;
      }

      id = R.id.helloBankTextView;
      TextView helloBankTextView = ViewBindings.findChildViewById(rootView, id);
      if (helloBankTextView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Like the error include, the toolbar include is checked for presence before being passed to
      // ToolbarBinding.bind.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built here, part way through the walk, so the lookups after
      // it run only if this call returns normally.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.ineligibleMessageTextView;
      TextView ineligibleMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ineligibleMessageTextView == null) {
        break missingId;
      }

      id = R.id.mobilePaymentTextView;
      TextView mobilePaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePaymentTextView == null) {
        break missingId;
      }

      id = R.id.monteeEnGammeCardImageView;
      ImageView monteeEnGammeCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (monteeEnGammeCardImageView == null) {
        break missingId;
      }

      id = R.id.monteeEnGammeCarteLayout;
      ConstraintLayout monteeEnGammeCarteLayout = ViewBindings.findChildViewById(rootView, id);
      if (monteeEnGammeCarteLayout == null) {
        break missingId;
      }

      id = R.id.nfcOriginCeilingsLayout;
      CardDetailsEntryView nfcOriginCeilingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nfcOriginCeilingsLayout == null) {
        break missingId;
      }

      id = R.id.offreAdvantagesFirstSentenceTextView;
      TextView offreAdvantagesFirstSentenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (offreAdvantagesFirstSentenceTextView == null) {
        break missingId;
      }

      id = R.id.offreAdvantagesSecondSentenceTextView;
      TextView offreAdvantagesSecondSentenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (offreAdvantagesSecondSentenceTextView == null) {
        break missingId;
      }

      id = R.id.offreMonteeEnGammeCarteCTATextView;
      TextView offreMonteeEnGammeCarteCTATextView = ViewBindings.findChildViewById(rootView, id);
      if (offreMonteeEnGammeCarteCTATextView == null) {
        break missingId;
      }

      id = R.id.offreMonteeEnGammeCarteTextView;
      TextView offreMonteeEnGammeCarteTextView = ViewBindings.findChildViewById(rootView, id);
      if (offreMonteeEnGammeCarteTextView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.virtualCardLayout;
      // This is the last include in the walk. It is checked for presence and then wrapped by
      // VirtualCardBinding.bind, whose exceptions propagate unchanged.
      View virtualCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardLayout == null) {
        break missingId;
      }
      VirtualCardBinding binding_virtualCardLayout = VirtualCardBinding.bind(virtualCardLayout);

      id = R.id.visuelCardImageView;
      ImageView visuelCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (visuelCardImageView == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException. The arguments follow the constructor's parameter order, with
      // the three nested bindings passed where their includes were found.
      return new ActivityCardDetailBinding((LinearLayout) rootView, avantagesPremierLayout,
          cardImageView, contactAdvisorButton, binding_detailsCardErrorView,
          entryAssuranceAndAssistanceTravelLayout, entryBlockCardLayout, entryCeilingsLayout,
          entryForeignPaymentLayout, entryLyfPayLayout, entryMobilePaymentWithoutContact,
          entryOnlinePaymentLayout, entryOppositionLayout, entryOptionTravelLayout, entryPaylibLayout,
          entryPaypalLayout, entryPinDigitLayout, errorDescriptionTextView, errorImageView,
          errorTitleTextView, finishTextView, gestionDeLaCarteTextView, helloBankCardBlockGroup,
          helloBankCardBlockView, helloBankTextView, binding_includeToolbar, ineligibleMessageTextView,
          mobilePaymentTextView, monteeEnGammeCardImageView, monteeEnGammeCarteLayout,
          nfcOriginCeilingsLayout, offreAdvantagesFirstSentenceTextView,
          offreAdvantagesSecondSentenceTextView, offreMonteeEnGammeCarteCTATextView,
          offreMonteeEnGammeCarteTextView, viewFlipper, binding_virtualCardLayout, visuelCardImageView);
    }
    // For example, if the layout lacks only entryPaylibLayout, the earlier lookups succeed, the
    // break leaves id at R.id.entryPaylibLayout, and the message ends with id/entryPaylibLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException that carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
