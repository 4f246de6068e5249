/*
 * Binds the activity_unit_international_transfer_summary layout, rooted in a ViewFlipper, to typed
 * fields. inflate builds the layout and hands its root to bind. bind looks up eight children by id
 * in order and turns the two includes into their own binding classes as soon as each is found. It
 * fails with a NullPointerException naming the first id it cannot find. contentFlipper is the root
 * itself, so it and rootView share one ViewFlipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class UnitInternationalTransferSummaryBinding implements ViewBinding {

  @NonNull
  public final ViewFlipper rootView;

  /**
   * Binding of the included share template, built by InternationalTransferSummaryShareBinding.bind
   * from the child under R.id.includeInternationalTransferShareTemplate.
   */
  @NonNull
  public final InternationalTransferSummaryShareBinding includeInternationalTransferShareTemplate;

  /**
   * Binding of the included summary layout; its class, InternationalTransferSummaryBinding, is a
   * different type from this one.
   */
  @NonNull
  public final InternationalTransferSummaryBinding includeInternationalTransferSummaryInfo;

  @NonNull
  public final Button internationalTransferSummaryFinishButton;

  /**
   * A view from the Lottie library. The layout must declare this class under its id, or the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView internationalTransferSummaryLottieAnimationView;

  @NonNull
  public final NestedScrollView internationalTransferSummaryScrollView;

  @NonNull
  public final TextView internationalTransferSummarySecurityChecksTextView;

  @NonNull
  public final Button internationalTransferSummaryShareButton;

  @NonNull
  public final TextView internationalTransferSummaryTitleTextView;

  /**
   * Refers to the same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final ViewFlipper contentFlipper;

  /**
   * Arguments are positional, and the two Buttons and two TextViews share types, so swapping them
   * compiles silently. bind passes them in field order.
   */
  public UnitInternationalTransferSummaryBinding(@NonNull ViewFlipper rootView,
      @NonNull InternationalTransferSummaryShareBinding includeInternationalTransferShareTemplate,
      @NonNull InternationalTransferSummaryBinding includeInternationalTransferSummaryInfo,
      @NonNull Button internationalTransferSummaryFinishButton,
      @NonNull LottieAnimationView internationalTransferSummaryLottieAnimationView,
      @NonNull NestedScrollView internationalTransferSummaryScrollView,
      @NonNull TextView internationalTransferSummarySecurityChecksTextView,
      @NonNull Button internationalTransferSummaryShareButton,
      @NonNull TextView internationalTransferSummaryTitleTextView,
      @NonNull ViewFlipper contentFlipper) {
    this.rootView = rootView;
    this.includeInternationalTransferShareTemplate = includeInternationalTransferShareTemplate;
    this.includeInternationalTransferSummaryInfo = includeInternationalTransferSummaryInfo;
    this.internationalTransferSummaryFinishButton = internationalTransferSummaryFinishButton;
    this.internationalTransferSummaryLottieAnimationView = internationalTransferSummaryLottieAnimationView;
    this.internationalTransferSummaryScrollView = internationalTransferSummaryScrollView;
    this.internationalTransferSummarySecurityChecksTextView = internationalTransferSummarySecurityChecksTextView;
    this.internationalTransferSummaryShareButton = internationalTransferSummaryShareButton;
    this.internationalTransferSummaryTitleTextView = internationalTransferSummaryTitleTextView;
    this.contentFlipper = contentFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitInternationalTransferSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitInternationalTransferSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unit_international_transfer_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitInternationalTransferSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only a break can leave this block. A full pass returns the binding from inside it; after a
    // break, id holds the id whose lookup failed.
    missingId: {
      id = R.id.includeInternationalTransferShareTemplate;
      View includeInternationalTransferShareTemplate = ViewBindings.findChildViewById(rootView, id);
      if (includeInternationalTransferShareTemplate == null) {
        break missingId;
      }
      // Converting the include right after its null check means the nested bind only ever gets the
      // found view, and it runs before any later lookup.
      InternationalTransferSummaryShareBinding binding_includeInternationalTransferShareTemplate = InternationalTransferSummaryShareBinding.bind(includeInternationalTransferShareTemplate);

      id = R.id.includeInternationalTransferSummaryInfo;
      View includeInternationalTransferSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInternationalTransferSummaryInfo == null) {
        break missingId;
      }
      InternationalTransferSummaryBinding binding_includeInternationalTransferSummaryInfo = InternationalTransferSummaryBinding.bind(includeInternationalTransferSummaryInfo);

      id = R.id.internationalTransferSummaryFinishButton;
      Button internationalTransferSummaryFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryFinishButton == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryLottieAnimationView;
      LottieAnimationView internationalTransferSummaryLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryScrollView;
      NestedScrollView internationalTransferSummaryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryScrollView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummarySecurityChecksTextView;
      TextView internationalTransferSummarySecurityChecksTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummarySecurityChecksTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareButton;
      Button internationalTransferSummaryShareButton = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareButton == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryTitleTextView;
      TextView internationalTransferSummaryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryTitleTextView == null) {
        break missingId;
      }

      // Done last and with no id set, because the root is not searched for. A root that is not a
      // ViewFlipper throws ClassCastException here, after all eight lookups have succeeded.
      ViewFlipper contentFlipper = (ViewFlipper) rootView;

      // rootView is cast again here and passed alongside contentFlipper, so both fields receive
      // the same object.
      return new UnitInternationalTransferSummaryBinding((ViewFlipper) rootView,
          binding_includeInternationalTransferShareTemplate,
          binding_includeInternationalTransferSummaryInfo,
          internationalTransferSummaryFinishButton,
          internationalTransferSummaryLottieAnimationView,
          internationalTransferSummaryScrollView,
          internationalTransferSummarySecurityChecksTextView,
          internationalTransferSummaryShareButton, internationalTransferSummaryTitleTextView,
          contentFlipper);
    }
    // Example: if internationalTransferSummaryShareButton is absent, six lookups succeed first,
    // and the message ends with id/internationalTransferSummaryShareButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
