/*
 * Wires the CRC attendance feature from data source to view. When the factory's enabled flag is
 * true, the repository wraps a mock source typed by JsonAttendanceCrcData. Otherwise it wraps an
 * AttendanceCrcSource that the factory initialises for the same endpoint. The interactor takes
 * that repository and the local AttendanceCrcPresenter, which is built from the clock, resources,
 * date formatter and a view. That view is the decorated instance read from a holder built with the
 * main-thread executor. User actions reach AttendanceCrcController through AttendanceCrcExecutor
 * and the given executor. The holder must therefore exist before the view, and the presenter and
 * repository before the interactor.
 */
package fr.lorveto.android.common.contact.attendancecrc

import android.content.res.Resources
import fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcInteractor
import fr.lorveto.bellaren.network.model.bnp.contact.attendancecrc.JsonAttendanceCrcData
import fr.lorveto.bellaren.network.repository.bnp.AttendanceCrcRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AttendanceCrcSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.util.concurrent.Executor
import org.threeten.bp.Clock

class AttendanceCrcModule {

    fun createRepository(cacheManager: CacheManager, factory: DataSourceFactory, exceptionLogger: ErrorReporter): AttendanceCrcRepository =
            AttendanceCrcRepository(
                    if (factory.enabled) {
                        // Both branches use the same endpoint constant, so switching the flag
                        // changes only where the data comes from.
                        MockDataSource.forVersion(ServiceEndpoint.URL_CRC_traffic, JsonAttendanceCrcData::class.java)
                    } else {
                        factory.initForEndpoint(
                                AttendanceCrcSource(),
                                ServiceEndpoint.URL_CRC_traffic
                        )
                    },
                    cacheManager,
                    exceptionLogger
            )

    fun createInteractor(attendanceCrcRepository: AttendanceCrcRepository, attendanceCrcPresenter: fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcPresenter): AttendanceCrcInteractor =
            AttendanceCrcInteractor(attendanceCrcRepository, attendanceCrcPresenter)

    fun createPresenter(clock: Clock, view: AttendanceCrcView, resources: Resources, dateFormatter: DateFormatter): fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcPresenter =
            AttendanceCrcPresenter(clock, view, resources, dateFormatter)

    fun createController(impl: AttendanceCrcController, executor: Executor): AttendanceCrcListener = AttendanceCrcExecutor(executor, impl)

    fun provideView(viewDecorator: com.elnovex.executordecorator.ValueHolder<AttendanceCrcView>): AttendanceCrcView = viewDecorator.getDecorated()

    fun createViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<AttendanceCrcView> = AttendanceCrcPresenterImpl(
            executor)

}
