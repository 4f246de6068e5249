package mobile.app.core.dashboard;

import fr.lorveto.core.repository.dashboard.DashboardRepository;

import javax.inject.Provider;

import mobile.app.core.common.CommonModule;
import mobile.app.core.di.MainDependencies;
import mobile.app.core.shared.SharedModule;


import platform.core.config.ConfigDataModule;
import platform.core.config.ConfigModule;
import platform.core.data.api.cache.CacheStore;
import platform.core.features.modules.accounts.AccountsDataModule;
import platform.core.features.modules.accounts.AccountsModule;
import platform.core.features.modules.cards.CardsModule;
import platform.core.features.modules.documents.DocumentsModule;
import platform.core.features.modules.messages.MessagesModule;
import platform.core.features.modules.messages.inbox.InboxModule;
import platform.core.features.modules.notifications.NotificationsDataModule;
import platform.core.features.modules.notifications.NotificationsModule;
import platform.core.features.modules.preferences.PreferencesModule;
import platform.core.features.modules.preferences.PreferencesStoreModule;
import platform.core.features.modules.profile.ProfileModule;
import platform.core.features.modules.session.SessionListener;
import platform.core.features.modules.session.SessionModule;
import platform.core.features.modules.settings.SettingsModule;
import platform.core.features.modules.transfers.TransfersDataModule;
import platform.core.features.modules.transfers.TransfersModule;
import platform.core.kyc.KycModule;
import platform.core.kyc.KycTracker;
import platform.core.kyc.KycTrackingModule;
import platform.core.kyc.presentation.SecondaryListener;
import platform.core.kyc.presentation.WidgetListener;
import platform.core.util.proxy.Holder;

/**
 * Stand-in for mobile.app.core.dashboard.DashboardComponent (the library's generated Dagger component) (outside library, not served); only what DashboardFragment calls.
 */
public class DashboardComponent {
    public final MainDependencies mainDependencies;
    public final DashboardModule dashboardModule;
    public final InboxModule inboxModule;
    public final MessagesModule messagesModule;
    public final SessionModule sessionModule;
    public final KycModule kycModule;
    public final KycTrackingModule kycTrackingModule;
    // Scoped: each provider hands out one holder for the component's life.
    public final Provider<CacheStore> cacheStoreProvider = single(new CacheStore());
    // The holder of the app's view, whatever its type (the library does not know it).
    @SuppressWarnings("rawtypes")
    public final Provider<Holder> modelHolderProvider = single(new Holder<>());
    public final Provider<Holder<DashboardCallbacks>> callbacksHolderProvider = single(new Holder<>());
    public final Provider<Holder<DashboardRepository>> repositoryHolderProvider = single(new Holder<>());
    public final Provider<Holder<SessionListener>> sessionListenerHolderProvider = single(new Holder<>());
    public final Provider<Holder<WidgetListener>> widgetListenerHolderProvider = single(new Holder<>());
    public final Provider<Holder<SecondaryListener>> secondaryListenerHolderProvider = single(new Holder<>());

    public DashboardComponent(Builder builder) {
        this.mainDependencies = builder.mainDependencies;
        this.dashboardModule = builder.dashboardModule;
        this.inboxModule = builder.inboxModule;
        this.messagesModule = builder.messagesModule;
        this.sessionModule = builder.sessionModule;
        this.kycModule = builder.kycModule;
        this.kycTrackingModule = builder.kycTrackingModule;
    }

    private static <T> Provider<T> single(T value) {
        return () -> value;
    }

    public KycTracker kycTracker() {
        return kycTrackingModule.provideKycTracker();
    }

    public MainDependencies modelDependency() {
        return mainDependencies;
    }

    public static final class Builder {
        public MainDependencies mainDependencies;
        public KycModule kycModule;
        public KycTrackingModule kycTrackingModule;
        public DashboardModule dashboardModule;
        public PreferencesModule preferencesModule;
        public PreferencesStoreModule preferencesStoreModule;
        public AccountsModule accountsModule;
        public NotificationsModule notificationsModule;
        public AccountsDataModule accountsDataModule;
        public ConfigModule configModule;
        public CommonModule commonModule;
        public ProfileModule profileModule;
        public MessagesModule messagesModule;
        public NotificationsDataModule notificationsDataModule;
        public InboxModule inboxModule;
        public SessionModule sessionModule;
        public ConfigDataModule configDataModule;
        public CardsModule cardsModule;
        public TransfersModule transfersModule;
        public TransfersDataModule transfersDataModule;
        public SharedModule sharedModule;
        public DocumentsModule documentsModule;
        public SettingsModule settingsModule;
    }
}
