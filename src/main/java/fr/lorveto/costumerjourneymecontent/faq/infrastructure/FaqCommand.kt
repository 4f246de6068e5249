/*
 * Declares a single no-argument action that runs one FAQ operation.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

interface FaqCommand {
    fun execute()
}
