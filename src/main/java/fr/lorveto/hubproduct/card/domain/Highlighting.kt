/*
 * Highlighting block whose title, strengths list and details list may each be null.
 */
package fr.lorveto.hubproduct.card.domain

data class Highlighting(val title: String?, val strengths: List<Strength>?, val details: List<Detail>?)
