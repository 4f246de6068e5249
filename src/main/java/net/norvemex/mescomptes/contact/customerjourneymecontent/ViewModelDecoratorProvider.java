/*
 * Dagger factory that builds a ValueHolder of CjMecontentView. Each get fetches a
 * MainThreadExecutor and hands it to CjMecontentModule.provideCjMecontentViewDecorator. create
 * only wraps the provider, and a null module result fails in checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class ViewModelDecoratorProvider implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView>> {
  public final javax.inject.Provider<fr.lorveto.shared.android.MainThreadExecutor> provider;

  public ViewModelDecoratorProvider(javax.inject.Provider<fr.lorveto.shared.android.MainThreadExecutor> provider) {
    this.provider = provider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView> get() {
    // Calls provider.get() on every request, so executor reuse depends on that provider.
    return net.norvemex.mescomptes.contact.customerjourneymecontent.ViewModelDecoratorProvider.provideViewModelDecorator(provider.get());
  }

  public static ViewModelDecoratorProvider create(javax.inject.Provider<fr.lorveto.shared.android.MainThreadExecutor> provider) {
    return new ViewModelDecoratorProvider(provider);
  }

  public static com.elnovex.executordecorator.ValueHolder<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView> provideViewModelDecorator(fr.lorveto.shared.android.MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideCjMecontentViewDecorator(executor));
  }
}
