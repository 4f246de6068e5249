/*
 * Binds the third-step screen of an instant transfer, whose root is a ViewFlipper, to public
 * fields for its title, detail rows, separators, animation, buttons and an included share
 * template. bind checks every required child by id in a fixed order, wraps the included share
 * layout in a ShareDetailsBinding, and builds the binding only when all lookups succeed. Otherwise
 * it throws a NullPointerException naming the first missing id. The inflate overloads create the
 * tree from the layout and pass it to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class InstantTransferStep3Binding implements ViewBinding {
  /**
   * Same object as transferViewFlipper, because bind takes both from the root view.
   */
  public final ViewFlipper rootViewFlipper;

  public final TextView amountTextView;

  public final TextView amountTitleTextView;

  public final LottieAnimationView bubbleLottieView;

  public final TextView executionDateTextView;

  public final TextView executionDateTitleTextView;

  public final TextView feeTextView;

  public final TextView feeTitleTextView;

  /**
   * Nested binding for the included share layout; its views are reached through its own fields.
   */
  public final ShareDetailsBinding transferShareTemplate;

  public final TextView reasonTextView;

  public final TextView reasonTitleTextView;

  public final TextView referenceTextView;

  public final TextView referenceTitleTextView;

  /**
   * A ScrollView found among the root's descendants, distinct from the flipper root returned by
   * getRoot.
   */
  public final ScrollView rootTransferScrollView;

  /**
   * Not looked up by id: it is the root view cast to ViewFlipper, so changing the displayed child
   * through either field acts on the same view.
   */
  public final ViewFlipper transferViewFlipper;

  public final TextView screenTitleTextView;

  /**
   * The six separators are plain View references, each required like the other children.
   */
  public final View separator1;

  public final View separator2;

  public final View separator3;

  public final View separator4;

  public final View separator5;

  public final View separator6;

  public final Button shareButton;

  public final Button terminateButton;

  public final TextView transferTypeTextView;

  public final TextView transferTypeTitleTextView;

  /**
   * Stores every view as given without null checks; bind is the only place in this class that
   * enforces presence, so direct callers must pass non-null views themselves.
   */
  public InstantTransferStep3Binding(ViewFlipper rootView, TextView amountTextView,
      TextView amountTitleTextView, LottieAnimationView bubbleLottieView,
      TextView executionDateTextView, TextView executionDateTitleTextView, TextView feeTextView,
      TextView feeTitleTextView, ShareDetailsBinding transferShareTemplate,
      TextView reasonTextView, TextView reasonTitleTextView, TextView referenceTextView,
      TextView referenceTitleTextView, ScrollView rootTransferScrollView,
      ViewFlipper transferViewFlipper, TextView screenTitleTextView, View separator1,
      View separator2, View separator3, View separator4, View separator5, View separator6,
      Button shareButton, Button terminateButton, TextView transferTypeTextView,
      TextView transferTypeTitleTextView) {
    this.rootViewFlipper = rootView;
    this.amountTextView = amountTextView;
    this.amountTitleTextView = amountTitleTextView;
    this.bubbleLottieView = bubbleLottieView;
    this.executionDateTextView = executionDateTextView;
    this.executionDateTitleTextView = executionDateTitleTextView;
    this.feeTextView = feeTextView;
    this.feeTitleTextView = feeTitleTextView;
    this.transferShareTemplate = transferShareTemplate;
    this.reasonTextView = reasonTextView;
    this.reasonTitleTextView = reasonTitleTextView;
    this.referenceTextView = referenceTextView;
    this.referenceTitleTextView = referenceTitleTextView;
    this.rootTransferScrollView = rootTransferScrollView;
    this.transferViewFlipper = transferViewFlipper;
    this.screenTitleTextView = screenTitleTextView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.shareButton = shareButton;
    this.terminateButton = terminateButton;
    this.transferTypeTextView = transferTypeTextView;
    this.transferTypeTitleTextView = transferTypeTitleTextView;
  }

  /**
   * Returns the same root that bind received, typed as ViewFlipper.
   */
  @Override
  public ViewFlipper getRoot() {
    return rootViewFlipper;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  public static InstantTransferStep3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InstantTransferStep3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With false here the inflater only uses parent for layout parameters; the view is then added
    // manually when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_instant_transfer_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InstantTransferStep3Binding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.amountTitleTextView;
      TextView amountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleTextView == null) {
        break missingId;
      }

      id = R.id.bubbleLottieView;
      LottieAnimationView bubbleLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLottieView == null) {
        break missingId;
      }

      id = R.id.executionDateTextView;
      TextView executionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (executionDateTextView == null) {
        break missingId;
      }

      id = R.id.executionDateTitleTextView;
      TextView executionDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (executionDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.feeTextView;
      TextView feeTextView = ViewBindings.findChildViewById(rootView, id);
      if (feeTextView == null) {
        break missingId;
      }

      id = R.id.feeTitleTextView;
      TextView feeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (feeTitleTextView == null) {
        break missingId;
      }

      // The include is found under the id includeTransferShareTemplate while the field is
      // transferShareTemplate, so a change to the id in the layout must be matched here, not in
      // the field name.
      id = R.id.includeTransferShareTemplate;
      View includeTransferShareTemplate = ViewBindings.findChildViewById(rootView, id);
      if (includeTransferShareTemplate == null) {
        break missingId;
      }
      // Binding the include immediately means its own required-view checks run before the lookups
      // from reasonTextView onward.
      ShareDetailsBinding transferShareTemplate = ShareDetailsBinding.bind(includeTransferShareTemplate);

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.reasonTitleTextView;
      TextView reasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleTextView == null) {
        break missingId;
      }

      id = R.id.referenceTextView;
      TextView referenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (referenceTextView == null) {
        break missingId;
      }

      id = R.id.referenceTitleTextView;
      TextView referenceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (referenceTitleTextView == null) {
        break missingId;
      }

      // This ScrollView is a descendant found by id, not the root of the binding.
      id = R.id.rootTransferScrollView;
      ScrollView rootTransferScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootTransferScrollView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root itself is obtained by
      // casting; a root that is not a ViewFlipper throws ClassCastException here before the
      // remaining lookups.
      ViewFlipper transferViewFlipper = (ViewFlipper) rootView;

      id = R.id.screenTitleTextView;
      TextView screenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (screenTitleTextView == null) {
        break missingId;
      }

      // Separators are fetched as plain View, so any view type carrying these ids satisfies the
      // check.
      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.shareButton;
      // Typed lookups like this one cast the found view, so a view with this id that is not a
      // Button throws ClassCastException rather than reaching the missing-view path.
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.terminateButton;
      Button terminateButton = ViewBindings.findChildViewById(rootView, id);
      if (terminateButton == null) {
        break missingId;
      }

      id = R.id.transferTypeTextView;
      TextView transferTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeTextView == null) {
        break missingId;
      }

      id = R.id.transferTypeTitleTextView;
      TextView transferTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeTitleTextView == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the same object, stored in rootViewFlipper
      // and transferViewFlipper.
      return new InstantTransferStep3Binding((ViewFlipper) rootView, amountTextView,
          amountTitleTextView, bubbleLottieView, executionDateTextView, executionDateTitleTextView,
          feeTextView, feeTitleTextView, transferShareTemplate, reasonTextView, reasonTitleTextView,
          referenceTextView, referenceTitleTextView, rootTransferScrollView, transferViewFlipper,
          screenTitleTextView, separator1, separator2, separator3, separator4, separator5,
          separator6, shareButton, terminateButton, transferTypeTextView, transferTypeTitleTextView);
    }
    // The id reported is the first absent one in lookup order; with both feeTextView and
    // shareButton absent, for example, the message names feeTextView, and getResourceName gives a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
