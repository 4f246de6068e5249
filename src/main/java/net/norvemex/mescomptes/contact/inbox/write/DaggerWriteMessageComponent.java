/*
 * Wires a WriteMessageActivity: a builder gathers the modules and the required MainComponent, and
 * WriteMessageComponentImpl builds the activity's dependencies from them on each inject call. Most
 * values are either read from MainComponent with a null check or built by a method that calls a
 * module factory with other such results. Those methods form a tree rooted at presenter(). The one
 * cached piece of state is executorProvider, a memoized ValueHolder<WriteView>. Both the activity
 * field and the presenter's WriteView are built from it. The constructor runs initialize before
 * any injection, because injectMembers reads executorProvider.
 */
package net.norvemex.mescomptes.contact.inbox.write;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.contact.ContactCookieDataSourceFactory;
import fr.lorveto.android.common.contact.ContactContextRepositoryFactory;
import fr.lorveto.android.common.contact.ContactListRepositoryFactory;
import fr.lorveto.android.common.contact.ContactMainRepositoryFactory;
import fr.lorveto.android.common.contact.ContactMessageSourceFactory;
import fr.lorveto.android.common.contact.ContactSearchRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSettingsRepositoryFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.ContactVersionedRepositoryFactory;
import fr.lorveto.android.common.contact.inbox.InboxRepositoryModule;
import fr.lorveto.android.common.contact.inbox.write.SendInteractorFactory;
import fr.lorveto.android.common.contact.inbox.write.WriteModule;
import fr.lorveto.android.common.contact.inbox.write.WritePresenter;
import fr.lorveto.android.common.contact.inbox.write.WritePresenterFactory;
import fr.lorveto.android.common.contact.inbox.write.WriteViewDecoratorFactory;
import fr.lorveto.android.common.contact.inbox.write.WriteView;
import fr.lorveto.android.common.contact.inbox.write.WriteViewFactory;
import fr.lorveto.android.common.contact.message.MessageInteractorFactory;
import fr.lorveto.android.common.contact.message.MessageModule;
import fr.lorveto.android.common.helpers.FileSizeFormatter;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.MessageDetailInteractor;
import fr.lorveto.core.interactors.contact.MessageWriteInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.contact.ContactAttachmentRepository;
import fr.lorveto.core.repository.contact.ContactConfigurationRepository;
import fr.lorveto.core.repository.contact.ContactItemRemovalRepository;
import fr.lorveto.core.repository.contact.ContactRemovalRepository;
import fr.lorveto.core.repository.contact.MessageRepository;
import fr.lorveto.core.repository.contact.ContactStoreRepository;
import fr.lorveto.core.repository.contact.ContactStatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse;
import fr.lorveto.bellaren.network.repository.RequestTracker;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSource;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds no state itself; builder() is the way in, and WriteMessageComponentImpl does the work.
 */
public final class DaggerWriteMessageComponent {
    /**
     * Passing null picks the one-argument constructor, which only delegates to the no-argument
     * one, so the result is an empty builder.
     */
    public static WriteMessageComponentBuilder builder() {
        return new WriteMessageComponentBuilder(null);
    }
    
    /**
     * Collects the inputs for build(). Apart from setInboxModule, only mainComponent has a setter.
     * The three module fields are public, so a caller can assign them directly, and build()
     * replaces any left null with a new default instance.
     */
    public static final class WriteMessageComponentBuilder {
        public ContactRepositoryFactory contactModule;
        
        public WriteModule inboxWriteModule;
        
        public MessageModule messageModule;
        
        /**
         * Required: most injected values are read from it, and build() fails if it is still null.
         */
        public MainComponent mainComponent;
        
        public WriteMessageComponentBuilder() {
            
        }
        
        // Access constructor; the argument is not used.
        public WriteMessageComponentBuilder(WriteMessageHolder holder) {
            this();
        }
        
        /**
         * @deprecated The inbox module is not used by this component; it is only checked for null.
         * @return this builder for chaining
         */
        @Deprecated
        public WriteMessageComponentBuilder setInboxModule(InboxRepositoryModule inboxModule) {
            Preconditions.checkNotNull(inboxModule);
            return this;
        }
        
        /**
         * checkNotNull rejects a null argument at once with a NullPointerException, so the problem
         * surfaces here rather than later in build().
         */
        public WriteMessageComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
        
        /**
         * Defaults are filled first and mainComponent is checked afterwards, so a build without a
         * MainComponent fails only after the default modules were created. The defaults are
         * written back into the builder's fields, so a second build() on the same builder reuses
         * those same module instances.
         */
        public WriteMessageComponent build() {
            if(contactModule == null) {
                this.contactModule = new ContactRepositoryFactory();
            }
            if(inboxWriteModule == null) {
                this.inboxWriteModule = new WriteModule();
            }
            if(messageModule == null) {
                this.messageModule = new MessageModule();
            }
            // Throws an IllegalStateException naming MainComponent when setMainComponent was never
            // called.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The trailing null selects the five-argument constructor, which forwards to the
            // four-argument one.
            return new WriteMessageComponentImpl(contactModule, inboxWriteModule, messageModule, mainComponent, null);
        }
    }
    
