/*
 * A refusal-reason data source stub that returns one fixed refusal whatever request it gets; it is
 * selected when the factory flag is true.
 */
package fr.lorveto.soscard

import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSReasonRefusalResponse
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSReasonRefusalResponseData
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalRequest

class StubReasonRefusalDataSource : AbstractDataSource<CardSOSReasonRefusalRequest, JsonCardSOSReasonRefusalResponse>() {

    override fun execute(param: CardSOSReasonRefusalRequest): JsonCardSOSReasonRefusalResponse {
        return JsonCardSOSReasonRefusalResponse("0",
                "Traitement OK",
                JsonCardSOSReasonRefusalResponseData(
                              "106",
                              "Paiement",
                              "100",
                              "\u20ac",
                              "30/09/2019",
                              "12h00",
                              "France",
                              "3 pins faux lors d'un retrait"))

    }
}
