package net.norvemex.mescomptes.recommendations.arbitration;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormView;

import javax.inject.Provider;

/**
 * Builds the ValueHolder that wraps the arbitration form view, binding it to a MainThreadExecutor
 * taken from mainThreadExecutorProvider; the module turns that executor into a new
 * ArbitrationFormProvider.
 */
public final class ArbitrationFormProviderFactory implements Factory<ValueHolder<ArbitrationFormView>> {
  public final ArbitrationRecommendationModule module;

  public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public ArbitrationFormProviderFactory(ArbitrationRecommendationModule module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    this.module = module;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  @Override
  public ValueHolder<ArbitrationFormView> get() {
    // The executor is fetched from its provider on every get(), and the module constructs a fresh
    // ArbitrationFormProvider each time, so two calls yield two distinct holders.
    return provideFormProvider(module, mainThreadExecutorProvider.get());
  }

  public static ArbitrationFormProviderFactory create(ArbitrationRecommendationModule module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    return new ArbitrationFormProviderFactory(module, mainThreadExecutorProvider);
  }

  public static ValueHolder<ArbitrationFormView> provideFormProvider(
      ArbitrationRecommendationModule instance, MainThreadExecutor mainThreadExecutor) {
    // A null from createFormProvider is rejected here by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createFormProvider(mainThreadExecutor));
  }
}
