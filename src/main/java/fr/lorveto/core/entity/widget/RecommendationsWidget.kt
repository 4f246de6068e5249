/*
 * Widget holding one count; no check rejects zero or negative values.
 */
package fr.lorveto.core.entity.widget

data class RecommendationsWidget(val count: Int) : Widget
