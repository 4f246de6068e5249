/*
 * Binds a layout whose root is a HorizontalScrollView holding nine TextViews: seven investment
 * category entries such as bonds, funds, indices and trackers, plus two analysis entries. bind is
 * the only static factory; it takes a root already inflated elsewhere, finds each TextView by id
 * and wraps them with the root. Lookups run in declaration order and stop at the first absent
 * view, which is reported by resource name in a NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class InvestmentCategoriesBinding implements ViewBinding {
  /**
   * The scroll container itself; getRoot returns it, and bind casts the view it receives to this
   * type.
   */
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final TextView bondsTextView;

  @NonNull
  public final TextView certificatesTextView;

  @NonNull
  public final TextView fundsTextView;

  @NonNull
  public final TextView indicesAnalysisTextView;

  @NonNull
  public final TextView indicesTextView;

  @NonNull
  public final TextView leverageTextView;

  @NonNull
  public final TextView stockTextView;

  @NonNull
  public final TextView stocksAnalysisTextView;

  @NonNull
  public final TextView trackersTextView;

  /**
   * Stores the given views as they are, with no lookup or check, so a caller using it directly
   * must pass the right views itself.
   */
  public InvestmentCategoriesBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView bondsTextView, @NonNull TextView certificatesTextView,
      @NonNull TextView fundsTextView, @NonNull TextView indicesAnalysisTextView,
      @NonNull TextView indicesTextView, @NonNull TextView leverageTextView,
      @NonNull TextView stockTextView, @NonNull TextView stocksAnalysisTextView,
      @NonNull TextView trackersTextView) {
    this.rootView = rootView;
    this.bondsTextView = bondsTextView;
    this.certificatesTextView = certificatesTextView;
    this.fundsTextView = fundsTextView;
    this.indicesAnalysisTextView = indicesAnalysisTextView;
    this.indicesTextView = indicesTextView;
    this.leverageTextView = leverageTextView;
    this.stockTextView = stockTextView;
    this.stocksAnalysisTextView = stocksAnalysisTextView;
    this.trackersTextView = trackersTextView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestmentCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id first, so a break leaves id pointing at the view that was not
    // found; with bondsTextView present and certificatesTextView absent, the message names
    // R.id.certificatesTextView.
    missingId: {
      id = R.id.bondsTextView;
      TextView bondsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bondsTextView == null) {
        break missingId;
      }

      id = R.id.certificatesTextView;
      TextView certificatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificatesTextView == null) {
        break missingId;
      }

      id = R.id.fundsTextView;
      TextView fundsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fundsTextView == null) {
        break missingId;
      }

      id = R.id.indicesAnalysisTextView;
      TextView indicesAnalysisTextView = ViewBindings.findChildViewById(rootView, id);
      if (indicesAnalysisTextView == null) {
        break missingId;
      }

      id = R.id.indicesTextView;
      TextView indicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (indicesTextView == null) {
        break missingId;
      }

      id = R.id.leverageTextView;
      TextView leverageTextView = ViewBindings.findChildViewById(rootView, id);
      if (leverageTextView == null) {
        break missingId;
      }

      id = R.id.stockTextView;
      TextView stockTextView = ViewBindings.findChildViewById(rootView, id);
      if (stockTextView == null) {
        break missingId;
      }

      id = R.id.stocksAnalysisTextView;
      TextView stocksAnalysisTextView = ViewBindings.findChildViewById(rootView, id);
      if (stocksAnalysisTextView == null) {
        break missingId;
      }

      id = R.id.trackersTextView;
      TextView trackersTextView = ViewBindings.findChildViewById(rootView, id);
      if (trackersTextView == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null; a root that is not a
      // HorizontalScrollView throws ClassCastException here.
      return new InvestmentCategoriesBinding((HorizontalScrollView) rootView, bondsTextView,
          certificatesTextView, fundsTextView, indicesAnalysisTextView, indicesTextView,
          leverageTextView, stockTextView, stocksAnalysisTextView, trackersTextView);
    }
    // getResourceName gives the package, type and entry of the failed id for the text of the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
