/*
 * Binds the aurore_detail_item_cellview layout, a ConstraintLayout holding a title and a value
 * TextView plus a nested ConstraintLayout with its own Button and TextView. It offers only the
 * inflate overload that takes a parent and an attach flag, so callers always state both, the
 * parent possibly null. inflate passes the new root to bind, which resolves the five children by
 * id and throws a NullPointerException naming the first missing one; fields are set only through
 * the constructor, so every reference is filled once built.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AuroreDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button auroreDetailProtectNumericLifeCtaButton;

  /**
   * A second ConstraintLayout found inside the root; it is held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout auroreDetailProtectNumericLifeCtaLayout;

  @NonNull
  public final TextView auroreDetailProtectNumericLifeCtaTextView;

  @NonNull
  public final TextView auroreDetailTitle;

  @NonNull
  public final TextView auroreDetailValue;

  /**
   * Plain assignment with no checks; bind is the path that guarantees each argument was found.
   */
  public AuroreDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button auroreDetailProtectNumericLifeCtaButton,
      @NonNull ConstraintLayout auroreDetailProtectNumericLifeCtaLayout,
      @NonNull TextView auroreDetailProtectNumericLifeCtaTextView,
      @NonNull TextView auroreDetailTitle, @NonNull TextView auroreDetailValue) {
    this.rootView = rootView;
    this.auroreDetailProtectNumericLifeCtaButton = auroreDetailProtectNumericLifeCtaButton;
    this.auroreDetailProtectNumericLifeCtaLayout = auroreDetailProtectNumericLifeCtaLayout;
    this.auroreDetailProtectNumericLifeCtaTextView = auroreDetailProtectNumericLifeCtaTextView;
    this.auroreDetailTitle = auroreDetailTitle;
    this.auroreDetailValue = auroreDetailValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuroreDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps bind working on the new root itself;
    // with attach true the inflater would return the parent instead. attachToParent true also
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.aurore_detail_item_cellview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuroreDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Five lookups in field order; a break from any of them lands after the block with id still
    // naming that view.
    missingId: {
      id = R.id.auroreDetailProtectNumericLifeCtaButton;
      Button auroreDetailProtectNumericLifeCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (auroreDetailProtectNumericLifeCtaButton == null) {
        break missingId;
      }

      id = R.id.auroreDetailProtectNumericLifeCtaLayout;
      ConstraintLayout auroreDetailProtectNumericLifeCtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (auroreDetailProtectNumericLifeCtaLayout == null) {
        break missingId;
      }

      // The views inside auroreDetailProtectNumericLifeCtaLayout are still searched from rootView,
      // so they only need to be somewhere below the root, not direct children of it.
      id = R.id.auroreDetailProtectNumericLifeCtaTextView;
      TextView auroreDetailProtectNumericLifeCtaTextView = ViewBindings.findChildViewById(rootView, id);
      if (auroreDetailProtectNumericLifeCtaTextView == null) {
        break missingId;
      }

      id = R.id.auroreDetailTitle;
      TextView auroreDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (auroreDetailTitle == null) {
        break missingId;
      }

      id = R.id.auroreDetailValue;
      TextView auroreDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (auroreDetailValue == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new AuroreDetailItemBinding((ConstraintLayout) rootView,
          auroreDetailProtectNumericLifeCtaButton, auroreDetailProtectNumericLifeCtaLayout,
          auroreDetailProtectNumericLifeCtaTextView, auroreDetailTitle, auroreDetailValue);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
