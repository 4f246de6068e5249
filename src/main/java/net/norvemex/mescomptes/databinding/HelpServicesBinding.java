/*
 * Binds a help-and-services bottom-sheet layout rooted in a ConstraintLayout to twenty-two fields.
 * Twenty-one of them are children looked up by ID, and one, container, is the root itself cast
 * again. bind walks the IDs in a fixed order, casts the root partway through the sequence, and
 * throws NullPointerException naming the first absent ID. If every lookup succeeds, the
 * constructor stores all references in public final fields for callers to read or wire up.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class HelpServicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView acceoView;

  @NonNull
  public final TextView accessibilitySpaceView;

  @NonNull
  public final TextView assistanceView;

  /**
   * Filled from R.id.bottomSheetArrowButton, not from an ID matching the field name; peekTextView
   * likewise comes from R.id.bottomSheetPeekTextView.
   */
  @NonNull
  public final ImageView arrowButton;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView peekTextView;

  @NonNull
  public final TextView callAdvisorView;

  @NonNull
  public final TextView cardOppositionView;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final TextView cookiesPoliticView;

  @NonNull
  public final TextView cookiesView;

  @NonNull
  public final TextView debitOppositionView;

  @NonNull
  public final TextView endAContractDecoTextView;

  @NonNull
  public final TextView followYourDossierTextView;

  /**
   * This LinearLayout, the FrameLayout and the NestedScrollView below are each found from the root
   * like the TextViews. Their nesting inside one another is therefore never checked here.
   */
  @NonNull
  public final LinearLayout helpServicesContactView;

  @NonNull
  public final FrameLayout helpServicesListView;

  @NonNull
  public final NestedScrollView innerScrollView;

  @NonNull
  public final TextView legalNoticeMarketView;

  @NonNull
  public final TextView legalNoticeView;

  @NonNull
  public final TextView partnerBanksView;

  /**
   * Declared as View, so a child of any class under R.id.peekView is accepted.
   */
  @NonNull
  public final View peekView;

  @NonNull
  public final TextView searchAgencyView;

  /**
   * Parameters follow field order, with container fifth. The values are stored as given, and
   * nothing compares container with rootView.
   */
  public HelpServicesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acceoView,
      @NonNull TextView accessibilitySpaceView, @NonNull TextView assistanceView,
      @NonNull ImageView arrowButton, @NonNull ConstraintLayout container,
      @NonNull TextView peekTextView, @NonNull TextView callAdvisorView,
      @NonNull TextView cardOppositionView, @NonNull TextView chatView,
      @NonNull TextView cookiesPoliticView, @NonNull TextView cookiesView,
      @NonNull TextView debitOppositionView, @NonNull TextView endAContractDecoTextView,
      @NonNull TextView followYourDossierTextView, @NonNull LinearLayout helpServicesContactView,
      @NonNull FrameLayout helpServicesListView, @NonNull NestedScrollView innerScrollView,
      @NonNull TextView legalNoticeMarketView, @NonNull TextView legalNoticeView,
      @NonNull TextView partnerBanksView, @NonNull View peekView,
      @NonNull TextView searchAgencyView) {
    this.rootView = rootView;
    this.acceoView = acceoView;
    this.accessibilitySpaceView = accessibilitySpaceView;
    this.assistanceView = assistanceView;
    this.arrowButton = arrowButton;
    this.container = container;
    this.peekTextView = peekTextView;
    this.callAdvisorView = callAdvisorView;
    this.cardOppositionView = cardOppositionView;
    this.chatView = chatView;
    this.cookiesPoliticView = cookiesPoliticView;
    this.cookiesView = cookiesView;
    this.debitOppositionView = debitOppositionView;
    this.endAContractDecoTextView = endAContractDecoTextView;
    this.followYourDossierTextView = followYourDossierTextView;
    this.helpServicesContactView = helpServicesContactView;
    this.helpServicesListView = helpServicesListView;
    this.innerScrollView = innerScrollView;
    this.legalNoticeMarketView = legalNoticeMarketView;
    this.legalNoticeView = legalNoticeView;
    this.partnerBanksView = partnerBanksView;
    this.peekView = peekView;
    this.searchAgencyView = searchAgencyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order listed. Example: if R.id.chatView is absent, seven lookups succeed
   * and the container cast runs. The eighth lookup then breaks out, and the thirteen lookups after
   * it are skipped. Each typed assignment also casts, so a child of the wrong class throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static HelpServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.acceoView;
      TextView acceoView = ViewBindings.findChildViewById(rootView, id);
      if (acceoView == null) {
        break missingId;
      }

      id = R.id.accessibilitySpaceView;
      TextView accessibilitySpaceView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySpaceView == null) {
        break missingId;
      }

      id = R.id.assistanceView;
      TextView assistanceView = ViewBindings.findChildViewById(rootView, id);
      if (assistanceView == null) {
        break missingId;
      }

      id = R.id.bottomSheetArrowButton;
      ImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      // Placed after the fourth lookup, so a missing acceoView, accessibilitySpaceView,
      // assistanceView or arrow button is reported before a non-ConstraintLayout root fails here.
      // id is not updated by this step.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.bottomSheetPeekTextView;
      TextView peekTextView = ViewBindings.findChildViewById(rootView, id);
      if (peekTextView == null) {
        break missingId;
      }

      id = R.id.callAdvisorView;
      TextView callAdvisorView = ViewBindings.findChildViewById(rootView, id);
      if (callAdvisorView == null) {
        break missingId;
      }

      id = R.id.cardOppositionView;
      TextView cardOppositionView = ViewBindings.findChildViewById(rootView, id);
      if (cardOppositionView == null) {
        break missingId;
      }

      id = R.id.chatView;
      TextView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.cookiesPoliticView;
      TextView cookiesPoliticView = ViewBindings.findChildViewById(rootView, id);
      if (cookiesPoliticView == null) {
        break missingId;
      }

      id = R.id.cookiesView;
      TextView cookiesView = ViewBindings.findChildViewById(rootView, id);
      if (cookiesView == null) {
        break missingId;
      }

      id = R.id.debitOppositionView;
      TextView debitOppositionView = ViewBindings.findChildViewById(rootView, id);
      if (debitOppositionView == null) {
        break missingId;
      }

      id = R.id.endAContractDecoTextView;
      TextView endAContractDecoTextView = ViewBindings.findChildViewById(rootView, id);
      if (endAContractDecoTextView == null) {
        break missingId;
      }

      id = R.id.followYourDossierTextView;
      TextView followYourDossierTextView = ViewBindings.findChildViewById(rootView, id);
      if (followYourDossierTextView == null) {
        break missingId;
      }

      id = R.id.helpServicesContactView;
      LinearLayout helpServicesContactView = ViewBindings.findChildViewById(rootView, id);
      if (helpServicesContactView == null) {
        break missingId;
      }

      id = R.id.helpServicesListView;
      FrameLayout helpServicesListView = ViewBindings.findChildViewById(rootView, id);
      if (helpServicesListView == null) {
        break missingId;
      }

      id = R.id.innerScrollView;
      NestedScrollView innerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (innerScrollView == null) {
        break missingId;
      }

      id = R.id.legalNoticeMarketView;
      TextView legalNoticeMarketView = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticeMarketView == null) {
        break missingId;
      }

      id = R.id.legalNoticeView;
      TextView legalNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticeView == null) {
        break missingId;
      }

      id = R.id.partnerBanksView;
      TextView partnerBanksView = ViewBindings.findChildViewById(rootView, id);
      if (partnerBanksView == null) {
        break missingId;
      }

      // The last two lookups are plain ones; peekView needs no class beyond View, while
      // searchAgencyView must be a TextView.
      id = R.id.peekView;
      View peekView = ViewBindings.findChildViewById(rootView, id);
      if (peekView == null) {
        break missingId;
      }

      id = R.id.searchAgencyView;
      TextView searchAgencyView = ViewBindings.findChildViewById(rootView, id);
      if (searchAgencyView == null) {
        break missingId;
      }

      // Casts the root again, giving the same object already held in container.
      return new HelpServicesBinding((ConstraintLayout) rootView, acceoView, accessibilitySpaceView,
          assistanceView, arrowButton, container, peekTextView, callAdvisorView, cardOppositionView,
          chatView, cookiesPoliticView, cookiesView, debitOppositionView, endAContractDecoTextView,
          followYourDossierTextView, helpServicesContactView, helpServicesListView, innerScrollView,
          legalNoticeMarketView, legalNoticeView, partnerBanksView, peekView, searchAgencyView);
    }
    // id can only hold one of the twenty-one lookup IDs, never one for container, since the cast
    // sets no ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
