/*
 * Forwards each routing choice from ApplinkInteractor unchanged to the matching ApplinkView
 * method.
 */
package fr.lorveto.hubproduct.applink

class ApplinkPresenter(val view: ApplinkView) {
    fun presentUrl(url:String) {
        view.openExternalUrl(url)
    }
    fun presentFiche(template:String) {
        view.openFiche(template)
    }
    fun presentSubHub(template:String) {
        view.openSubHub(template)
    }
}
