/*
 * Account record whose number and balance stay strings, so nothing parses them here.
 */
package fr.lorveto.aggregation.entity

data class AggregationAccount(val id: String, val label: String, val number: String, val balance: String)
