/*
 * One key–value pair of analytics context data passed to the repository.
 */
package fr.lorveto.keypass.rewrite.analytics.domain.model

data class KeypassRewriteAnalyticsContextData(
    val key: String,
    val value: String
)
