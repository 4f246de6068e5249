/*
 * Rejection from validatePrice when the amount is below the stock value.
 */
package fr.lorveto.recommendations.interactor

class RecommendationPriceMin : IllegalArgumentException()
