/*
 * Two places a complaint can be sent; AGENCY is the default choice.
 */
package fr.lorveto.costumerjourneymecontent.infrastructure

enum class ComplainDestination {
    AGENCY, PRC
}
