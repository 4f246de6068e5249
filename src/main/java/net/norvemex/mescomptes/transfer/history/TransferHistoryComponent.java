/*
 * Wires a TransferHistoryFragment. A builder collects a MainComponent, a TransferHistoryViewHolder
 * and an optional ScheduledTransferHistoryRepositoryFactory, and build() hands them to
 * TransferHistoryComponentImpl. Injection first fills the fragment's analytics, password, tracking
 * and batch fields from the MainComponent. Its last step builds a controller over an interactor
 * that combines the feature flipper, a scheduled-transfer repository and a presenter built on the
 * view holder's view. Nothing is cached, so each inject call creates a new chain of these objects.
 */
package net.norvemex.mescomptes.transfer.history;

import dagger.internal.Preconditions;

import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.transfer.history.scheduled.ScheduledTransferHistoryRepositoryFactory;
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepository;
import fr.lorveto.transfer.history.transferhistory.TransferHistoryViewHolder;
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferHistoryController;
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferHistoryPresenter;
import fr.lorveto.transfer.history.transferhistory.interactor.TransferHistoryInteractor;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class TransferHistoryComponent{
  /**
   * Passes null for the TransferHistoryBuilderAccess marker. That constructor ignores its argument
   * and only chains to the no-argument one, so the builder starts with all three fields null.
   */
  public static TransferHistoryComponent.TransferHistoryComponentBuilder builder(){
    return new TransferHistoryComponent.TransferHistoryComponentBuilder(null);
  }

  /**
   * Builder.
   */
  public static final class TransferHistoryComponentBuilder{

    /**
     * Required: build() fails if no view holder was supplied through transferHistoryModule(). Its
     * getView() result feeds the presenter.
     */
    public TransferHistoryViewHolder transferHistoryRepositoryModule;

    public MainComponent mainComponent;

    /**
     * Optional: if it is still null, build() replaces it with a new
     * ScheduledTransferHistoryRepositoryFactory. No setter assigns it, so another factory can only
     * be supplied by assigning the field directly.
     */
    public ScheduledTransferHistoryRepositoryFactory scheduledModule;

    public TransferHistoryComponentBuilder(){}

    public TransferHistoryComponentBuilder(final TransferHistoryBuilderAccess access){
      this();
    }

    /**
     * A null argument fails here with a NullPointerException. If this is never called,
     * mainComponent stays null and build() fails instead. Returns this for chaining.
     */
    public TransferHistoryComponent.TransferHistoryComponentBuilder applicationComponent(
        final MainComponent applicationComponent){
      mainComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in a fixed order: the view holder first, then the scheduled default is installed,
     * then the MainComponent is checked. checkBuilderRequirement throws IllegalStateException
     * naming the missing class. Example: a builder given only a MainComponent fails on
     * TransferHistoryViewHolder before mainComponent is examined.
     */
    public TransferHistoryInjectable build(){
      Preconditions.checkBuilderRequirement(transferHistoryRepositoryModule, TransferHistoryViewHolder.class);
      if(scheduledModule == null){
        this.scheduledModule = new ScheduledTransferHistoryRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null selects the constructor that takes the TransferHistoryComponentAccess
      // marker, which only delegates.
      return new TransferHistoryComponent.TransferHistoryComponentImpl(transferHistoryRepositoryModule, scheduledModule,
          this.mainComponent, null);
    }

    public TransferHistoryComponent.TransferHistoryComponentBuilder transferHistoryModule(
        final TransferHistoryViewHolder transferHistoryModule){
      transferHistoryRepositoryModule = Preconditions.checkNotNull(transferHistoryModule);
      return this;
    }
  }

  /**
   * Implementation of the component.
   */
  public static final class TransferHistoryComponentImpl implements TransferHistoryInjectable{
    /**
     * These hold the three builder inputs. They are final, so one component serves the same
     * MainComponent, factory and view holder for every inject call.
     */
    public final MainComponent mainComponent;
    public final ScheduledTransferHistoryRepositoryFactory scheduledComponent;
    public final TransferHistoryViewHolder transferHistoryComponent;
    public final TransferHistoryComponent.TransferHistoryComponentImpl transferHistoryComponentImpl
                                                                      = this;


    public TransferHistoryComponentImpl(
         final TransferHistoryViewHolder p_transferHistoryRepositoryModule,
         final ScheduledTransferHistoryRepositoryFactory p_scheduledModule,
         final MainComponent p_mainComponent){
      mainComponent = p_mainComponent;
      scheduledComponent = p_scheduledModule;
      transferHistoryComponent = p_transferHistoryRepositoryModule;
    }

    /**
     * The access argument is unused; it only tells this overload apart from the three-argument
     * constructor.
     */
    public TransferHistoryComponentImpl(
         final TransferHistoryViewHolder p_transferHistoryRepositoryModule,
         final ScheduledTransferHistoryRepositoryFactory p_scheduledModule,
         final MainComponent p_mainComponent,
         final TransferHistoryComponentAccess access){
      this(p_transferHistoryRepositoryModule, p_scheduledModule, p_mainComponent);
    }

    /**
     * Creates a new BatchManager from MainComponent settings. Only the environment is
     * null-checked; the other four values are passed as returned. It is used only to fill the
     * fragment's batch client.
     */
    public final BatchManager createTransferHistoryPresenter(){
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent
          .getMaxRetries());
    }

    /**
     * Delegates to injectMembers and discards the fragment it returns.
     */
    @Override
    public void inject(final TransferHistoryFragment target) {
      injectMembers(target);
    }

    /**
     * Each call builds a fresh controller over a fresh interactor, so nothing here carries over
     * between injections.
     */
    public final TransferHistoryController createTransferHistoryAdapter(){
      return new TransferHistoryController(createTransferHistoryInteractor());
    }

    /**
     * The interactor receives the null-checked feature flipper, a new scheduled repository and the
     * presenter from createTransferHistoryRepositoryFactory.
     */
    public final TransferHistoryInteractor createTransferHistoryInteractor(){
      return new TransferHistoryInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), createScheduledRepository(), createTransferHistoryRepositoryFactory());
    }

    /**
     * Delegates to the scheduled factory with four MainComponent dependencies. If any getter
     * returns null, checkNotNullFromComponent throws NullPointerException before the factory runs.
     */
    public final TransferHistoryRepository createScheduledRepository(){
      return scheduledComponent.createRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Each call creates a new DateFormatter and CurrencyFormatter. The view comes from the view
     * holder given to the builder.
     */
    public final TransferHistoryPresenter createTransferHistoryRepositoryFactory(){
      return new TransferHistoryPresenter(new DateFormatter(), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), transferHistoryComponent.getView());
    }

    /**
     * Fills the inherited analytics, password, tracking and batch fields first, then sets the
     * transfer-history controller last. Each MainComponent value is null-checked as it is read, so
     * a null stops injection partway through.
     */
    public final TransferHistoryFragment injectMembers(final TransferHistoryFragment instance){
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, createTransferHistoryPresenter());
      TransferHistoryActivityInjector.injectInfrastructure(instance, createTransferHistoryAdapter());
      return instance;
    }
  }
}
