/*
 * Builds the object graph for the opposed-debit screens, a choice screen and four steps, on top of
 * a MainComponent. OpposedDebitComponentBuilder fills in default modules, requires a
 * MainComponent, and creates OpposedDebitComponentImpl. That component wires adapter providers
 * that read services from the main component into repository providers, one memoized session and
 * one memoized interactor. Each screen gets its own injector object from the component. The
 * injector memoizes a view decorator built around the main-thread executor provider, sets it on
 * the activity, then builds the presenter from that same decorator, the shared interactor and
 * services pulled from the main component.
 */
package net.norvemex.mescomptes.oppodebit;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.oppodebit.AccountsRepositoryFactory;
import fr.lorveto.android.common.oppodebit.HistoryRepositoryFactory;
import fr.lorveto.android.common.oppodebit.InitRepositoryFactory;
import fr.lorveto.android.common.oppodebit.OpposedDebitInteractorFactory;
import fr.lorveto.android.common.oppodebit.OpposedDebitModule;
import fr.lorveto.android.common.oppodebit.OpposedDebitRepositoryModule;
import fr.lorveto.android.common.oppodebit.OpposedDebitUseCaseFactory;
import fr.lorveto.android.common.oppodebit.PrepaRepositoryFactory;
import fr.lorveto.android.common.oppodebit.SaveRepositoryFactory;
import fr.lorveto.android.common.oppodebit.choice.ChoiceDecoratorFactory;
import fr.lorveto.android.common.oppodebit.choice.ChoiceModule;
import fr.lorveto.android.common.oppodebit.choice.ChoiceNavigator;
import fr.lorveto.android.common.oppodebit.choice.ChoicePresenterFactory;
import fr.lorveto.android.common.oppodebit.choice.ChoiceView;
import fr.lorveto.android.common.oppodebit.step1.Step1View;
import fr.lorveto.android.common.oppodebit.step1.Step1Module;
import fr.lorveto.android.common.oppodebit.step1.Step1Presenter;
import fr.lorveto.android.common.oppodebit.step1.Step1PresenterFactory;
import fr.lorveto.android.common.oppodebit.step1.Step1ViewDecoratorFactory;
import fr.lorveto.android.common.oppodebit.step1.Step1ViewFactory;
import fr.lorveto.android.common.oppodebit.step2.Step2DecoratorFactory;
import fr.lorveto.android.common.oppodebit.step2.Step2Module;
import fr.lorveto.android.common.oppodebit.step2.Step2Navigator;
import fr.lorveto.android.common.oppodebit.step2.Step2PresenterFactory;
import fr.lorveto.android.common.oppodebit.step2.Step2View;
import fr.lorveto.android.common.oppodebit.step3.Step3DecoratorFactory;
import fr.lorveto.android.common.oppodebit.step3.Step3Module;
import fr.lorveto.android.common.oppodebit.step3.Step3Navigator;
import fr.lorveto.android.common.oppodebit.step3.Step3PresenterFactory;
import fr.lorveto.android.common.oppodebit.step3.Step3View;
import fr.lorveto.android.common.oppodebit.step4.Step4Presenter;
import fr.lorveto.android.common.oppodebit.step4.OpposedDebitStep4View;
import fr.lorveto.android.common.oppodebit.step4.Step4DecoratorFactory;
import fr.lorveto.android.common.oppodebit.step4.Step4Module;
import fr.lorveto.android.common.oppodebit.step4.Step4PresenterFactory;
import fr.lorveto.android.common.oppodebit.step4.Step4ViewFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitSession;
import fr.lorveto.core.repository.oppodebit.OppoDebitCacheRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitConfigRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitListRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitUrlRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.oppodebit.choice.ChoiceOpposedDebitActivity;
import net.norvemex.mescomptes.oppodebit.choice.ChoiceOpposedDebitActivityMembersInjector;
import net.norvemex.mescomptes.oppodebit.choice.ChoiceOpposedDebitActivityInjections;
import net.norvemex.mescomptes.oppodebit.choice.ChoicePresenterModule;
import net.norvemex.mescomptes.oppodebit.step1.OpposedDebitStep1Activity;
import net.norvemex.mescomptes.oppodebit.step1.OpposedDebitStep1Injector;
import net.norvemex.mescomptes.oppodebit.step1.OpposedDebitStep1MembersInjector;
import net.norvemex.mescomptes.oppodebit.step2.OpposedDebitStep2Activity;
import net.norvemex.mescomptes.oppodebit.step2.OpposedDebitStep2Factory;
import net.norvemex.mescomptes.oppodebit.step2.OpposedDebitStep2Injector;
import net.norvemex.mescomptes.oppodebit.step2.OpposedDebitStep2MembersInjector;
import net.norvemex.mescomptes.oppodebit.step2.OpposedDebitStep2ProvideFactory;
import net.norvemex.mescomptes.oppodebit.step3.OpposedDebitStep3Activity;
import net.norvemex.mescomptes.oppodebit.step3.OpposedDebitStep3Component;
import net.norvemex.mescomptes.oppodebit.step3.OpposedDebitStep3Injector;
import net.norvemex.mescomptes.oppodebit.step3.Step3PresenterProvider;
import net.norvemex.mescomptes.oppodebit.step4.OpposedDebitStep4Activity;
import net.norvemex.mescomptes.oppodebit.step4.OpposedDebitStep4Component;
import net.norvemex.mescomptes.oppodebit.step4.OpposedDebitStep4Injector;

