/*
 * Supplies an InMemoryFilterRepository from InMemoryFilterFactory.INSTANCE. The factory needs no
 * dependencies, so one shared instance is exposed through a nested holder class.
 */
package fr.lorveto.demat.docsstmts.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository;

public final class FilterDataFactory implements Factory<InMemoryFilterRepository> {
   public static FilterDataFactory create() {
      // The holder class is initialised by the JVM on its first access, so INSTANCE is created
      // lazily and exactly once.
      return FilterDataFactory.InstanceHolder.getInstance();
   }

   public static InMemoryFilterRepository provideFilterData() {
      return Preconditions.checkNotNullFromProvides(InMemoryFilterFactory.INSTANCE.createInMemoryFilterRepository());
   }

   @Override
   public InMemoryFilterRepository get() {
      // Each call goes back to the module method, so whether callers share one repository depends
      // on createInMemoryFilterRepository.
      return provideFilterData();
   }

   public static final class InstanceHolder {
      public static final FilterDataFactory INSTANCE = new FilterDataFactory();

      public static FilterDataFactory getInstance() {
         return INSTANCE;
      }
   }
}
