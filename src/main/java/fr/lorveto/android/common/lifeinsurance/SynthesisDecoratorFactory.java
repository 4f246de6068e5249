/*
 * Supplies the ValueHolder around the synthesis callback. get() takes a MainThreadExecutor from
 * the provider and lets LifeInsuranceModule build a SynthesisViewHolder that posts callbacks to
 * it.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class SynthesisDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<SynthesisCallback>> {
  public final LifeInsuranceModule module;

  public final Provider<MainThreadExecutor> sharedProvider;

  public SynthesisDecoratorFactory(LifeInsuranceModule module,
      Provider<MainThreadExecutor> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  public static SynthesisDecoratorFactory create(LifeInsuranceModule module,
      Provider<MainThreadExecutor> sharedProvider) {
    return new SynthesisDecoratorFactory(module, sharedProvider);
  }

  /**
   * Static entry for generated code; a null holder makes Preconditions.checkNotNullFromProvides
   * throw. Each call yields a new SynthesisViewHolder, so a view set on one holder is not seen by
   * another.
   */
  public static com.elnovex.executordecorator.ValueHolder<SynthesisCallback> provideSynthesisDecorator(LifeInsuranceModule instance,
      MainThreadExecutor shared) {
    return Preconditions.checkNotNullFromProvides(instance.createSynthesisDecorator(shared));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<SynthesisCallback> get() {
    return provideSynthesisDecorator(module, sharedProvider.get());
  }
}
