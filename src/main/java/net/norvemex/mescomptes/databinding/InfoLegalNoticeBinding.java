/*
 * Gives typed access to the legal notice screen, whose root is a ViewFlipper. The screen holds
 * eleven HubEntryView entries and two HubGroupLayout containers. inflate creates the screen
 * detached, optionally adds it to parent, and hands the root to bind. bind checks all thirteen IDs
 * in declaration order, then casts the root and builds the binding. If any ID is absent, it throws
 * a NullPointerException naming the first one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.hub.HubEntryView;
import net.norvemex.mescomptes.ui.hub.HubGroupLayout;

/**
 * The {@link androidx.viewbinding.ViewBinding} class associated with {@code fragment_info_legal_notice.xml}
 */
public final class InfoLegalNoticeBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final HubEntryView accessibilitySpaceEntryView;

  @NonNull
  public final HubEntryView casbackCguEntryView;

  @NonNull
  public final HubEntryView casbackGdprEntryView;

  /**
   * Typed as HubGroupLayout rather than HubEntryView; bind requires it to be present just like the
   * entries.
   */
  @NonNull
  public final HubGroupLayout cciLegalMentionContainer;

  @NonNull
  public final HubEntryView claimEntryView;

  @NonNull
  public final HubEntryView cookieEntryView;

  @NonNull
  public final HubEntryView legalMentionEntryView;

  @NonNull
  public final HubEntryView marketLegalMentionEntryView;

  /**
   * Despite its name, this field is typed and bound as a HubEntryView, like the other entry
   * fields.
   */
  @NonNull
  public final HubEntryView personalDataChart;

  /**
   * The second HubGroupLayout field; every other field except the two ViewFlippers is a
   * HubEntryView.
   */
  @NonNull
  public final HubGroupLayout personalDataHubContainer;

  @NonNull
  public final HubEntryView personalDataNotice;

  @NonNull
  public final HubEntryView securityEntryView;

  @NonNull
  public final HubEntryView testWafErrorEntryView;

  /**
   * Same ViewFlipper instance as rootView, because bind passes the cast root for both the first
   * and the last constructor argument.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Takes fifteen references in field order. inflate and bind are the paths that check each one
   * exists, so calling this constructor directly bypasses those checks.
   */
  public InfoLegalNoticeBinding(@NonNull ViewFlipper rootView,
      @NonNull HubEntryView accessibilitySpaceEntryView,
      @NonNull HubEntryView casbackCguEntryView, @NonNull HubEntryView casbackGdprEntryView,
      @NonNull HubGroupLayout cciLegalMentionContainer, @NonNull HubEntryView claimEntryView,
      @NonNull HubEntryView cookieEntryView, @NonNull HubEntryView legalMentionEntryView,
      @NonNull HubEntryView marketLegalMentionEntryView,
      @NonNull HubEntryView personalDataChart,
      @NonNull HubGroupLayout personalDataHubContainer,
      @NonNull HubEntryView personalDataNotice, @NonNull HubEntryView securityEntryView,
      @NonNull HubEntryView testWafErrorEntryView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.accessibilitySpaceEntryView = accessibilitySpaceEntryView;
    this.casbackCguEntryView = casbackCguEntryView;
    this.casbackGdprEntryView = casbackGdprEntryView;
    this.cciLegalMentionContainer = cciLegalMentionContainer;
    this.claimEntryView = claimEntryView;
    this.cookieEntryView = cookieEntryView;
    this.legalMentionEntryView = legalMentionEntryView;
    this.marketLegalMentionEntryView = marketLegalMentionEntryView;
    this.personalDataChart = personalDataChart;
    this.personalDataHubContainer = personalDataHubContainer;
    this.personalDataNotice = personalDataNotice;
    this.securityEntryView = securityEntryView;
    this.testWafErrorEntryView = testWafErrorEntryView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLegalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the explicit addView below controls attaching. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_info_legal_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLegalNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the absent view.
    // For example, if the first twelve IDs resolve but R.id.testWafErrorEntryView does not, that
    // name is the one reported.
    missingId: {
      id = R.id.accessibilitySpaceEntryView;
      // The lookup result is cast to HubEntryView on assignment. A view with this ID but another
      // class throws ClassCastException rather than the missing-view exception.
      HubEntryView accessibilitySpaceEntryView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySpaceEntryView == null) {
        break missingId;
      }

      id = R.id.casbackCguEntryView;
      HubEntryView casbackCguEntryView = ViewBindings.findChildViewById(rootView, id);
      if (casbackCguEntryView == null) {
        break missingId;
      }

      id = R.id.casbackGdprEntryView;
      HubEntryView casbackGdprEntryView = ViewBindings.findChildViewById(rootView, id);
      if (casbackGdprEntryView == null) {
        break missingId;
      }

      id = R.id.cciLegalMentionContainer;
      HubGroupLayout cciLegalMentionContainer = ViewBindings.findChildViewById(rootView, id);
      if (cciLegalMentionContainer == null) {
        break missingId;
      }

      id = R.id.claimEntryView;
      HubEntryView claimEntryView = ViewBindings.findChildViewById(rootView, id);
      if (claimEntryView == null) {
        break missingId;
      }

      id = R.id.cookieEntryView;
      HubEntryView cookieEntryView = ViewBindings.findChildViewById(rootView, id);
      if (cookieEntryView == null) {
        break missingId;
      }

      id = R.id.legalMentionEntryView;
      HubEntryView legalMentionEntryView = ViewBindings.findChildViewById(rootView, id);
      if (legalMentionEntryView == null) {
        break missingId;
      }

      id = R.id.marketLegalMentionEntryView;
      HubEntryView marketLegalMentionEntryView = ViewBindings.findChildViewById(rootView, id);
      if (marketLegalMentionEntryView == null) {
        break missingId;
      }

      id = R.id.personalDataChart;
      HubEntryView personalDataChart = ViewBindings.findChildViewById(rootView, id);
      if (personalDataChart == null) {
        break missingId;
      }

      id = R.id.personalDataHubContainer;
      HubGroupLayout personalDataHubContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalDataHubContainer == null) {
        break missingId;
      }

      id = R.id.personalDataNotice;
      HubEntryView personalDataNotice = ViewBindings.findChildViewById(rootView, id);
      if (personalDataNotice == null) {
        break missingId;
      }

      id = R.id.securityEntryView;
      HubEntryView securityEntryView = ViewBindings.findChildViewById(rootView, id);
      if (securityEntryView == null) {
        break missingId;
      }

      id = R.id.testWafErrorEntryView;
      HubEntryView testWafErrorEntryView = ViewBindings.findChildViewById(rootView, id);
      if (testWafErrorEntryView == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root that is not a ViewFlipper
      // throws ClassCastException here.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      // The cast root is passed twice, as rootView and as viewFlipper.
      return new InfoLegalNoticeBinding(viewFlipper, accessibilitySpaceEntryView,
          casbackCguEntryView, casbackGdprEntryView, cciLegalMentionContainer, claimEntryView,
          cookieEntryView, legalMentionEntryView, marketLegalMentionEntryView, personalDataChart,
          personalDataHubContainer, personalDataNotice, securityEntryView, testWafErrorEntryView,
          viewFlipper);
    }
    // The message joins a fixed prefix with the full resource name of the ID stored in id at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
