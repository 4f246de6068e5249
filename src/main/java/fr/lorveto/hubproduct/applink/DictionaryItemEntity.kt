/*
 * Resolved dictionary entry: the full template URL, the navigation kind and the link to match.
 */
package fr.lorveto.hubproduct.applink

import fr.lorveto.hubproduct.newhub.presenter.NavigationTarget

data class DictionaryItemEntity(val template: String, val templateType: NavigationTarget, val url: String)
