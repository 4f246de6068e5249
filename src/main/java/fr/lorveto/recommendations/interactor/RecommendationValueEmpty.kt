/*
 * Raised for empty input or -1 by validateValue and validatePrice.
 */
package fr.lorveto.recommendations.interactor

class RecommendationValueEmpty : IllegalArgumentException()
