/*
 * Builds the keypass status presenter in two layers. A KeyPassStatusColorer holds the eleven
 * status dependencies and is wrapped in an AsyncKeyPassStatus that sends refresh and load through
 * the mainThread executor.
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

/**
 * Neither the class nor createKeyPassStatus is final, and KeyPassStatusFactory calls the method on
 * an instance, so a subclass can return a different presenter.
 */
public class KeyPassStatusModule {

  public StatusPresenter createKeyPassStatus(Executor mainThread, StatusView statusView, StatusInteractor statusInteractor, Resources resources,
                        KeyPassFacade keyPassFacade, FeatureFlipper featureFlipper, PhoneNumberInteractor phoneNumberInteractor,
                        SessionStore sessionStore, EnrolmentStatusInteractor enrolmentStatusInteractor, KeypassConfigSynchronizer keypassConfigSynchronizer, KeypassRewriteManager keyPassManager, StatusChecker statusChecker) {
    // mainThread reaches only the wrapper; the colorer never sees it. Each call returns a new
    // wrapper and colorer pair.
    return new AsyncKeyPassStatus(mainThread, new KeyPassStatusColorer(statusView, statusInteractor, resources, keyPassFacade, featureFlipper, phoneNumberInteractor, sessionStore, enrolmentStatusInteractor, keypassConfigSynchronizer, keyPassManager, statusChecker));
  }

}
