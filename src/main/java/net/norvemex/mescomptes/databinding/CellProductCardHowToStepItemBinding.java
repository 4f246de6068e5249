/*
 * Binds one step row with number, title and body text views under a ConstraintLayout root. inflate
 * creates the row unattached, optionally adds it to parent, then calls bind. bind resolves the
 * three text views in order and throws, naming the first one missing.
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
 * CellProductCardHowToStepItemBinding.
 *
 * Binding class for layout cell_product_card_how_to_step_item.xml.
 */
public final class CellProductCardHowToStepItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView stepNumberTextView;

  @NonNull
  public final TextView stepTextTextView;

  @NonNull
  public final TextView stepTitleTextView;

  public CellProductCardHowToStepItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView stepNumberTextView, @NonNull final TextView stepTextTextView,
      @NonNull final TextView stepTitleTextView) {
    this.root = root;
    this.stepNumberTextView = stepNumberTextView;
    this.stepTextTextView = stepTextTextView;
    this.stepTitleTextView = stepTitleTextView;
  }

  @NonNull
  public static CellProductCardHowToStepItemBinding bind(@NonNull final View view) {
    // Local names keep the howTo prefix of the layout IDs, while the fields drop it. id is
    // reassigned before each lookup, so a missing title, for example, reports
    // R.id.howToStepTitleTextView.
    var id = R.id.howToStepNumberTextView;
    final TextView howToStepNumberTextView = (TextView) ViewBindings.findChildViewById(view, R.id.howToStepNumberTextView);
    if (howToStepNumberTextView != null) {
      id = R.id.howToStepTextTextView;
      final TextView howToStepTextTextView = (TextView) ViewBindings.findChildViewById(view, R.id.howToStepTextTextView);
      if (howToStepTextTextView != null) {
        id = R.id.howToStepTitleTextView;
        final TextView howToStepTitleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.howToStepTitleTextView);
        if (howToStepTitleTextView != null) {
          // The constructor takes number, text and title in that order; swapping two TextView
          // arguments would still compile but fill the wrong fields.
          return new CellProductCardHowToStepItemBinding((ConstraintLayout) view, howToStepNumberTextView, howToStepTextTextView, howToStepTitleTextView);
        }
      }
    }
    final var resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static CellProductCardHowToStepItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false makes the returned view the row itself, which bind needs as its root. parent must be
    // non-null when attachToParent is true.
    final var root = inflater.inflate(R.layout.cell_product_card_how_to_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CellProductCardHowToStepItemBinding.bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
