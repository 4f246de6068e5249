/*
 * Supplies the InstantPositionRepository by letting AggregationModule.choosePastRopRepository pick
 * between the RopRepository and the past repository. Both candidates are resolved on every get,
 * whichever one the module returns.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
import fr.lorveto.rop.repository.InstantPositionRepository;
import fr.lorveto.roprepository.RopRepository;

import javax.inject.Provider;

public final class RopRepositoryProviderFactory implements Factory<InstantPositionRepository> {
  public final AggregationModule repositoryModule;

  public final Provider<RopRepository> ropRepository;

  public final Provider<BudgetInsightPastRopRepository> pastRopRepository;

  public RopRepositoryProviderFactory(AggregationModule repositoryModule,
      Provider<RopRepository> ropRepository, Provider<BudgetInsightPastRopRepository> pastRopRepository) {
    this.repositoryModule = repositoryModule;
    this.ropRepository = ropRepository;
    this.pastRopRepository = pastRopRepository;
  }

  @Override
  public InstantPositionRepository get() {
    // The RopRepository is fetched first and the past repository second; either provider failing
    // stops the choice.
    return provideInstantPositionRepository(repositoryModule, ropRepository.get(), pastRopRepository.get());
  }

  public static RopRepositoryProviderFactory create(AggregationModule repositoryModule,
      Provider<RopRepository> ropRepository,
      Provider<BudgetInsightPastRopRepository> pastRopRepository) {
    return new RopRepositoryProviderFactory(repositoryModule, ropRepository, pastRopRepository);
  }

  /**
   * Takes both candidates already resolved; a null from choosePastRopRepository throws a
   * NullPointerException instead of being injected.
   */
  public static InstantPositionRepository provideInstantPositionRepository(
      AggregationModule instance, RopRepository ropRepository,
      BudgetInsightPastRopRepository pastRopRepository) {
    // Result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.choosePastRopRepository(ropRepository, pastRopRepository));
  }
}
