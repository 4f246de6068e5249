/*
 * Pre-home versioning presenter that hands every constructor argument unchanged to
 * PreHomeVersioningPresenterImpl and overrides only computeMask. The override ignores its input
 * and returns 0.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

import fr.lorveto.android.common.authentication.prehome.versionning.PreHomeVersioningPresenterImpl;
import fr.lorveto.android.common.authentication.prehome.versionning.VersioningView;
import fr.lorveto.android.common.managers.ConnectivityStatus;
import fr.lorveto.android.common.paylib.PaylibService;
import fr.lorveto.android.common.splashscreen.VersioningHandler;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public class UserListVersioningPresenter extends PreHomeVersioningPresenterImpl {

    /**
     * The arguments are forwarded in the same order the superclass takes them, starting with
     * isLoginOnError and ending with the keypass StatusChecker.
     */
    public UserListVersioningPresenter(boolean isLoginOnError, VersioningView view, VersioningHandler dataSource, ConnectivityStatus connectivityStatus, VersioningInteractor versioningInteractor, ErrorProvider errorProvider, DeviceInfoManager deviceInfoManager, PaylibService paylibService, ApplicationName applicationName, String deviceId, FeatureFlipper featureFlipper, StatusChecker keypassStatusChecker) {
        super(isLoginOnError, view, dataSource, connectivityStatus, versioningInteractor, errorProvider, deviceInfoManager, paylibService, applicationName, deviceId, featureFlipper, keypassStatusChecker);
    }

    /**
     * For any input, such as status 3 or -1, the result is 0, so a caller that tests any bit of
     * the returned mask finds it clear.
     */
    @Override
    public int computeMask(int status) {
        return 0;
    }

}
