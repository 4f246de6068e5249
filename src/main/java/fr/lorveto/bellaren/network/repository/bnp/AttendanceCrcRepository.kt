/*
 * Turns the attendance response into a list of days, each with its hourly entries, for the
 * contact-group interface. The repository passes its data source, cache manager and error reporter
 * to DataRepository and supplies two things: a fixed cache key and the response transform.
 * fetchGroups then runs the inherited load with Unit.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.AttendanceDay
import fr.lorveto.core.entity.contact.AttendanceHour
import fr.lorveto.core.repository.contact.ContactGroupRepository
import fr.lorveto.bellaren.network.model.bnp.contact.attendancecrc.JsonAttendanceCrcData
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class AttendanceCrcRepository(
    dataSource: DataSource<Unit, JsonAttendanceCrcData>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonAttendanceCrcData, List<AttendanceDay>>(dataSource = dataSource, cacheManager = cacheManager, exceptionLogger = exceptionLogger),
    ContactGroupRepository {

    /**
     * The parameter is Unit, so every call shares this one constant key.
     */
    override fun buildCacheKey(param: Unit): String = cacheKey

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: JsonAttendanceCrcData): List<AttendanceDay> =
        response.jours.map {
            AttendanceDay(
                day = it.day,
                hours = it.datasets.map { dataset ->
                    AttendanceHour(
                        hour = dataset.label,
                        height = dataset.data?.get(0)
                    )
                })
        }

    @Throws(BnpNetworkException::class)
    override fun fetchGroups(): List<AttendanceDay> = load(Unit)

    companion object {
        val cacheKey: String
            get() = "URL_CRC_traffic"
    }

}
