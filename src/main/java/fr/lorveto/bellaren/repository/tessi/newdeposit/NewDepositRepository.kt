/*
 * Handles deposit readiness and photo saving for the core check-scan code. isReady runs the
 * inherited DataRepository load with Unit and returns the Boolean unchanged. uploadPhoto bypasses
 * the data source and saves the bytes through CheckScanPhotoHelper.
 */
package fr.lorveto.bellaren.repository.tessi.newdeposit

import fr.lorveto.core.checkscan.repository.PhotoUploader
import fr.lorveto.core.checkscan.repository.QuotaExceededException
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanPhotoHelper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import java.io.FileNotFoundException

class NewDepositRepository(dataSource: DataSource<Unit, Boolean>,
                           cacheManager: CacheManager,
                           val checkScanPhotoHelper: CheckScanPhotoHelper,
                           exceptionLogger: ErrorReporter
) : DataRepository<Unit, Boolean, Boolean>(dataSource, cacheManager, exceptionLogger), PhotoUploader {

    /**
     * Returns null on every call, since Unit offers no parameter to build a key from.
     */
    override fun buildCacheKey(param: Unit): String? {
        return null
    }

    override fun transformResponse(response: Boolean): Boolean {
        return response
    }

    @Throws(QuotaExceededException::class)
    override fun uploadPhoto(depositPhoto: ByteArray): String {
        try {
            return checkScanPhotoHelper.saveDepositPhoto(depositPhoto)
        } catch (e: FileNotFoundException) {
            throw QuotaExceededException(e.message)
        }
    }

    override fun isReady(): Boolean = load(Unit)
}
