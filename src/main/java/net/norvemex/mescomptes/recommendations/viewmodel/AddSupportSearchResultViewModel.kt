/*
 * Immutable holder for one search result; all six fields are Strings, and data class equality
 * compares every one of them.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class AddSupportSearchResultViewModel(
        val id: String,
        val support: String,
        val type: String,
        val mainStage: String,
        val value: String,
        val codeSearch: String)
