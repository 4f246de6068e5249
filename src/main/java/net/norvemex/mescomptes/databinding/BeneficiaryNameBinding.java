/*
 * Wraps a view that has already been inflated, with a ConstraintLayout root, and exposes its label
 * and value TextViews as typed fields. There is no inflate method here, so bind is the only way
 * in.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BeneficiaryNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  public BeneficiaryNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameLabel,
      @NonNull TextView nameValue) {
    this.rootView = rootView;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryNameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the resource ID
    // that was missing. Lookups run in order, so the first absent view is the one reported.
    missingId: {
      id = R.id.beneficiaryNameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.beneficiaryNameValue;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      return new BeneficiaryNameBinding((ConstraintLayout) rootView, nameLabel, nameValue);
    }
    // getResourceName turns the int into package:type/name form, such as
    // package:id/beneficiaryNameValue when only the value view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
