/*
 * Hand-written dependency graph for the inbox screen. The Builder collects modules, requires an
 * InboxRepositoryModule and a MainComponent, and builds an InboxComponentImpl. Most dependencies
 * are pulled from MainComponent and null-checked. The impl then fills a GenericInboxFragment's
 * fields. A single cached ExecutorInboxView is shared by the fragment, as its view decorator, and
 * by the presenter chain, as its view, so attaching a real view to it connects the presenter's
 * results to the screen.
 */
package net.norvemex.mescomptes.contact.inbox;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.contact.ContactReceivedInboxSourceFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSentInboxSourceFactory;
import fr.lorveto.android.common.contact.inbox.InboxRepositoryModule;
import fr.lorveto.android.common.contact.inbox.InboxRepositoryProvider;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.InboxInteractor;
import fr.lorveto.core.repository.contact.ContactItemRepository;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent.BmmRecupMsgEnvoyeResponse;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import javax.inject.Provider;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class InboxComponent {
  public static Builder builder() {
    // Passing null picks the overload that ignores its argument and defers to the no-argument
    // constructor.
    return new Builder(null);
  }

  public static final class Builder {
    public InboxModule module;

    public InboxRepositoryModule inboxModule;

    public ContactRepositoryFactory contactModule;

    public MainComponent mainComponent;

    public Builder() {
    }

    public Builder(Void access) {
      this();
    }

    /**
     * module and contactModule fall back to fresh defaults when unset. inboxModule and
     * mainComponent have no default, and checkBuilderRequirement throws when either was never set.
     */
    public InboxInjector build() {
      if (module == null) {
        module = new InboxModule();
      }
      Preconditions.checkBuilderRequirement(inboxModule, InboxRepositoryModule.class);
      if (contactModule == null) {
        contactModule = new ContactRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null selects the five-argument constructor, which ignores it.
      return new InboxComponentImpl(module, inboxModule, contactModule, mainComponent, null);
    }

    public Builder setInboxModule(InboxRepositoryModule inboxModule) {
      this.inboxModule = Preconditions.checkNotNull(inboxModule);
      return this;
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  public static final class InboxComponentImpl implements InboxInjector {
    public final MainComponent mainComponent;

    public final InboxComponentImpl self = this;

    /**
     * Assigned in initialize(), which the constructor calls last, so both providers are set before
     * any injection.
     */
    public Provider<MainThreadExecutor> contextProvider;

    public Provider<com.elnovex.executordecorator.ValueHolder<InboxView>> viewDecoratorProvider;

    public final InboxModule module;

    public final InboxRepositoryModule inboxModule;

    public final ContactRepositoryFactory contactModule;

    public InboxComponentImpl(InboxModule moduleParam, InboxRepositoryModule inboxModuleParam,
        ContactRepositoryFactory contactModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.module = moduleParam;
      this.inboxModule = inboxModuleParam;
      this.contactModule = contactModuleParam;
      initialize(moduleParam, inboxModuleParam, contactModuleParam, mainComponentParam);
    }

    public InboxComponentImpl(InboxModule moduleParam, InboxRepositoryModule inboxModuleParam,
        ContactRepositoryFactory contactModuleParam, MainComponent mainComponentParam,
        InboxComponentAccess access) {
      this(moduleParam, inboxModuleParam, contactModuleParam, mainComponentParam);
    }

    public void initialize(final InboxModule moduleParam, final InboxRepositoryModule inboxModuleParam,
        final ContactRepositoryFactory contactModuleParam, final MainComponent mainComponentParam) {
      this.contextProvider = new ContextProvider(mainComponentParam);
      // DoubleCheck caches the first decorator made, so this component returns the same
      // ExecutorInboxView on every get(); without it, the fragment and the presenter would hold
      // different decorators and results would never reach the attached view.
      this.viewDecoratorProvider = dagger.internal.DoubleCheck.provider(InboxViewDecoratorFactory.create(moduleParam, this.contextProvider));
    }

    @Override
    public void inject(GenericInboxFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Fills analytics and main-activity fields first, then the inbox presenter and view decorator.
     * Each injection builds a fresh presenter, interactor, repository and batch manager.
     */
    public GenericInboxFragment injectFragment(GenericInboxFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, batchService());
      InboxFragmentMembersInjector.injectPresenter(instance, presenter());
      InboxFragmentMembersInjector.injectView(instance, viewDecoratorProvider.get());
      return instance;
    }

    /**
     * Builds the full presenter chain on each call. The background executor comes from
     * MainComponent, and the view is the shared cached decorator.
     */
    public InboxPresenter presenter() {
      return InboxPresenterFactory.provide(module, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), view(), contactInteractor(), new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public InboxView view() {
      return InboxViewFactory.provide(module, viewDecoratorProvider.get());
    }

    public InboxInteractor contactInteractor() {
      return new InboxInteractor(contactRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUnreadMessageInteractor()));
    }

    /**
     * The sent and received data sources are built fresh for each repository.
     */
    public ContactItemRepository contactRepository() {
      return InboxRepositoryProvider.provideRepository(inboxModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), sentMessagesSource(), receivedMessagesSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public DataSource<kotlin.Unit, BmmRecupMsgEnvoyeResponse> sentMessagesSource() {
      return ContactSentInboxSourceFactory.provideSentInboxSource(contactModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public DataSource<kotlin.Unit, BmmRecupMsgRecuResponse> receivedMessagesSource() {
      return ContactReceivedInboxSourceFactory.provideReceivedInboxSource(contactModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public BatchManager batchService() {
      // Only the environment is null-checked; the other four values are passed through as
      // MainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Looks up the main-thread executor on each get(). Behind the DoubleCheck above, this runs
     * once per component.
     */
    public static final class ContextProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public ContextProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
