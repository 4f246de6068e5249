/*
 * Shows the images of a tip at full size. createIntent puts a tip id and a media position into the
 * launch intent, and onCreate rejects any launch that lacks either one. onCreate then injects its
 * dependencies, inflates the layout, registers itself as the view in the injected holder and asks
 * the controller to load IMAGE media. Results come back through showMedia, which hands the view
 * model to a presenter that sets up a pager, or through showError. onClose finishes the activity,
 * and onDestroy clears the holder.
 */
package net.norvemex.mescomptes.tipsection.media

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.tipsection.detail.domain.TipDetailMediaType
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaController
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView
import fr.lorveto.tipsection.fullsizemedia.view.FullSizeMediaListener
import fr.lorveto.tipsection.fullsizemedia.view.FullSizeMediaPresenter
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TipDetailImageBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Class for full size media display
 */
class TipImageActivity : BaseActivity(), FullSizeMediaView, FullSizeMediaListener {
    /**
     * Receives the single load request that onCreate makes with the tip id, the position and the
     * IMAGE type.
     */
    @Inject
    internal lateinit var controller: FullSizeMediaController
    @Inject
    internal lateinit var viewDecorator: @JvmSuppressWildcards com.elnovex.executordecorator.ValueHolder<FullSizeMediaView>

    private lateinit var binding: TipDetailImageBinding

    override fun showMedia(fullSizeMediaViewModel: FullSizeMediaView.FullSizeMediaViewModel) {
        FullSizeMediaPresenter(this, binding.root, fullSizeMediaViewModel, this).setupViewPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 is the default returned when an extra is missing. For example, an intent without the
        // media extra gives position -1 and throws before any injection.
        val tipId = intent.getIntExtra(EXTRA_TIP_ID, -1)
        val position = intent.getIntExtra(EXTRA_MEDIA_ID, -1)
        if (tipId == -1 || position == -1) {
            throw IllegalArgumentException("this activity needs a tipId and a position ¯\\_(ツ)_/¯")
        }

        // Injection
        TipImageComponent.builder()
            .mainComponent(AppComponentHolder.getComponent())
            .build()
            .injectMembers(this)

        // View initialization
        binding = TipDetailImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity is registered only after binding is assigned, because showMedia reads
        // binding.root.
        viewDecorator.setValue(this)

        // Loading
        controller.loadMedia(tipId, position, TipDetailMediaType.IMAGE)
    }

    override fun onDestroy() {
        // The activity is removed from the holder before the base class tears down.
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    /**
     * Because the dialog cannot be cancelled, only the OK button closes it, and the activity stays
     * open behind it.
     */
    override fun showError() {
        AlertDialog.Builder(this)
            .setMessage(R.string.common_ws_generic_error_message_fallback)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, { dialog, _ -> dialog.dismiss() })
            .show()
    }

    override fun onClose() {
        finish()
    }

    companion object {
        /**
         * The keys are private, so createIntent is the only outside way to fill these extras.
         */
        private const val EXTRA_TIP_ID = "extra tip id"
        private const val EXTRA_MEDIA_ID = "extra media id"

        /**
         * Creates the intent that opens the picture
         * @param context the context
         * @param tipId the tip of the picture
         * @param mediaId the media of the picture
         */
        fun createIntent(context: Context, tipId: Int, mediaId: Int): Intent =
            Intent(context, TipImageActivity::class.java)
                .putExtra(EXTRA_TIP_ID, tipId)
                .putExtra(EXTRA_MEDIA_ID, mediaId)

    }


}
