/*
 * Builds the repository that supplies the CGU PDF. A mocked flag swaps in an empty repository.
 * Otherwise a cached repository is built around a data source that the factory binds to the CGU
 * endpoint, and it shares the caller's cache manager, error reporter and file storage.
 */
package fr.lorveto.econsentement.checkuserinformation

import fr.lorveto.econsentement.checkuserinformation.repository.CachedCguPdfRepository
import fr.lorveto.econsentement.checkuserinformation.repository.CguPdfDataSource
import fr.lorveto.econsentement.checkuserinformation.repository.CguPdfRepository
import fr.lorveto.econsentement.checkuserinformation.repository.EmptyCguPdfRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CguRepositoryModule {

  fun provideCguRepository(
    factory: DataSourceFactory,
    isMocked : Boolean,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    fileWriter: FileStorage
  ): CguPdfRepository =

    if (isMocked) {
     // When mocked, none of the factory, cache, error reporter or storage arguments is used.
     EmptyCguPdfRepository()
    } else {
      CachedCguPdfRepository(
        factory.initForEndpoint(
          CguPdfDataSource(),
          ServiceEndpoint.ECONSENTEMENT_CGU
        ),
        cacheManager,
        exceptionLogger,
        fileWriter
      )
    }

}
