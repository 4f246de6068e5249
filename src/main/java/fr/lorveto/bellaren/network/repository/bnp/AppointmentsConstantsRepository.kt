/*
 * Supplies the appointment constants as a string map by calling the inherited load with a Unit
 * parameter, then passing the response to transformResponse, which either rejects it or returns it
 * unchanged as the map.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.repository.contact.ContactConstantsRepository
import fr.lorveto.core.repository.contact.ContactStateException
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.constants.AppointmentsConstantsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class AppointmentsConstantsRepository(
    dataSource: DataSource<Unit, AppointmentsConstantsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, AppointmentsConstantsResponse, HashMap<String, String>>(
    dataSource, cacheManager, exceptionLogger
), ContactConstantsRepository {

    /**
     * Takes no argument because there is nothing to vary the request on.
     */
    override fun fetchConstants(): HashMap<String, String> = load(Unit)

    /**
     * A fixed key, since the Unit parameter carries no value, so every call shares one cache
     * entry.
     */
    override fun buildCacheKey(param: Unit): String = "appointmentsConstants"

    override fun transformResponse(response: AppointmentsConstantsResponse): HashMap<String, String> {
        // An empty map is raised as ContactStateException rather than returned; a non-empty
        // response is handed back as the same object.
        if (response.isEmpty()) {
            throw ContactStateException()
        } else {
            return response
        }
    }
}
