/*
 * Exposes a ConstraintLayout root and 38 child views as public final fields: label and value
 * TextViews, AmountTextViews, ImageViews, seven plain divider Views, a Group and a nested
 * ConstraintLayout. bind builds it from an already inflated tree. It resolves every id in a fixed
 * order, each one must be present, and it then hands all of them to the constructor in the same
 * order as the fields. The first absent id ends the walk with a NullPointerException naming that
 * id, so no partly filled binding is ever returned. getRoot hands back the root under its concrete
 * type.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

/**
 * Holds no state besides the final view fields, so an instance is fixed once built; binding a
 * different tree needs a new bind call.
 */
public final class PersonalLoanRecapBinding implements ViewBinding {
  /**
   * The top view of the bound tree. It is returned by getRoot, and in bind it is the same object
   * as the View argument after the cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. A visibility set on it is applied to each view
   * it references, so callers can show or hide a set of views through this one field; which views
   * it references is decided by the layout, not here.
   */
  @NonNull
  public final Group insuranceDetailsGroup;

  @NonNull
  public final TextView personalLoanRecapAmountLabelTextView;

  /**
   * AmountTextView comes from a shared UI library and six fields use it. Each of their lookups is
   * typed to it, so the layout must declare that class or a subclass on those ids, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AmountTextView personalLoanRecapAmountTextView;

  /**
   * Dividers are typed as plain View, the widest type, so the layout may use any view class for
   * them; bind still requires each of the seven to exist.
   */
  @NonNull
  public final View personalLoanRecapDivider1;

  @NonNull
  public final View personalLoanRecapDivider2;

  @NonNull
  public final View personalLoanRecapDivider3;

  @NonNull
  public final View personalLoanRecapDivider4;

  @NonNull
  public final View personalLoanRecapDivider5;

  @NonNull
  public final View personalLoanRecapDivider6;

  @NonNull
  public final View personalLoanRecapDivider7;

  @NonNull
  public final TextView personalLoanRecapDurationLabelTextView;

  @NonNull
  public final TextView personalLoanRecapDurationTextView;

  @NonNull
  public final TextView personalLoanRecapFixRateLabelTextView;

  @NonNull
  public final TextView personalLoanRecapFixRateTextView;

  /**
   * Held only as a reference. Nothing in this class attaches listeners to it or to the other two
   * tooltip ImageViews.
   */
  @NonNull
  public final ImageView personalLoanRecapFixRateTooltipImageView;

  /**
   * Held as a plain ConstraintLayout rather than a nested binding. Lookups in bind search the
   * whole tree under the root, so views placed inside this layout are still found by their own
   * ids.
   */
  @NonNull
  public final ConstraintLayout personalLoanRecapInsuranceDetailsConstraintLayout;

  @NonNull
  public final TextView personalLoanRecapInsuranceLabelTextView;

  @NonNull
  public final TextView personalLoanRecapInsuranceTextView;

  /**
   * Distinct from personalLoanRecapTotalCostInsuranceAmountTextView further down. The two names
   * differ only in word order and each resolves its own id, so using one for the other compiles
   * but targets a different view.
   */
  @NonNull
  public final AmountTextView personalLoanRecapInsuranceTotalCostAmountTextView;

  @NonNull
  public final TextView personalLoanRecapInsuranceTotalCostLabelTextView;

  @NonNull
  public final TextView personalLoanRecapLoanTypeLabelTextView;

  @NonNull
  public final TextView personalLoanRecapLoanTypeTextView;

  @NonNull
  public final AmountTextView personalLoanRecapMonthlyCostAmountTextView;

  @NonNull
  public final TextView personalLoanRecapMonthlyCostLabelTextView;

  @NonNull
  public final TextView personalLoanRecapTaeaLabelTextView;

  @NonNull
  public final TextView personalLoanRecapTaeaTextView;

  @NonNull
  public final ImageView personalLoanRecapTaeaTooltipImageView;

  @NonNull
  public final TextView personalLoanRecapTaegRateLabelTextView;

  @NonNull
  public final TextView personalLoanRecapTaegRateTextView;

  @NonNull
  public final ImageView personalLoanRecapTaegRateTooltipImageView;

