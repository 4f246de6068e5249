/*
 * Binds a partners layout made of a recycler list, a no-results message, an included error block
 * and a view flipper. bind finds the four children under the root in a fixed order and wraps the
 * included error view in its own CashbackErrorBinding. It builds the binding once all four are
 * present, and any absent id ends the search with an exception naming it. The fields only point at
 * existing views. No adapter, text or displayed child is set here.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackPartnersBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final RecyclerView cashbackPartnersRecyclerView;

  public final TextView cashbackSearchPartnersNoResultTextView;

  /**
   * Nested binding for the included error layout; its views are reached through it rather than
   * directly from this class.
   */
  public final CashbackErrorBinding includeCashbackError;

  public final ViewFlipper partnersViewFlipper;

  public CashbackPartnersBinding(LinearLayout rootView,
      RecyclerView cashbackPartnersRecyclerView,
      TextView cashbackSearchPartnersNoResultTextView,
      CashbackErrorBinding includeCashbackError,
      ViewFlipper partnersViewFlipper) {
    this.rootView = rootView;
    this.cashbackPartnersRecyclerView = cashbackPartnersRecyclerView;
    this.cashbackSearchPartnersNoResultTextView = cashbackSearchPartnersNoResultTextView;
    this.includeCashbackError = includeCashbackError;
    this.partnersViewFlipper = partnersViewFlipper;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CashbackPartnersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cashbackPartnersRecyclerView;
      RecyclerView cashbackPartnersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPartnersRecyclerView == null) {
        break missingId;
      }

      id = R.id.cashbackSearchPartnersNoResultTextView;
      TextView cashbackSearchPartnersNoResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSearchPartnersNoResultTextView == null) {
        break missingId;
      }

      id = R.id.includeCashbackError;
      // Looked up as a plain View because only its root is needed to create the nested binding
      // below.
      View includeCashbackError = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackError == null) {
        break missingId;
      }
      // Built before partnersViewFlipper is checked, so it is created even when that later lookup
      // fails and the method throws.
      CashbackErrorBinding binding_includeCashbackError = CashbackErrorBinding.bind(includeCashbackError);

      id = R.id.partnersViewFlipper;
      // A view with this id that is not a ViewFlipper fails with a ClassCastException at this
      // assignment rather than returning null.
      ViewFlipper partnersViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (partnersViewFlipper == null) {
        break missingId;
      }

      return new CashbackPartnersBinding((LinearLayout) rootView, cashbackPartnersRecyclerView,
          cashbackSearchPartnersNoResultTextView, binding_includeCashbackError, partnersViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
