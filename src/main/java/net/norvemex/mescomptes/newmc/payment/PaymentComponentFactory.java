/*
 * Supplies the payment view model from a MainComponent. After setModule and build,
 * getPaymentInfrastructure combines the coroutine scope and locale, a payment entry provider and a
 * version checker. The entry provider in turn needs the session store, a phone-number repository,
 * the feature flipper and an EndPointResolver. Each call builds every helper anew through the
 * create methods.
 */
package net.norvemex.mescomptes.newmc.payment;

import dagger.internal.Preconditions;

import fr.lorveto.anr.PhoneNumberRepositoryFactory;
import fr.lorveto.anr.TransformerFactory;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.lyfpay.paiements.infrastructure.LyfPayVersionChecker;
import fr.lorveto.bellaren.lyfpay.paiements.infrastructure.VersionExtractor;
import fr.lorveto.payment.infrastructure.PaymentEntryDisplayModelBuilder;
import fr.lorveto.payment.infrastructure.PaymentEntryProvider;
import fr.lorveto.payment.infrastructure.PaymentViewModel;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import net.norvemex.mescomptes.main.MainComponent;

public final class PaymentComponentFactory {
  public static PaymentComponentBuilder newBuilder() {
    return new PaymentComponentBuilder(null);
  }

  public static final class PaymentComponentBuilder {
    public MainComponent module;

    public PaymentComponentBuilder() {
    }

    public PaymentComponentBuilder(PaymentFlowMarker marker) {
      this();
    }

    public PaymentComponentBuilder setModule(MainComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PaymentInfraProvider build() {
      Preconditions.checkBuilderRequirement(module, MainComponent.class);
      // The null argument selects the constructor taking a PaymentSupportMarker, which forwards to
      // the one-argument form.
      return new PaymentComponentImpl(module, null);
    }
  }

  public static final class PaymentComponentImpl implements PaymentInfraProvider {
    public final MainComponent module;

    public final PaymentComponentImpl self = this;

    public PaymentComponentImpl(MainComponent mainComponent) {

      this.module = mainComponent;
    }

    public PaymentComponentImpl(MainComponent mainComponent, PaymentSupportMarker marker) {
      this(mainComponent);
    }

    /**
     * Besides four null-checked component services, the repository gets a transformer from
     * TransformerFactory.provide, which is not null-checked here.
     */
    public final PhoneNumberSessionRepository createPhoneNumberRepository() {
      return PhoneNumberRepositoryFactory.provide(
          Preconditions.checkNotNullFromComponent(module.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(module.getCacheManager()), TransformerFactory.provide(), Preconditions.checkNotNullFromComponent(module.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(module.getErrorReporter()));
    }

    /**
     * Uses the same two component services as the home component's EndPointResolver but builds a
     * separate instance.
     */
    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(module.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(module.getEndpointResolver()));
    }

    /**
     * Its session store and feature flipper are the same instances that the MainComponent returns
     * to other components.
     */
    public final PaymentEntryProvider createPaymentDataSource() {
      return new PaymentEntryProvider(Preconditions.checkNotNullFromComponent(module.getSessionStore()), createPhoneNumberRepository(), Preconditions.checkNotNullFromComponent(module.getFeatureFlipper()), createBellaRenService());
    }

    /**
     * Context, user agent and build flavor come from the component, and a new VersionExtractor is
     * created for each checker.
     */
    public final LyfPayVersionChecker createLyfPayRepository() {
      return new LyfPayVersionChecker(Preconditions.checkNotNullFromComponent(module.getContext()), Preconditions.checkNotNullFromComponent(module.getUserAgent()), Preconditions.checkNotNullFromComponent(module.getBuildFlavor()), new VersionExtractor());
    }

    @Override
    public PaymentViewModel getPaymentInfrastructure() {
      // Locale is read from the component on each call, so a view model picks up whatever locale
      // the component returns at creation time.
      return new PaymentViewModel(Preconditions.checkNotNullFromComponent(module.getCoroutineScope()), Preconditions.checkNotNullFromComponent(module.getLocale()), createPaymentDataSource(), new PaymentEntryDisplayModelBuilder(), createLyfPayRepository());
    }
  }
}