    /**
     * Keeps the modules and MainComponent for the component's whole life. Apart from
     * executorProvider nothing is cached: each factory method below fetches or builds its value
     * again on every call.
     */
    public static final class WriteMessageComponentImpl implements WriteMessageComponent {
        public final MainComponent mainComponent;
        
        public final WriteModule inboxWriteModule;
        
        public final WriteMessageComponentImpl self = this;
        
        /**
         * Assigned inside initialize while executorProvider is being built; it reads
         * MainComponent's MainThreadExecutor on each get().
         */
        public Provider<MainThreadExecutor> sharedProvider;
        
        /**
         * Wrapped in DoubleCheck, so the first get() creates the ValueHolder<WriteView> and later
         * calls return that same instance; it is null until initialize runs.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<WriteView>> executorProvider;
        
        public final ContactRepositoryFactory contactModule;
        
        public final MessageModule messageModule;
        
        /**
         * The fields are assigned before initialize, so the object is complete once initialize
         * returns; initialize itself works from the parameters.
         */
        public WriteMessageComponentImpl(
                ContactRepositoryFactory contactModuleParam,
                WriteModule inboxWriteModuleParam, 
                MessageModule messageModuleParam, 
                MainComponent mainComponentParam) {
            
            this.mainComponent = mainComponentParam;
            this.inboxWriteModule = inboxWriteModuleParam;
            this.contactModule = contactModuleParam;
            this.messageModule = messageModuleParam;
            
            initialize(contactModuleParam, inboxWriteModuleParam, messageModuleParam, mainComponentParam);
        }
        
        // Access constructor; the last argument is not used.
        public WriteMessageComponentImpl(
                ContactRepositoryFactory contactModuleParam,
                WriteModule inboxWriteModuleParam, 
                MessageModule messageModuleParam, 
                MainComponent mainComponentParam,
                WriteMessageScope scope) {
            this(contactModuleParam, inboxWriteModuleParam, messageModuleParam, mainComponentParam);
        }
        
        /**
         * Builds the only cached provider. The inner assignment stores a new SharedServiceProvider
         * in sharedProvider and hands that same instance to WriteViewDecoratorFactory.create.
         * DoubleCheck then wraps the result, so the decorator is made at most once per component.
         */
        public final void initialize(
                final ContactRepositoryFactory contactModuleParam, 
                final WriteModule inboxWriteModuleParam, 
                final MessageModule messageModuleParam, 
                final  MainComponent mainComponentParam) {
            
            this.executorProvider = DoubleCheck.provider(WriteViewDecoratorFactory.create(
                    inboxWriteModuleParam, this.sharedProvider = new SharedServiceProvider(mainComponentParam)));
        }
        
        /**
         * Fills the activity in place; the reference returned by injectMembers is dropped.
         */
        @Override
        public void inject(WriteMessageActivity target) {
            injectMembers(target);
        }
        
