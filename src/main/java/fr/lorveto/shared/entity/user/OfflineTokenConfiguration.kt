/*
 * Groups offline token settings in one immutable data class; every property has a default, so
 * calling the constructor with no arguments yields no token, all three flags false and every other
 * value null.
 */
package fr.lorveto.shared.entity.user

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class OfflineTokenConfiguration(val bnpToken: OfflineToken? = null,
                                     val isBalancePreviewActivated: Boolean = false,
                                     val isWeatherActivated: Boolean = false,
                                     val isWeatherFutureActivated: Boolean = false,
                                     val paramTech: String? = null,
                                     val paramTechDate: LocalDate? = null,
                                     val weatherMinValue: BigDecimal? = null,
                                     val weatherMaxValue: BigDecimal? = null)
