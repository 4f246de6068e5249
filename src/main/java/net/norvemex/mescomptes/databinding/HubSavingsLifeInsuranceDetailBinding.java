/*
 * Inflates or wraps the layout activity_hub_savings_life_insurance_detail. Its LinearLayout root
 * contains a ViewFlipper, an error FrameLayout, a CategoryDonut, several label and value text
 * views with their row containers, and a toolbar reached through a nested ToolbarBinding. inflate
 * always ends in bind, which resolves every child by id and either returns a fully set binding or
 * throws with the name of the first required id it could not find. DonutLinearLayout is the one
 * field looked up without a check, so it may be null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ui.view.CategoryDonut;

import net.norvemex.mescomptes.R;

public final class HubSavingsLifeInsuranceDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only nullable field. bind stores whatever its lookup returns, so callers must null-check
   * it before use.
   */
  @Nullable
  public final LinearLayout DonutLinearLayout;

  @NonNull
  public final TextView contractDateLabelTextView;

  @NonNull
  public final TextView contractDateTextView;

  @NonNull
  public final FrameLayout errorLayout;

  /**
   * Holds a nested binding rather than a view. It is created by ToolbarBinding.bind on the view
   * whose id is include.
   */
  @NonNull
  public final ToolbarBinding include;

  /**
   * CategoryDonut is resolved like any other child. A view with this id but of another class fails
   * with ClassCastException.
   */
  @NonNull
  public final CategoryDonut lifeInsuranceDonut;

  @NonNull
  public final TextView ownerLabelTextView;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final LinearLayout periodicityLayout;

  @NonNull
  public final TextView periodicityTextView;

  @NonNull
  public final LinearLayout regularPaymentRawAmountLayout;

  @NonNull
  public final TextView regularPaymentRawAmountTextView;

  /**
   * A descendant found by id, not the root. The root stays the LinearLayout held in rootView.
   */
  @NonNull
  public final ViewFlipper rootViewFlipper;

  @NonNull
  public final LinearLayout supportsContainer;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView totalStaticTextView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView valorisationTextView;

  @NonNull
  public final TextView valorisationValueTextView;

  public HubSavingsLifeInsuranceDetailBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout DonutLinearLayout, @NonNull TextView contractDateLabelTextView,
      @NonNull TextView contractDateTextView, @NonNull FrameLayout errorLayout,
      @NonNull ToolbarBinding include, @NonNull CategoryDonut lifeInsuranceDonut,
      @NonNull TextView ownerLabelTextView, @NonNull TextView ownerTextView,
      @NonNull LinearLayout periodicityLayout, @NonNull TextView periodicityTextView,
      @NonNull LinearLayout regularPaymentRawAmountLayout,
      @NonNull TextView regularPaymentRawAmountTextView, @NonNull ViewFlipper rootViewFlipper,
      @NonNull LinearLayout supportsContainer, @NonNull LinearLayout topContainer,
      @NonNull TextView totalStaticTextView, @NonNull TextView totalTextView,
      @NonNull TextView valorisationTextView, @NonNull TextView valorisationValueTextView) {
    this.rootView = rootView;
    this.DonutLinearLayout = DonutLinearLayout;
    this.contractDateLabelTextView = contractDateLabelTextView;
    this.contractDateTextView = contractDateTextView;
    this.errorLayout = errorLayout;
    this.include = include;
    this.lifeInsuranceDonut = lifeInsuranceDonut;
    this.ownerLabelTextView = ownerLabelTextView;
    this.ownerTextView = ownerTextView;
    this.periodicityLayout = periodicityLayout;
    this.periodicityTextView = periodicityTextView;
    this.regularPaymentRawAmountLayout = regularPaymentRawAmountLayout;
    this.regularPaymentRawAmountTextView = regularPaymentRawAmountTextView;
    this.rootViewFlipper = rootViewFlipper;
    this.supportsContainer = supportsContainer;
    this.topContainer = topContainer;
    this.totalStaticTextView = totalStaticTextView;
    this.totalTextView = totalTextView;
    this.valorisationTextView = valorisationTextView;
    this.valorisationValueTextView = valorisationValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubSavingsLifeInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The root's XML layout parameters are then
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubSavingsLifeInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout root rather than the parent. When
    // attaching is wanted it is done below with addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_hub_savings_life_insurance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, except DonutLinearLayout, which comes first and is the only one
   * unguarded. For example, if both contract date views exist but errorLayout does not, id equals
   * R.id.errorLayout when the block breaks, and the message names it. Nothing after errorLayout is
   * checked.
   */
  @NonNull
  public static HubSavingsLifeInsuranceDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants.
      LinearLayout DonutLinearLayout = ViewBindings.findChildViewById(rootView, R.id.DonutLinearLayout);

      // From here on, each lookup sets id first and breaks on null. DonutLinearLayout above does
      // neither, so its absence never ends the block or changes what a later error names.
      id = R.id.contractDateLabelTextView;
      TextView contractDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.contractDateTextView;
      TextView contractDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractDateTextView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      // The include view is checked like any other before its nested binding is built, so
      // ToolbarBinding.bind never receives null.
      if (include == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind leaves this method directly, bypassing the
      // missing-id message below.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.lifeInsuranceDonut;
      CategoryDonut lifeInsuranceDonut = ViewBindings.findChildViewById(rootView, id);
      if (lifeInsuranceDonut == null) {
        break missingId;
      }

      id = R.id.ownerLabelTextView;
      TextView ownerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerLabelTextView == null) {
        break missingId;
      }

      id = R.id.ownerTextView;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.periodicityLayout;
      LinearLayout periodicityLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodicityLayout == null) {
        break missingId;
      }

      id = R.id.periodicityTextView;
      TextView periodicityTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodicityTextView == null) {
        break missingId;
      }

      id = R.id.regularPaymentRawAmountLayout;
      LinearLayout regularPaymentRawAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentRawAmountLayout == null) {
        break missingId;
      }

      id = R.id.regularPaymentRawAmountTextView;
      TextView regularPaymentRawAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentRawAmountTextView == null) {
        break missingId;
      }

      id = R.id.rootViewFlipper;
      ViewFlipper rootViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFlipper == null) {
        break missingId;
      }

      id = R.id.supportsContainer;
      LinearLayout supportsContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportsContainer == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.totalStaticTextView;
      TextView totalStaticTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalStaticTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.valorisationTextView;
      TextView valorisationTextView = ViewBindings.findChildViewById(rootView, id);
      if (valorisationTextView == null) {
        break missingId;
      }

      id = R.id.valorisationValueTextView;
      TextView valorisationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valorisationValueTextView == null) {
        break missingId;
      }

      // Several neighbouring parameters share a type, TextView or LinearLayout. A swap in this
      // argument list would still compile, so the order must match the constructor exactly.
      return new HubSavingsLifeInsuranceDetailBinding((LinearLayout) rootView, DonutLinearLayout,
          contractDateLabelTextView, contractDateTextView, errorLayout, binding_include,
          lifeInsuranceDonut, ownerLabelTextView, ownerTextView, periodicityLayout,
          periodicityTextView, regularPaymentRawAmountLayout, regularPaymentRawAmountTextView,
          rootViewFlipper, supportsContainer, topContainer, totalStaticTextView, totalTextView,
          valorisationTextView, valorisationValueTextView);
    }
    // Reached only by a break, so id holds the first required view that was missing.
    // DonutLinearLayout can never be the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
