/*
 * Registers a check opposition through CachedRepository.fetchAndTransform, passing the check
 * record as the request. It turns the JSON response's enregistrerOpposition block into an
 * OppositionRegistration made of the parsed date-time and the opposition reference.
 */
package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.checkopposition.CheckOppositionException
import fr.lorveto.checkopposition.ValidationRepository
import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.JsonValidateCheckOppoResponse
import fr.lorveto.checkopposition.domain.OppositionRegistration
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.helpers.LocalDateConverter

internal class CheckOppositionRepository2(
    dataSource: DataSource<CheckRecord, JsonValidateCheckOppoResponse>,
    cacheManager: CacheManager,
    private val localDateConverter: LocalDateConverter,
    exceptionLogger: ErrorReporter
) : CachedRepository<CheckRecord, JsonValidateCheckOppoResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
), ValidationRepository {

    /**
     * The lambda receives the decoded response. A null from the date-time parser is turned into a
     * CheckOppositionException, so callers never get a registration without a date.
     */
    override fun validateCheckOpposition(validateCheckOppo: CheckRecord): OppositionRegistration {
        return this.fetchAndTransform(validateCheckOppo, null) {
            val enregistrerOpposition = it.data.enregistrerOpposition
            // The response carries the date and the hour separately; they are parsed together.
            val dateOpposition = localDateConverter.parseDateTime(enregistrerOpposition.dateOpposition + " " + enregistrerOpposition.heureOpposition)
                ?: throw CheckOppositionException("Error to convert in LocalDateTime")
            // The reference is copied from the response as-is, with no checking or formatting.
            val oppositionReference = enregistrerOpposition.referenceOpposition

            OppositionRegistration(dateOpposition, oppositionReference)
        }
    }
}
