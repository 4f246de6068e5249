/*
 * Extends the base loader binding with the stock analysis delegate's toolbar, looked up by
 * R.id.cciToolbar. unbind first nulls the toolbar and this level's reference, then calls the base
 * unbind, which clears the loader. A second unbind throws IllegalStateException from this level's
 * guard.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

public class CCIStocksAnalysisDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {
  public CCIStocksAnalysisDelegate stocksAnalysisDelegate;

  public CCIStocksAnalysisDelegate_ViewBinding(CCIStocksAnalysisDelegate stocksAnalysisDelegate,
      View source) {
    super(stocksAnalysisDelegate, source);

    this.stocksAnalysisDelegate = stocksAnalysisDelegate;

    stocksAnalysisDelegate.toolbar = Utils.c(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CCIStocksAnalysisDelegate target = this.stocksAnalysisDelegate;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.stocksAnalysisDelegate = null;

    target.toolbar = null;

    super.unbind();
  }
}
