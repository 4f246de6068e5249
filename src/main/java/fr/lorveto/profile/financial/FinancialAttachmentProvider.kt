/*
 * Keeps the financial view and builds a file store in an "attachment" folder under the app cache
 * directory.
 */
package fr.lorveto.profile.financial

import android.content.Context
import fr.lorveto.profile.financial.infrastructure.FinancialView
import fr.lorveto.shared.android.network.persistence.FileStorage
import java.io.File

class FinancialAttachmentProvider(
    private val view: FinancialView
) {

    /**
     * Each call returns a new FileStorage over that same folder.
     */
    fun createAttachmentCache(context: Context): FileStorage {
        return FileStorage(File(context.cacheDir, "attachment"))
    }

    fun provideView(): FinancialView = view

}
