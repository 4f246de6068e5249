/*
 * Provides an SmsAuthenticationState. get() resolves the ceiling update state, the ceiling update
 * sync, the device info manager and the ceiling authenticator. It passes them with the
 * SmsAuthenticationFactory module to the static createAuthenticationInteractor. That method calls
 * the module's method of the same name and, through Preconditions, throws NullPointerException
 * when the module returns null. Nothing is cached here, so each get() repeats the whole chain.
 */
package fr.lorveto.bellaren.card.ceilings.update.smsauthentication;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticator;
import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateState;
import fr.lorveto.card.ceilings.update.smsauthentication.domain.SmsAuthenticationState;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import javax.inject.Provider;

public final class SmsAuthenticationFactory2 implements dagger.internal.Factory<SmsAuthenticationState> {
    private final SmsAuthenticationFactory module;
    /**
     * Supplies the CeilingUpdateState passed as the first argument to the module.
     */
    private final Provider<CeilingUpdateState> uiStateProvider;
    private final Provider<CardCeilingUpdateSync> syncProvider;
    private final Provider<DeviceInfoManager> deviceInfoManagerProvider;
    private final Provider<CardCeilingAuthenticator> authenticatorProvider;

    @Override
    public SmsAuthenticationState get() {
        // Provider calls run left to right, so the update state is obtained before the sync,
        // device info manager and authenticator; an exception from one skips the rest.
        return createAuthenticationInteractor(this.module, this.uiStateProvider.get(), this.syncProvider.get(), this.deviceInfoManagerProvider.get(), this.authenticatorProvider.get());
    }

    public static SmsAuthenticationFactory2 create(SmsAuthenticationFactory smsAuthenticationFactory, Provider<CeilingUpdateState> uiStateProvider, Provider<CardCeilingUpdateSync> syncProvider, Provider<DeviceInfoManager> deviceInfoManagerProvider, Provider<CardCeilingAuthenticator> authenticatorProvider) {
        return new SmsAuthenticationFactory2(smsAuthenticationFactory, uiStateProvider, syncProvider, deviceInfoManagerProvider, authenticatorProvider);
    }

    /**
     * Static path for callers that already hold the four dependencies; the inputs are passed
     * through unchecked and only the result is null-checked.
     */
    public static SmsAuthenticationState createAuthenticationInteractor(SmsAuthenticationFactory smsAuthenticationFactory, CeilingUpdateState ceilingUpdateState, CardCeilingUpdateSync cardCeilingUpdateSync, DeviceInfoManager deviceInfoManager, CardCeilingAuthenticator cardCeilingAuthenticator) {
        return Preconditions.checkNotNullFromProvides(smsAuthenticationFactory.createAuthenticationInteractor(ceilingUpdateState, cardCeilingUpdateSync, deviceInfoManager, cardCeilingAuthenticator));
    }

    private SmsAuthenticationFactory2(SmsAuthenticationFactory smsAuthenticationFactory, Provider<CeilingUpdateState> uiStateProvider, Provider<CardCeilingUpdateSync> syncProvider, Provider<DeviceInfoManager> deviceInfoManagerProvider, Provider<CardCeilingAuthenticator> authenticatorProvider) {
        this.module = smsAuthenticationFactory;
        this.uiStateProvider = uiStateProvider;
        this.syncProvider = syncProvider;
        this.deviceInfoManagerProvider = deviceInfoManagerProvider;
        this.authenticatorProvider = authenticatorProvider;
    }
}
