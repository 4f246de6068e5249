/*
 * Assembles the activation presenter by forwarding eight inputs to
 * PhoneActivationModule.createActivationPresenter: an executor, the activation view, both
 * phone-number interactors, the error and status collaborators, Android Resources and device
 * information. The result goes through checkNotNullFromProvides, so a null presenter throws here.
 */
package fr.lorveto.android.common.phonenumber.activation;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import java.util.concurrent.Executor;

public final class ActivationPresenterFactory {
  /**
   * Nothing is cached; each call returns whatever the module method creates from these arguments.
   */
  public static ActivationPresenter createActivationPresenter(Executor executor,
      ActivationView activationView, PhoneActivationInteractor phoneActivationInteractor,
      PhoneNumberInteractor phoneNumberInteractor, ErrorProvider errorProvider,
      Resources resources, StatusInteractor statusInteractor,
      DeviceInfoManager deviceInfoManager) {
    return Preconditions.checkNotNullFromProvides(PhoneActivationModule.createActivationPresenter(
        executor, activationView, phoneActivationInteractor, phoneNumberInteractor, errorProvider,
        resources, statusInteractor, deviceInfoManager));
  }
}
