/*
 * Four levels that a document family's category can take.
 */
package fr.lorveto.edoc.domain

enum class Requirement { MANDATORY, OPTIONAL, NOT_ASKED, DISPENSED }
