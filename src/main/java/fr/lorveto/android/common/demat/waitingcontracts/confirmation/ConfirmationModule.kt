/*
 * Factory functions that wire the confirmation screen. They build a contract display repository
 * backed by either a mock or a network data source, a callbacks wrapper, a file store for
 * attachments, and the view with its decorator. createView only unwraps the holder it is given, so
 * that holder must first come from createViewDecorator. JvmStatic lets Java callers reach every
 * function as a static method.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation

import android.content.Context
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.bellaren.network.repository.ContractDisplayInitDataSource
import fr.lorveto.bellaren.network.repository.ContractDisplayInitRepository
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import java.io.File
import java.util.concurrent.Executor

object ConfirmationModule {

    @JvmStatic
    fun createRepository(factory: DataSourceFactory, exceptionLogger: ErrorReporter, cacheManager: CacheManager, localDateConverter: LocalDateConverter): ContractRepository {
        // Local response file instead of the network when the factory asks for it
        val dataSource: DataSource<String, ContractDisplayInitResponse> = when {
            factory.enabled -> MockDataSource.forVersion(ServiceEndpoint.INIT_CONTRACT, ContractDisplayInitResponse::class.java)
            else -> {
                val dataSourceImpl = ContractDisplayInitDataSource()
                // The value the factory returns for the INIT_CONTRACT endpoint becomes the data
                // source, not dataSourceImpl itself.
                factory.initForEndpoint(dataSourceImpl, ServiceEndpoint.INIT_CONTRACT)
            }
        }
        // Both branches yield a DataSource with a String request, so the repository is built the
        // same way whichever source was picked.
        return ContractDisplayInitRepository(dataSource, cacheManager, exceptionLogger, localDateConverter)
    }

    @JvmStatic
    fun createCallbacks(executor: Executor, confirmController: ConfirmationCallbacksImpl): ConfirmationCallbacks {
        return AsyncConfirmationActions(executor, confirmController)
    }

    @JvmStatic
    fun createAttachmentCache(context: Context): FileStorage {
        // Attachments go under an "attachment" subdirectory of the app cache directory, which
        // Android may clear when storage runs low.
        return FileStorage(File(context.cacheDir, "attachment"))
    }

    @JvmStatic
    fun createView(viewDecorator: ValueHolder<ConfirmationView>): ConfirmationView {
        return viewDecorator.getDecorated()
    }

    @JvmStatic
    fun createViewDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<ConfirmationView> {
        return ConfirmationViewDecorator(handlerExecutor)
    }
}
