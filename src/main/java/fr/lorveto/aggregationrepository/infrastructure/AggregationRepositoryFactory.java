/*
 * Supplies Dagger with AggregationStateRepository objects; get() and newInstance() both build a
 * new repository on every call and cache nothing, while one stateless factory is shared.
 */
package fr.lorveto.aggregationrepository.infrastructure;

import dagger.internal.Factory;

public final class AggregationRepositoryFactory implements Factory<AggregationStateRepository> {
  public static AggregationRepositoryFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static AggregationStateRepository newInstance() {
    return new AggregationStateRepository();
  }

  @Override
  public AggregationStateRepository get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * Created once, thread-safely, when this nested holder class is first initialized through
     * getInstance().
     */
    public static final AggregationRepositoryFactory INSTANCE = new AggregationRepositoryFactory();

    public static AggregationRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
