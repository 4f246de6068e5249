/*
 * Bank tree node; children nest further banks, sources can be reassigned, and webSiteKey may be
 * null.
 */
package fr.lorveto.aggregation.entity

data class AggregationBank(val id: String,
                                val label: String,
                                var sources: List<AggregationSource>,
                                val children: List<AggregationBank>,
                                val webSiteKey: String?)
