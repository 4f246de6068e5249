/*
 * Rejection from validatePrice when the amount exceeds the account balance.
 */
package fr.lorveto.recommendations.interactor

class RecommendationPriceMax : IllegalArgumentException()
