/*
 * Stands in for the networked repository with fixed in-memory data. loadOptionTravel ignores its
 * argument and builds the same two-card success on every call, and invalidateCache has nothing to
 * clear.
 */
package fr.lorveto.option_travel.init.repository

import java.math.BigDecimal

class MockOptionTravelRepository : OptionTravelInitRepository {

  /**
   * The return type is narrowed to OptionTravelSuccess, so code holding this class never sees the
   * empty or error cases; both cards have owned set to false and share one account.
   */
  override fun loadOptionTravel(ikacmon: String?): OptionTravelInitResponse.OptionTravelSuccess =
    OptionTravelInitResponse.OptionTravelSuccess(
      OptionTravelEntity(
        "journeyId", listOf(
          OptionTravelEntity.Card(
            "52180000000482365",
            "4974 01XX XXXX 1437",
            "VISA PREMIER", "DEBIT"
            , "XXXXXXXXX1704",
            "Compte Chèque",
            OptionTravelEntity.Travel(
              false,
              BigDecimal("3.99"),
              "month",
              "07/06/2022",
              "02/04/2022"
            )
          ), OptionTravelEntity.Card(
            "52180000000482323",
            "4974 01XX XXXX 2398",
            "VISA ORIGIN", "DEBIT"
            , "XXXXXXXXX1704",
            "Compte Chèque",
            OptionTravelEntity.Travel(
              false,
              BigDecimal("3.99"),
              "month",
              "07/06/2022",
              "09/06/2022"
            )
          )

        )
      )
    )

  override fun invalidateCache(journeyId: String?) {
    // Nothing cached in the mock.
  }
}
