/*
 * Outcome of loading the template: the resolved URL on success, or Failure.
 */
package fr.lorveto.bourse.newmarket.c2

sealed class MarketTemplateResult {

    data class Success(val template: String) : MarketTemplateResult()

    object Failure : MarketTemplateResult()

}
