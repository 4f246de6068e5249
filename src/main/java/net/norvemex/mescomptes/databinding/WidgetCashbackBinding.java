/*
 * Binds the widget_cashback layout, whose root is a CardView, to typed fields. These are the root,
 * stored twice as rootView and cardView, a nested CashbackWidgetBinding over an included view, and
 * a ViewFlipper. Only the three-argument inflate exists, so callers always pass a parent and an
 * attach flag. bind throws a NullPointerException naming the first absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class WidgetCashbackBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CashbackWidgetBinding cashbackWidgetContent;

  @NonNull
  public final ViewFlipper viewFlipper;

  public WidgetCashbackBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CashbackWidgetBinding cashbackWidgetContent, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cashbackWidgetContent = cashbackWidgetContent;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView attaches the root, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCashbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cardView. This cast runs before any lookup, so a root that is not a
      // CardView throws ClassCastException before any id is checked.
      CardView cardView = (CardView) rootView;

      // The id is cashbackWidgetContentInclude while the field is cashbackWidgetContent; an absent
      // view is reported under the id's name.
      id = R.id.cashbackWidgetContentInclude;
      View cashbackWidgetContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (cashbackWidgetContentInclude == null) {
        break missingId;
      }
      CashbackWidgetBinding binding_cashbackWidgetContent = CashbackWidgetBinding.bind(cashbackWidgetContentInclude);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new WidgetCashbackBinding((CardView) rootView, cardView, binding_cashbackWidgetContent,
          viewFlipper);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
