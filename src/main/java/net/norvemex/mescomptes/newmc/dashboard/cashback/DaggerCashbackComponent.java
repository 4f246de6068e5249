/*
 * Wires the cashback dashboard widget. The builder requires a MainComponent and defaults the
 * statistics factory; CashbackComponentImpl turns both into a CashbackViewModel through
 * getInfrastructure(). The view model takes its interactor from cashbackInteractor(), which wraps
 * the repository from statisticsRepository(). None of these is cached, so every
 * getInfrastructure() call builds a new chain and new formatters.
 */
package net.norvemex.mescomptes.newmc.dashboard.cashback;

import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory2;
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository;
import fr.lorveto.dashboard.cashback.infrastructure.CashbackViewModel;
import fr.lorveto.dashboard.cashback.interactor.CashbackStatisticsInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCashbackComponent {
  public static CashbackComponentBuilder builder() {
    return new CashbackComponentBuilder(null);
  }

  /**
   * Keeps only the statistics factory and the parent MainComponent; every provider reads from
   * these two fields.
   */
  public static final class CashbackComponentImpl implements CashbackInfrastructureProvider {
    public final fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory statisticsSource;

    public final MainComponent mainComponent;

    public final CashbackComponentImpl cashbackComponentImpl = this;

    public CashbackComponentImpl(
        fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory statisticsSourceParam,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.statisticsSource = statisticsSourceParam;

    }

    // The holder argument is always null; it only selects this constructor.
    public CashbackComponentImpl(
        fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory statisticsSourceParam,
        MainComponent mainComponent, CashbackModuleHolderTwo moduleHolder) {
      this(statisticsSourceParam, mainComponent);
    }

    /**
     * Creates new DateFormatter and CurrencyFormatter instances on each call, alongside a fresh
     * interactor chain. A null coroutine scope throws NullPointerException before the interactor
     * is built.
     */
    @Override
    public CashbackViewModel getInfrastructure() {
      return new CashbackViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()), cashbackInteractor(), new DateFormatter(), new CurrencyFormatter());
    }

    public final StatisticsRepository statisticsRepository() {
      // isFeatureEnabled() is passed directly as a primitive; every other main component value
      // goes through Preconditions.checkNotNullFromComponent.
      return StatisticsRepositoryFactory2.provideRepository(statisticsSource, Preconditions.checkNotNullFromComponent(mainComponent.getClock()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
    }

    /**
     * Pairs a new statistics repository with the session store and the feature flipper, each
     * checked for null.
     */
    public final CashbackStatisticsInteractor cashbackInteractor() {
      return new CashbackStatisticsInteractor(statisticsRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }
  }

  public static final class CashbackComponentBuilder {
    public fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory statisticsSource;

    public MainComponent mainComponent;

    public CashbackComponentBuilder() {
    }

    // The holder argument is always null; it only selects this constructor.
    public CashbackComponentBuilder(CashbackModuleHolder holder) {
      this();
    }

    /**
     * A null argument throws NullPointerException at once.
     */
    public CashbackComponentBuilder setMainModule(
        MainComponent mainComponentParam) {
      this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
      return this;
    }

    /**
     * Defaults statisticsSource when it is unset, then throws IllegalStateException if
     * setMainModule() was never called. The trailing null selects the constructor that takes the
     * holder.
     */
    public CashbackInfrastructureProvider build() {
      if (statisticsSource == null) {
        this.statisticsSource = new fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new CashbackComponentImpl(statisticsSource, mainComponent, null);
    }
  }
}
