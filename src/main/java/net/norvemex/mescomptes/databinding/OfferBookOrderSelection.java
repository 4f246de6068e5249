/*
 * Binds an already inflated view that shows three document titles, each with a checkbox and a
 * convention text, under the ids cif, dici and priips. Only bind is offered, so callers must
 * supply a view that has already been inflated. bind looks up the three titles, then each checkbox
 * and convention pair in cif, dici, priips order, and stops at the first id missing with a
 * NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OfferBookOrderSelection implements ViewBinding {
  /**
   * Same object as container below; both come from casting rootView.
   */
  public final ConstraintLayout root;

  public final TextView cifTitle;

  public final TextView diciTitle;

  public final TextView priipsTitle;

  /**
   * Never looked up by id: bind fills it with the root view itself, so it holds no separate child.
   */
  public final ConstraintLayout container;

  public final CheckBox cifCheckBox;

  public final TextView cifConvention;

  public final CheckBox diciCheckBox;

  public final TextView diciConvention;

  public final CheckBox priipsCheckBox;

  public final TextView priipsConvention;

  public OfferBookOrderSelection(ConstraintLayout root, TextView cifTitle,
      TextView diciTitle, TextView priipsTitle,
      ConstraintLayout container, CheckBox cifCheckBox,
      TextView cifConvention, CheckBox diciCheckBox,
      TextView diciConvention, CheckBox priipsCheckBox,
      TextView priipsConvention) {
    this.root = root;
    this.cifTitle = cifTitle;
    this.diciTitle = diciTitle;
    this.priipsTitle = priipsTitle;
    this.container = container;
    this.cifCheckBox = cifCheckBox;
    this.cifConvention = cifConvention;
    this.diciCheckBox = diciCheckBox;
    this.diciConvention = diciConvention;
    this.priipsCheckBox = priipsCheckBox;
    this.priipsConvention = priipsConvention;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static OfferBookOrderSelection bind(View rootView) {
    int id;
    missingId: {
      id = R.id.consultOfferBookCifTitleTextView;
      TextView cifTitle = ViewBindings.findChildViewById(rootView, id);
      if (cifTitle == null) {
        break missingId;
      }

      id = R.id.consultOfferBookDiciTitleTextView;
      TextView diciTitle = ViewBindings.findChildViewById(rootView, id);
      if (diciTitle == null) {
        break missingId;
      }

      id = R.id.consultOfferBookPriipsTitleTextView;
      TextView priipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (priipsTitle == null) {
        break missingId;
      }

      // The cast sits between the title lookups and the checkbox lookups. A root with a missing
      // title therefore throws NullPointerException before the type is checked, while a wrong root
      // type with all titles present throws ClassCastException before any checkbox is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each checkbox is looked up just before its convention text. For example, if only
      // placeAnOrderDiciCheckBox is missing, the cif pair is found and the error names that
      // checkbox, and the priips views are never searched.
      id = R.id.placeAnOrderCifCheckBox;
      CheckBox cifCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cifCheckBox == null) {
        break missingId;
      }

      id = R.id.placeAnOrderCifConvention;
      TextView cifConvention = ViewBindings.findChildViewById(rootView, id);
      if (cifConvention == null) {
        break missingId;
      }

      id = R.id.placeAnOrderDiciCheckBox;
      CheckBox diciCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (diciCheckBox == null) {
        break missingId;
      }

      id = R.id.placeAnOrderDiciConvention;
      TextView diciConvention = ViewBindings.findChildViewById(rootView, id);
      if (diciConvention == null) {
        break missingId;
      }

      id = R.id.placeAnOrderPriipsCheckBox;
      CheckBox priipsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (priipsCheckBox == null) {
        break missingId;
      }

      id = R.id.placeAnOrderPriipsConvention;
      TextView priipsConvention = ViewBindings.findChildViewById(rootView, id);
      if (priipsConvention == null) {
        break missingId;
      }

      // rootView is cast again here. Because the cast above already succeeded, this one cannot
      // fail, and root and container hold the same view.
      return new OfferBookOrderSelection((ConstraintLayout) rootView, cifTitle, diciTitle,
          priipsTitle, container, cifCheckBox, cifConvention, diciCheckBox, diciConvention,
          priipsCheckBox, priipsConvention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
