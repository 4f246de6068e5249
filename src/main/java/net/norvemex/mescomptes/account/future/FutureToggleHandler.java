/*
 * Routes toggle events for future operations to one of two loaders built here: check changes go to
 * a date-grouped loader and expand changes go to a type-grouped loader. Both loaders receive this
 * handler, the same view, interactor, error provider and formatters. Each refresh call passes the
 * toggled key and its new state straight through.
 */
package net.norvemex.mescomptes.account.future;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import fr.lorveto.android.common.ui.displaymodel.DisplayModel;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.FutureRopInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

public class FutureToggleHandler implements ToggleListener {

  public final FutureOperationsLoader checkedHandler;
  public final FutureOperationsLoader expandedHandler;
  public List<DisplayModel> items;

  public FutureToggleHandler(FutureView futureView, CurrencyFormatter amountFormatter, Resources resources,
      FutureRopInteractor interactor, ErrorProvider errorProvider,
      DateFormatter dateFormatter) {
    this.checkedHandler = new DateGroupedOperationsLoader(this, futureView, interactor,
        errorProvider, dateFormatter, amountFormatter, resources);
    this.expandedHandler = new TypeGroupedOperationsLoader(this, futureView, amountFormatter,
        resources, interactor, errorProvider, dateFormatter);
    // Starts as an empty list rather than null.
    items = new ArrayList<>();
  }

  @Override public void setChecked(final String type, final boolean checked) {
    checkedHandler.refresh(type, checked);
  }

  @Override public void setExpanded(final String type, final boolean expanded) {
    expandedHandler.refresh(type, expanded);
  }
}
