package net.norvemex.mescomptes.contact.eprivate.detail;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.eprivate.EPrivateContactDetailInteractor;
import fr.lorveto.shared.android.util.ResourceLoader;
import fr.lorveto.shared.android.util.ResponseConverter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

/**
 * Passes every argument to the detail interactor factory in the order given.
 */
public final class EPrivateDetailInteractorFactory implements Factory<EPrivateContactDetailInteractor> {
  public static EPrivateContactDetailInteractor provideInteractor(
      EPrivateContactDetailInteractorFactory factory, Context context,
      ResponseConverter iJsonUtilities, FeatureFlipper featureFlipper, Resources resources,
      ResourceLoader resourceLoader, ErrorProvider errorProvider) {
    return Preconditions.checkNotNullFromProvides(factory.createInteractor(context, iJsonUtilities, featureFlipper, resources, resourceLoader, errorProvider));
  }
}
