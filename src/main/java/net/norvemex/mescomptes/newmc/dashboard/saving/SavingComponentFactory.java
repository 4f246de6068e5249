/*
 * Supplies a savings view model through a builder. newBuilder returns a SavingComponentBuilder,
 * setModule must store a non-null MainComponent, and build then returns a SavingsComponentProvider
 * whose provider method makes a new SavingsViewModel on every call.
 */
package net.norvemex.mescomptes.newmc.dashboard.saving;

import dagger.internal.Preconditions;

import fr.lorveto.dashboard.savings.infrastructure.SavingsViewModel;

import net.norvemex.mescomptes.main.MainComponent;

public final class SavingComponentFactory {
  public static SavingComponentBuilder newBuilder() {
    return new SavingComponentBuilder(null);
  }

  public static final class SavingComponentBuilder {
    public MainComponent module;

    public SavingComponentBuilder() {
    }

    public SavingComponentBuilder(SavingMarker marker) {
      this();
    }

    public SavingComponentBuilder setModule(MainComponent module) {
      // Preconditions.checkNotNull throws at once on a null argument, so a null module is rejected
      // here and never reaches build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SavingsComponentProvider build() {
      // Throws IllegalStateException naming MainComponent when setModule was never called.
      Preconditions.checkBuilderRequirement(module, MainComponent.class);
      return new SavingComponentImpl(module, null);
    }
  }

  public static final class SavingComponentImpl implements SavingsComponentProvider {
    public final SavingComponentImpl self = this;

    public SavingComponentImpl(MainComponent mainComponent) {
    }

    public SavingComponentImpl(MainComponent mainComponent, SavingHolder holder) {
      this(mainComponent);
    }

    @Override
    public SavingsViewModel provideSavingsComponent() {
      // Nothing is cached, so two calls give two distinct view models.
      return new SavingsViewModel();
    }
  }
}
