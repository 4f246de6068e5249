/*
 * Provides the account situation parts: a presenter whose work is queued on a given Executor, a
 * view decorator that posts view calls to a MainThreadExecutor, the view taken from that
 * decorator, and a WeatherPrefInteractor built from ten collaborators. The generated factories in
 * this package call these methods and null-check each result. createPresenter,
 * provideViewDecorator and provideInteractor construct new objects on every call.
 */
package fr.lorveto.android.common.profile.accountsituation;

import android.content.res.Resources;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.repository.ConfigurationRepository;
import fr.lorveto.shared.repository.DeviceRepository;
import fr.lorveto.shared.repository.weather.WeatherCache;
import fr.lorveto.shared.repository.weather.WeatherRemoteSource;
import fr.lorveto.shared.repository.weather.WeatherRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

import java.util.concurrent.Executor;

public class AccountSituationModule {
    public AccountSituationPresenter createPresenter(
            AccountSituationView view,
            WeatherPrefInteractor interactor,
            ErrorProvider errorProvider,
            MaskedNumberFormatter formatter,
            Executor executor,
            Resources resources,
            FeatureFlipper featureFlipper) {
        // The default presenter does the work. Wrapping it means callers of showAccount and load
        // only queue a task, and the interactor calls then run wherever that executor runs them.
        DefaultAccountSituationPresenter presenter = new DefaultAccountSituationPresenter(view, interactor, errorProvider, formatter, resources, featureFlipper);
        return new ExecutorAccountSituationPresenter(executor, presenter);
    }

    public AccountSituationView unwrapView(com.elnovex.executordecorator.ValueHolder<AccountSituationView> decorator) {
        // The decorator hands itself back as the view, so the presenter always writes through the
        // main thread wrapper. The real view is attached separately through the decorator's setValue
        // method.
        return decorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<AccountSituationView> provideViewDecorator(MainThreadExecutor executor) {
        // setValue must be called on this same instance for the real view to receive updates. A
        // second instance would forward to its own, separate view field.
        return new AccountSituationViewDecorator(executor);
    }

    public WeatherPrefInteractor provideInteractor(
            AccountsInteractor2 accountsInteractor,
            ConfigurationRepository configurationRepository,
            SessionStore sessionStore,
            UserRepository userRepository,
            FeatureFlipper featureFlipper,
            DeviceRepository deviceRepository,
            UserCredentialsRepository userRepositoryCreds,
            WeatherCache weatherRepository,
            WeatherRepository weatherRemoteRepository,
            WeatherRemoteSource weatherRemoteCacheRepository) {
        // The constructor order differs from this method's parameters: the session, user and
        // credential repositories come before configuration and device, and featureFlipper goes
        // last.
        return new WeatherPrefInteractor(accountsInteractor, sessionStore, userRepository, userRepositoryCreds, configurationRepository, deviceRepository, weatherRepository, weatherRemoteRepository, weatherRemoteCacheRepository, featureFlipper);
    }
}
