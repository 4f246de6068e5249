/*
 * Supplies the user-list versioning pieces: a forwarding view bound to the main-thread executor,
 * the view unwrapped from such a holder, and a navigator whose calls run on a given executor. When
 * the view from unwrapVersionning is the one passed to the presenter, a real view attached later
 * through setValue receives the presenter's updates. The two fields are fixed at construction and
 * feed every presenter this module builds.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

import fr.lorveto.android.common.authentication.prehome.versionning.VersioningNavigator;
import fr.lorveto.android.common.authentication.prehome.versionning.VersioningView;
import fr.lorveto.android.common.managers.ConnectivityStatus;
import fr.lorveto.android.common.paylib.PaylibService;
import fr.lorveto.android.common.splashscreen.VersioningHandler;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public class UserListModule {

    /**
     * Passed as the first constructor argument of each UserListVersioningPresenter built here.
     */
    public final boolean versionCheckEnabled;
    public final ApplicationName versioningInfo;

    public UserListModule(boolean versionCheckEnabled, ApplicationName versioningInfo) {
        this.versionCheckEnabled = versionCheckEnabled;
        this.versioningInfo = versioningInfo;
    }

    /**
     * Returns whatever getDecorated() gives back. For the decorator from provideDecorator, that is the same
     * DelegatingVersionningView instance, not a separate view.
     */
    public VersioningView unwrapVersionning(com.elnovex.executordecorator.ValueHolder<VersioningView> decorator) {
        return decorator.getDecorated();
    }

    /**
     * Each call creates a new forwarding view with no attached delegate. Calls made before a view
     * is attached through setValue() are dropped on the main-thread executor.
     */
    public com.elnovex.executordecorator.ValueHolder<VersioningView> provideDecorator(MainThreadExecutor mainThreadExecutor) {
        return new DelegatingVersionningView(mainThreadExecutor);
    }

    public VersioningNavigator provideVersionningPresenter(Executor executor, VersioningView versioningView, VersioningHandler versioningHandler,
                                                    ConnectivityStatus connectivityStatus, VersioningInteractor versioningInteractor, ErrorProvider errorProvider,
                                                    DeviceInfoManager deviceInfoManager, PaylibService paylibService, FeatureFlipper featureFlipper,
                                                    StatusChecker statusChecker, String buildAndroidVersionName) {
        // The wrapped presenter takes its arguments in a different order from this method.
        // versioningInfo comes after paylibService, and buildAndroidVersionName comes before
        // featureFlipper and statusChecker, so keep that mapping when adding parameters.
        return new ExecutorVersionningPresenter(executor, new UserListVersioningPresenter(versionCheckEnabled, versioningView, versioningHandler,
                connectivityStatus, versioningInteractor, errorProvider, deviceInfoManager, paylibService, versioningInfo, buildAndroidVersionName,
                featureFlipper, statusChecker));
    }

}
