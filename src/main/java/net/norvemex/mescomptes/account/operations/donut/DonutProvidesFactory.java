/*
 * Dagger factory that turns the donut ValueHolder into the DonutView. get takes a holder from
 * decoratorProvider, DonutModule.provideDonut returns that holder's decorated view, and the result
 * is null-checked. With a DonutPresenterDispatcher holder, that view is the dispatcher itself.
 */
package net.norvemex.mescomptes.account.operations.donut;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.account.operation.donut.DonutView;

public final class DonutProvidesFactory implements Factory<DonutView> {
  public final DonutModule module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<DonutView>> decoratorProvider;

  public DonutProvidesFactory(DonutModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<DonutView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  public static DonutProvidesFactory create(DonutModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<DonutView>> decoratorProvider) {
    return new DonutProvidesFactory(module, decoratorProvider);
  }

  public static DonutView proxyProvideDonut(DonutModule instance, com.elnovex.executordecorator.ValueHolder<DonutView> decorator) {
    // checkNotNullFromProvides throws rather than return null if the holder's getDecorated gives
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDonut(decorator));
  }

  @Override
  public DonutView get() {
    return proxyProvideDonut(module, decoratorProvider.get());
  }
}
