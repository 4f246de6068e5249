/*
 * Holds typed references to the views of the activity_card_payment_nfc layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up fourteen required children in a fixed order, wraps the included toolbar
 * in its own ToolbarBinding and returns one holder whose fields never change. Callers use getRoot
 * for the top-level view and reach every other view through the public final fields. A layout that
 * lacks any listed ID, or whose root is not a LinearLayout, makes bind throw instead of returning
 * a partly filled binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/** View Binding giving an access to the elements of the card payment NFC screen. */
public final class CardPaymentNfcBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the root to LinearLayout, so the
   * layout must use that root type.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView checkPaymentNfcRetryTextView;

  @NonNull public final FrameLayout fullScreenLoader;

  /**
   * Not a view but the binding of the included toolbar layout; the toolbar's children are reached
   * through that binding's own fields.
   */
  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final TextView paymentNfcDescriptionTextView;

  @NonNull public final LinearLayout paymentNfcErrorLinearLayout;

  @NonNull public final ImageView paymentNfcImageView;

  @NonNull public final SwitchCompat paymentNfcSwitch;

  @NonNull public final TextView paymentNfcSwitchDescriptionTextView;

  @NonNull public final ViewFlipper paymentNfcSwitchFlipper;

  @NonNull public final TextView paymentNfcSwitchTitleTextView;

  @NonNull public final TextView paymentNfcTitleTextView;

  @NonNull public final ConstraintLayout paymentNfcTopBanner;

  @NonNull public final TextView paymentNfcVirtualCardDescriptionTextView;

  @NonNull public final TextView paymentNfcVirtualCardTitleTextView;

  /**
   * Stores each argument as given, with no null checks; only bind guarantees that every view was
   * found, so code that calls this constructor directly takes on that duty.
   */
  public CardPaymentNfcBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView checkPaymentNfcRetryTextView,
      @NonNull FrameLayout fullScreenLoader,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull TextView paymentNfcDescriptionTextView,
      @NonNull LinearLayout paymentNfcErrorLinearLayout,
      @NonNull ImageView paymentNfcImageView,
      @NonNull SwitchCompat paymentNfcSwitch,
      @NonNull TextView paymentNfcSwitchDescriptionTextView,
      @NonNull ViewFlipper paymentNfcSwitchFlipper,
      @NonNull TextView paymentNfcSwitchTitleTextView,
      @NonNull TextView paymentNfcTitleTextView,
      @NonNull ConstraintLayout paymentNfcTopBanner,
      @NonNull TextView paymentNfcVirtualCardDescriptionTextView,
      @NonNull TextView paymentNfcVirtualCardTitleTextView) {
    this.rootView = rootView;
    this.checkPaymentNfcRetryTextView = checkPaymentNfcRetryTextView;
    this.fullScreenLoader = fullScreenLoader;
    this.includeToolbar = includeToolbar;
    this.paymentNfcDescriptionTextView = paymentNfcDescriptionTextView;
    this.paymentNfcErrorLinearLayout = paymentNfcErrorLinearLayout;
    this.paymentNfcImageView = paymentNfcImageView;
    this.paymentNfcSwitch = paymentNfcSwitch;
    this.paymentNfcSwitchDescriptionTextView = paymentNfcSwitchDescriptionTextView;
    this.paymentNfcSwitchFlipper = paymentNfcSwitchFlipper;
    this.paymentNfcSwitchTitleTextView = paymentNfcSwitchTitleTextView;
    this.paymentNfcTitleTextView = paymentNfcTitleTextView;
    this.paymentNfcTopBanner = paymentNfcTopBanner;
    this.paymentNfcVirtualCardDescriptionTextView = paymentNfcVirtualCardDescriptionTextView;
    this.paymentNfcVirtualCardTitleTextView = paymentNfcVirtualCardTitleTextView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same object stored at
   * construction, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment; the root then gets no LayoutParams
   * from a container until something adds it.
   */
  @NonNull
  public static CardPaymentNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentNfcBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself rather than the parent; a
    // non-null parent only supplies LayoutParams for the root here.
    View root = inflater.inflate(R.layout.activity_card_payment_nfc, parent, false);
    // Attaching by hand keeps the result a binding of the new root; addView is called on parent,
    // so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by ID under rootView, in the order written; the first missing one
   * ends the search and later IDs are never looked up.
   */
  @NonNull
  public static CardPaymentNfcBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names exactly the view that was not found.
    int id;
    // Labelled block: every break jumps past the return below to the one shared failure path after
    // the block.
    missingId:
    {
      id = R.id.checkPaymentNfcRetryTextView;
      TextView checkPaymentNfcRetryTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkPaymentNfcRetryTextView == null) {
        break missingId;
      }

      id = R.id.fullScreenLoader;
      FrameLayout fullScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLoader == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Looked up as a plain View because it is the root of an included layout;
      // ToolbarBinding.bind resolves that layout's children and can throw on its own missing IDs
      // before this method finishes.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.paymentNfcDescriptionTextView;
      TextView paymentNfcDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentNfcErrorLinearLayout;
      LinearLayout paymentNfcErrorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcErrorLinearLayout == null) {
        break missingId;
      }

      id = R.id.paymentNfcImageView;
      ImageView paymentNfcImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcImageView == null) {
        break missingId;
      }

      id = R.id.paymentNfcSwitch;
      SwitchCompat paymentNfcSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcSwitch == null) {
        break missingId;
      }

      id = R.id.paymentNfcSwitchDescriptionTextView;
      TextView paymentNfcSwitchDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcSwitchDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentNfcSwitchFlipper;
      ViewFlipper paymentNfcSwitchFlipper = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcSwitchFlipper == null) {
        break missingId;
      }

      id = R.id.paymentNfcSwitchTitleTextView;
      TextView paymentNfcSwitchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcSwitchTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentNfcTitleTextView;
      TextView paymentNfcTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentNfcTopBanner;
      ConstraintLayout paymentNfcTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcTopBanner == null) {
        break missingId;
      }

      id = R.id.paymentNfcVirtualCardDescriptionTextView;
      TextView paymentNfcVirtualCardDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcVirtualCardDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentNfcVirtualCardTitleTextView;
      TextView paymentNfcVirtualCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentNfcVirtualCardTitleTextView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root is another
      // type, even after all fourteen lookups succeeded.
      return new CardPaymentNfcBinding(
              (LinearLayout) rootView,
              checkPaymentNfcRetryTextView,
              fullScreenLoader,
              binding_includeToolbar,
              paymentNfcDescriptionTextView,
              paymentNfcErrorLinearLayout,
              paymentNfcImageView,
              paymentNfcSwitch,
              paymentNfcSwitchDescriptionTextView,
              paymentNfcSwitchFlipper,
              paymentNfcSwitchTitleTextView,
              paymentNfcTitleTextView,
              paymentNfcTopBanner,
              paymentNfcVirtualCardDescriptionTextView,
              paymentNfcVirtualCardTitleTextView);
    }
    // Turns the numeric ID of the failed lookup into its resource name, for example
    // net.norvemex.mescomptes:id/paymentNfcSwitch if that switch was absent, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all, never one with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
