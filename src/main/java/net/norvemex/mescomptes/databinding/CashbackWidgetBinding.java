/*
 * Binds a cashback widget layout whose root is a ConstraintLayout, exposing an image, a date text,
 * a title text and two amount views for pending and total values. bind resolves the children by ID
 * one after another and either returns a fully populated instance or throws a NullPointerException
 * naming the first ID it could not resolve. The container field is never looked up: it is the root
 * itself, so container and rootView refer to the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class CashbackWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cashbackProcessingImageView;

  /**
   * Because this is the root, changes made through this field, such as padding or visibility,
   * apply to the whole widget.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView cashbackWidgetDateTextView;

  @NonNull
  public final AmountTextView cashbackWidgetPendingAmountTextView;

  @NonNull
  public final TextView cashbackWidgetTitleTextView;

  @NonNull
  public final AmountTextView cashbackWidgetTotalAmountTextView;

  public CashbackWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cashbackProcessingImageView, @NonNull ConstraintLayout container,
      @NonNull TextView cashbackWidgetDateTextView,
      @NonNull AmountTextView cashbackWidgetPendingAmountTextView,
      @NonNull TextView cashbackWidgetTitleTextView,
      @NonNull AmountTextView cashbackWidgetTotalAmountTextView) {
    this.rootView = rootView;
    this.cashbackProcessingImageView = cashbackProcessingImageView;
    this.container = container;
    this.cashbackWidgetDateTextView = cashbackWidgetDateTextView;
    this.cashbackWidgetPendingAmountTextView = cashbackWidgetPendingAmountTextView;
    this.cashbackWidgetTitleTextView = cashbackWidgetTitleTextView;
    this.cashbackWidgetTotalAmountTextView = cashbackWidgetTotalAmountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The image lookup runs before the root is cast, so a missing image is reported as a missing ID
   * even when the root has the wrong type. After that, a root that is not a ConstraintLayout fails
   * with ClassCastException before the remaining IDs are checked.
   */
  @NonNull
  public static CashbackWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cashbackProcessingImageView;
      ImageView cashbackProcessingImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackProcessingImageView == null) {
        break missingId;
      }

      // No search here: the root doubles as the container, so this cast cannot yield null and
      // needs no break.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cashbackWidgetDateTextView;
      TextView cashbackWidgetDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackWidgetDateTextView == null) {
        break missingId;
      }

      id = R.id.cashbackWidgetPendingAmountTextView;
      AmountTextView cashbackWidgetPendingAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackWidgetPendingAmountTextView == null) {
        break missingId;
      }

      id = R.id.cashbackWidgetTitleTextView;
      TextView cashbackWidgetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackWidgetTitleTextView == null) {
        break missingId;
      }

      id = R.id.cashbackWidgetTotalAmountTextView;
      AmountTextView cashbackWidgetTotalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackWidgetTotalAmountTextView == null) {
        break missingId;
      }

      return new CashbackWidgetBinding((ConstraintLayout) rootView, cashbackProcessingImageView, container,
          cashbackWidgetDateTextView, cashbackWidgetPendingAmountTextView,
          cashbackWidgetTitleTextView, cashbackWidgetTotalAmountTextView);
    }
    // Reached only through a break; id holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
