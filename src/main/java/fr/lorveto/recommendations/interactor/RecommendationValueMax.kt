/*
 * Raised when a value exceeds 100 in validateValue or validateMaxValue.
 */
package fr.lorveto.recommendations.interactor

class RecommendationValueMax : IllegalArgumentException()
