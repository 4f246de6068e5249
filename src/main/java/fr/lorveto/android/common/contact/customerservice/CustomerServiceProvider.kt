/*
 * Contract for anything that can supply a customer service label.
 */
package fr.lorveto.android.common.contact.customerservice

interface CustomerServiceProvider {
    fun getLabel(): String
}
