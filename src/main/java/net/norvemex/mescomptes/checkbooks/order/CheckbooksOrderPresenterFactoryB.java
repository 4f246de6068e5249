/*
 * Builds the order presenter with the module's createViewModel, passing arguments by position: UI
 * listener, init view, validation callback, save callback, interactor, masked number formatter,
 * error provider, Resources and feature flipper. The parameters whose names end in Provider hold
 * plain instances, not providers. A null presenter from the module throws NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkbooks.CheckbooksOrderInteractor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class CheckbooksOrderPresenterFactoryB {
  public static CheckbooksOrderPresenter provideViewModel(CheckbooksOrderModule instance,
      CheckbooksOrderUiListener notificationInteractorProvider, CheckbooksOrderInitView viewModelProvider,
      CheckbooksOrderValidationCallback sourceProvider,
      CheckbooksOrderSaveCallback declarationsProvider,
      CheckbooksOrderInteractor interactorProvider,
      MaskedNumberFormatter maskedNumberFormatterProvider, ErrorProvider errorProvider,
      Resources resourcesProvider, FeatureFlipper featureFlipperProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.createViewModel(notificationInteractorProvider, viewModelProvider, sourceProvider, declarationsProvider, interactorProvider, maskedNumberFormatterProvider, errorProvider, resourcesProvider, featureFlipperProvider));
  }
}
