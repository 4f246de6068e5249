/*
 * Shows the photo of one deposit check as a page of the pager. The deposit id and CMC7 come only
 * from the arguments set by newInstance. onCreate injects from the deposit detail component, and
 * onCreateView creates the binding and its tap to full screen. Each onStart attaches this fragment
 * to the decorator and asks the presenter for the image again. showImage writes through the
 * nullable binding, so a result that arrives after onDestroyView is dropped.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail.images

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.checkscan.deposit.detail.images.DepositImageView
import fr.lorveto.android.common.checkscan.deposit.detail.images.ImagePresenter
import fr.lorveto.shared.android.BaseFragment
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.checkscan.deposit.detail.CheckScanDepositDetailComponent
import net.norvemex.mescomptes.databinding.CheckDepositImageBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * One page of the deposit detail's check pager: the photo of one check (by its CMC7 line), which
 * opens full screen when touched.
 */
class CheckScanDepositImageFragment : BaseFragment(), DepositImageView {

    /** Set by ImagesComponent (CheckScanDepositImageFragmentInjector). */
    lateinit var imagePresenter: ImagePresenter

    /** The main thread decorator the presenter's view goes through; attached between onStart and onStop. */
    lateinit var imageViewDecorator: ValueHolder<DepositImageView>

    /**
     * Nullable rather than lateinit: it is set in onCreateView and cleared in onDestroyView, and
     * showImage reads it with safe calls.
     */
    private var binding: CheckDepositImageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.getComponent().scopeManager
            .get(CheckScanDepositDetailComponent::class.java)
            .imagesComponent
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CheckDepositImageBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.imageView.setOnClickListener {
            startActivity(CheckScanDepositImageFullScreenActivity.createIntent(requireContext(), depositId(), cmc7()))
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        imageViewDecorator.setValue(this)
        // Called in onStart, not onCreate, so the image is requested again each time the page is
        // started.
        imagePresenter.loadImage(depositId(), cmc7())
    }

    override fun onStop() {
        imageViewDecorator.setValue(null)
        super.onStop()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun showImage(bitmap: Bitmap, amount: String) {
        binding?.imageView?.setImageBitmap(bitmap)
        // The amount becomes the image's content description, so accessibility services read out
        // the amount.
        binding?.imageView?.contentDescription = amount
    }

    override fun showError(error: ErrorDisplayModel) {
        showErrorDialog(error)
    }

    /**
     * Bundle.getInt returns 0 when the key is missing.
     */
    private fun depositId() = requireArguments().getInt(ARG_DEPOSIT_ID)

    /**
     * A missing CMC7 becomes an empty string instead of null, and that value is passed to both the
     * presenter and the full screen intent.
     */
    private fun cmc7() = requireArguments().getString(ARG_CMC7).orEmpty()

    companion object {
        private const val ARG_DEPOSIT_ID = "ARG_DEPOSIT_ID"
        private const val ARG_CMC7 = "ARG_CMC7"

        @JvmStatic
        fun newInstance(depositId: Int, cmc7: String) = CheckScanDepositImageFragment().apply {
            // Keeping both values in the arguments lets them survive the fragment being recreated.
            arguments = Bundle().apply {
                putInt(ARG_DEPOSIT_ID, depositId)
                putString(ARG_CMC7, cmc7)
            }
        }
    }
}
