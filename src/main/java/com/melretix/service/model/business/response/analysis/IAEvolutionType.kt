/*
 * Maps lowercase evolution strings onto enum values for index analysis.
 */
package com.melretix.service.model.business.response.analysis

enum class IAEvolutionType(val stringValue: String) {
    POSITIVE("positive"),
    NEGATIVE("negative"),
    NO_CHANGE("no_change");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Positive" yields null.
         */
        fun from(value: String) = values().find { it.stringValue == value }
    }
}
