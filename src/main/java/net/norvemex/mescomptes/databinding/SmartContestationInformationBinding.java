/*
 * Binds an information layout to typed final fields: three groups of icon, title and body, two
 * guidelines and a heading. bind takes an already inflated ConstraintLayout root, resolves twelve
 * child ids in a fixed order, and hands the views to the constructor. No inflate is offered, so
 * the caller must inflate or obtain the root first. getRoot returns that root unchanged.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SmartContestationInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.smartContestationInformationCancelCardTransactionCheck. Each Icon field comes
   * from an id with no Icon suffix, while the Body and Title fields match their id endings.
   */
  @NonNull
  public final ImageView cancelCardTransactionCheckIcon;

  @NonNull
  public final TextView cancelCardTransactionCheckBody;

  @NonNull
  public final TextView cancelCardTransactionCheckTitle;

  @NonNull
  public final ImageView cancelCardTransactionOperationIcon;

  @NonNull
  public final TextView cancelCardTransactionOperationBody;

  @NonNull
  public final TextView cancelCardTransactionOperationTitle;

  @NonNull
  public final ImageView cancelCardTransactionProofIcon;

  @NonNull
  public final TextView cancelCardTransactionProofBody;

  @NonNull
  public final TextView cancelCardTransactionProofTitle;

  /**
   * Guidelines are bound like any other child, so they must carry these ids in the layout even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Bound from R.id.smartContestationInformationTitle, the last id bind looks up.
   */
  @NonNull
  public final TextView title;

  /**
   * Body and title are both TextView, so swapping them in a call still compiles. The order bind
   * uses is icon, body, title for each group, then both guidelines, then the heading.
   */
  public SmartContestationInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelCardTransactionCheckIcon,
      @NonNull TextView cancelCardTransactionCheckBody,
      @NonNull TextView cancelCardTransactionCheckTitle,
      @NonNull ImageView cancelCardTransactionOperationIcon,
      @NonNull TextView cancelCardTransactionOperationBody,
      @NonNull TextView cancelCardTransactionOperationTitle,
      @NonNull ImageView cancelCardTransactionProofIcon,
      @NonNull TextView cancelCardTransactionProofBody,
      @NonNull TextView cancelCardTransactionProofTitle, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelCardTransactionCheckIcon = cancelCardTransactionCheckIcon;
    this.cancelCardTransactionCheckBody = cancelCardTransactionCheckBody;
    this.cancelCardTransactionCheckTitle = cancelCardTransactionCheckTitle;
    this.cancelCardTransactionOperationIcon = cancelCardTransactionOperationIcon;
    this.cancelCardTransactionOperationBody = cancelCardTransactionOperationBody;
    this.cancelCardTransactionOperationTitle = cancelCardTransactionOperationTitle;
    this.cancelCardTransactionProofIcon = cancelCardTransactionProofIcon;
    this.cancelCardTransactionProofBody = cancelCardTransactionProofBody;
    this.cancelCardTransactionProofTitle = cancelCardTransactionProofTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The ids carry the smartContestationInformation prefix that the fields drop. Lookups stop at
   * the first null, so when several children are absent only the earliest is named, for example
   * the check icon before the heading.
   */
  @NonNull
  public static SmartContestationInformationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.smartContestationInformationCancelCardTransactionCheck;
      ImageView cancelCardTransactionCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardTransactionCheckIcon == null) {
        break missingId;
      }

      id = R.id.smartContestationInformationCancelCardTransactionCheckBody;
      TextView cancelCardTransactionCheckBody = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardTransactionCheckBody == null) {
        break missingId;
      }

      id = R.id.smartContestationInformationCancelCardTransactionCheckTitle;
      TextView cancelCardTransactionCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardTransactionCheckTitle == null) {
        break missingId;
      }

      // The Operation group follows the Check group, and each group is looked up icon, body,
      // title. A layout lacking a whole group therefore reports that group's icon id.
      id = R.id.smartContestationInformationCancelCardTransactionOperation;
      ImageView cancelCardTransactionOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardTransactionOperationIcon == null) {
        break missingId;
      }

      id = R.id.smartContestationInformationCancelCardTransactionOperationBody;
      TextView cancelCardTransactionOperationBody = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardTransactionOperationBody == null) {
        break missingId;
      }

      id = R.id.smartContestationInformationCancelCardTransactionOperationTitle;
      TextView cancelCardTransactionOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardTransactionOperationTitle == null) {
        break missingId;
      }

      id = R.id.smartContestationInformationCancelCardTransactionProof;
      ImageView cancelCardTransactionProofIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardTransactionProofIcon == null) {
        break missingId;
      }

      id = R.id.smartContestationInformationCancelCardTransactionProofBody;
      TextView cancelCardTransactionProofBody = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardTransactionProofBody == null) {
        break missingId;
      }

      id = R.id.smartContestationInformationCancelCardTransactionProofTitle;
      TextView cancelCardTransactionProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardTransactionProofTitle == null) {
        break missingId;
      }

      // The guideline lookups come after all nine group views, so a missing guideline is reported
      // only when every group view was found.
      id = R.id.smartContestationInformationGuidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.smartContestationInformationGuidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.smartContestationInformationTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, and only
      // after all twelve lookups have succeeded.
      return new SmartContestationInformationBinding((ConstraintLayout) rootView,
          cancelCardTransactionCheckIcon, cancelCardTransactionCheckBody,
          cancelCardTransactionCheckTitle, cancelCardTransactionOperationIcon,
          cancelCardTransactionOperationBody, cancelCardTransactionOperationTitle,
          cancelCardTransactionProofIcon, cancelCardTransactionProofBody,
          cancelCardTransactionProofTitle, guidelineLeft, guidelineRight, title);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName gives its full
    // name, such as one ending in id/smartContestationInformationGuidelineRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
