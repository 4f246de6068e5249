package fr.lorveto.android.common.share

/**
 * The platform share of what the exporter holds. The module builds it with no content to share,
 * so sharing hands nothing on: the screens share through their own export presenters.
 */
class Native(private val exporter: BitmapExporter) : Share {
    override fun share() = Unit
}
