/*
 * Creates a WafErrorHandler around a WafErrorPresenter. The presenter is resolved each time get()
 * is called.
 */
package fr.lorveto.shared.android.network.waf;

import dagger.internal.Factory;
import fr.lorveto.waferror.infrastructure.WafErrorPresenter;
import javax.inject.Provider;

public final class WafHandlerFactory implements Factory<WafErrorHandler> {
  public final Provider<WafErrorPresenter> errorInfrastructure;

  public WafHandlerFactory(Provider<WafErrorPresenter> errorInfrastructure) {
    this.errorInfrastructure = errorInfrastructure;
  }

  public static WafHandlerFactory create(Provider<WafErrorPresenter> errorInfrastructure) {
    return new WafHandlerFactory(errorInfrastructure);
  }

  public static WafErrorHandler provideWafHandler(WafErrorPresenter errorInfrastructure) {
    // The handler is built with a plain constructor, so there is no null check, unlike the
    // module-backed factories.
    return new WafErrorHandler(errorInfrastructure);
  }

  @Override
  public WafErrorHandler get() {
    return provideWafHandler(errorInfrastructure.get());
  }
}
