/*
 * A ceiling data source stub that returns one fixed response whatever request it gets; it is
 * selected when the factory flag is true.
 */
package fr.lorveto.soscard

import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCeilingResponse
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCeilingResponseData
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCeilingResponseDataAvailableCard
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSCeilingRequest

class StubCeilingDataSource : AbstractDataSource<CardSOSCeilingRequest, JsonCardSOSCeilingResponse>() {

    override fun execute(param: CardSOSCeilingRequest): JsonCardSOSCeilingResponse {
        // The response nests three levels deep: an envelope holding a data object, which holds an
        // available-card object with five integers, a date string and a boolean.
        return JsonCardSOSCeilingResponse("0",
                "OK",
                JsonCardSOSCeilingResponseData(
                        JsonCardSOSCeilingResponseDataAvailableCard(
                                1,
                                1,
                                "01/01/2000",
                                false,
                                1,
                                1)))
    }
}
