package fr.lorveto.option_travel.init.repository

/**
 * The cards eligible to the travel option, read once per card id (all cards for a null id) and
 * cached until invalidated.
 */
interface OptionTravelInitRepository {
    fun loadOptionTravel(ikacmon: String?): OptionTravelInitResponse

    fun invalidateCache(journeyId: String?)
}
