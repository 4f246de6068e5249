/*
 * Builds the dependencies of the watch listener service and injects them into it. The builder
 * needs a WearModule and a MainComponent, and creates a ProfileModule by default; injectMembers
 * then sets six fields on DataLayerListenerServicePhone. The longest chain feeds the presenter:
 * the offline token provider and info API build the offline balance service, that service builds
 * the wear interactor, and the interactor, new date and currency formatters and the session store
 * build the WearPresenter. Each value from MainComponent is null-checked, and every call rebuilds
 * its objects.
 */
package net.norvemex.mescomptes.wear;

import fr.lorveto.android.common.profile.OfflineRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.wear.WearPresenter;
import fr.lorveto.core.interactors.wear.WearOfflineInteractor;
import fr.lorveto.bellaren.network.repository.bnp.OfflineInfoMapper;
import fr.lorveto.offline.OfflineBalanceService;
import fr.lorveto.offline.repository.OfflineInfoApi;
import fr.lorveto.offline.repository.OfflineTokenProvider;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerDataLayerListenerComponent
{

	public static DataLayerListenerComponentBuilder builder()
	{
		return new DataLayerListenerComponentBuilder();
	}

	public static final class DataLayerListenerComponentImpl implements DataLayerListenerMembersInjector
	{
		public final DataLayerListenerComponentImpl dataLayerListenerComponentImpl = this;

		public final WearModule wearModule;

		public final ProfileModule profileModule;

		public final MainComponent appComponent;

		public DataLayerListenerComponentImpl(WearModule wearModule, ProfileModule profileModule, MainComponent appComponent)
		{
			this.wearModule = wearModule;
			this.profileModule = profileModule;
			this.appComponent = appComponent;
		}

		public final DataLayerListenerServicePhone injectDataLayerListenerServicePhone(DataLayerListenerServicePhone phone)
		{
			// Fields are assigned in this order. The whole presenter chain is evaluated before the
			// first assignment, but an exception from a later getter leaves the earlier fields
			// already set.
			DataLayerListenerInjector.setWearCommunicator(phone, wearPresenter());
			DataLayerListenerInjector.setTransformer(phone, WearTransformerFactory.provideWearTransformer(wearModule));
			DataLayerListenerInjector.setAnalytics(phone, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
			DataLayerListenerInjector.setSession(phone, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
			DataLayerListenerInjector.setContactUtils(phone, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContactUtils()));
			DataLayerListenerInjector.setLoginHelper(phone, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
			return phone;
		}

		@Override
		public void injectMembers(DataLayerListenerServicePhone phone)
		{
			// Only delegates; the returned service is not used.
			injectDataLayerListenerServicePhone(phone);
		}

		/**
		 * Converts offline info with the app's local-date converter; only offlineInfoApi uses this
		 * mapper.
		 */
		public final OfflineInfoMapper offlineInfoMapper()
		{
			return new OfflineInfoMapper(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLocalDateConverter()));
		}

		public final WearPresenter wearPresenter()
		{
			// The date and currency formatters are created here, not taken from MainComponent.
			return WearCommunicatorFactory.provideWearCommunicator(wearModule, wearOfflineInteractor(), new DateFormatter(), new CurrencyFormatter(),
					dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
		}

		public final OfflineBalanceService offlineBalanceService()
		{
			// Delegates to WearModule, which returns null when it has no user id;
			// wearOfflineInteractor passes that value on without a null check.
			return wearModule.createOfflineManager(offlineTokenProvider(), offlineInfoApi(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserRepository()),
					dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserCredentialsRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getWeatherComputer()),
					dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
		}

		public final OfflineTokenProvider offlineTokenProvider()
		{
			// The token provider and the info API share the profile module, data-source factory,
			// cache manager and error reporter taken from the app component.
			return OfflineRepositoryFactory.create(profileModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
					dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
					dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVersioning()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker()),
					dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getClock()));
		}

		public final OfflineInfoApi offlineInfoApi()
		{
			return ProfileRepositoryFactory.create(profileModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
					dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
					dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()), offlineInfoMapper());
		}

		public final WearOfflineInteractor wearOfflineInteractor()
		{
			return WearInteractorFactory.provideWearInteractor(wearModule, offlineBalanceService());
		}
	}

	public static final class DataLayerListenerComponentBuilder
	{
		public WearModule wearModule;

		public ProfileModule profileModule;

		public MainComponent appComponent;

		public DataLayerListenerComponentBuilder()
		{
		}

		public DataLayerListenerMembersInjector build()
		{
			// build throws if WearModule or MainComponent was not set.
			dagger.internal.Preconditions.checkBuilderRequirement(wearModule, WearModule.class);
			// ProfileModule is optional: this builder has no setter for it, so a new one is
			// created here.
			if (profileModule == null)
			{
				profileModule = new ProfileModule();
			}
			dagger.internal.Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
			return new DataLayerListenerComponentImpl(wearModule, profileModule, appComponent);
		}

		public DataLayerListenerComponentBuilder setWearModule(WearModule wearModule)
		{
			this.wearModule = dagger.internal.Preconditions.checkNotNull(wearModule);
			return this;
		}

		public DataLayerListenerComponentBuilder setAppComponent(MainComponent appComponent)
		{
			this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
