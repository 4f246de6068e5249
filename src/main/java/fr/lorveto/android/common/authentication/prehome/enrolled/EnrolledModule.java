/*
 * Builds the presenters and view holders for three areas of the enrolled pre-home screen: account
 * info, the enrolled user and user info. For each area, one method creates a holder on the
 * MainThreadExecutor and another unwraps a holder into the view to inject. A third method builds
 * the presenter and wraps it so its calls run on a given executor. The module's name is passed to
 * every presenter it builds.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import android.content.res.Resources;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountCallback;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoPresenter;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoView;
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoAction;
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoPresenter;
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.core.interactors.profile.UserProfileInteractor;
import fr.lorveto.offline.OfflineBalanceService;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.ui.view.AmountFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.bellaren.gtea.common.gteainvalidate.NotificationGteaInvalidateInteractor;

import java.util.concurrent.Executor;

public class EnrolledModule {
    /**
     * Public and mutable; it is read each time a presenter is built, so a change affects only
     * presenters created afterwards.
     */
    public String name;

    public EnrolledModule(String name) {
        this.name = name;
    }

    /**
     * The AccountInfoPresenter receives the view, the services and the name;
     * ExecutorAccountPresenter then moves its reload() onto the executor.
     */
    public AccountCallback createAccountPresenter(Executor executor, AccountInfoView view, OfflineBalanceService offlineBalanceService, DateFormatter dateFormatter, CurrencyFormatter currencyFormatter, ErrorProvider errorProvider, UserInteractor userInteractor, Resources resources, ErrorReporter errorReporter, AmountFormatter amountFormatter, FeatureFlipper mffPresenter) {
        return new ExecutorAccountPresenter(executor, new AccountInfoPresenter(view, offlineBalanceService, dateFormatter, currencyFormatter, errorProvider, this.name, userInteractor, resources, errorReporter, amountFormatter, mffPresenter));
    }

    /**
     * getDecorated() on the decorators built here returns the decorator itself, so the injected view is the
     * main-thread wrapper, not the real view.
     */
    public AccountInfoView unwrapAccountView(ValueHolder<AccountInfoView> view) {
        return view.getDecorated();
    }

    /**
     * The real view must be attached later through setValue(); until then calls are dropped.
     */
    public ValueHolder<AccountInfoView> provideAccountDecorator(MainThreadExecutor mainThreadExecutor) {
        return new DeferredAccountView(mainThreadExecutor);
    }

    /**
     * EnrolledPresenter2 takes its arguments in a different order from this method's parameters
     * (name second, userInteractor third), so edits must keep both lists in step;
     * ExecutorEnrolledPresenter runs logIn, start and stop on the executor.
     */
    public EnrolledPresenter createEnrolledPresenter(Executor executor, EnrolledView view, UserProfileInteractor userProfileInteractor, ProfileNotificationService profileNotificationService, ErrorProvider errorProvider, FeatureFlipper featureFlipper, UserInteractor userInteractor, Resources resources, DeviceInfoManager deviceInfoManager, NotificationGteaInvalidateInteractor gteaInvalidateInteractor) {
        return new ExecutorEnrolledPresenter(executor, new EnrolledPresenter2(view, this.name, userInteractor, userProfileInteractor, profileNotificationService, errorProvider, featureFlipper, resources, deviceInfoManager, gteaInvalidateInteractor));
    }

    /**
     * When the holder came from provideEnrolledDecorator, this returns the DeferredEnrolledView
     * itself.
     */
    public EnrolledView unwrapEnrolledView(ValueHolder<EnrolledView> view) {
        return view.getDecorated();
    }

    /**
     * The real EnrolledView must be set later through setValue(); calls made before that are
     * dropped.
     */
    public ValueHolder<EnrolledView> provideEnrolledDecorator(MainThreadExecutor mainThreadExecutor) {
        return new DeferredEnrolledView(mainThreadExecutor);
    }

    /**
     * Resources comes first here, unlike in the other builders; the UserInfoPresenter is wrapped
     * in a ThreadedUserInfoAction together with the executor.
     */
    public UserInfoAction createUserInfoPresenter(Resources resources, Executor executor, UserInteractor userInteractor, UserInfoView view, OfflineBalanceService offlineBalanceService, FeatureFlipper mffPresenter, ErrorReporter errorReporter) {
        return new ThreadedUserInfoAction(executor, new UserInfoPresenter(resources, this.name, userInteractor, view, offlineBalanceService, mffPresenter, errorReporter));
    }

    /**
     * Returns whatever the holder exposes as its decorated view.
     */
    public UserInfoView unwrapUserInfoView(ValueHolder<UserInfoView> view) {
        return view.getDecorated();
    }

    /**
     * Each call creates a new AsyncUserInfoView on the given executor.
     */
    public ValueHolder<UserInfoView> provideUserInfoDecorator(MainThreadExecutor mainThreadExecutor) {
        return new AsyncUserInfoView(mainThreadExecutor);
    }
}
