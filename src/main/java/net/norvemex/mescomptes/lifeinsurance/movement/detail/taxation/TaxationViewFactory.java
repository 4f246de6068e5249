/*
 * Turns the ValueHolder into the MovementTaxationView given to the presenter by calling
 * TaxationModule.providePresenter, which returns the holder's decorated view. TaxationComponent
 * calls provide with the memoized holder, so the presenter's view is the object the fragment later
 * attaches to with setValue.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.MovementTaxationView;

import javax.inject.Provider;

public final class TaxationViewFactory implements Factory<MovementTaxationView> {
  private final TaxationModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<MovementTaxationView>> viewProvider;

  public TaxationViewFactory(TaxationModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<MovementTaxationView>> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public MovementTaxationView get() {
    return provide(module, viewProvider.get());
  }

  public static MovementTaxationView provide(TaxationModule instance,
      com.elnovex.executordecorator.ValueHolder<MovementTaxationView> view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view));
  }
}
