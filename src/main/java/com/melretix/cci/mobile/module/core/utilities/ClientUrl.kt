/*
 * Holds one mutable, process-wide chart base address shared by callers.
 */
package com.melretix.cci.mobile.module.core.utilities

/**
 * URL object.
 */
object ClientUrl {

    var IDMS_GRAPH_LINK = "https://chart.quotes.example/"
}
