/*
 * Display callbacks for a loading indicator and the outcome of loading groups.
 */
package fr.lorveto.edoc.interactor.edoc

interface EdocView {
    fun showLoading(loading: Boolean)
    fun showResult(result: EdocGroupsInteractor.EdocGroupsResult)
}
