/*
 * Returns a fixed success response holding one card operation, whatever request parameters it
 * receives. The operation's two dates are parsed from literal day/month/year strings. IOException
 * is rethrown as DataSource.NetworkException.
 */
package fr.lorveto.smartcontestation.configuration.operations.repository

import fr.lorveto.smartcontestation.configuration.operations.repository.SmartContestationCardsRequestParams as CardsRequestParams

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class FakeOperationsDataSource : AbstractDataSource<CardsRequestParams, JsonSmartContestationOperationsResponse>() {


  override fun execute(param: CardsRequestParams): JsonSmartContestationOperationsResponse {

    try {
      // The result of parse is asserted non-null with !!.
      val date1 = SimpleDateFormat("dd/MM/yyyy", Locale.FRENCH).parse("14/10/2020")!!
      val date2 = SimpleDateFormat("dd/MM/yyyy", Locale.FRENCH).parse("01/10/2020")!!
      // The single operation is not disputable, has a null recognizedAmount and has inEEE set to
      // true.
      return JsonSmartContestationOperationsResponse.Success(listOf(JsonSmartContestationOperationsResponse.Success.CardOperation("EUR", date1, date2, false, "LKPB", "10.00", "R0287008300000001", "FACTURE CARTE CB DU 01/10/2020  LKPB PARIS CARTE 4974XXXXXXXX1128", "MOINS", "PAIEMENT", null, true)))
    } catch (e: IOException) {
      e.printStackTrace()
      throw DataSource.NetworkException(e)
    }
  }
}
