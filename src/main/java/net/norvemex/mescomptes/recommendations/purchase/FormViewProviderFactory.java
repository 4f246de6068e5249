/*
 * A Dagger factory that yields the value holder for the purchase form view. get() takes a
 * MainThreadExecutor from its provider, passes it to PresenterModule.provideFormViewProvider and
 * rejects a null result. The static create and provideFormViewProvider methods let the component
 * build this factory or call the module directly.
 */
package net.norvemex.mescomptes.recommendations.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationView;

public final class FormViewProviderFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<PurchaseRecommendationView>> {
  public final PresenterModule module;

  public final Provider<MainThreadExecutor> executorProvider;

  public FormViewProviderFactory(
      PresenterModule module, Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  public static FormViewProviderFactory create(
      PresenterModule module, Provider<MainThreadExecutor> executorProvider) {
    return new FormViewProviderFactory(module, executorProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<PurchaseRecommendationView> provideFormViewProvider(
      PresenterModule module, MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(module.provideFormViewProvider(executor));
  }

  /**
   * This asks the executor provider on every call. Caching happens only where the component wraps
   * this factory, as PurchaseComponent does with DoubleCheck.
   */
  @Override
  public com.elnovex.executordecorator.ValueHolder<PurchaseRecommendationView> get() {
    return provideFormViewProvider(module, executorProvider.get());
  }
}