/**
 * Dependency wiring of the opposed-debit screens on top of the main component.
 */
public final class OpposedDebitComponents {
	/**
	 * Members injector for the step 2 screen. It fills the step-specific proxy and presenter (the
	 * inherited base, authenticated and green-activity fields are injected by the main component
	 * when GreenActivity is created). Dependencies come
	 * from the main component, except the interactor and the main-thread executor provider, which
	 * come from the parent OpposedDebitComponentImpl.
	 */
	public static final class Step2InjectorImpl implements OpposedDebitStep2MembersInjector {
		/**
		 * Parent component. The injector reaches the main component, the executor provider and the
		 * interactor provider only through that component's static accessors.
		 */
		public final OpposedDebitComponentImpl component;

		public final Step2InjectorImpl self = this;

		/**
		 * Used twice: to build the decorator in initialize, and to turn that decorator into the
		 * Step2View handed to the presenter.
		 */
		public final Step2Module step2Module;

		/**
		 * A separate module, passed only to OpposedDebitStep2ProvideFactory when the presenter is
		 * built.
		 */
		public final OpposedDebitStep2Factory presenterModule;

		/**
		 * Memoized by DoubleCheck in initialize, so every get within this injector returns the
		 * same ValueHolder. Each step2Component call creates a new injector, and so a new
		 * decorator.
		 */
		public Provider<com.elnovex.executordecorator.ValueHolder<Step2View>> presenterProvider;

		public Step2InjectorImpl(final OpposedDebitComponentImpl component) {
			this.component = component;
			this.step2Module = new Step2Module();
			this.presenterModule = new OpposedDebitStep2Factory();
			// Must run after both modules are assigned, because the decorator factory is given
			// step2Module.
			initialize();
		}

		public final void initialize() {
			// DoubleCheck builds the decorator on the first get and returns that instance
			// afterwards, even when gets come from several threads. The factory receives the
			// executor provider itself rather than an executor.
			this.presenterProvider = DoubleCheck.provider(Step2DecoratorFactory.create(step2Module,
					OpposedDebitComponentImpl.getSharedProvider(component)));
		}

		/**
		 * The presenter is built last, and
		 * it resolves the scoped decorator that the proxy injection has just created.
		 */
		public final OpposedDebitStep2Activity injectStep2Activity(
				OpposedDebitStep2Activity instance) {
			// Because the provider is memoized, the ValueHolder set here is the same object that
			// createStep2Helper later unwraps for the presenter.
			OpposedDebitStep2Injector.injectPresenterProxy(instance, presenterProvider.get());
			OpposedDebitStep2Injector.injectPresenter(instance, createStep2Presenter());
			return instance;
		}


		public final Step2View createStep2Helper() {
			// Wraps the memoized decorator as the Step2View the presenter talks to. Repeated calls
			// start from the same decorator instance.
			return Step2PresenterFactory.provideView(step2Module, this.presenterProvider.get());
		}

