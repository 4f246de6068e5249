/*
 * Only holds the recommended-offers view and adds no behaviour.
 */
package fr.lorveto.cashback.enlisted.rubric.recommendedoffers

import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.RecommendedOffersView

class RecommendedOffersController(val view : RecommendedOffersView)
