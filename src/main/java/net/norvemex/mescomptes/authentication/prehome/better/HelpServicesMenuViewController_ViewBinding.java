/*
 * Binds HelpServicesMenuViewController to views found by id in a layout and routes their clicks to
 * its handler methods, using ButterKnife helpers. The constructor needs a view tree that holds
 * every listed id, because each lookup is required. It fills the controller's view fields and
 * keeps its own reference to each clickable view. unbind() undoes this once: it nulls the
 * controller's fields, removes each click listener and drops its own references. A second call
 * throws.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public final class HelpServicesMenuViewController_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind reads null here as the sign that bindings
   * were already cleared.
   */
  public HelpServicesMenuViewController target;

  /**
   * This field and the twelve view fields below hold each clickable view, so unbind can remove its
   * listener.
   */
  public View debitOppositionView;

  public View searchAgencyView;

  public View chatView;

  public View assistanceView;

  public View cookiesView;

  public View acceoView;

  public View accessibilitySpaceView;

  public View endContactDecoView;

  public View cardOppositionView;

  public View followYourDossierView;

  public View legalNoticeView;

    public View legalNoticeMarketView;

  public View partnerBanksView;

  public HelpServicesMenuViewController_ViewBinding(HelpServicesMenuViewController target,
      View source) {
    this.target = target;

    // Bound with no click listener. findRequiredView throws if the id is absent, and its message
    // uses the description string.
    target.callAdvisorView = Utils.findRequiredView(source, R.id.callAdvisorView, "field 'callAdvisorView'");
    View view;
    // The pattern for clickable views: store the view in the controller and in this binding, then
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.debitOppositionView, "field 'debitOppositionView' and method 'onDebitOppositionViewClicked'");
    target.debitOppositionView = view;
    debitOppositionView = view;
    // The listener calls the target captured at construction; unbind removes it, so later clicks
    // no longer reach that controller.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebitOppositionViewClicked();
      }
    });
    // The searchAgencyView id is stored in the controller's searchAgencyTextView field, while this
    // binding keeps it as searchAgencyView.
    view = Utils.findRequiredView(source, R.id.searchAgencyView, "field 'searchAgencyTextView' and method 'onSearchAgencyClicked'");
    target.searchAgencyTextView = view;
    searchAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchAgencyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatView, "field 'chatView' and method 'onChatViewClicked'");
    target.chatView = view;
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatViewClicked();
      }
    });
    // Bound with no listener, so unbind only nulls the controller field.
    target.helpServicesContactView = Utils.findRequiredView(source, R.id.helpServicesContactView, "field 'helpServicesContactView'");
    view = Utils.findRequiredView(source, R.id.assistanceView, "field 'assistanceView' and method 'onDigitalAssistanceClicked'");
    target.assistanceView = view;
    assistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitalAssistanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cookiesView, "field 'cookiesView' and method 'onCookieViewClicked'");
    target.cookiesView = view;
    cookiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCookieViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.acceoView, "field 'acceoView' and method 'onAcceoClicked'");
    target.acceoView = view;
    acceoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceoClicked();
      }
    });
    // Bound with no listener, like callAdvisorView and helpServicesContactView.
    target.cookiesPoliticView = Utils.findRequiredView(source, R.id.cookiesPoliticView, "field 'cookiesPoliticView'");
    view = Utils.findRequiredView(source, R.id.accessibilitySpaceView, "field 'accessibilitySpaceView' and method 'onAccessibilitySpaceViewClicked'");
    target.accessibilitySpaceView = view;
    accessibilitySpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccessibilitySpaceViewClicked();
      }
    });
    // The endAContractDecoTextView id is bound to the endContactDecoView field on both sides.
    view = Utils.findRequiredView(source, R.id.endAContractDecoTextView, "field 'endContactDecoView' and method 'onEndContractViewClicked'");
    target.endContactDecoView = view;
    endContactDecoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndContractViewClicked();
      }
    });
    // From here on, views get only click handlers; the controller has no field for them, so unbind
    // just clears the listener and the local reference.
    view = Utils.findRequiredView(source, R.id.cardOppositionView, "method 'onCardOppositionViewClicked'");
    cardOppositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardOppositionViewClicked();
      }
    });
    // The followYourDossierTextView id is kept as followYourDossierView in this binding.
    view = Utils.findRequiredView(source, R.id.followYourDossierTextView, "method 'onFollowViewClicked'");
    followYourDossierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.legalNoticeView, "method 'onLegalNoticeClicked'");
    legalNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLegalNoticeClicked();
      }
    });

      // Bound the same way as legalNoticeView, with its own handler onLegalNoticeMarketClicked.
      view = Utils.findRequiredView(source, R.id.legalNoticeMarketView, "method 'onLegalNoticeMarketClicked'");
      legalNoticeMarketView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onLegalNoticeMarketClicked();
          }
      });
    view = Utils.findRequiredView(source, R.id.partnerBanksView, "method 'onPartnerBanksClicked'");
    partnerBanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPartnerBanksClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the check and the clearing below work on one value.
    HelpServicesMenuViewController target = this.target;
    // A second unbind() hits this throw, because the line below nulls the field on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These eleven controller fields include the three views bound without listeners; the five
    // listener-only views have no controller field to clear.
    target.callAdvisorView = null;
    target.debitOppositionView = null;
    target.searchAgencyTextView = null;
    target.chatView = null;
    target.helpServicesContactView = null;
    target.assistanceView = null;
    target.cookiesView = null;
    target.acceoView = null;
    target.cookiesPoliticView = null;
    target.accessibilitySpaceView = null;
    target.endContactDecoView = null;

    // Each of the thirteen stored views loses its listener before its reference is dropped.
    debitOppositionView.setOnClickListener(null);
    debitOppositionView = null;
    searchAgencyView.setOnClickListener(null);
    searchAgencyView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    assistanceView.setOnClickListener(null);
    assistanceView = null;
    cookiesView.setOnClickListener(null);
    cookiesView = null;
    acceoView.setOnClickListener(null);
    acceoView = null;
    accessibilitySpaceView.setOnClickListener(null);
    accessibilitySpaceView = null;
    endContactDecoView.setOnClickListener(null);
    endContactDecoView = null;
    cardOppositionView.setOnClickListener(null);
    cardOppositionView = null;
    followYourDossierView.setOnClickListener(null);
    followYourDossierView = null;
    legalNoticeView.setOnClickListener(null);
    legalNoticeView = null;
      legalNoticeMarketView.setOnClickListener(null);
      legalNoticeMarketView = null;
    partnerBanksView.setOnClickListener(null);
    partnerBanksView = null;
  }


}
