/*
 * Builds the specimen source and the FileStorage it writes into. It switches on factory.isEnabled
 * in the same way ValidationModule does for session validation: true selects the bundled
 * LocalSpecimenSource, and false selects a LegalNoticeRepository backed by a PdfDataSource.
 */
package fr.lorveto.demat.subscription.validation

import android.content.Context
import fr.lorveto.demat.initialization.infrastructure.LegalNoticeRepository
import fr.lorveto.demat.subscription.generalusageconditions.PdfDataSource
import fr.lorveto.demat.subscription.validation.infrastructure.SpecimenSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import java.io.File

class ValidationProvider {

    fun createSource(
            factory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            fileWriter: FileStorage
    ): SpecimenSource {

        return if (factory.isEnabled) {
            LocalSpecimenSource(
                    fileWriter
            )
        } else {
            LegalNoticeRepository(
                    PdfDataSource(factory.okHttpClient).let {
                        factory.initForFixedPath(it, "")
                    },
                    cacheManager,
                    exceptionLogger,
                    fileWriter
            )
        }
    }


    fun createAttachmentWriter(context: Context): FileStorage {

        // Files go into an "attachment" subdirectory of the app cache directory, which Android may
        // clear when storage runs low.
        return FileStorage(File(context.cacheDir, "attachment"))
    }

    companion object {
    }

}
