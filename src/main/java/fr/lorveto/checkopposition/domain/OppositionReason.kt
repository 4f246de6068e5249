/*
 * The two grounds for opposing a check: stolen or lost.
 */
package fr.lorveto.checkopposition.domain

enum class OppositionReason { THEFT, LOST }
