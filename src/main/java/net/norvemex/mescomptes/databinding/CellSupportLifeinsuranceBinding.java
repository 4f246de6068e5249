/*
 * Gives typed access to the five child views of the cell_support_lifeinsurance layout, four text
 * views and a colour image, held under a ConstraintLayout root. inflate builds the layout and
 * passes its root to bind. bind finds each child by id, one after another, and either constructs
 * the binding or throws an exception naming the first view it could not find. All six fields are
 * final and set once in the constructor, so a binding returned by bind never holds a null view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellSupportLifeinsuranceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView contractPercentageTextView;

  @NonNull
  public final TextView regularDistributionTextView;

  @NonNull
  public final ImageView supportColorImageView;

  @NonNull
  public final TextView supportLabelTextView;

  public CellSupportLifeinsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView contractPercentageTextView,
      @NonNull TextView regularDistributionTextView, @NonNull ImageView supportColorImageView,
      @NonNull TextView supportLabelTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.contractPercentageTextView = contractPercentageTextView;
    this.regularDistributionTextView = regularDistributionTextView;
    this.supportColorImageView = supportColorImageView;
    this.supportLabelTextView = supportLabelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSupportLifeinsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent; attaching is then done by hand, and parent still supplies the layout params for the
    // root.
    View root = inflater.inflate(R.layout.cell_support_lifeinsurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSupportLifeinsuranceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so at any break id already names the view that was
      // missing.
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.contractPercentageTextView;
      TextView contractPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractPercentageTextView == null) {
        break missingId;
      }

      id = R.id.regularDistributionTextView;
      TextView regularDistributionTextView = ViewBindings.findChildViewById(rootView, id);
      if (regularDistributionTextView == null) {
        break missingId;
      }

      id = R.id.supportColorImageView;
      ImageView supportColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (supportColorImageView == null) {
        break missingId;
      }

      id = R.id.supportLabelTextView;
      TextView supportLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportLabelTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new CellSupportLifeinsuranceBinding((ConstraintLayout) rootView, amountTextView,
          contractPercentageTextView, regularDistributionTextView, supportColorImageView,
          supportLabelTextView);
    }
    // Resolves the numeric id to its resource name, e.g. package:id/supportColorImageView when the
    // image view is the first one absent, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
