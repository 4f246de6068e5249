/*
 * Binds a layout rooted in a LinearLayout that holds balance text views, a header, a progress row
 * and a HubSavingMaxAmountBarImpl view. bind looks up the five child IDs in a fixed order under an
 * already-inflated root. It either returns a binding holding them with the root, or throws a
 * NullPointerException naming the first ID not found. Callers work through the public final
 * fields, and getRoot returns the root to place in a parent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.hubsavings.HubSavingMaxAmountBarImpl;

public final class HubSavingBalanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView balanceDetailTextView;

  @NonNull
  public final LinearLayout balanceProgressLayout;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Typed as the app's HubSavingMaxAmountBarImpl, so the view with this ID must be of that class;
   * a view of another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final HubSavingMaxAmountBarImpl specificationProgressbar;

  public HubSavingBalanceBinding(@NonNull LinearLayout root,
      @NonNull TextView balanceDetailTextView, @NonNull LinearLayout balanceProgressLayout,
      @NonNull TextView balanceTextView, @NonNull ConstraintLayout headerLayout,
      @NonNull HubSavingMaxAmountBarImpl specificationProgressbar) {
    this.root = root;
    this.balanceDetailTextView = balanceDetailTextView;
    this.balanceProgressLayout = balanceProgressLayout;
    this.balanceTextView = balanceTextView;
    this.headerLayout = headerLayout;
    this.specificationProgressbar = specificationProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HubSavingBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceDetailTextView;
      TextView balanceDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceDetailTextView == null) {
        break missingId;
      }

      id = R.id.balanceProgressLayout;
      LinearLayout balanceProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceProgressLayout == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      // headerLayout is a ConstraintLayout nested inside the LinearLayout root, so it is found
      // like any other child and is a different object from root.
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.specificationProgressbar;
      HubSavingMaxAmountBarImpl specificationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (specificationProgressbar == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout, and it is reached only after all five lookups have
      // found their views.
      return new HubSavingBalanceBinding((LinearLayout) rootView, balanceDetailTextView,
          balanceProgressLayout, balanceTextView, headerLayout, specificationProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
