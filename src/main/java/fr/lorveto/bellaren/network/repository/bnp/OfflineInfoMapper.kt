/*
 * Turns a `JsonGetInfosV2Response` into the offline weather and balance entities. Each mapper
 * returns null when a required field is missing instead of throwing. Dates go through the injected
 * `LocalDateConverter`, and amounts and thresholds become `BigDecimal`.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.nosecure.JsonGetInfosV2Response
import fr.lorveto.shared.entity.offline.OfflineAccountInfosBalances as Balances
import fr.lorveto.shared.entity.offline.OfflineBalanceThresholds as BalanceThresholds
import fr.lorveto.shared.entity.offline.OfflineOperation
import fr.lorveto.shared.entity.offline.OfflineAccountInfosWeather as WeatherInfo
import fr.lorveto.shared.entity.offline.WeatherState
import fr.lorveto.shared.network.helpers.LocalDateConverter
import java.math.BigDecimal

class
OfflineInfoMapper(
    private val localDateConverter: LocalDateConverter
) {
    // Needs `weather`, `criticalThreshold` and `vigilanceThreshold` all to be non-null. The
    // critical threshold becomes `minValue` and the vigilance threshold becomes `maxValue`.
    fun mapWeather(response: JsonGetInfosV2Response): WeatherInfo? {
        // The `return null` in the `else` branch leaves `mapWeather` itself through the inline
        // `let`. So any weather text other than `"cloudy"`, `"rainy"` or `"sunny"` gives null, and
        // `"rainy"` maps to `STORM`.
        return response.weather?.let { weather ->
            response.criticalThreshold?.let { criticalThreshold ->
                response.vigilanceThreshold?.let { vigilanceThreshold ->
                    WeatherInfo(
                        type = when (weather) {
                            "cloudy" -> WeatherState.CLOUDS
                            "rainy" -> WeatherState.STORM
                            "sunny" -> WeatherState.SUN
                            else -> return null
                        },
                        thresholds = BalanceThresholds(
                            minValue = BigDecimal(criticalThreshold),
                            maxValue = BigDecimal(vigilanceThreshold)
                        )
                    )
                }
            }
        }
    }

    // Returns null unless both `balance` and `operations` are present. `balanceDate` is null when
    // `availableBalanceDate` is absent.
    fun mapAccountInfo(response: JsonGetInfosV2Response): Balances? {
        return response.balance?.let {
            response.operations?.let { operations ->
                Balances(
                    balance =  BigDecimal(response.balance),
                    balanceDate = response.availableBalanceDate?.let { localDateConverter.toLocalDate(it) },
                    lastOperations = operations.mapNotNull { operation ->
                        localDateConverter.toLocalDate(operation.amountDescription.executionDate)?.let {
                            OfflineOperation(
                                date = it,
                                label = operation.operationMeaning,
                                familyLabel = operation.category,
                                amount = BigDecimal(operation.amountDescription.amount)
                            )
                        }
                    },
                    futureBalance = with(response) {
                        // A future balance exists only when both strings are non-empty. For
                        // example, `"70"` and `"4930"` give `FutureBalance(70, 4930)`, while an
                        // empty `forecastBalance` gives null. Non-numeric text makes the
                        // `BigDecimal` constructor throw `NumberFormatException`.
                        if ((futureOperations.length > 0) && (forecastBalance.length > 0)) {
                            Balances.OfflineAccountInfosFutureBalance(
                                operationToCome = BigDecimal(futureOperations),
                                futureBalance = BigDecimal(forecastBalance)
                            )
                        } else {
                            null
                        }
                    }
                )
            }
        }
    }

    companion object
}