        /**
         * Sets the activity's fields through static injector helpers: the base-activity groups
         * first, the two write-screen fields last. Each MainComponent value passes through
         * checkNotNullFromComponent. A null therefore throws a NullPointerException partway
         * through and leaves the earlier fields already set. batchConfig() runs twice, so
         * injectBatch and injectBatchClient each receive their own BatchManager.
         */
        public final WriteMessageActivity injectMembers(WriteMessageActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchConfig());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, networkHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, ratingHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, batchConfig());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getLoginFeature()));
            // Both this call and presenter() (through writeMessageDataSource()) read
            // executorProvider. The memoization gives both the same ValueHolder, so the activity
            // and the presenter's view share one decorator.
            WriteMessageInjector.setExecutor(instance, executorProvider.get());
            WriteMessageInjector.setPresenter(instance, presenter());
            return instance;
        }
        
        /**
         * Built from five MainComponent values plus a RequestTracker from networkRepository();
         * checkNotNullFromProvides throws if the module method returns null.
         */
        public final ContactConfigurationRepository contactRepository() {
            return Preconditions.checkNotNullFromProvides(contactModule.createContactRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), 
                    networkRepository(), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getContentResolver()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())));
        }
        
        /**
         * Passes the module itself to a static helper instead of calling a module method, together
         * with the data source factory, context, cache manager and error reporter.
         */
        public final ContactAttachmentRepository messageRepository() {
            return ContactContextRepositoryFactory.provideContextRepository(
                    contactModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }
        
        /**
         * Combines messageDataSource(), messageRepository() and contactListRepository() into the
         * message detail interactor; each call runs all three repository factories again.
         */
        public final MessageDetailInteractor messageInteractor() {
            return MessageInteractorFactory.provideInteractor(
                    messageModule, messageDataSource(), messageRepository(), contactListRepository());
        }
        
        /**
         * Cookie-backed source of BmmRecupMsgResponse keyed by String; in this class only
         * messageDataSource() consumes it.
         */
        public final DataSource<String, BmmRecupMsgResponse> recupMsgDataSource() {
            return ContactCookieDataSourceFactory.provideCookieDataSource(
                    contactModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()));
        }
        
        /**
         * RequestTracker built from MainComponent's activity tracker; in this class it feeds
         * contactRepository().
         */
        public final RequestTracker networkRepository() {
            return ContactMainRepositoryFactory.provideMainRepository(
                    contactModule, Preconditions.checkNotNullFromComponent(mainComponent.getActivityTracker()));
        }
        
        /**
         * Makes a new BatchManager on every call. The environment is null-checked, while the app
         * code and the three cache and retry values are passed through as returned.
         */
        public final BatchManager batchConfig() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), 
                    mainComponent.getAppCode(), 
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), 
                    mainComponent.getMaxRetries());
        }
        
        /**
         * Built from four MainComponent values plus recupMsgDataSource(); it is the first input of
         * messageInteractor().
         */
        public final MessageRepository messageDataSource() {
            return ContactMessageSourceFactory.provideMessageSource(
                    contactModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), 
                    recupMsgDataSource(), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }
        
        /**
         * Search-factory repository built from four MainComponent values; it is the last argument
         * of inboxWriteInteractor().
         */
        public final ContactRemovalRepository messageListRepository() {
            return ContactSearchRepositoryFactory.provideSearchRepository(
                    contactModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }
        
        /**
         * Makes a new NotationInteractor per call from the notation tag and save repositories;
         * only ratingHelper() uses it.
         */
        public final NotationInteractor ratingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }
        
        /**
         * Settings repository built from three MainComponent values; it is the second input of
         * inboxWriteInteractor().
         */
        public final ContactStoreRepository contactDataStore() {
            return ContactSettingsRepositoryFactory.provideSettingsRepository(
                    contactModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }
        
        /**
         * List repository built from four MainComponent values; it is the third input of
         * messageInteractor().
         */
        public final ContactItemRemovalRepository contactListRepository() {
            return ContactListRepositoryFactory.provideListRepository(
                    contactModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }
        
        /**
         * Makes a new EndPointResolver per call from the data source factory and MainComponent's
         * endpoint resolver; injectBellaRen receives it.
         */
        public final EndPointResolver networkHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
        
        /**
         * The only repository in this class that also takes MainComponent's versioning object; it
         * is the first input of inboxWriteInteractor().
         */
        public final ContactStatusRepository contactDataSource() {
            return ContactVersionedRepositoryFactory.provideVersionedRepository(
                    contactModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }
        
        /**
         * Send interactor built from contactDataSource(), contactDataStore(), contactRepository()
         * and messageListRepository(), in that order; each call rebuilds all four.
         */
        public final MessageWriteInteractor inboxWriteInteractor() {
            return SendInteractorFactory.provideSendInteractor(
                    inboxWriteModule, 
                    contactDataSource(), 
                    contactDataStore(), 
                    contactRepository(), 
                    messageListRepository());
        }
        
        /**
         * Root of the object tree. It takes the view from writeMessageDataSource(), both
         * interactors, a new FileSizeFormatter and six MainComponent values. Because of
         * writeMessageDataSource(), it must not run before initialize, or executorProvider is
         * still null.
         */
        public final WritePresenter presenter() {
            return WritePresenterFactory.provideWritePresenter(
                    inboxWriteModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), 
                    writeMessageDataSource(), 
                    inboxWriteInteractor(), 
                    messageInteractor(), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), 
                    new FileSizeFormatter(), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getInboxWriter()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }
        
        /**
         * The module derives the WriteView from the memoized ValueHolder, so every call starts
         * from the same holder instance.
         */
        public final WriteView writeMessageDataSource() {
            return WriteViewFactory.provideWriteView(inboxWriteModule, executorProvider.get());
        }
        
        /**
         * Makes a new RatingPresenter per call from ratingInteractor(), two executors and the
         * feature flipper; injectNotation receives it.
         */
        public final RatingPresenter ratingHelper() {
            return new RatingPresenter(ratingInteractor(), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }
        
        /**
         * Caches nothing itself and asks MainComponent again on each get(); initialize hands it to
         * WriteViewDecoratorFactory.
         */
        public static final class SharedServiceProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;
            
            public SharedServiceProvider(MainComponent mainComponentParam) {
                
                mainComponent = mainComponentParam;
            }
            
            @Override
            public MainThreadExecutor get() {
                // Throws a NullPointerException if MainComponent returns null.
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }
}
