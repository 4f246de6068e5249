/*
 * Supplies the synthesis callback for callers. get() takes a ValueHolder from its provider and
 * lets LifeInsuranceModule unwrap it; for a SynthesisViewHolder the result is the holder itself.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback;
import javax.inject.Provider;

public final class SynthesisViewFactory implements Factory<SynthesisCallback> {
  public final LifeInsuranceModule module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<SynthesisCallback>> decoratorProvider;

  public SynthesisViewFactory(LifeInsuranceModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<SynthesisCallback>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  public static SynthesisViewFactory create(LifeInsuranceModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<SynthesisCallback>> decoratorProvider) {
    return new SynthesisViewFactory(module, decoratorProvider);
  }

  public static SynthesisCallback provideSynthesisView(LifeInsuranceModule instance,
      com.elnovex.executordecorator.ValueHolder<SynthesisCallback> holder) {
    // A null callback throws here. When each decorator get() yields a fresh holder, the returned
    // callback forwards nothing until setValue is called on that same holder.
    return Preconditions.checkNotNullFromProvides(instance.unwrapSynthesis(holder));
  }

  @Override
  public SynthesisCallback get() {
    return provideSynthesisView(module, decoratorProvider.get());
  }
}
