/*
 * Wraps the BestRewardsView that receives rendered offers and errors.
 */
package fr.lorveto.cashback.enlisted.rubric.bestrewards

import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsView

class BestRewardsScreen(val bestRewardsView: BestRewardsView)
