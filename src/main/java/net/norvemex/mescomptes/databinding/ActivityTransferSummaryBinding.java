/*
 * Wraps the transfer summary layout, whose root is a ViewFlipper holding two included layouts, two
 * buttons, two guidelines, an animation view and two texts. Both inflate methods end in bind. bind
 * binds each include through its own binding, looks up the remaining children in a fixed order,
 * and throws naming the first missing ID. The root is stored twice, as rootView and as flipper, so
 * both fields refer to the same object. Instances are immutable and only exist fully populated.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class ActivityTransferSummaryBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ShareDetailsBinding includeTransferShareTemplate;

  @NonNull
  public final TransferSummaryInfoBinding includeTransferSummaryInfo;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Guideline transferSummaryEndGuideline;

  @NonNull
  public final Button transferSummaryFinishButton;

  /**
   * Held as the library's LottieAnimationView itself, not through a nested binding.
   */
  @NonNull
  public final LottieAnimationView transferSummaryLottieAnimationView;

  @NonNull
  public final TextView transferSummarySecurityChecksTextView;

  @NonNull
  public final Guideline transferSummaryStartGuideline;

  @NonNull
  public final TextView transferSummaryTitleTextView;

  public ActivityTransferSummaryBinding(@NonNull ViewFlipper rootView,
      @NonNull ShareDetailsBinding includeTransferShareTemplate,
      @NonNull TransferSummaryInfoBinding includeTransferSummaryInfo,
      @NonNull ViewFlipper flipper, @NonNull Button shareButton,
      @NonNull Guideline transferSummaryEndGuideline, @NonNull Button transferSummaryFinishButton,
      @NonNull LottieAnimationView transferSummaryLottieAnimationView,
      @NonNull TextView transferSummarySecurityChecksTextView,
      @NonNull Guideline transferSummaryStartGuideline,
      @NonNull TextView transferSummaryTitleTextView) {
    this.rootView = rootView;
    this.includeTransferShareTemplate = includeTransferShareTemplate;
    this.includeTransferSummaryInfo = includeTransferSummaryInfo;
    this.flipper = flipper;
    this.shareButton = shareButton;
    this.transferSummaryEndGuideline = transferSummaryEndGuideline;
    this.transferSummaryFinishButton = transferSummaryFinishButton;
    this.transferSummaryLottieAnimationView = transferSummaryLottieAnimationView;
    this.transferSummarySecurityChecksTextView = transferSummarySecurityChecksTextView;
    this.transferSummaryStartGuideline = transferSummaryStartGuideline;
    this.transferSummaryTitleTextView = transferSummaryTitleTextView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the ViewFlipper root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_transfer_summary, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the ID that was not found. The flipper
    // step changes no id because it cannot fail on null.
    missingId: {
      id = R.id.includeTransferShareTemplate;
      View includeTransferShareTemplate = ViewBindings.findChildViewById(rootView, id);
      if (includeTransferShareTemplate == null) {
        break missingId;
      }
      // Binding the include right after finding it means a view missing inside it raises that
      // binding's exception before any later ID here is checked.
      ShareDetailsBinding binding_includeTransferShareTemplate = ShareDetailsBinding.bind(includeTransferShareTemplate);

      id = R.id.includeTransferSummaryInfo;
      View includeTransferSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeTransferSummaryInfo == null) {
        break missingId;
      }
      TransferSummaryInfoBinding binding_includeTransferSummaryInfo = TransferSummaryInfoBinding.bind(includeTransferSummaryInfo);

      // A plain cast of the root, with no ID lookup and no null check. A root that is not a
      // ViewFlipper throws ClassCastException here, before shareButton is searched.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.transferSummaryEndGuideline;
      Guideline transferSummaryEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transferSummaryEndGuideline == null) {
        break missingId;
      }

      id = R.id.transferSummaryFinishButton;
      Button transferSummaryFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (transferSummaryFinishButton == null) {
        break missingId;
      }

      id = R.id.transferSummaryLottieAnimationView;
      // The generic lookup is cast to LottieAnimationView on assignment, so a different view type
      // under this ID throws ClassCastException.
      LottieAnimationView transferSummaryLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (transferSummaryLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.transferSummarySecurityChecksTextView;
      TextView transferSummarySecurityChecksTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferSummarySecurityChecksTextView == null) {
        break missingId;
      }

      id = R.id.transferSummaryStartGuideline;
      Guideline transferSummaryStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transferSummaryStartGuideline == null) {
        break missingId;
      }

      id = R.id.transferSummaryTitleTextView;
      TextView transferSummaryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferSummaryTitleTextView == null) {
        break missingId;
      }

      // rootView and flipper both receive the same ViewFlipper.
      return new ActivityTransferSummaryBinding((ViewFlipper) rootView,
          binding_includeTransferShareTemplate, binding_includeTransferSummaryInfo, flipper,
          shareButton, transferSummaryEndGuideline, transferSummaryFinishButton,
          transferSummaryLottieAnimationView, transferSummarySecurityChecksTextView,
          transferSummaryStartGuideline, transferSummaryTitleTextView);
    }
    // Only reached by a break; the integer id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
