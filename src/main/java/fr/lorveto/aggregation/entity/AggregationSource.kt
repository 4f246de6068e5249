/*
 * One bank source with an integer priority and auth mechanism; its accountsList can be reassigned.
 */
package fr.lorveto.aggregation.entity

data class AggregationSource(val priority: Int,
                                  val name: String,
                                  val authMechanism: AuthMechanism,
                                  var accountsList: List<AggregationAccount>)
