/*
 * Declares injection of FaqSearchActivity's fields by a component implementing it.
 */
package net.norvemex.mescomptes.contact.faq.search

interface FaqSearchActivityInjector2 {
    fun inject(activity: FaqSearchActivity)
}
