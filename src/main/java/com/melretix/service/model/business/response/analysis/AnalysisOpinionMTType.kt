/*
 * Maps medium-term opinion codes to enum values; from returns null for null or unmatched codes.
 */
package com.melretix.service.model.business.response.analysis

enum class AnalysisOpinionMTType(val stringValue: String) {
    BEARISH("-1"),
    RANGE("0"),
    BULLISH("1");

    companion object {
        fun from(value: String?) = values().find { it.stringValue == value }
    }
}
