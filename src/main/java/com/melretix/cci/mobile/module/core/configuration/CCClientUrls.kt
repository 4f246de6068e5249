package com.melretix.cci.mobile.module.core.configuration

/**
 * Objekt zur Definition von Link-Ressourcen
 */
internal object CCClientUrls {
    /**
     * Ends with a slash, so appended path segments need no leading slash.
     */
    const val IDMS_GRAPH_LINK: String = "http://chart.show.is-teledata.com/gfx/brataza/"
}
