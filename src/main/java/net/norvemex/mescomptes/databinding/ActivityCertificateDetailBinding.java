/*
 * Gathers typed references to the views of the activity_certificate_detail layout under a
 * LinearLayout root. These are an included toolbar, a scroll view, a view flipper, and label and
 * content text view pairs for certificate, issuer, both validity dates, serial number and subject.
 * Both inflate methods end in bind, which checks each required view in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The five dividers are looked up but
 * never checked, so a layout without them still binds and the matching fields stay null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityCertificateDetailBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the view with id appbar_layout, so the field name and the layout id differ.
   * Renaming either one means updating bind.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final TextView certificateContentTextView;

  @NonNull
  public final TextView certificateDetailLabelTextView;

  @NonNull
  public final ScrollView certificateDetailScrollView;

  @NonNull
  public final TextView certificateLabelTextView;

  /**
   * The dividers are the only nullable fields in this binding. bind stores whatever the lookup
   * returned, so callers must null-check them before use.
   */
  @Nullable
  public final View divider1;

  @Nullable
  public final View divider2;

  @Nullable
  public final View divider3;

  @Nullable
  public final View divider4;

  @Nullable
  public final View divider5;

  @NonNull
  public final TextView issuerContentTextView;

  @NonNull
  public final TextView issuerLabelTextView;

  @NonNull
  public final TextView notAfterDateContentTextView;

  @NonNull
  public final TextView notAfterDateLabelTextView;

  @NonNull
  public final TextView notBeforeDateContentTextView;

  @NonNull
  public final TextView notBeforeDateLabelTextView;

  @NonNull
  public final TextView serialNumberContentTextView;

  @NonNull
  public final TextView serialNumberLabelTextView;

  @NonNull
  public final TextView subjectContentTextView;

  @NonNull
  public final TextView subjectLabelTextView;

  @NonNull
  public final ViewFlipper viewFlipper;

  public ActivityCertificateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding appBar, @NonNull TextView certificateContentTextView,
      @NonNull TextView certificateDetailLabelTextView,
      @NonNull ScrollView certificateDetailScrollView,
      @NonNull TextView certificateLabelTextView, @Nullable View divider1, @Nullable View divider2,
      @Nullable View divider3, @Nullable View divider4, @Nullable View divider5,
      @NonNull TextView issuerContentTextView, @NonNull TextView issuerLabelTextView,
      @NonNull TextView notAfterDateContentTextView, @NonNull TextView notAfterDateLabelTextView,
      @NonNull TextView notBeforeDateContentTextView, @NonNull TextView notBeforeDateLabelTextView,
      @NonNull TextView serialNumberContentTextView, @NonNull TextView serialNumberLabelTextView,
      @NonNull TextView subjectContentTextView, @NonNull TextView subjectLabelTextView,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.certificateContentTextView = certificateContentTextView;
    this.certificateDetailLabelTextView = certificateDetailLabelTextView;
    this.certificateDetailScrollView = certificateDetailScrollView;
    this.certificateLabelTextView = certificateLabelTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.issuerContentTextView = issuerContentTextView;
    this.issuerLabelTextView = issuerLabelTextView;
    this.notAfterDateContentTextView = notAfterDateContentTextView;
    this.notAfterDateLabelTextView = notAfterDateLabelTextView;
    this.notBeforeDateContentTextView = notBeforeDateContentTextView;
    this.notBeforeDateLabelTextView = notBeforeDateLabelTextView;
    this.serialNumberContentTextView = serialNumberContentTextView;
    this.serialNumberLabelTextView = serialNumberLabelTextView;
    this.subjectContentTextView = subjectContentTextView;
    this.subjectLabelTextView = subjectLabelTextView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityCertificateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated LinearLayout rather than
    // the parent. Attaching happens through addView instead, and a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_certificate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each required lookup so a break leaves the
    // missing id in it. For example, if notAfterDateContentTextView is absent, the toolbar and the
    // views found before it are discarded and the exception names that id.
    missingId: {
      // Looked up first, so a missing toolbar is reported before any other missing view.
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the remaining checks, so it is called even when a later
      // required view is missing and the whole bind then throws.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appbarLayout);

      id = R.id.certificateContentTextView;
      TextView certificateContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateContentTextView == null) {
        break missingId;
      }

      id = R.id.certificateDetailLabelTextView;
      TextView certificateDetailLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateDetailLabelTextView == null) {
        break missingId;
      }

      id = R.id.certificateDetailScrollView;
      ScrollView certificateDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (certificateDetailScrollView == null) {
        break missingId;
      }

      id = R.id.certificateLabelTextView;
      TextView certificateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateLabelTextView == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and leave id unchanged. A null result is stored as
      // is rather than ending the block.
      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);

      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);

      View divider3 = ViewBindings.findChildViewById(rootView, R.id.divider3);

      View divider4 = ViewBindings.findChildViewById(rootView, R.id.divider4);

      View divider5 = ViewBindings.findChildViewById(rootView, R.id.divider5);

      id = R.id.issuerContentTextView;
      TextView issuerContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (issuerContentTextView == null) {
        break missingId;
      }

      id = R.id.issuerLabelTextView;
      TextView issuerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (issuerLabelTextView == null) {
        break missingId;
      }

      id = R.id.notAfterDateContentTextView;
      TextView notAfterDateContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (notAfterDateContentTextView == null) {
        break missingId;
      }

      id = R.id.notAfterDateLabelTextView;
      TextView notAfterDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (notAfterDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.notBeforeDateContentTextView;
      TextView notBeforeDateContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (notBeforeDateContentTextView == null) {
        break missingId;
      }

      id = R.id.notBeforeDateLabelTextView;
      TextView notBeforeDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (notBeforeDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.serialNumberContentTextView;
      TextView serialNumberContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberContentTextView == null) {
        break missingId;
      }

      id = R.id.serialNumberLabelTextView;
      TextView serialNumberLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberLabelTextView == null) {
        break missingId;
      }

      id = R.id.subjectContentTextView;
      TextView subjectContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectContentTextView == null) {
        break missingId;
      }

      id = R.id.subjectLabelTextView;
      TextView subjectLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabelTextView == null) {
        break missingId;
      }

      // Checked last; if only the flipper is missing, every other lookup has already succeeded.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and only after all
      // lookups have succeeded.
      return new ActivityCertificateDetailBinding((LinearLayout) rootView, binding_appBar,
          certificateContentTextView, certificateDetailLabelTextView, certificateDetailScrollView,
          certificateLabelTextView, divider1, divider2, divider3, divider4, divider5,
          issuerContentTextView, issuerLabelTextView, notAfterDateContentTextView,
          notAfterDateLabelTextView, notBeforeDateContentTextView, notBeforeDateLabelTextView,
          serialNumberContentTextView, serialNumberLabelTextView, subjectContentTextView,
          subjectLabelTextView, viewFlipper);
    }
    // Reached only through a break, with id holding the required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