		public final Step2Navigator createStep2Presenter() {
			// Arguments are positional and follow the order the provide method declares: executor,
			// view, error provider, interactor, resources, masked number formatter, date
			// formatter, currency formatter. Each checkNotNullFromComponent throws
			// NullPointerException if the main component returns null. The interactor is memoized
			// at component level, so all steps share it, while both formatters are created fresh
			// for each presenter.
			return OpposedDebitStep2ProvideFactory.provide(presenterModule,
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getExecutor()),
					this.createStep2Helper(),
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getErrorProvider()),
					OpposedDebitComponentImpl.getInteractorProvider(component).get(),
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getResources()),
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getMaskedNumberFormatter()),
					new DateFormatter(),
					new CurrencyFormatter());
		}




		@Override
		public void injectMembers(OpposedDebitStep2Activity instance) {
			// The activity is filled in place, and the returned reference is dropped.
			injectStep2Activity(instance);
		}
	}
	
	/**
	 * Members injector for the step 3 screen. It follows the same order as step 2: the decorator,
	 * then the presenter.
	 */
	public static final class Step3InjectorImpl implements OpposedDebitStep3Component {
		/**
		 * Parent component, read through its static accessors in the same way as in step 2.
		 */
		public final OpposedDebitComponentImpl component;

		public final Step3InjectorImpl self = this;

		public final Step3Module step3Module;

		/**
		 * Fully qualified because the imported common-package Step3PresenterFactory already has
		 * the short name; that class is used in createStep3Helper. This one is the module passed
		 * to Step3PresenterProvider.
		 */
		public final net.norvemex.mescomptes.oppodebit.step3.Step3PresenterFactory presenterModule;

		/**
		 * Memoized per injector, so the activity and the presenter's view share one decorator.
		 */
		public Provider<com.elnovex.executordecorator.ValueHolder<Step3View>> presenterProvider;

		public Step3InjectorImpl(final OpposedDebitComponentImpl component) {
			this.component = component;
			this.step3Module = new Step3Module();
			this.presenterModule = new net.norvemex.mescomptes.oppodebit.step3.Step3PresenterFactory();
			initialize();
		}

		public final void initialize() {
			// Same wiring as step 2: a memoized decorator built from step3Module and the parent's
			// executor provider.
			this.presenterProvider = DoubleCheck.provider(Step3DecoratorFactory.create(step3Module,
					OpposedDebitComponentImpl.getSharedProvider(component)));
		}

		public final OpposedDebitStep3Activity injectStep3Activity(
				OpposedDebitStep3Activity instance) {
			// The decorator goes in first. createStep3Helper, called on the next line through
			// createStep3Presenter, reads the same memoized ValueHolder.
			OpposedDebitStep3Injector.setViewDecorator(instance, presenterProvider.get());
			OpposedDebitStep3Injector.setPresenter(instance, createStep3Presenter());
			return instance;
		}


		public final Step3View createStep3Helper() {
			// Calls the imported common-package Step3PresenterFactory, not the class of the same
			// name held in presenterModule.
			return Step3PresenterFactory.provideView(step3Module, presenterProvider.get());
		}

		public final Step3Navigator createStep3Presenter() {
			// The argument order differs from step 2, with the formatters placed before the app
			// executor. It must match what Step3PresenterProvider.provide expects.
			return Step3PresenterProvider.provide(presenterModule,
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getExecutor()),
					createStep3Helper(),
					OpposedDebitComponentImpl.getInteractorProvider(component).get(),
					new CurrencyFormatter(),
					new DateFormatter(),
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getErrorProvider()));
		}




		@Override
		public void inject(OpposedDebitStep3Activity instance) {
			// Delegates and discards the returned instance.
			injectStep3Activity(instance);
		}
	}
	
	/**
	 * Members injector for the step 4 screen. Unlike the other screens, one Step4Module serves the
	 * decorator, the view and the presenter. The activity also receives the main component's scope
	 * manager as its navigator.
	 */
	public static final class Step4InjectorImpl implements OpposedDebitStep4Component {
		public final OpposedDebitComponentImpl component;

		public final Step4InjectorImpl self = this;

		public final Step4Module step4Module;

		/**
		 * Memoized per injector, like the other screens' decorators.
		 */
		public Provider<com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View>> presenterProvider;

		public Step4InjectorImpl(final OpposedDebitComponentImpl component) {
			this.component = component;
			this.step4Module = new Step4Module();
			initialize();
		}

		public final void initialize() {
			this.presenterProvider = DoubleCheck.provider(Step4DecoratorFactory.create(step4Module,
					OpposedDebitComponentImpl.getSharedProvider(component)));
		}

		public final OpposedDebitStep4Activity injectStep4Activity(
				OpposedDebitStep4Activity instance) {
			// Decorator, then presenter, then navigator. The presenter's view is built from the
			// decorator just set, because the provider returns the same ValueHolder each time.
			OpposedDebitStep4Injector.setViewDecorator(instance, presenterProvider.get());
			OpposedDebitStep4Injector.setPresenter(instance, createStep4Presenter());
			// The navigator is the main component's scope manager rather than anything built by
			// this injector. It fails with NullPointerException if that is null.
			OpposedDebitStep4Injector.setNavigator(instance, Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getScopeManager()));
			return instance;
		}


		public final OpposedDebitStep4View createStep4Helper() {
			return Step4ViewFactory.provideView(step4Module, presenterProvider.get());
		}

		public final Step4Presenter createStep4Presenter() {
			// Argument order: executor, view, interactor, error provider. No resources or
			// formatters are passed to this presenter.
			return Step4PresenterFactory.providePresenter(step4Module,
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getExecutor()),
					createStep4Helper(),
					OpposedDebitComponentImpl.getInteractorProvider(component).get(),
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getErrorProvider()));
		}




		@Override
		public void inject(OpposedDebitStep4Activity instance) {
			injectStep4Activity(instance);
		}
	}
	
	/**
	 * Members injector for the choice screen. It uses the same decorator-then-presenter order as
	 * the steps.
	 */
	public static final class ChoiceInjectorImpl implements
			ChoiceOpposedDebitActivityMembersInjector {
		public final OpposedDebitComponentImpl component;

		public final ChoiceInjectorImpl self = this;

		public final ChoiceModule choiceModule;

		/**
		 * Presenter-side module, given only to the app-package ChoicePresenterFactory.
		 */
		public final ChoicePresenterModule choicePresenterModule;

		/**
		 * Memoized per injector, so the proxy set on the activity and the view given to the
		 * presenter come from one decorator.
		 */
		public Provider<com.elnovex.executordecorator.ValueHolder<ChoiceView>> decoratorProvider;

		public ChoiceInjectorImpl(final OpposedDebitComponentImpl component) {
			this.component = component;
			this.choiceModule = new ChoiceModule();
			this.choicePresenterModule = new ChoicePresenterModule();
			initialize();
		}

		public final void initialize() {
			this.decoratorProvider = DoubleCheck.provider(ChoiceDecoratorFactory.create(choiceModule,
					OpposedDebitComponentImpl.getSharedProvider(component)));
		}

		public final ChoiceOpposedDebitActivity injectChoiceActivity(
				ChoiceOpposedDebitActivity instance) {
			// The proxy is set before the presenter is built. Both come from the same memoized
			// decorator.
			ChoiceOpposedDebitActivityInjections.setPresenterProxy(instance, decoratorProvider.get());
			ChoiceOpposedDebitActivityInjections.setPresenter(instance, createChoicePresenter());
			return instance;
		}


		public final ChoiceView createChoiceHelper() {
			// The imported common-package ChoicePresenterFactory only turns the decorator into a
			// ChoiceView.
			return ChoicePresenterFactory.provideView(choiceModule, decoratorProvider.get());
		}

		public final ChoiceNavigator createChoicePresenter() {
			// Fully qualified because the short name ChoicePresenterFactory belongs to the
			// common-package import. Argument order: executor, view, error provider, interactor,
			// resources.
			return net.norvemex.mescomptes.oppodebit.choice.ChoicePresenterFactory.newInstance(choicePresenterModule,
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getExecutor()),
					createChoiceHelper(),
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getErrorProvider()),
					OpposedDebitComponentImpl.getInteractorProvider(component).get(),
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getResources()));
		}




		@Override
		public void injectActivity(ChoiceOpposedDebitActivity activity) {
			// Delegates and discards the returned instance.
			injectChoiceActivity(activity);
		}
	}
	
	/**
	 * Members injector for step 1. It also hands the activity the main component's scope manager,
	 * and its presenter receives the feature flipper.
	 */
	public static final class Step1InjectorImpl implements
			OpposedDebitStep1MembersInjector {
		public final OpposedDebitComponentImpl component;

		public final Step1InjectorImpl self = this;

		public final Step1Module step1Module;

		/**
		 * Memoized per injector, like the other screens' decorators.
		 */
		public Provider<com.elnovex.executordecorator.ValueHolder<Step1View>> presenterProvider;

		public Step1InjectorImpl(final OpposedDebitComponentImpl component) {
			this.component = component;
			this.step1Module = new Step1Module();
			initialize();
		}

		public final void initialize() {
			this.presenterProvider = DoubleCheck.provider(Step1ViewDecoratorFactory.create(step1Module,
					OpposedDebitComponentImpl.getSharedProvider(component)));
		}

		public final OpposedDebitStep1Activity injectStep1Activity(
				OpposedDebitStep1Activity instance) {
			// Proxy first, then scope manager, then presenter. The presenter's view is unwrapped
			// from the same memoized decorator set here.
			OpposedDebitStep1Injector.injectPresenterProxy(instance, presenterProvider.get());
			// Read from the main component at injection time. A null scope manager throws
			// NullPointerException before the presenter is built.
			OpposedDebitStep1Injector.injectScopeManager(instance, Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getScopeManager()));
			OpposedDebitStep1Injector.injectPresenter(instance, createStep1Presenter());
			return instance;
		}


		public final Step1View createStep1Helper() {
			return Step1ViewFactory.provideView(step1Module, this.presenterProvider.get());
		}

		public final Step1Presenter createStep1Presenter() {
			// The feature flipper is null-checked like the other main-component services, so a
			// main component without one fails here, during injection.
			return Step1PresenterFactory.providePresenter(step1Module,
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getExecutor()),
					this.createStep1Helper(),
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getErrorProvider()),
					OpposedDebitComponentImpl.getInteractorProvider(component).get(),
					Preconditions.checkNotNullFromComponent(OpposedDebitComponentImpl.getMainComponent(component).getFeatureFlipper()));
		}




		@Override
		public void injectMembers(OpposedDebitStep1Activity instance) {
			injectStep1Activity(instance);
		}
	}

	/**
	 * Entry point. setMainComponent must be called on the builder before build, while both modules
	 * may be left out.
	 */
	public static OpposedDebitComponentBuilder builder() {
		return new OpposedDebitComponentBuilder();
	}

	/**
	 * Component shared by the five screens. One instance owns the session and interactor that
	 * every injector created from it reuses.
	 */
	public static final class OpposedDebitComponentImpl implements OpposedDebitComponent {

		/**
		 * Handed to each injector so that it points back at this component and its memoized
		 * interactor.
		 */
		public final OpposedDebitComponentImpl self = this;
		public final MainComponent mainComponent;

		/**
		 * Adapter providers over the main component. Each get asks the main component again and
		 * null-checks the answer.
		 */
		public Provider<MainThreadExecutor> sharedProvider;
		public Provider<DataSourceFactory> datasourceProvider;
		public Provider<CacheManager> cacheProvider;
		public Provider<ErrorReporter> exceptionProvider;
		/**
		 * The repository providers are not wrapped in DoubleCheck, unlike the session and
		 * interactor providers.
		 */
		public Provider<OppoDebitCacheRepository> cacheRepositoryProvider;
		public Provider<OppoDebitListRepository> listRepositoryProvider;
		public Provider<OppoDebitRepository> debitRepositoryProvider;
		public Provider<OpposedDebitSession> sessionProvider;
		public Provider<OppoDebitUrlRepository> urlRepositoryProvider;
		public Provider<OppoDebitConfigRepository> configRepositoryProvider;
		/**
		 * Memoized: the single interactor seen by every screen injector of this component.
		 */
		public Provider<OpposedDebitInteractor> interactorProvider;

		public OpposedDebitComponentImpl(final OpposedDebitModule module,
				final OpposedDebitRepositoryModule componentModule, final MainComponent mainComponent) {
			this.mainComponent = mainComponent;
			// The constructor stores mainComponent before initialize, which receives the same
			// object as an argument.
			initialize(module, componentModule, mainComponent);
		}

		public final void initialize(final OpposedDebitModule module,
				final OpposedDebitRepositoryModule componentModule, final MainComponent mainComponent) {
			// The four adapters come first because every repository factory below takes them as
			// arguments.
			this.sharedProvider = new SharedProvider(mainComponent);
			this.datasourceProvider = new DatasourceProvider(mainComponent);
			this.cacheProvider = new CacheProvider(mainComponent);
			this.exceptionProvider = new ExceptionProvider(mainComponent);
			this.cacheRepositoryProvider = InitRepositoryFactory.create(componentModule, datasourceProvider,
					cacheProvider, exceptionProvider);
			this.listRepositoryProvider = AccountsRepositoryFactory.create(componentModule,
					datasourceProvider, cacheProvider, exceptionProvider);
			this.debitRepositoryProvider = HistoryRepositoryFactory.create(componentModule,
					datasourceProvider, cacheProvider, exceptionProvider);
			// Memoized, so all consumers in this component share one session. It needs only the
			// module.
			this.sessionProvider = DoubleCheck.provider(OpposedDebitUseCaseFactory.create(module));
			this.urlRepositoryProvider = SaveRepositoryFactory.create(componentModule, datasourceProvider,
					cacheProvider, exceptionProvider);
			this.configRepositoryProvider = PrepaRepositoryFactory.create(componentModule, datasourceProvider,
					cacheProvider, exceptionProvider);
			// Created last because it takes all five repository providers and the session
			// provider. DoubleCheck makes the first get build the interactor and later gets return
			// that same instance.
			this.interactorProvider = DoubleCheck.provider(OpposedDebitInteractorFactory.create(
					module, cacheRepositoryProvider, listRepositoryProvider, debitRepositoryProvider, sessionProvider,
					urlRepositoryProvider, configRepositoryProvider));
		}

		/**
		 * Static accessors through which the nested injector classes reach this component's state.
		 */
		public static Provider<MainThreadExecutor> getSharedProvider(
				OpposedDebitComponentImpl component) {
			return component.sharedProvider;
		}

		public static MainComponent getMainComponent(
				OpposedDebitComponentImpl component) {
			return component.mainComponent;
		}

		public static Provider<OpposedDebitInteractor> getInteractorProvider(
				OpposedDebitComponentImpl component) {
			return component.interactorProvider;
		}

		/**
		 * Each call returns a new injector with its own decorator, while the interactor stays the
		 * one held by this component.
		 */
		@Override
		public OpposedDebitStep1MembersInjector step1Component() {
			return new Step1InjectorImpl(self);
		}

		@Override
		public ChoiceOpposedDebitActivityMembersInjector choiceComponent() {
			return new ChoiceInjectorImpl(self);
		}

		@Override
		public OpposedDebitStep2MembersInjector step2Component() {
			return new Step2InjectorImpl(self);
		}
		
		@Override
		public OpposedDebitStep3Component step3Component() {
			return new Step3InjectorImpl(self);
		}
		
		@Override
		public OpposedDebitStep4Component step4Component() {
			return new Step4InjectorImpl(self);
		}
		
		/**
		 * Returns the main component's cache manager on every get and throws NullPointerException
		 * if it is null. The three adapters below follow the same pattern for their own service.
		 */
		public static final class CacheProvider implements Provider<CacheManager> {
			public final MainComponent mainComponent;

			public CacheProvider(final MainComponent mainComponent) {
				this.mainComponent = mainComponent;
			}

			@Override
			public CacheManager get() {
				return Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
			}
		}

		public static final class ExceptionProvider implements Provider<ErrorReporter> {
			public final MainComponent mainComponent;

			public ExceptionProvider(final MainComponent mainComponent) {
				this.mainComponent = mainComponent;
			}

			@Override
			public ErrorReporter get() {
				return Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
			}
		}

		public static final class DatasourceProvider implements
				Provider<DataSourceFactory> {
			public final MainComponent mainComponent;

			public DatasourceProvider(final MainComponent mainComponent) {
				this.mainComponent = mainComponent;
			}

			@Override
			public DataSourceFactory get() {
				return Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
			}
		}

		/**
		 * Supplies the main-thread executor provider that every screen's decorator factory
		 * receives.
		 */
		public static final class SharedProvider implements
				Provider<MainThreadExecutor> {
			public final MainComponent mainComponent;

			public SharedProvider(final MainComponent mainComponent) {
				this.mainComponent = mainComponent;
			}

			@Override
			public MainThreadExecutor get() {
				return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
			}
		}
	}

	/**
	 * Collects the main component and the optional modules before creating
	 * OpposedDebitComponentImpl.
	 */
	public static final class OpposedDebitComponentBuilder {
		public MainComponent mainComponent;
		public OpposedDebitModule module;
		public OpposedDebitRepositoryModule componentModule;

		public OpposedDebitComponentBuilder() {
		}

		public OpposedDebitComponent build() {
			// Both modules are optional. A missing one is created with its no-argument
			// constructor.
			if(module == null) {
				this.module = new OpposedDebitModule();
			}
			if(componentModule == null) {
				this.componentModule = new OpposedDebitRepositoryModule();
			}
			// Throws IllegalStateException if setMainComponent was never called. Unlike the
			// modules, the main component has no default.
			Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
			return new OpposedDebitComponentImpl(module, componentModule, mainComponent);
		}

		public OpposedDebitComponentBuilder setMainComponent(
				final MainComponent mainComponent) {
			// Rejects null at once with NullPointerException instead of waiting for build. Calling
			// it again replaces the earlier value.
			this.mainComponent = Preconditions.checkNotNull(mainComponent);
			return this;
		}
	}
}
