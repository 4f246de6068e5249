/*
 * Typed handle to the views of the activity_bourse_transaction_place_an_order layout. bind first
 * casts the root, then looks up fourteen children in order. Nine of them are included layouts
 * wrapped in their own binding classes, each of which checks its own children as it binds. The
 * first missing id ends the lookups and is reported by name in a NullPointerException, so a
 * returned instance has every field set. rootView and rootLayout end up holding the same
 * ConstraintLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PlaceAnOrderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView orderDisclaimerText;

  @NonNull
  public final PlaceAnOrderBinding2 placeAnOrderAccount;

  @NonNull
  public final ProgressBar bodyLoader;

  @NonNull
  public final BuySellRadioBinding buySellButtons;

  /**
   * Filled by OfferBookOrderSelection.bind on the included view, in the same way as the other
   * included bindings.
   */
  @NonNull
  public final OfferBookOrderSelection convention;

  @NonNull
  public final PlaceAnOrderHeaderBinding header;

  @NonNull
  public final ProgressBar headerLoader;

  @NonNull
  public final NegotiationPlaceBinding negotiationPlace;

  @NonNull
  public final EditOrderAmountBinding order;

  @NonNull
  public final DatePickerValidityBinding orderDate;

  @NonNull
  public final OrderTypeLimitThresholdBinding orderType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final Button validateButton;

  public PlaceAnOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView orderDisclaimerText,
      @NonNull PlaceAnOrderBinding2 placeAnOrderAccount, @NonNull ProgressBar bodyLoader,
      @NonNull BuySellRadioBinding buySellButtons, @NonNull OfferBookOrderSelection convention,
      @NonNull PlaceAnOrderHeaderBinding header, @NonNull ProgressBar headerLoader,
      @NonNull NegotiationPlaceBinding negotiationPlace, @NonNull EditOrderAmountBinding order,
      @NonNull DatePickerValidityBinding orderDate, @NonNull OrderTypeLimitThresholdBinding orderType,
      @NonNull ScrollView scrollView, @NonNull ToolbarBinding toolbar,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.orderDisclaimerText = orderDisclaimerText;
    this.placeAnOrderAccount = placeAnOrderAccount;
    this.bodyLoader = bodyLoader;
    this.buySellButtons = buySellButtons;
    this.convention = convention;
    this.header = header;
    this.headerLoader = headerLoader;
    this.negotiationPlace = negotiationPlace;
    this.order = order;
    this.orderDate = orderDate;
    this.orderType = orderType;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceAnOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceAnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when asked, so bind always gets the inflated
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bourse_transaction_place_an_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceAnOrderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that the first missing one can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any id is checked, and the error code below never sees it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // orderDisclaimerText is the first id checked; any null from here on jumps past the return
      // to the code after the block.
      id = R.id.orderDisclaimerText;
      TextView orderDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (orderDisclaimerText == null) {
        break missingId;
      }

      id = R.id.placeAnOrderAccount;
      View placeAnOrderAccount = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderAccount == null) {
        break missingId;
      }
      // Each included binding's bind checks that sub-layout's children and can throw its own
      // missing-view error before the later lookups here run.
      PlaceAnOrderBinding2 binding_placeAnOrderAccount = PlaceAnOrderBinding2.bind(placeAnOrderAccount);

      id = R.id.placeAnOrderBodyLoader;
      ProgressBar bodyLoader = ViewBindings.findChildViewById(rootView, id);
      if (bodyLoader == null) {
        break missingId;
      }

      id = R.id.placeAnOrderBuySellButtons;
      View buySellButtons = ViewBindings.findChildViewById(rootView, id);
      if (buySellButtons == null) {
        break missingId;
      }
      BuySellRadioBinding binding_buySellButtons = BuySellRadioBinding.bind(buySellButtons);

      id = R.id.placeAnOrderConvention;
      View convention = ViewBindings.findChildViewById(rootView, id);
      if (convention == null) {
        break missingId;
      }
      OfferBookOrderSelection binding_convention = OfferBookOrderSelection.bind(convention);

      id = R.id.placeAnOrderHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      PlaceAnOrderHeaderBinding binding_header = PlaceAnOrderHeaderBinding.bind(header);

      id = R.id.placeAnOrderHeaderLoader;
      ProgressBar headerLoader = ViewBindings.findChildViewById(rootView, id);
      if (headerLoader == null) {
        break missingId;
      }

      id = R.id.placeAnOrderNegotiationPlace;
      View negotiationPlace = ViewBindings.findChildViewById(rootView, id);
      if (negotiationPlace == null) {
        break missingId;
      }
      NegotiationPlaceBinding binding_negotiationPlace = NegotiationPlaceBinding.bind(negotiationPlace);

      id = R.id.placeAnOrderOrder;
      View order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }
      EditOrderAmountBinding binding_order = EditOrderAmountBinding.bind(order);

      id = R.id.placeAnOrderOrderDate;
      View orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }
      DatePickerValidityBinding binding_orderDate = DatePickerValidityBinding.bind(orderDate);

      id = R.id.placeAnOrderOrderType;
      View orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }
      OrderTypeLimitThresholdBinding binding_orderType = OrderTypeLimitThresholdBinding.bind(orderType);

      id = R.id.placeAnOrderScrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.placeAnOrderToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.placeAnOrderValidateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // This repeats the cast made at the top and cannot fail here; rootView and rootLayout
      // receive the same instance.
      return new PlaceAnOrderBinding((ConstraintLayout) rootView, rootLayout, orderDisclaimerText,
          binding_placeAnOrderAccount, bodyLoader, binding_buySellButtons, binding_convention,
          binding_header, headerLoader, binding_negotiationPlace, binding_order, binding_orderDate,
          binding_orderType, scrollView, binding_toolbar, validateButton);
    }
    // Example: with every view present except placeAnOrderToolbar, the lookups pass from
    // orderDisclaimerText through placeAnOrderScrollview, break at the toolbar, and the message
    // names R.id.placeAnOrderToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
