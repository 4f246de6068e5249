/*
 * Shows the photo of one captured check as a page. newInstance stores the image path and the CMC7
 * line in the fragment's arguments. onCreateView then decodes the file at that path into the image
 * view and sets the CMC7 line as the image's content description. Injection goes through the
 * summary component found by the app's scope manager; if that component or its images component is
 * absent, the ?. chain skips injection without throwing.
 */
package net.norvemex.mescomptes.checkscan.scan.summary.images

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.shared.android.BaseFragment
import net.norvemex.mescomptes.checkscan.scan.summary.CheckScanPhotoSummaryComponent
import net.norvemex.mescomptes.databinding.CheckDepositImageBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * One page of the deposit summary: the photo of one captured check, described by its CMC7 line.
 */
class CheckScanImagesFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * span, so the fragment keeps no views once they are destroyed.
     */
    private var binding: CheckDepositImageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The summary screen registered its component before its pages are built.
        scopeManager().findComponent(CheckScanPhotoSummaryComponent::class.java)
            ?.imagesComponent
            ?.injectMembers(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CheckDepositImageBinding.inflate(inflater, container, false)
        this.binding = binding
        // Throws if the fragment was created without arguments, so it must be built through
        // newInstance.
        val arguments = requireArguments()
        // If the file cannot be decoded, decodeFile gives null and the image view is left empty.
        binding.imageView.setImageBitmap(BitmapFactory.decodeFile(arguments.getString(ARG_IMAGE_PATH)))
        binding.imageView.contentDescription = arguments.getString(ARG_CMC7)
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The scope manager comes from the app-wide main component.
     */
    private fun scopeManager(): ScopeManager = AppComponentHolder.getComponent().scopeManager

    companion object {
        private const val ARG_IMAGE_PATH = "ARG_IMAGE_PATH"
        private const val ARG_CMC7 = "ARG_CMC7"

        /**
         * Lets Java callers write CheckScanImagesFragment.newInstance without going through the
         * companion object.
         */
        @JvmStatic
        fun newInstance(imagePath: String, cmc7: String) = CheckScanImagesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_IMAGE_PATH, imagePath)
                putString(ARG_CMC7, cmc7)
            }
        }
    }
}
