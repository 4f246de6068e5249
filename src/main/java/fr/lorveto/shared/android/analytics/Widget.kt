package fr.lorveto.shared.android.analytics

/**
 * Widget pairs an optional name with an optional action from an analytics perspective
 */
data class Widget(val name: String?,
                  val action: String?)
