/*
 * Stands in for the remote source by building one fixed success response in memory, with no
 * network call: a single account holding a single active card. Its failure path matches the remote
 * source's, wrapping an IOException in the data source's NetworkException.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *
 * Fake data source returning a single hardcoded account with one card.
 */
class FakeCardsDataSource : AbstractDataSource<Unit, JsonSmartContestationCardsResponse>() {

    override fun execute(param: Unit): JsonSmartContestationCardsResponse {
        return try {
            val account = JsonSmartContestationCardsResponse.Success.Account(
                "4968fe91-a7e8-486c-9cd3-6f1e2f2998ff",
                "****6006",
                "101",
                null
            )
            // The date is parsed on every call, so each response gets a fresh Date object.
            val cardExpirationDate = SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).parse("2020-12-31")!!
            val cards = listOf(
                JsonSmartContestationCardsResponse.Success.Card(
                    "a43cca6b-7a8e-4eab-b6a4-861251c5e123",
                    cardExpirationDate,
                    cardCancellationDate = null,
                    cardState = "ACTIF",
                    maskedPan = "4974 **** **** 5520",
                    null,
                    "CARTE PREMIER",
                    null
                )
            )
            val accounts = listOf(
                JsonSmartContestationCardsResponse.Success.AccountWithCards(
                    account,
                    cards
                )
            )
            // Wraps the account list in the same Success shape that the remote source builds after
            // a 2xx response.
            JsonSmartContestationCardsResponse.Success(accounts)
        } catch (e: IOException) {
            e.printStackTrace()
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * The parameter is Unit, so there is nothing to validate.
     */
    override fun validate(param: Unit) {
    }
}
