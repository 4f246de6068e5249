/*
 * Carries the title and URL that a web-view screen is opened with.
 */
package fr.lorveto.hubproduct.nextstep.infrastructure

data class WebViewModel(val title: String, val url: String)
