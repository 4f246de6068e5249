/*
 * Reports a single click, identified only by its code string.
 */
package fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure

interface ClickTracker {

    fun trackClick(code: String)
}
