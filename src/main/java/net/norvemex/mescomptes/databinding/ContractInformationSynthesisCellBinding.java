/*
 * Binds the econsentement_v2_check_contract_information_synthesis_cell layout, rooted at a
 * LinearLayout, to its single value text view. bind throws a NullPointerException naming
 * valueTextView when that child is absent, and the no-parent inflate overload forwards to the
 * three-argument one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ContractInformationSynthesisCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valueTextView;

  public ContractInformationSynthesisCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractInformationSynthesisCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after valueTextView is found, so a missing child is
      // reported before a wrong root type.
      return new ContractInformationSynthesisCellBinding((LinearLayout) rootView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContractInformationSynthesisCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the cell's root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.econsentement_v2_check_contract_information_synthesis_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractInformationSynthesisCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no layout params are generated from a parent for
    // the root. Any container that later receives the view decides its params.
    return inflate(inflater, null, false);
  }
}
