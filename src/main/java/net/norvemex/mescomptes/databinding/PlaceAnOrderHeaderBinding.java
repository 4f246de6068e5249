/*
 * Binds an order-placement header under a ConstraintLayout root. The header has a name, code and
 * date, a main value with unit and percentage, and buy and sell fields each with a value. It also
 * has two LinearLayouts and a plain View, placeAnOrderHeaderVerticalView. bind searches for all
 * thirteen children one after another and constructs the binding only when every one was found;
 * the constructor stores them unchecked. A missing child ends the search and is reported by its
 * resource name in a NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PlaceAnOrderHeaderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Paired by name with placeAnOrderHeaderBuyValue. The binding sets no text on either, so filling
   * them is up to the caller.
   */
  @NonNull
  public final TextView placeAnOrderHeaderBuy;

  @NonNull
  public final TextView placeAnOrderHeaderBuyValue;

  @NonNull
  public final TextView placeAnOrderHeaderCode;

  @NonNull
  public final TextView placeAnOrderHeaderDate;

  @NonNull
  public final TextView placeAnOrderHeaderName;

  /**
   * Same pairing as on the buy side: placeAnOrderHeaderSell with placeAnOrderHeaderSellValue.
   */
  @NonNull
  public final TextView placeAnOrderHeaderSell;

  @NonNull
  public final TextView placeAnOrderHeaderSellValue;

  /**
   * This layout and placeAnOrderHeaderSubValueLayout are bound as containers only; their children
   * are not exposed here.
   */
  @NonNull
  public final LinearLayout placeAnOrderHeaderSubSubValueLayout;

  @NonNull
  public final LinearLayout placeAnOrderHeaderSubValueLayout;

  /**
   * Unit and percentage have their own TextViews, next to this main value field.
   */
  @NonNull
  public final TextView placeAnOrderHeaderValue;

  @NonNull
  public final TextView placeAnOrderHeaderValuePercentage;

  @NonNull
  public final TextView placeAnOrderHeaderValueUnity;

  /**
   * Plain View type, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View placeAnOrderHeaderVerticalView;

  /**
   * Takes thirteen views plus the root, in the same order bind passes them. The constructor checks
   * nothing, so direct callers must supply non-null views themselves.
   */
  public PlaceAnOrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView placeAnOrderHeaderBuy, @NonNull TextView placeAnOrderHeaderBuyValue,
      @NonNull TextView placeAnOrderHeaderCode, @NonNull TextView placeAnOrderHeaderDate,
      @NonNull TextView placeAnOrderHeaderName, @NonNull TextView placeAnOrderHeaderSell,
      @NonNull TextView placeAnOrderHeaderSellValue,
      @NonNull LinearLayout placeAnOrderHeaderSubSubValueLayout,
      @NonNull LinearLayout placeAnOrderHeaderSubValueLayout,
      @NonNull TextView placeAnOrderHeaderValue,
      @NonNull TextView placeAnOrderHeaderValuePercentage,
      @NonNull TextView placeAnOrderHeaderValueUnity, @NonNull View placeAnOrderHeaderVerticalView) {
    this.rootView = rootView;
    this.placeAnOrderHeaderBuy = placeAnOrderHeaderBuy;
    this.placeAnOrderHeaderBuyValue = placeAnOrderHeaderBuyValue;
    this.placeAnOrderHeaderCode = placeAnOrderHeaderCode;
    this.placeAnOrderHeaderDate = placeAnOrderHeaderDate;
    this.placeAnOrderHeaderName = placeAnOrderHeaderName;
    this.placeAnOrderHeaderSell = placeAnOrderHeaderSell;
    this.placeAnOrderHeaderSellValue = placeAnOrderHeaderSellValue;
    this.placeAnOrderHeaderSubSubValueLayout = placeAnOrderHeaderSubSubValueLayout;
    this.placeAnOrderHeaderSubValueLayout = placeAnOrderHeaderSubValueLayout;
    this.placeAnOrderHeaderValue = placeAnOrderHeaderValue;
    this.placeAnOrderHeaderValuePercentage = placeAnOrderHeaderValuePercentage;
    this.placeAnOrderHeaderValueUnity = placeAnOrderHeaderValueUnity;
    this.placeAnOrderHeaderVerticalView = placeAnOrderHeaderVerticalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceAnOrderHeaderBinding bind(@NonNull View rootView) {
    // id records the child being searched. The order is alphabetical by id name, and it decides
    // which failure is reported. With both Date and Value absent, the break happens at Date, so
    // the message names placeAnOrderHeaderDate.
    int id;
    missingId: {
      id = R.id.placeAnOrderHeaderBuy;
      TextView placeAnOrderHeaderBuy = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderBuy == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderBuyValue;
      TextView placeAnOrderHeaderBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderBuyValue == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderCode;
      TextView placeAnOrderHeaderCode = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderCode == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderDate;
      TextView placeAnOrderHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderDate == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderName;
      TextView placeAnOrderHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderName == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderSell;
      TextView placeAnOrderHeaderSell = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderSell == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderSellValue;
      TextView placeAnOrderHeaderSellValue = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderSellValue == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderSubSubValueLayout;
      // Both LinearLayouts are found by id anywhere below the root, whatever their nesting.
      LinearLayout placeAnOrderHeaderSubSubValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderSubSubValueLayout == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderSubValueLayout;
      LinearLayout placeAnOrderHeaderSubValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderSubValueLayout == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderValue;
      TextView placeAnOrderHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderValue == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderValuePercentage;
      TextView placeAnOrderHeaderValuePercentage = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderValuePercentage == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderValueUnity;
      TextView placeAnOrderHeaderValueUnity = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderValueUnity == null) {
        break missingId;
      }

      id = R.id.placeAnOrderHeaderVerticalView;
      // Last lookup; if it succeeds, every field of the binding is non-null.
      View placeAnOrderHeaderVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderHeaderVerticalView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the final check; a root of another class throws
      // ClassCastException after all children were found.
      return new PlaceAnOrderHeaderBinding((ConstraintLayout) rootView, placeAnOrderHeaderBuy,
          placeAnOrderHeaderBuyValue, placeAnOrderHeaderCode, placeAnOrderHeaderDate,
          placeAnOrderHeaderName, placeAnOrderHeaderSell, placeAnOrderHeaderSellValue,
          placeAnOrderHeaderSubSubValueLayout, placeAnOrderHeaderSubValueLayout,
          placeAnOrderHeaderValue, placeAnOrderHeaderValuePercentage, placeAnOrderHeaderValueUnity,
          placeAnOrderHeaderVerticalView);
    }
    // Reached only through a break, when id still names the missing child; getResourceName gives
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
