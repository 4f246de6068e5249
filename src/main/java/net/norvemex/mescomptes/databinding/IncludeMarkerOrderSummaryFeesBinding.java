/*
 * Gives typed access to the views of a fee summary rooted in a ScrollView: a details title, an
 * impact block with its title and info text, one numbered info text, and three containers each
 * paired with a divider. The entry point is bind, which takes an already inflated root and
 * resolves eleven IDs in a fixed order. It either returns an instance with every field set or
 * throws, naming the first ID it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class IncludeMarkerOrderSummaryFeesBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final LinearLayout impactContainer;

  @NonNull
  public final TextView impactInfo;

  @NonNull
  public final TextView impactTitle;

  @NonNull
  public final TextView infoTextView1;

  @NonNull
  public final LinearLayout retrocessionsContainer;

  /**
   * The dividers are stored as plain View, so any view class placed under these IDs is accepted.
   */
  @NonNull
  public final View retrocessionsDivider;

  @NonNull
  public final LinearLayout securityFeesContainer;

  @NonNull
  public final View securityFeesDivider;

  @NonNull
  public final LinearLayout serviceFeesContainer;

  @NonNull
  public final View serviceFeesDivider;

  public IncludeMarkerOrderSummaryFeesBinding(@NonNull ScrollView rootView,
      @NonNull TextView detailsTitle, @NonNull LinearLayout impactContainer,
      @NonNull TextView impactInfo, @NonNull TextView impactTitle,
      @NonNull TextView infoTextView1, @NonNull LinearLayout retrocessionsContainer,
      @NonNull View retrocessionsDivider, @NonNull LinearLayout securityFeesContainer,
      @NonNull View securityFeesDivider, @NonNull LinearLayout serviceFeesContainer,
      @NonNull View serviceFeesDivider) {
    this.rootView = rootView;
    this.detailsTitle = detailsTitle;
    this.impactContainer = impactContainer;
    this.impactInfo = impactInfo;
    this.impactTitle = impactTitle;
    this.infoTextView1 = infoTextView1;
    this.retrocessionsContainer = retrocessionsContainer;
    this.retrocessionsDivider = retrocessionsDivider;
    this.securityFeesContainer = securityFeesContainer;
    this.securityFeesDivider = securityFeesDivider;
    this.serviceFeesContainer = serviceFeesContainer;
    this.serviceFeesDivider = serviceFeesDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMarkerOrderSummaryFeesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so the break at the first null leaves id naming that
    // view for the message after the block. For example, if everything up to
    // retrocessionsContainer is found but retrocessionsDivider is not, the error names
    // retrocessionsDivider.
    missingId: {
      id = R.id.detailsTitle;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.impactContainer;
      // Containers are assigned to LinearLayout variables, so the views under these IDs must be
      // LinearLayout or a subclass, or the generic lookup fails at the assignment with a
      // ClassCastException.
      LinearLayout impactContainer = ViewBindings.findChildViewById(rootView, id);
      if (impactContainer == null) {
        break missingId;
      }

      id = R.id.impactInfo;
      TextView impactInfo = ViewBindings.findChildViewById(rootView, id);
      if (impactInfo == null) {
        break missingId;
      }

      id = R.id.impactTitle;
      TextView impactTitle = ViewBindings.findChildViewById(rootView, id);
      if (impactTitle == null) {
        break missingId;
      }

      id = R.id.infoTextView1;
      TextView infoTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView1 == null) {
        break missingId;
      }

      id = R.id.retrocessionsContainer;
      LinearLayout retrocessionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (retrocessionsContainer == null) {
        break missingId;
      }

      id = R.id.retrocessionsDivider;
      View retrocessionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (retrocessionsDivider == null) {
        break missingId;
      }

      id = R.id.securityFeesContainer;
      LinearLayout securityFeesContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityFeesContainer == null) {
        break missingId;
      }

      id = R.id.securityFeesDivider;
      View securityFeesDivider = ViewBindings.findChildViewById(rootView, id);
      if (securityFeesDivider == null) {
        break missingId;
      }

      id = R.id.serviceFeesContainer;
      LinearLayout serviceFeesContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeesContainer == null) {
        break missingId;
      }

      // This is the last of the eleven required lookups, so reaching the constructor means every
      // child was found.
      id = R.id.serviceFeesDivider;
      View serviceFeesDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeesDivider == null) {
        break missingId;
      }

      // The root is cast to ScrollView rather than searched for, so passing any other view class
      // fails here with a ClassCastException.
      return new IncludeMarkerOrderSummaryFeesBinding((ScrollView) rootView, detailsTitle,
          impactContainer, impactInfo, impactTitle, infoTextView1, retrocessionsContainer,
          retrocessionsDivider, securityFeesContainer, securityFeesDivider, serviceFeesContainer,
          serviceFeesDivider);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
