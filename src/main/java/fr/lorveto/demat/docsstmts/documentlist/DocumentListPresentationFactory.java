/*
 * Supplies a UniversIconResolver by passing the injected ApplicationName to the module's
 * createPresenter method. The result is null-checked through Dagger's Preconditions.
 */
package fr.lorveto.demat.docsstmts.documentlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.docsstmts.documentlist.common.presentation.UniversIconResolver;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class DocumentListPresentationFactory implements Factory<UniversIconResolver> {
   private final DocumentListPresenterFactory module;
   private final javax.inject.Provider<ApplicationName> shared;


   public DocumentListPresentationFactory(DocumentListPresenterFactory module, javax.inject.Provider<ApplicationName> shared) {
      this.module = module;
      this.shared = shared;
   }


   @Override
   public UniversIconResolver get() {
      // The ApplicationName is read from its provider on each call rather than once at
      // construction.
      return Preconditions.checkNotNullFromProvides(module.createPresenter(shared.get()));
   }

   /**
    * Static variant that takes an ApplicationName the caller has already resolved.
    */
   public static UniversIconResolver create(DocumentListPresenterFactory module, ApplicationName shared) {
      return Preconditions.checkNotNullFromProvides(module.createPresenter(shared));
   }
}
