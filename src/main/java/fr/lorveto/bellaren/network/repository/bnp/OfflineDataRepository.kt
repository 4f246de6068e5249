/*
 * Answers every offline-info call with one fixed `BnpOfflineInfoData` object built in memory.
 * Token and device id play no part, and nothing is fetched. All three interface methods return
 * that same instance.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.offline.repository.OfflineInfoApi
import fr.lorveto.offline.repository.OfflineInfoResult
import fr.lorveto.shared.entity.offline.OfflineBalanceThresholds as BalanceThresholds
import fr.lorveto.shared.entity.offline.OfflineAccountInfosBalances as Balances
import fr.lorveto.shared.entity.offline.MessageInfos
import fr.lorveto.shared.entity.offline.OfflineOperation
import fr.lorveto.shared.entity.offline.OfflineAccountInfosWeather as WeatherInfo
import fr.lorveto.shared.entity.offline.WeatherState
import java.math.BigDecimal
import org.threeten.bp.LocalDate

class OfflineDataRepository : OfflineInfoApi {

    /**
     * Built once per repository instance. The weather is `SUN` with thresholds 100 and 500, and
     * the balance is 5000. It lists two past operations, with amounts 5 and 7, and a future
     * balance in which 5000 minus an upcoming 70 gives 4930.
     */
    private val repository =
        OfflineInfoResult.BnpOfflineInfoData(
            MessageInfos.OfflineAccountInfosMessagesWeatherBalances(
                3,
                WeatherInfo(
                    WeatherState.SUN,
                    BalanceThresholds(BigDecimal(100), BigDecimal(500))
                ),
                Balances(
                    BigDecimal(5000),
                    LocalDate.of(2023, 6, 15),
                    listOf(
                        OfflineOperation(
                            LocalDate.of(2023, 6, 14),
                            "opération 1",
                            "family 1",
                            BigDecimal(5)
                        ),
                        OfflineOperation(
                            LocalDate.of(2023, 6, 13),
                            "opération 2",
                            "family 2",
                            BigDecimal(7)
                        )
                    ),
                    Balances.OfflineAccountInfosFutureBalance(BigDecimal(70), BigDecimal(4930))
                )
            )
        )

    /**
     * Ignores both arguments, like the two methods below, and returns the shared object.
     */
    override fun refreshOfflineInfo(token: String, deviceId: String): OfflineInfoResult = repository

    override fun getOfflineInfo(token: String, deviceId: String): OfflineInfoResult = repository

    override fun checkOfflineInfo(token: String, deviceId: String): OfflineInfoResult = repository
}
