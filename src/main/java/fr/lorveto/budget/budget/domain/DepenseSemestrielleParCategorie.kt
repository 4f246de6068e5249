/*
 * Holds InvalidSemestreException, one shared RuntimeException instance without a message.
 */
package fr.lorveto.budget.budget.domain

internal class DepenseSemestrielleParCategorie {

    object InvalidSemestreException : RuntimeException()
}
