/*
 * Message-less IllegalArgumentException; catching this exact type separates it from sibling
 * failures.
 */
package fr.lorveto.core.interactors.recommendation

class RecommendationValueMax : IllegalArgumentException()
