/*
 * Fetches the assistance contact payload through the base DataRepository and turns its JSON models
 * into domain objects. loadContact calls load(Unit), whose result comes from transformResponse,
 * which wraps mapContact's output. mapContact works down the tree: custom numbers go through
 * mapCustomNumber, and channels go through mapChannel. Each channel then parses its holiday
 * strings with dateFormatter and maps its slots through mapAvailability.
 */
package fr.lorveto.assistance.detail.repository

import fr.lorveto.assistance.detail.domain.AssistanceAvailability
import fr.lorveto.assistance.detail.domain.AssistanceChannel
import fr.lorveto.assistance.detail.domain.AssistanceContact
import fr.lorveto.assistance.detail.domain.AssistanceCustomNumber
import fr.lorveto.assistance.detail.domain.ChannelType
import fr.lorveto.assistance.detail.domain.Weekday
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactRepository(
    dataSource: DataSource<Unit, JsonAssistanceContactResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    @JvmField val dateFormatter: DateFormatter
) : DataRepository<Unit, JsonAssistanceContactResponse, AssistanceResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    /**
     * Only BnpNetworkException is caught here. When it is thrown, the caller gets
     * AssistanceResult.Loading instead of an exception, and any other exception propagates.
     */
    fun loadContact(): AssistanceResult {
        return try {
            // load runs the base repository fetch and then transformResponse on the result.
            load(Unit)
        } catch (e: BnpNetworkException) {
            AssistanceResult.Loading
        }
    }

    /**
     * The hour strings are copied unchanged, and only the day string is converted, through
     * Weekday.parse.
     */
    fun mapAvailability(availability: JsonAssistanceAvailability): AssistanceAvailability {
        return AssistanceAvailability(
            day = Weekday.parse(availability.day),
            hourStart = availability.hourStart,
            hourEnd = availability.hourEnd
        )
    }

    fun mapChannel(channel: JsonAssistanceChannel): AssistanceChannel {
        val type: ChannelType = ChannelType.fromValue(channel.type)
        val enabled: Boolean = channel.enabled
        val phoneNumber: String? = channel.phoneNumber
        val closeSentence: String? = channel.closeSentence
        // A missing holiday list becomes an empty list. Each date string is parsed in order with
        // dateFormatter.parseSmallDate, so one bad date affects the whole channel mapping.
        val holidays = channel.holidays?.map { dateFormatter.parseSmallDate(it) } ?: listOf()
        // The JSON model declares availabilities as non-nullable, so no empty-list fallback is
        // applied, unlike holidays.
        val availabilities = channel.availabilities.map { mapAvailability(it) }
        return AssistanceChannel(type, enabled, phoneNumber, closeSentence, holidays, availabilities)
    }

    fun mapContact(contact: JsonAssistanceContact): AssistanceContact {
        val title: String? = contact.title
        val subtitle: String? = contact.subtitle
        // A null custom-number list becomes an empty list. Channels are declared non-nullable and
        // are mapped directly.
        val customNumbers = contact.customNumbers?.map { mapCustomNumber(it) } ?: listOf()
        val channels: List<AssistanceChannel> = contact.channels.map { mapChannel(it) }
        return AssistanceContact(title, subtitle, customNumbers, channels)
    }

    fun mapCustomNumber(customNumber: JsonAssistanceCustomNumber): AssistanceCustomNumber {
        return AssistanceCustomNumber(customNumber.subCategoryId, customNumber.phoneNumber, customNumber.closeSentence)
    }

    /**
     * This method always wraps the mapped contact in Success, so failure results never come from
     * the transform step.
     */
    override fun transformResponse(response: JsonAssistanceContactResponse): AssistanceResult {
        return AssistanceResult.Success(mapContact(response.contact))
    }

    /**
     * The Unit parameter is ignored; the contact infos are cached under the endpoint's fixed key.
     */
    override fun buildCacheKey(param: Unit): String {
        return ServiceEndpoint.URL_ASSISTANCE_CONTACT.key
    }

}