  /**
   * Three AmountTextView fields share the TotalCost prefix: this one and the Insurance and
   * Interest amounts below. The binding only holds them and computes no total.
   */
  @NonNull
  public final AmountTextView personalLoanRecapTotalCostAmountTextView;

  @NonNull
  public final TextView personalLoanRecapTotalCostFeesLabelTextView;

  @NonNull
  public final TextView personalLoanRecapTotalCostFeesTextView;

  @NonNull
  public final AmountTextView personalLoanRecapTotalCostInsuranceAmountTextView;

  @NonNull
  public final TextView personalLoanRecapTotalCostInsuranceLabelTextView;

  @NonNull
  public final AmountTextView personalLoanRecapTotalCostInterestAmountTextView;

  @NonNull
  public final TextView personalLoanRecapTotalCostInterestLabelTextView;

  @NonNull
  public final TextView personalLoanRecapTotalCostLabelTextView;

  /**
   * Takes the root plus 38 views in the same order as the fields. Twenty of them are TextViews, so
   * two swapped TextView arguments still compile and silently bind each field to the other's view;
   * bind passes them in matching order.
   */
  public PersonalLoanRecapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group insuranceDetailsGroup, @NonNull TextView personalLoanRecapAmountLabelTextView,
      @NonNull AmountTextView personalLoanRecapAmountTextView,
      @NonNull View personalLoanRecapDivider1, @NonNull View personalLoanRecapDivider2,
      @NonNull View personalLoanRecapDivider3, @NonNull View personalLoanRecapDivider4,
      @NonNull View personalLoanRecapDivider5, @NonNull View personalLoanRecapDivider6,
      @NonNull View personalLoanRecapDivider7,
      @NonNull TextView personalLoanRecapDurationLabelTextView,
      @NonNull TextView personalLoanRecapDurationTextView,
      @NonNull TextView personalLoanRecapFixRateLabelTextView,
      @NonNull TextView personalLoanRecapFixRateTextView,
      @NonNull ImageView personalLoanRecapFixRateTooltipImageView,
      @NonNull ConstraintLayout personalLoanRecapInsuranceDetailsConstraintLayout,
      @NonNull TextView personalLoanRecapInsuranceLabelTextView,
      @NonNull TextView personalLoanRecapInsuranceTextView,
      @NonNull AmountTextView personalLoanRecapInsuranceTotalCostAmountTextView,
      @NonNull TextView personalLoanRecapInsuranceTotalCostLabelTextView,
      @NonNull TextView personalLoanRecapLoanTypeLabelTextView,
      @NonNull TextView personalLoanRecapLoanTypeTextView,
      @NonNull AmountTextView personalLoanRecapMonthlyCostAmountTextView,
      @NonNull TextView personalLoanRecapMonthlyCostLabelTextView,
      @NonNull TextView personalLoanRecapTaeaLabelTextView,
      @NonNull TextView personalLoanRecapTaeaTextView,
      @NonNull ImageView personalLoanRecapTaeaTooltipImageView,
      @NonNull TextView personalLoanRecapTaegRateLabelTextView,
      @NonNull TextView personalLoanRecapTaegRateTextView,
      @NonNull ImageView personalLoanRecapTaegRateTooltipImageView,
      @NonNull AmountTextView personalLoanRecapTotalCostAmountTextView,
      @NonNull TextView personalLoanRecapTotalCostFeesLabelTextView,
      @NonNull TextView personalLoanRecapTotalCostFeesTextView,
      @NonNull AmountTextView personalLoanRecapTotalCostInsuranceAmountTextView,
      @NonNull TextView personalLoanRecapTotalCostInsuranceLabelTextView,
      @NonNull AmountTextView personalLoanRecapTotalCostInterestAmountTextView,
      @NonNull TextView personalLoanRecapTotalCostInterestLabelTextView,
      @NonNull TextView personalLoanRecapTotalCostLabelTextView) {
    // Plain assignments with no null checks. The @NonNull annotations are not enforced at runtime,
    // so a direct caller passing null would store it and fail only when the field is used.
    this.rootView = rootView;
    this.insuranceDetailsGroup = insuranceDetailsGroup;
    this.personalLoanRecapAmountLabelTextView = personalLoanRecapAmountLabelTextView;
    this.personalLoanRecapAmountTextView = personalLoanRecapAmountTextView;
    this.personalLoanRecapDivider1 = personalLoanRecapDivider1;
    this.personalLoanRecapDivider2 = personalLoanRecapDivider2;
    this.personalLoanRecapDivider3 = personalLoanRecapDivider3;
    this.personalLoanRecapDivider4 = personalLoanRecapDivider4;
    this.personalLoanRecapDivider5 = personalLoanRecapDivider5;
    this.personalLoanRecapDivider6 = personalLoanRecapDivider6;
    this.personalLoanRecapDivider7 = personalLoanRecapDivider7;
    this.personalLoanRecapDurationLabelTextView = personalLoanRecapDurationLabelTextView;
    this.personalLoanRecapDurationTextView = personalLoanRecapDurationTextView;
    this.personalLoanRecapFixRateLabelTextView = personalLoanRecapFixRateLabelTextView;
    this.personalLoanRecapFixRateTextView = personalLoanRecapFixRateTextView;
    this.personalLoanRecapFixRateTooltipImageView = personalLoanRecapFixRateTooltipImageView;
    this.personalLoanRecapInsuranceDetailsConstraintLayout = personalLoanRecapInsuranceDetailsConstraintLayout;
    this.personalLoanRecapInsuranceLabelTextView = personalLoanRecapInsuranceLabelTextView;
    this.personalLoanRecapInsuranceTextView = personalLoanRecapInsuranceTextView;
    this.personalLoanRecapInsuranceTotalCostAmountTextView = personalLoanRecapInsuranceTotalCostAmountTextView;
    this.personalLoanRecapInsuranceTotalCostLabelTextView = personalLoanRecapInsuranceTotalCostLabelTextView;
    this.personalLoanRecapLoanTypeLabelTextView = personalLoanRecapLoanTypeLabelTextView;
    this.personalLoanRecapLoanTypeTextView = personalLoanRecapLoanTypeTextView;
    this.personalLoanRecapMonthlyCostAmountTextView = personalLoanRecapMonthlyCostAmountTextView;
    this.personalLoanRecapMonthlyCostLabelTextView = personalLoanRecapMonthlyCostLabelTextView;
    this.personalLoanRecapTaeaLabelTextView = personalLoanRecapTaeaLabelTextView;
    this.personalLoanRecapTaeaTextView = personalLoanRecapTaeaTextView;
    this.personalLoanRecapTaeaTooltipImageView = personalLoanRecapTaeaTooltipImageView;
    this.personalLoanRecapTaegRateLabelTextView = personalLoanRecapTaegRateLabelTextView;
    this.personalLoanRecapTaegRateTextView = personalLoanRecapTaegRateTextView;
    this.personalLoanRecapTaegRateTooltipImageView = personalLoanRecapTaegRateTooltipImageView;
    this.personalLoanRecapTotalCostAmountTextView = personalLoanRecapTotalCostAmountTextView;
    this.personalLoanRecapTotalCostFeesLabelTextView = personalLoanRecapTotalCostFeesLabelTextView;
    this.personalLoanRecapTotalCostFeesTextView = personalLoanRecapTotalCostFeesTextView;
    this.personalLoanRecapTotalCostInsuranceAmountTextView = personalLoanRecapTotalCostInsuranceAmountTextView;
    this.personalLoanRecapTotalCostInsuranceLabelTextView = personalLoanRecapTotalCostInsuranceLabelTextView;
    this.personalLoanRecapTotalCostInterestAmountTextView = personalLoanRecapTotalCostInterestAmountTextView;
    this.personalLoanRecapTotalCostInterestLabelTextView = personalLoanRecapTotalCostInterestLabelTextView;
    // Last assignment. After it every field is set, and being final, none can be reassigned.
    this.personalLoanRecapTotalCostLabelTextView = personalLoanRecapTotalCostLabelTextView;
  }

  /**
   * Overrides ViewBinding's View-returning method with the covariant ConstraintLayout type, so
   * callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves all 38 ids against an already inflated tree; it inflates nothing. It does not check
   * that rootView itself is a ConstraintLayout until the final cast. Lookups run top to bottom in
   * the same order as the constructor parameters.
   */
  @NonNull
  public static PersonalLoanRecapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The Group is checked first. Even though it draws nothing, its absence stops bind before
      // any other view is looked for: a layout missing both the Group and divider 3 reports
      // insuranceDetailsGroup.
      id = R.id.insuranceDetailsGroup;
      Group insuranceDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDetailsGroup == null) {
        break missingId;
      }

      // Labels are separate TextViews with their own ids, checked one by one. A label missing from
      // the layout fails bind even if the value view beside it is present.
      id = R.id.personalLoanRecapAmountLabelTextView;
      TextView personalLoanRecapAmountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapAmountLabelTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAmountTextView;
      AmountTextView personalLoanRecapAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapAmountTextView == null) {
        break missingId;
      }

      // Seven divider lookups follow, one per divider. Each is looked up as View, so only its
      // presence matters, not its class.
      id = R.id.personalLoanRecapDivider1;
      View personalLoanRecapDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider1 == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDivider2;
      View personalLoanRecapDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider2 == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDivider3;
      View personalLoanRecapDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider3 == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDivider4;
      View personalLoanRecapDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider4 == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDivider5;
      View personalLoanRecapDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider5 == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDivider6;
      View personalLoanRecapDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider6 == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDivider7;
      View personalLoanRecapDivider7 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider7 == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDurationLabelTextView;
      TextView personalLoanRecapDurationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDurationLabelTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDurationTextView;
      TextView personalLoanRecapDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDurationTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapFixRateLabelTextView;
      TextView personalLoanRecapFixRateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapFixRateLabelTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapFixRateTextView;
      TextView personalLoanRecapFixRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapFixRateTextView == null) {
        break missingId;
      }

      // Image lookups like this one are typed as ImageView. An ImageButton would also pass since
      // it extends ImageView, while a TextView under this id would throw ClassCastException here.
      id = R.id.personalLoanRecapFixRateTooltipImageView;
      ImageView personalLoanRecapFixRateTooltipImageView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapFixRateTooltipImageView == null) {
        break missingId;
      }

      // The nested ConstraintLayout is fetched as a view only and no nested binding is built for
      // it. Any of its children that this class exposes are resolved by their own lookups from the
      // root.
      id = R.id.personalLoanRecapInsuranceDetailsConstraintLayout;
      ConstraintLayout personalLoanRecapInsuranceDetailsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapInsuranceDetailsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapInsuranceLabelTextView;
      TextView personalLoanRecapInsuranceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapInsuranceLabelTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapInsuranceTextView;
      TextView personalLoanRecapInsuranceTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapInsuranceTextView == null) {
        break missingId;
      }

      // As with every AmountTextView lookup, the inferred type makes the cast happen on
      // assignment. A plain TextView declared under this id therefore fails with
      // ClassCastException rather than being treated as missing.
      id = R.id.personalLoanRecapInsuranceTotalCostAmountTextView;
      AmountTextView personalLoanRecapInsuranceTotalCostAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapInsuranceTotalCostAmountTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapInsuranceTotalCostLabelTextView;
      TextView personalLoanRecapInsuranceTotalCostLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapInsuranceTotalCostLabelTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapLoanTypeLabelTextView;
      TextView personalLoanRecapLoanTypeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapLoanTypeLabelTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapLoanTypeTextView;
      TextView personalLoanRecapLoanTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapLoanTypeTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapMonthlyCostAmountTextView;
      AmountTextView personalLoanRecapMonthlyCostAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapMonthlyCostAmountTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapMonthlyCostLabelTextView;
      TextView personalLoanRecapMonthlyCostLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapMonthlyCostLabelTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTaeaLabelTextView;
      TextView personalLoanRecapTaeaLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTaeaLabelTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTaeaTextView;
      TextView personalLoanRecapTaeaTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTaeaTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTaeaTooltipImageView;
      ImageView personalLoanRecapTaeaTooltipImageView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTaeaTooltipImageView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTaegRateLabelTextView;
      TextView personalLoanRecapTaegRateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTaegRateLabelTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTaegRateTextView;
      TextView personalLoanRecapTaegRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTaegRateTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTaegRateTooltipImageView;
      ImageView personalLoanRecapTaegRateTooltipImageView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTaegRateTooltipImageView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTotalCostAmountTextView;
      AmountTextView personalLoanRecapTotalCostAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTotalCostAmountTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTotalCostFeesLabelTextView;
      TextView personalLoanRecapTotalCostFeesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTotalCostFeesLabelTextView == null) {
        break missingId;
      }

      // The fees value is a plain TextView, unlike the total cost amounts around it, so it is not
      // required to be an AmountTextView.
      id = R.id.personalLoanRecapTotalCostFeesTextView;
      TextView personalLoanRecapTotalCostFeesTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTotalCostFeesTextView == null) {
        break missingId;
      }

      // Looks up the TotalCostInsurance amount, not the InsuranceTotalCost one resolved earlier;
      // both ids must exist.
      id = R.id.personalLoanRecapTotalCostInsuranceAmountTextView;
      AmountTextView personalLoanRecapTotalCostInsuranceAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTotalCostInsuranceAmountTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTotalCostInsuranceLabelTextView;
      TextView personalLoanRecapTotalCostInsuranceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTotalCostInsuranceLabelTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTotalCostInterestAmountTextView;
      AmountTextView personalLoanRecapTotalCostInterestAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTotalCostInterestAmountTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapTotalCostInterestLabelTextView;
      TextView personalLoanRecapTotalCostInterestLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTotalCostInterestLabelTextView == null) {
        break missingId;
      }

      // Final check. Once past it all 38 locals are non-null, which lets the constructor call
      // below take them without further tests.
      id = R.id.personalLoanRecapTotalCostLabelTextView;
      TextView personalLoanRecapTotalCostLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapTotalCostLabelTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's type and throws
      // ClassCastException if the layout's root is anything else. The argument order mirrors the
      // constructor exactly.
      return new PersonalLoanRecapBinding((ConstraintLayout) rootView, insuranceDetailsGroup,
          personalLoanRecapAmountLabelTextView, personalLoanRecapAmountTextView,
          personalLoanRecapDivider1, personalLoanRecapDivider2, personalLoanRecapDivider3,
          personalLoanRecapDivider4, personalLoanRecapDivider5, personalLoanRecapDivider6,
          personalLoanRecapDivider7, personalLoanRecapDurationLabelTextView,
          personalLoanRecapDurationTextView, personalLoanRecapFixRateLabelTextView,
          personalLoanRecapFixRateTextView, personalLoanRecapFixRateTooltipImageView,
          personalLoanRecapInsuranceDetailsConstraintLayout, personalLoanRecapInsuranceLabelTextView,
          personalLoanRecapInsuranceTextView, personalLoanRecapInsuranceTotalCostAmountTextView,
          personalLoanRecapInsuranceTotalCostLabelTextView, personalLoanRecapLoanTypeLabelTextView,
          personalLoanRecapLoanTypeTextView, personalLoanRecapMonthlyCostAmountTextView,
          personalLoanRecapMonthlyCostLabelTextView, personalLoanRecapTaeaLabelTextView,
          personalLoanRecapTaeaTextView, personalLoanRecapTaeaTooltipImageView,
          personalLoanRecapTaegRateLabelTextView, personalLoanRecapTaegRateTextView,
          personalLoanRecapTaegRateTooltipImageView, personalLoanRecapTotalCostAmountTextView,
          personalLoanRecapTotalCostFeesLabelTextView, personalLoanRecapTotalCostFeesTextView,
          personalLoanRecapTotalCostInsuranceAmountTextView,
          personalLoanRecapTotalCostInsuranceLabelTextView,
          personalLoanRecapTotalCostInterestAmountTextView,
          personalLoanRecapTotalCostInterestLabelTextView, personalLoanRecapTotalCostLabelTextView);
    }
    // Only reached through a break, so id is one of the 38 ids above. getResourceName turns it
    // into package:id/name form, for example ending in :id/personalLoanRecapDivider3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with a null
    // field. The exception type is NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
