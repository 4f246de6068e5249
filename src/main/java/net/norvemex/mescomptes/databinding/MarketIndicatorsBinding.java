/*
 * Binds market_indicators, giving typed access to three text views for interest rates, currencies
 * and commodities. bind searches for them one after another under the root and builds the binding
 * only when all three exist. Otherwise it throws with the name of the first one not found. inflate
 * produces the tree detached and attaches it itself when asked.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout market_indicators: the markets home's interest rates, currencies and
 * commodities entries.
 */
public final class MarketIndicatorsBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView interestRatesTextView;
  @NonNull
  public final TextView currenciesTextView;
  @NonNull
  public final TextView commoditiesTextView;

  private MarketIndicatorsBinding(@NonNull View rootView, @NonNull TextView interestRatesTextView,
      @NonNull TextView currenciesTextView, @NonNull TextView commoditiesTextView) {
    this.rootView = rootView;
    this.interestRatesTextView = interestRatesTextView;
    this.currenciesTextView = currenciesTextView;
    this.commoditiesTextView = commoditiesTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIndicatorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIndicatorsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // id is updated before each lookup, so when a nested check fails it still holds the missing
    // ID. For example, if the currencies view is absent, id is R.id.currenciesTextView and the
    // commodities lookup never runs.
    int id = R.id.interestRatesTextView;
    TextView interestRatesTextView = ViewBindings.findChildViewById(rootView, id);
    if (interestRatesTextView != null) {
      id = R.id.currenciesTextView;
      TextView currenciesTextView = ViewBindings.findChildViewById(rootView, id);
      if (currenciesTextView != null) {
        id = R.id.commoditiesTextView;
        TextView commoditiesTextView = ViewBindings.findChildViewById(rootView, id);
        if (commoditiesTextView != null) {
          return new MarketIndicatorsBinding(rootView, interestRatesTextView, currenciesTextView, commoditiesTextView);
        }
      }
    }
    // Reached only when one of the nested checks fails, since the success path returns from inside
    // them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
