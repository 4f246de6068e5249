/*
 * Builds a fixed InfosClientResponse in memory and returns it without sending any request. Each
 * call creates a new instance holding the same return code and the same nested client, contract,
 * enrolment and subscription data, so callers get identical content every time.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientData
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataAbonnement
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataClient
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataCompte
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataCompteFacturation
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataCompteFavoris
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataComptePrincipal
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataContract
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataEnrolement
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataIndicators
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataTitulaire
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import java.math.BigDecimal

class InfosClientDataSource : AbstractDataSource<Unit, InfosClientResponse>() {
    /**
     * The Unit parameter is ignored, and no call goes through client, so there is no status check,
     * global error handling or exception mapping here.
     */
    override fun execute(param: Unit): InfosClientResponse {
        val response = InfosClientResponse().apply {
            // The return code is set directly as the string "200", not taken from any HTTP status.
            codeRetourString = "200"
            // Every argument is positional, so each value lands in whichever field the Json
            // model's constructor lists at that position; reordering a constructor silently moves
            // the values. The list holds one account with balance BigDecimal.TEN, and the
            // favourite under JsonClientDataEnrolement reuses that account's identifier
            // "identifiantSGI1", while the billing and main accounts use other identifiers.
            data = InfosClientData(
                JsonClientDataIndicators(
                    true,
                    false,
                    false,
                    false,
                    true
                ),
                JsonClientDataContract(
                    listOf(
                        JsonClientDataCompte(
                            "relationCommercial",
                            "identifiantSGI1",
                            BigDecimal.TEN,
                            "ibanChiffre",
                            "101",
                            "02",
                            1,
                            JsonClientDataTitulaire(
                                "moralikpi",
                                ""
                            )
                        )
                    ),
                    JsonClientDataCompteFacturation("identifiantSGI2"),
                    JsonClientDataComptePrincipal(
                        "identifiantSGI3",
                        JsonClientDataTitulaire(
                            "moralikpi",
                            "00003"
                        )
                    )
                ),
                JsonClientDataClient(
                    "Prénom",
                    "M Nom",
                    1,
                    "ikpi",
                    true
                ),
                JsonClientDataEnrolement(
                    JsonClientDataCompteFavoris(
                        "identifiantSGI1"
                    )
                ),
                JsonClientDataAbonnement(
                    1,
                    7,
                    2
                )
            )
        }

        return response
    }
}
