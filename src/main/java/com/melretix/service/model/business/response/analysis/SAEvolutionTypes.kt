/*
 * Lists stock evolution directions; INVALID is StocksAnalysisBM's default for both evolutions.
 */
package com.melretix.service.model.business.response.analysis

enum class SAEvolutionTypes {
    UP,
    DOWN,
    NEUTRAL,
    UP_RIGHT,
    DOWN_RIGHT,
    INVALID
}
