/*
 * Supplies the status colour for the keypass status presenter on top of BaseStatusPresenter. All
 * eleven constructor arguments pass unchanged to the base class, and the class adds no state of
 * its own.
 */
package net.norvemex.mescomptes.profile.keyPassStatus;

import android.content.res.Resources;

import fr.lorveto.android.common.keypass.status.BaseStatusPresenter;
import fr.lorveto.android.common.keypass.status.StatusView;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.core.shared.keypass.domain.KeypassStatus;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.keypass.rewrite.KeypassRewriteManager;
import fr.lorveto.keypass.rewrite.interactor.KeypassConfigSynchronizer;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.keypass.KeyPassFacade;
import fr.lorveto.shared.keypass.enrolmentStatus.interactor.EnrolmentStatusInteractor;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.R;

public class KeyPassStatusColorer extends BaseStatusPresenter {

    public KeyPassStatusColorer(StatusView statusView, StatusInteractor statusInteractor, Resources resources, KeyPassFacade keyPassFacade, FeatureFlipper featureFlipper, PhoneNumberInteractor phoneNumberInteractor, SessionStore sessionStore, EnrolmentStatusInteractor enrolmentStatusInteractor, KeypassConfigSynchronizer keyPassConfigSynchronizer, KeypassRewriteManager keyPassManager, StatusChecker statusChecker) {
        super(statusView, statusInteractor, resources, keyPassFacade, featureFlipper, phoneNumberInteractor, sessionStore, enrolmentStatusInteractor, keyPassConfigSynchronizer, keyPassManager, statusChecker);
    }

    @Override
    public int statusColor(KeypassStatus status) {
        switch(status) {
            case ACTIVATE:
            case ACTIVATE_ON_OTHER_DEVICE:
                return R.color.shamrockGreen;
            // Every other KeypassStatus constant, including any not listed here, gets
            // R.color.status_error.
            default:
                return R.color.status_error;
        }

    }
}
