/*
 * Supplies the view the presenter talks to. get takes a holder from its provider and returns the
 * module's decorated view from it, throwing if the module returns null.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewFactory implements Factory<CheckbooksOrderFormView> {

  private final AddSupportModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView>> viewDecoratorProvider;

  public ViewFactory(AddSupportModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView>> viewDecoratorProvider) {
    this.module = module;
    this.viewDecoratorProvider = viewDecoratorProvider;
  }

  @Override
  public CheckbooksOrderFormView get() {
    // Every call asks the provider for a holder before reading the view from it.
    return provideView(module, viewDecoratorProvider.get());
  }

  public static CheckbooksOrderFormView provideView(AddSupportModule instance,
      com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView> viewDecorator) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(viewDecorator));
  }
}
