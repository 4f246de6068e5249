/*
 * Produces the FAQ credentials object that AppModule.provideFaqConfig derives from a
 * FeatureFlipper. get() pulls the FeatureFlipper from its Provider on each call, so the module
 * sees the flipper at request time rather than at factory construction. A null result from the
 * module throws.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaCredentials;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;

public final class ProvideFaqRepository implements Factory<InbentaCredentials> {
  public final AppModule component;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public ProvideFaqRepository(AppModule component, Provider<FeatureFlipper> featureFlipperProvider) {
    this.component = component;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  @Override
  public InbentaCredentials get() {
    return provide(component, featureFlipperProvider.get());
  }

  public static InbentaCredentials provide(AppModule instance, FeatureFlipper featureFlipper) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqConfig(featureFlipper));
  }
}
