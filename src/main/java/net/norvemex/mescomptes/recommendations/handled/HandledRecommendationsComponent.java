/*
 * Wires the handled-recommendations screen in Dagger style. A Builder fills in default modules,
 * requires a MainComponent, and returns an injector that fills a HandledRecommendationsFragment.
 * The component caches one view holder and shares it: presenterProvider is built from it, and the
 * fragment receives the same instance. The loader, interactor, repository and configuration store
 * are built anew on each injection from services taken from MainComponent.
 */
package net.norvemex.mescomptes.recommendations.handled;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.recommendations.RecommendationInteractorFactory;
import fr.lorveto.android.common.recommendations.RecommendationLocalSourceFactory;
import fr.lorveto.android.common.recommendations.RecommendationRemoteSourceFactory;
import fr.lorveto.android.common.recommendations.RecommendationRepositoryFactory;
import fr.lorveto.android.common.recommendations.RecommendationsModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore;
import fr.lorveto.recommendations.infrastructure.RecommendationRepository;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class HandledRecommendationsComponent {

	public static Builder builder() {

		return new Builder();
	}

	public static final class Builder {

		public HandledRecommendationsModule presenterModule;

		public RecommendationsModule recommendationInteractorModule;

		public RecommendationRepositoryFactory recommendationRepositoryModule;

		public MainComponent appComponent;

		public Builder() {

		}

		public HandledRecommendationsInjector build() {

			// Missing modules default to new instances; only appComponent has no default.
			if (presenterModule == null) {
				this.presenterModule = new HandledRecommendationsModule();
			}
			if (recommendationInteractorModule == null) {
				this.recommendationInteractorModule = new RecommendationsModule();
			}
			if (recommendationRepositoryModule == null) {
				this.recommendationRepositoryModule =
						new RecommendationRepositoryFactory();
			}
			// Throws IllegalStateException when setAppComponent was never called.
			Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
			return new HandledRecommendationsComponentImpl(presenterModule,
					recommendationInteractorModule,
					recommendationRepositoryModule, appComponent
			);
		}

		public Builder setAppComponent(MainComponent component) {

			// Rejects null at once with NullPointerException rather than at build time.
			this.appComponent = Preconditions.checkNotNull(component);
			return this;
		}
	}

	public static final class HandledRecommendationsComponentImpl
			implements HandledRecommendationsInjector {

		public final HandledRecommendationsComponentImpl self = this;

		public final HandledRecommendationsModule presenterModule;

		public final RecommendationsModule recommendationsModule;

		public final RecommendationRepositoryFactory recommendationsDataModule;

		public final MainComponent appComponent;

		public Provider<RecommendationsView> presenterProvider;

		public Provider<MainThreadExecutor> androidProvider;

		public Provider<com.elnovex.executordecorator.ValueHolder<RecommendationsView>> presenterHolderProvider;

		public HandledRecommendationsComponentImpl(
				HandledRecommendationsModule presenterModuleParam,
				RecommendationsModule recommendationModuleParam,
				RecommendationRepositoryFactory recommendationDataModuleParam,
				MainComponent appComponentParam) {

			appComponent = appComponentParam;
			presenterModule = presenterModuleParam;
			recommendationsModule = recommendationModuleParam;
			recommendationsDataModule = recommendationDataModuleParam;

			initialize(presenterModuleParam, recommendationModuleParam,
					recommendationDataModuleParam, appComponentParam
			);
		}

		public final void
		initialize(
				final HandledRecommendationsModule presenterModuleParam,
				final RecommendationsModule recommendationModuleParam,
				final RecommendationRepositoryFactory recommendationDataModuleParam,
				final MainComponent appComponentParam) {

			// Resolves the main-thread executor from MainComponent lazily, on each get.
			androidProvider = new AndroidProvider(appComponentParam);
			// DoubleCheck caches the first result, so every get returns the same holder; the
			// fragment's setValue only reaches presenter calls because both share this instance.
			presenterHolderProvider = dagger.internal.DoubleCheck.provider(
							ViewDecoratorFactory.create(
									presenterModuleParam,
									androidProvider));
			// Also cached, so the view built from the shared holder is created once per component.
			presenterProvider = dagger.internal.DoubleCheck.provider(
							RecommendationPresenterFactory.create(
									presenterModuleParam, presenterHolderProvider));
		}

		@Override
		public void inject(HandledRecommendationsFragment fragment) {

			injectFragment(fragment);
		}

		public final HandledRecommendationsFragment injectFragment(
				HandledRecommendationsFragment instance) {

			// Base-class fields are filled first, then the presenter and the view holder, all
			// within the fragment's onCreate.
			AnalyticsInjector.injectManagers(instance,
					Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager())
			);
			AnalyticsInjector.injectAnalytics(instance,
					Preconditions.checkNotNullFromComponent(appComponent.getAnalytics())
			);
			AnalyticsInjector.injectExecutor(instance,
					Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor())
			);
			MainActivityInjector.injectVerifyPassword(instance,
					Preconditions.checkNotNullFromComponent(
							appComponent.getVerifyPasswordRepository()
					)
			);
			MainActivityInjector.injectCelebrusClient(instance,
					Preconditions.checkNotNullFromComponent(appComponent.getCelebrus())
			);
			MainActivityInjector.injectBatchClient(instance, createBatchService());
			// Each injection builds a new loader, but it receives the cached view from
			// presenterProvider.
			HandledRecommendationsFragmentFieldInjector.injectPresenter(instance, createPresenter());
			HandledRecommendationsFragmentFieldInjector.injectPresenterProvider(
					instance, presenterHolderProvider.get()
			);
			return instance;
		}

		public final BatchManager createBatchService() {

			// Only the environment is null-checked; the other four settings are passed exactly as
			// MainComponent returns them.
			return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
		}

		public final RecommendationLoader createPresenter() {

			// Executor, resources, error provider and feature flipper come from MainComponent and
			// fail with NullPointerException if null; the DateFormatter is new for each call.
			return RecommendationLoaderFactory.provideLoader(
					presenterModule,
					Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
					createRecommendationInteractor(),
					presenterProvider.get(), new DateFormatter(),
					Preconditions.checkNotNullFromComponent(appComponent.getResources()),
					Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()),
					Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper())
			);
		}

		public final RecommendationInteractor createRecommendationInteractor() {

			// Combines a remote repository and a local configuration store, both built from the
			// same data source factory, cache manager and error reporter.
			return RecommendationInteractorFactory.provideRecommendationInteractor(recommendationsModule,
					createRecommendationRepository(),
					createRecommendationGateway()
			);
		}

		public final RecommendationRepository createRecommendationRepository() {

			return RecommendationRemoteSourceFactory.createRecommendationRepository(recommendationsDataModule,
					Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
					Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
					Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter())
			);
		}

		public final RecommendationConfigurationStore createRecommendationGateway() {

			return RecommendationLocalSourceFactory.createPostRecommendationRepository(recommendationsDataModule,
					Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
					Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
					Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter())
			);
		}

		/**
		 * Defers the MainComponent lookup until get, so the executor is resolved only when the
		 * cached holder is first created.
		 */
		public static final class AndroidProvider
				implements Provider<MainThreadExecutor> {

			public final MainComponent appComponent;

			public AndroidProvider(MainComponent appComponentParam) {

				appComponent = appComponentParam;
			}

			@Override
			public MainThreadExecutor get() {

				return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
			}
		}
	}
}
