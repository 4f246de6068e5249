/*
 * Pairs a label with a GraphType that defaults to INTRADAY. periodValue is declared outside the
 * constructor, so equals and hashCode ignore it.
 */
package com.melretix.cbmd.snapshot.tab.overview.graph.model

import com.melretix.cbmd.widget.graph.utils.GraphType

data class ChartPeriod(val period: String) {

    var periodValue: GraphType = GraphType.INTRADAY
}
