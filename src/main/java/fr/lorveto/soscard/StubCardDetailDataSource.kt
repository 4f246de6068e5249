/*
 * A card detail data source stub that returns one fixed response whatever request it gets; it is
 * selected when the factory flag is true.
 */
package fr.lorveto.soscard

import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCardDetailResponse
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCardDetailResponseData
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSCardDetailRequest

class StubCardDetailDataSource : AbstractDataSource<CardSOSCardDetailRequest, JsonCardSOSCardDetailResponse>() {

    override fun execute(param: CardSOSCardDetailRequest): JsonCardSOSCardDetailResponse {
        // The dates are already formatted as dd/MM/yyyy strings, so any code that parses them
        // always sees the same three values.
        return JsonCardSOSCardDetailResponse("0",
                "OK",
                JsonCardSOSCardDetailResponseData(false,
                        "01/01/2000",
                        "01/01/2020",
                        "mac 19",
                        "",
                        "",
                        true,
                        "01/01/2019"))
    }
}
