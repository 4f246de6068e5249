/*
 * Screen-side targets for the three outcomes the applink presenter can pick.
 */
package fr.lorveto.hubproduct.applink

interface ApplinkView {
    fun openSubHub(template: String)
    fun openFiche(template: String)
    fun openExternalUrl(url: String)
}
