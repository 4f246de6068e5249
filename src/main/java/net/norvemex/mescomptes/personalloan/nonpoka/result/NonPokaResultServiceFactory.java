/*
 * Provides a ResultView to a Dagger graph by asking the presenter module for its view on each get
 * call. The only state it keeps is that presenter module.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.result;

import dagger.internal.Factory;
import fr.lorveto.personalloan.nonpoka.result.infrastructure.ResultView;

public final class NonPokaResultServiceFactory implements Factory<ResultView> {
  private final PersonalLoanNonPokaResultPresenter module;

  public NonPokaResultServiceFactory(PersonalLoanNonPokaResultPresenter module) {
    this.module = module;
  }

  /**
   * Calls module.getView() each time it runs. A null view makes checkNotNullFromProvides throw
   * NullPointerException, so no null is returned.
   */
  public static ResultView provideResultService(PersonalLoanNonPokaResultPresenter module) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }

  @Override
  public ResultView get() {
    return provideResultService(module);
  }
}
