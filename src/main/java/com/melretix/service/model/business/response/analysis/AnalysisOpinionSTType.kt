/*
 * Maps the five short-term opinion codes, "-2" through "2", onto enum values; from gives null for
 * unknown or null codes.
 */
package com.melretix.service.model.business.response.analysis

enum class AnalysisOpinionSTType(val stringValue: String) {
    DECLINE("-2"),
    LIMITED_DECLINE("-1"),
    CONSOLIDATION("0"),
    LIMITED_RISE("1"),
    RISE("2");

    companion object {
        fun from(value: String?) = values().find { it.stringValue == value }
    }
}
