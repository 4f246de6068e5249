/*
 * Static provider that calls createKeyPassStatus on the given KeyPassStatusModule, passing its
 * twelve other arguments in the same order, and checks the result before returning it.
 */
package net.norvemex.mescomptes.profile.keyPassStatus;

import android.content.res.Resources;

import fr.lorveto.android.common.keypass.status.StatusPresenter;
import fr.lorveto.android.common.keypass.status.StatusView;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.keypass.rewrite.KeypassRewriteManager;
import fr.lorveto.keypass.rewrite.interactor.KeypassConfigSynchronizer;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.keypass.KeyPassFacade;
import fr.lorveto.shared.keypass.enrolmentStatus.interactor.EnrolmentStatusInteractor;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public final class KeyPassStatusFactory {

  /**
   * The module instance must be non-null, since the method is called on it; the executor reaches
   * only the async wrapper.
   */
  public static StatusPresenter provideKeyPassStatus(KeyPassStatusModule instance,
      Executor mainThread, StatusView statusView, StatusInteractor statusInteractor,
      Resources resources, KeyPassFacade keyPassFacade, FeatureFlipper featureFlipper,
      PhoneNumberInteractor phoneNumberInteractor, SessionStore sessionStore,
      EnrolmentStatusInteractor enrolmentStatusInteractor,
      KeypassConfigSynchronizer keyPassConfigSynchronizer, KeypassRewriteManager keyPassManager, StatusChecker statusChecker) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null presenter. With KeyPassStatusModule's own method, the result is an
    // AsyncKeyPassStatus around a KeyPassStatusColorer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createKeyPassStatus(mainThread, statusView, statusInteractor, resources, keyPassFacade, featureFlipper, phoneNumberInteractor, sessionStore, enrolmentStatusInteractor, keyPassConfigSynchronizer, keyPassManager, statusChecker));
  }
}
