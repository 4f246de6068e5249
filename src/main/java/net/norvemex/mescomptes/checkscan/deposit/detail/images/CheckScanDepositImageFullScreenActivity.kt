/*
 * Shows one deposit check full screen. onCreate injects from the deposit detail component,
 * attaches the zoom touch listener to the image and asks the presenter for the image using the
 * deposit id and CMC7 extras. The presenter answers through imageViewDecorator, which holds this
 * activity only from onStart to onStop. showImage sets the bitmap and uses the amount as the
 * title. Callers build the intent with createIntent, which sets both extras.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail.images

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.checkscan.deposit.detail.images.DepositImageView
import fr.lorveto.android.common.checkscan.deposit.detail.images.ImagePresenter
import fr.lorveto.android.common.checkscan.deposit.detail.images.ImageZoomTouchListener
import fr.lorveto.shared.android.util.requireIntExtra
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.checkscan.deposit.detail.CheckScanDepositDetailComponent
import net.norvemex.mescomptes.databinding.CheckscanFullscreenImageBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * One check of a deposit full screen, zoomable with two fingers; its amount is the title.
 */
class CheckScanDepositImageFullScreenActivity : GreenActivity(), DepositImageView {

    /** Set by ImagesComponent (CheckScanDepositImageFullScreenActivityInjector). */
    lateinit var imagePresenter: ImagePresenter

    /** The main thread decorator the presenter's view goes through; attached between onStart and onStop. */
    lateinit var imageViewDecorator: ValueHolder<DepositImageView>

    private lateinit var binding: CheckscanFullscreenImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, and so before the presenter call at the end of this
        // method.
        AppComponentHolder.getComponent().scopeManager
            .get(CheckScanDepositDetailComponent::class.java)
            .imagesComponent
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = CheckscanFullscreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        binding.checkImageView.setOnTouchListener(ImageZoomTouchListener())
        // The request is made once per creation. CheckScanDepositImageFragment, by contrast,
        // requests again in each onStart.
        imagePresenter.loadImage(intent.requireIntExtra(EXTRA_DEPOSIT_ID), intent.requireStringExtra(EXTRA_CMC7))
    }

    override fun onStart() {
        super.onStart()
        imageViewDecorator.setValue(this)
    }

    override fun onStop() {
        imageViewDecorator.setValue(null)
        super.onStop()
    }

    override fun showImage(bitmap: Bitmap, amount: String) {
        binding.checkImageView.setImageBitmap(bitmap)
        // The title is set to the amount delivered with the bitmap.
        title = amount
    }

    override fun showError(error: ErrorDisplayModel) {
        showErrorDialog(error)
    }

    companion object {
        private const val EXTRA_DEPOSIT_ID = "EXTRA_DEPOSIT_ID"
        private const val EXTRA_CMC7 = "EXTRA_CMC7"

        /**
         * JvmStatic exposes createIntent to Java callers as a static method on the class.
         */
        @JvmStatic
        fun createIntent(context: Context, depositId: Int, cmc7: String): Intent =
            Intent(context, CheckScanDepositImageFullScreenActivity::class.java)
                .putExtra(EXTRA_DEPOSIT_ID, depositId)
                .putExtra(EXTRA_CMC7, cmc7)
    }
}
