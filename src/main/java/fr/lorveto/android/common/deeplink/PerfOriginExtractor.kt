/*
 * Returns everything after the first occurrence of the marker, so "a?perf_origine=push" gives
 * "push"; it returns null when the uri is null or lacks the marker.
 */
package fr.lorveto.android.common.deeplink

class PerfOriginExtractor {

    fun extractPerfOrigin(uri: String?): String? {
        return if (uri != null && uri.contains(PERF_ORIGIN_QUERY_PARAM)) {
            uri.substringAfter(PERF_ORIGIN_QUERY_PARAM)
        } else {
            null
        }
    }

    companion object {
        private const val PERF_ORIGIN_QUERY_PARAM = "perf_origine="
    }
}
