/*
 * Loads one tip's detail through DataRepository. getTipDetail stores the requested id and then
 * calls load(Unit), which fetches the whole tips document; caching and the data source are handled
 * by the base class. transformResponse picks the tip with the stored id and maps its JSON parts
 * into domain objects. It throws TipDetailException when no tip matches. The cache key reads the
 * same stored id, so tipId must be set before load runs.
 */
package fr.lorveto.tipsection.detail.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.tipsection.detail.domain.TipDetail
import fr.lorveto.tipsection.detail.domain.TipDetailCallToAction
import fr.lorveto.tipsection.detail.domain.TipDetailFooter
import fr.lorveto.tipsection.detail.domain.TipDetailHeader
import fr.lorveto.tipsection.detail.domain.TipDetailMedia
import fr.lorveto.tipsection.detail.domain.TipDetailMediaSection
import fr.lorveto.tipsection.detail.domain.TipDetailMediaType
import fr.lorveto.tipsection.detail.domain.TipDetailStep
import fr.lorveto.tipsection.detail.domain.TipDetailStepSection
import fr.lorveto.tipsection.detail.interactor.TipDetailException

class TipDetailRepository (
        dataSource: DataSource<Unit, JsonTipDetail>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : fr.lorveto.tipsection.detail.interactor.TipDetailRepository, DataRepository<Unit, JsonTipDetail, TipDetail>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Stays -1 until the first getTipDetail call. Both transformResponse and buildCacheKey read
     * this field.
     */
    private var tipId: Int = -1

    override fun getTipDetail(tipId: Int): TipDetail {
        this.tipId = tipId

        return load(Unit)
    }

    private fun mapImages(astuceImages: List<AstuceImage>?): List<NonIndexedTipDetailMedia> =
            astuceImages?.map { NonIndexedTipDetailMedia(TipDetailMediaType.IMAGE, it.imageThumb, it.imageFullSize) }.orEmpty()

    private fun mapVideo(astuceVideo: AstuceVideo?): List<NonIndexedTipDetailMedia> =
            astuceVideo?.let { listOf(NonIndexedTipDetailMedia(TipDetailMediaType.VIDEO, it.videoThumb, it.videoFullSize)) }.orEmpty()

    private fun mapHeader(header: Header) = TipDetailHeader(header.headerTitle, header.headerSubtitle, header.headerImage)

    /**
     * A missing video or image list adds nothing, and the video, when present, always comes before
     * the images.
     */
    private fun mediaItems(astuceCarousel: AstuceCarousel) = mapVideo(astuceCarousel.astuceVideo) + mapImages(astuceCarousel.astuceImages)

    /**
     * Each index is the item's position in the combined list. For example, with one video and two
     * images, the video gets 0 and the images get 1 and 2.
     */
    private fun mapCarousel(astuceCarousel: AstuceCarousel) =
            TipDetailMediaSection(astuceCarousel.carouselTitle,
                    mediaItems(astuceCarousel).mapIndexed { index, nonIndexedTipDetailMedia -> TipDetailMedia(index, nonIndexedTipDetailMedia.tipDetailMediaType, nonIndexedTipDetailMedia.thumb, nonIndexedTipDetailMedia.fulLSize)})

    private fun mapSteps(astuceSteps: AstuceSteps) =
            TipDetailStepSection(astuceSteps.stepsTitle, astuceSteps.steps.map { TipDetailStep(it.stepTitle, it.stepPicto) })

    private fun mapRedirect(astuceRedirect: AstuceRedirect) =
            TipDetailCallToAction(astuceRedirect.redirectButton, astuceRedirect.redirect)

    private fun mapMore(astuceMore: AstuceMore) =
            TipDetailFooter(astuceMore.moreText)

    override fun transformResponse(response: JsonTipDetail): TipDetail {
        // find returns the first astuce with a matching id, so duplicate ids resolve to the
        // earliest one. When nothing matches, the code falls through to the exception.
        response.astuces.find { it.idAstuce == tipId }?.let { astuce ->
            return TipDetail(mapHeader(astuce.header), astuce.astuceCarousel?.let { mapCarousel(it) }, astuce.astuceSteps?.let { mapSteps(it) }, astuce.astuceRedirect?.let { mapRedirect(it) }, astuce.astuceMore?.let { mapMore(it) })
        } ?: throw TipDetailException()
    }

    /**
     * The key ignores the Unit param and depends only on tipId. For example, tip 7 is cached under
     * "Tips_Detail_7".
     */
    override fun buildCacheKey(param: Unit): String? = "Tips_Detail_$tipId"
}
