/*
 * Holds the page ids the interactor reads; reading title before assignment throws an exception.
 */
package fr.lorveto.celebrus.slideshow.hubproduct.repository

class HubProductCache {
    var pageIds: MutableList<String>? = null
    lateinit var title: String
}
