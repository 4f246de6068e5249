/*
 * Extends the base loader binding with the stocks delegate's toolbar from R.id.cciToolbar. unbind
 * nulls that toolbar and this level's reference before calling the base unbind, which clears the
 * loader. A second call throws at this level's guard.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

public class CCIStocksDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {
  public CCIStocksDelegate stocksDelegate;

  public CCIStocksDelegate_ViewBinding(CCIStocksDelegate stocksDelegate, View source) {
    super(stocksDelegate, source);

    this.stocksDelegate = stocksDelegate;

    stocksDelegate.toolbar = Utils.c(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CCIStocksDelegate target = this.stocksDelegate;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.stocksDelegate = null;

    target.toolbar = null;

    super.unbind();
  }
}
