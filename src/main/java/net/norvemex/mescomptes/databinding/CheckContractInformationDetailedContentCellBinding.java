/*
 * Binds a two-text cell, made of a details label and its value, under a LinearLayout root. Both
 * inflate overloads end in bind. bind finds both text views by ID, throws with the first missing
 * ID, and otherwise wraps them with the root.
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

/**
 * CheckContractInformationDetailedContentCellBinding.
 *
 * Binding class for layout econsentement_v2_check_contract_information_detailed_content_cell.xml.
 */
public final class CheckContractInformationDetailedContentCellBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final TextView valueTextView;

  public CheckContractInformationDetailedContentCellBinding(@NonNull final LinearLayout root,
      @NonNull final TextView detailsTextView, @NonNull final TextView valueTextView) {
    this.root = root;
    this.detailsTextView = detailsTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static CheckContractInformationDetailedContentCellBinding bind(
      @NonNull final View view) {
    // The fields are named detailsTextView and valueTextView, while the IDs carry a detailed
    // prefix. If the details view is missing, id stays R.id.detailedDetailsTextView and the second
    // lookup is skipped.
    var id = R.id.detailedDetailsTextView;
    final TextView detailedDetailsTextView = (TextView) ViewBindings.findChildViewById(view, R.id.detailedDetailsTextView);
    if (detailedDetailsTextView != null) {
      id = R.id.detailedValueTextView;
      final TextView detailedValueTextView = (TextView) ViewBindings.findChildViewById(view, R.id.detailedValueTextView);
      if (detailedValueTextView != null) {
        return new CheckContractInformationDetailedContentCellBinding((LinearLayout) view, detailedDetailsTextView, detailedValueTextView);
      }
    }
    final var resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static CheckContractInformationDetailedContentCellBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, 
      final boolean attachToParent) {
    // false makes the inflater return the cell instead of parent. The cell is added with addView
    // only when attachToParent is true, which needs a non-null parent.
    final var root = inflater.inflate(R.layout.econsentement_v2_check_contract_information_detailed_content_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CheckContractInformationDetailedContentCellBinding.bind(root);
  }

  @NonNull
  public static CheckContractInformationDetailedContentCellBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, so the cell root
    // is created without them and stays detached until the caller adds it.
    return CheckContractInformationDetailedContentCellBinding.inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
