/*
 * Supplies the module's AggregationAccountListDetailView and throws a NullPointerException instead
 * of returning null.
 */
package net.norvemex.mescomptes.accountlist.detail;

public final class AccountListViewStateFactory {

  public static AggregationAccountListDetailView provideAggregationAccountListDetailView(AccountListModule module) {
    AggregationAccountListDetailView provided = module.getAggregationAccountListDetailView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(provided);
  }
}
