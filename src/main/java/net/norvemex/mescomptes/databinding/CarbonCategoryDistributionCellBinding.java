/*
 * Binds the cell_carbon_category_distribution layout, whose root is a ConstraintLayout, to typed
 * references for two plain views, an image view and two text views. inflate creates the layout
 * detached, attaches it to parent when asked, and hands its root to bind; bind may also be called
 * on a root created elsewhere. The five lookups run in a fixed order, and the first absent id ends
 * binding with a NullPointerException carrying that id's resource name. Nothing is computed beyond
 * finding the views, so the object is only a holder of child references.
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

public final class CarbonCategoryDistributionCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup; the same holds
   * for the front view below.
   */
  @NonNull
  public final View carbonConsumptionCategoryBackgroundView;

  @NonNull
  public final View carbonConsumptionCategoryFrontView;

  @NonNull
  public final ImageView carbonConsumptionCategoryImageView;

  @NonNull
  public final TextView carbonConsumptionCategoryTextView;

  @NonNull
  public final TextView carbonConsumptionTonTextView;

  public CarbonCategoryDistributionCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull View carbonConsumptionCategoryBackgroundView,
      @NonNull View carbonConsumptionCategoryFrontView,
      @NonNull ImageView carbonConsumptionCategoryImageView,
      @NonNull TextView carbonConsumptionCategoryTextView,
      @NonNull TextView carbonConsumptionTonTextView) {
    this.rootView = rootView;
    this.carbonConsumptionCategoryBackgroundView = carbonConsumptionCategoryBackgroundView;
    this.carbonConsumptionCategoryFrontView = carbonConsumptionCategoryFrontView;
    this.carbonConsumptionCategoryImageView = carbonConsumptionCategoryImageView;
    this.carbonConsumptionCategoryTextView = carbonConsumptionCategoryTextView;
    this.carbonConsumptionTonTextView = carbonConsumptionTonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonCategoryDistributionCellBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the code after the labeled block can report
    // which child was missing.
    int id;
    missingId: {
      id = R.id.carbonConsumptionCategoryBackgroundView;
      // Each lookup searches beneath rootView for the given id and yields null when nothing
      // matches, which sends control past the block to the exception.
      View carbonConsumptionCategoryBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (carbonConsumptionCategoryBackgroundView == null) {
        break missingId;
      }

      id = R.id.carbonConsumptionCategoryFrontView;
      View carbonConsumptionCategoryFrontView = ViewBindings.findChildViewById(rootView, id);
      if (carbonConsumptionCategoryFrontView == null) {
        break missingId;
      }

      id = R.id.carbonConsumptionCategoryImageView;
      ImageView carbonConsumptionCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (carbonConsumptionCategoryImageView == null) {
        break missingId;
      }

      id = R.id.carbonConsumptionCategoryTextView;
      TextView carbonConsumptionCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbonConsumptionCategoryTextView == null) {
        break missingId;
      }

      id = R.id.carbonConsumptionTonTextView;
      TextView carbonConsumptionTonTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbonConsumptionTonTextView == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new CarbonCategoryDistributionCellBinding((ConstraintLayout) rootView,
          carbonConsumptionCategoryBackgroundView, carbonConsumptionCategoryFrontView,
          carbonConsumptionCategoryImageView, carbonConsumptionCategoryTextView,
          carbonConsumptionTonTextView);
    }
    // If only carbonConsumptionTonTextView is absent, id still holds its value from the last
    // assignment, and getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonCategoryDistributionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the cell's own root rather than parent, which is
    // what bind expects; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.cell_carbon_category_distribution, parent, false);
    // When true, the new root is added as the last child of parent, so parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
