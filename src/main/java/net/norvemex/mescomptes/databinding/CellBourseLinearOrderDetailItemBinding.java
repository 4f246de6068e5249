/*
 * Binds a label/value row: a divider, a label text view and a value text view, plus the root
 * ConstraintLayout. inflate creates the row and passes its root to bind. bind finds the three
 * children by ID in order and throws, naming the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * CellBourseLinearOrderDetailItemBinding.
 *
 * Binding class for layout cell_bourse_linear_order_detail_item.xml.
 */
public final class CellBourseLinearOrderDetailItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView itemLabelTextView;

  @NonNull
  public final TextView itemValueTextView;

  /**
   * No lookup fills this field; it receives the root view, so layout params or visibility set
   * through it affect the whole row.
   */
  @NonNull
  public final ConstraintLayout layout;

  public CellBourseLinearOrderDetailItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final View dividerView, @NonNull final TextView itemLabelTextView,
      @NonNull final TextView itemValueTextView, @NonNull final ConstraintLayout layout) {
    this.root = root;
    this.dividerView = dividerView;
    this.itemLabelTextView = itemLabelTextView;
    this.itemValueTextView = itemValueTextView;
    this.layout = layout;
  }

  @NonNull
  public static CellBourseLinearOrderDetailItemBinding bind(@NonNull final View view) {
    // id follows the lookup in progress. If the divider and label exist but the value view does
    // not, id is R.id.itemValueTextView when the exception message is built.
    var id = R.id.dividerView;
    // dividerView is found without a cast, so any view type with that ID is accepted.
    final View dividerView = ViewBindings.findChildViewById(view, R.id.dividerView);
    if (dividerView != null) {
      id = R.id.itemLabelTextView;
      final TextView itemLabelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.itemLabelTextView);
      if (itemLabelTextView != null) {
        id = R.id.itemValueTextView;
        final TextView itemValueTextView = (TextView) ViewBindings.findChildViewById(view, R.id.itemValueTextView);
        if (itemValueTextView != null) {
          // The root view is also exposed as the layout field.
          final var rootView = (ConstraintLayout) view;
          return new CellBourseLinearOrderDetailItemBinding(rootView, dividerView, itemLabelTextView, itemValueTextView, rootView);
        }
      }
    }
    final var resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static CellBourseLinearOrderDetailItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating unattached makes inflate return the row rather than parent. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    final var root = inflater.inflate(R.layout.cell_bourse_linear_order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CellBourseLinearOrderDetailItemBinding.bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
