/*
 * Title and message strings that WafErrorPresenter builds from resources for WafErrorView.
 */
package fr.lorveto.waferror.infrastructure

data class WafErrorDisplayModel(val title: String, val message: String)
