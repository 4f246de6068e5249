/*
 * Prepares the Paylib SDK singleton and passes fragment and listener calls to it. refresh()
 * fetches PaylibData and writes it and the server base URL into PaylibConfig. Only when that
 * succeeds does it apply the settings, initialize the SDK and attach tracking. A network failure
 * leaves the SDK unconfigured, and the delegate then sees isReady() report the config state. All
 * SDK calls go through getInstance(), so the configuration and the fragment listener are
 * process-wide.
 */
package fr.lorveto.android.common.paylib;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.tracking.TrackingListener;

import fr.lorveto.android.common.paylib.analytics.AnalyticsHolder;
import fr.lorveto.android.common.paylib.analytics.PaylibTracker;
import fr.lorveto.core.entity.sdk.PaylibData;
import fr.lorveto.core.interactors.sdk.SdkDataProvider;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.user.repository.UserCredentialsRepository;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * Fetches Paylib data, configures the SDK's global PaylibManager and exposes SDK fragments and listeners.
 */
public class PaylibManager implements PaylibService {
    /**
     * BigDecimal constants passed as the P2P limits in buildConfig.
     */
    private static final BigDecimal UNIT_AMOUNT = BigDecimal.ONE;

    private static final BigDecimal MIN_AMOUNT = BigDecimal.valueOf(500);

    private static final BigDecimal MAX_AMOUNT = BigDecimal.valueOf(500);

    private final Context context;

    private final PaylibConfig paylibSdk;

    private final SdkDataProvider sdkInteractor;

    private final DataSourceFactory dataSource;

    private final AnalyticsTracker2 analytics;

    private final UserCredentialsRepository userRepository;

    public PaylibManager(
            Context context, PaylibConfig paylibSdk,
            SdkDataProvider sdkInteractor,
            DataSourceFactory dataSource,
            AnalyticsTracker2 analytics,
            UserCredentialsRepository userRepository) {
        this.context = context;
        this.paylibSdk = paylibSdk;
        this.sdkInteractor = sdkInteractor;
        this.dataSource = dataSource;
        this.analytics = analytics;
        this.userRepository = userRepository;
    }

    @Override
    public void refresh() {
        try {
            // The fetch runs on the caller's thread.
            PaylibData data = sdkInteractor.getSdkData();
            storeData(data);
        } catch (BnpNetworkException exception) {
            // The exception is only logged, and the SDK is not configured for this refresh.
            Timber.e(exception, "Impossible to fetch a PaylibData, skipping Paylib initialization");
            return;
        }

        // Runs only after storeData has filled PaylibConfig.
        configureSdk();
    }

    private AbstractPaylibConfiguration buildConfig(String token) {
        // The user's login is passed as the push token; the no-PIN threshold is given as the
        // string "5000".
        return AbstractPaylibConfiguration.builder()
                // Max montant sans saisie du code paiement
                .setHceMaxAmountWithoutPin("5000")
                // Montant minimal pour un envoi P2P
                .setP2pMinAmount(UNIT_AMOUNT)
                // Montant maximal pour un envoi P2P
                .setP2pMaxAmount(MAX_AMOUNT)
                // Montant maximal cumulé par jour pour tous les envoi P2P
                .setP2pMaxDailyAmount(MIN_AMOUNT)
                .setPushToken(token)
                .build();
    }

    private void configureSdk() {
        // The settings are applied to the singleton before initialize, and the tracking listener
        // is replaced after it.
        getSdk().setSettings(paylibSdk);
        getSdk().initialize(context, buildConfig(userRepository.getLogin()));
        getSdk().setTrackingListener(new PaylibTrackingAdapter(new AnalyticsHolder(analytics), new PaylibTracker(analytics)));
    }

    private void storeData(PaylibData payData) {
        // The base URL is read from the current data source server each time refresh runs.
        paylibSdk.setTelematiqueId(payData);
        paylibSdk.setBnppUrl(dataSource.getServer().buildBaseUrl());
    }

    private com.talnora.fpl.bnpp.paylib.api.PaylibManager getSdk() {
        // The SDK's global instance; every manager shares it.
        return com.talnora.fpl.bnpp.paylib.api.PaylibManager.getInstance();
    }

    public boolean isReady() {
        // Reads readiness from PaylibConfig, which refresh fills.
        return paylibSdk.isReady();
    }

    public Fragment createFragment(int tag, Bundle arguments) {
        return getSdk().createFragment(tag, arguments);
    }

    public void registerListener(FragmentListener listener) {
        // The SDK keeps one listener; a later call, including with null, replaces the earlier one.
        getSdk().setFragmentListener(listener);
    }

    /**
     * Receives SDK tracking paths and hands them to the application analytics.
     */
    public static class PaylibTrackingAdapter implements TrackingListener {

        private final AnalyticsHolder analyticsTracker;

        private final PaylibTracker eventTracker;

        PaylibTrackingAdapter(AnalyticsHolder analyticsTracker, PaylibTracker eventTracker) {
            this.analyticsTracker = analyticsTracker;
            this.eventTracker = eventTracker;
        }

        @Override
        public void track(String path) {
            // Each path goes only to PaylibTracker.trackPath.
            eventTracker.trackPath(path);
        }
    }
}
