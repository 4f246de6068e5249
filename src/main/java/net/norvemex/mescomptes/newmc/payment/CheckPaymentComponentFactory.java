/*
 * Supplies the check-payment view model from a MainComponent. The builder needs setModule before
 * build, and getPaymentCheck creates a CheckViewModel from the component's coroutine scope, a
 * CheckEntryTypeProvider backed by the feature flipper, and a new display-model builder.
 */
package net.norvemex.mescomptes.newmc.payment;

import dagger.internal.Preconditions;

import fr.lorveto.payment.check.infrastructure.CheckEntryDisplayModelBuilder;
import fr.lorveto.payment.check.infrastructure.CheckEntryTypeProvider;
import fr.lorveto.payment.check.infrastructure.CheckViewModel;

import net.norvemex.mescomptes.main.MainComponent;

public final class CheckPaymentComponentFactory {
  public static CheckPaymentComponentBuilder newBuilder() {
    return new CheckPaymentComponentBuilder(null);
  }

  public static final class CheckPaymentComponentBuilder {
    public MainComponent module;

    public CheckPaymentComponentBuilder() {
    }

    public CheckPaymentComponentBuilder(PaymentMarker marker) {
      this();
    }

    public CheckPaymentComponentBuilder setModule(MainComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PaymentCheckProvider build() {
      // Passing null only selects the constructor overload that takes a PaymentHolder.
      Preconditions.checkBuilderRequirement(module, MainComponent.class);
      return new CheckPaymentComponentImpl(module, null);
    }
  }

  public static final class CheckPaymentComponentImpl implements PaymentCheckProvider {
    public final MainComponent module;

    public final CheckPaymentComponentImpl self = this;

    public CheckPaymentComponentImpl(MainComponent mainComponent) {

      this.module = mainComponent;
    }

    public CheckPaymentComponentImpl(MainComponent mainComponent, PaymentHolder holder) {
      this(mainComponent);
    }

    /**
     * A new provider is made per call, and the feature flipper is null-checked through
     * checkNotNullFromComponent.
     */
    public final CheckEntryTypeProvider createCheckPaymentDataSource() {
      return new CheckEntryTypeProvider(Preconditions.checkNotNullFromComponent(module.getFeatureFlipper()));
    }

    @Override
    public CheckViewModel getPaymentCheck() {
      // A new view model is made per call, and none of its parts are shared with earlier calls.
      return new CheckViewModel(Preconditions.checkNotNullFromComponent(module.getCoroutineScope()), createCheckPaymentDataSource(), new CheckEntryDisplayModelBuilder());
    }
  }
}
