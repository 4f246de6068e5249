/*
 * Static setters that write injected dependencies straight into CategoryDonutFragment fields. The
 * fragment's fields must therefore be reachable from this package.
 */
package net.norvemex.mescomptes.account.operations.donut;

import fr.lorveto.android.common.account.operation.donut.DonutPresenter;
import fr.lorveto.android.common.account.operation.donut.DonutView;
import net.norvemex.mescomptes.account.AccountMenuHelper;

public final class DonutFragmentSetters {
  public static void setAccount(CategoryDonutFragment instance, AccountMenuHelper account) {
    instance.optionsHandler = account;
  }

  public static void setDonutPresenter(CategoryDonutFragment instance, DonutPresenter donutPresenter) {
    instance.presenter = donutPresenter;
  }

  /**
   * The ValueHolder is stored as donutDecorator; DonutModule turns this same holder type into the
   * DonutView that the presenter calls.
   */
  public static void setDonutPresenterProvider(CategoryDonutFragment instance,
      com.elnovex.executordecorator.ValueHolder<DonutView> donutPresenterProvider) {
    instance.donutDecorator = donutPresenterProvider;
  }
}
