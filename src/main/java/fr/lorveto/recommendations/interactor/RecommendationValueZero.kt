/*
 * Raised by validateValue when the parsed value is exactly zero.
 */
package fr.lorveto.recommendations.interactor

class RecommendationValueZero : IllegalArgumentException()
