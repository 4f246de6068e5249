/*
 * Provides HomeView2 by passing the value holder to HomeModule.provideHomeView, and throws if the
 * result is null.
 */
package net.norvemex.mescomptes.home;

public final class HomePresenterFactory2 {
   public static HomeView2 provideHomePresenter(final HomeModule homeModule,
         final com.elnovex.executordecorator.ValueHolder<HomeView2> figTreeThreadDirectDriver) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(homeModule.provideHomeView(figTreeThreadDirectDriver));
   }
}
