/*
 * Converts domain media into the view model, copying each id and URL one to one and keeping their
 * order.
 */
package fr.lorveto.tipsection.fullsizemedia.infrastructure

import fr.lorveto.tipsection.fullsizemedia.domain.FullSizeMedia

@JvmName("toViewModel")
internal fun FullSizeMedia.toViewModel(): FullSizeMediaView.FullSizeMediaViewModel {
    return FullSizeMediaView.FullSizeMediaViewModel(mediaToStartWithId, media.map {
        FullSizeMediaView.FullSizeMediaItemViewModel(it.id, it.url)
    })
}

/**
 * Plain-function form of the extension, which the presenter calls.
 */
internal fun mapToViewModel(fullSizeMedia: FullSizeMedia): FullSizeMediaView.FullSizeMediaViewModel {
    return fullSizeMedia.toViewModel()
}
