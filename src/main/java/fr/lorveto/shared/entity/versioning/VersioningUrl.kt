package fr.lorveto.shared.entity.versioning

/**
 * URL class
 * @param [type] the scope of the url
 * @param [value] the url
 */
data class VersioningUrl(
    val value: String,
    val type: UrlScope = UrlScope.EXTERNAL
) {
    /**
     * Defaults to EXTERNAL when a URL is built without a scope.
     */
    enum class UrlScope {
        INTERNAL,
        EXTERNAL
    }
}
