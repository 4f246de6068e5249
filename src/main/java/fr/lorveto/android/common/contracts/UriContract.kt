/*
 * Builds the intent for picking or opening a single piece of content from another app and returns
 * the chosen Uri. Each subclass fixes a ContractAction, which supplies the intent action and extra
 * setup, and a ContractAttachmentType, which supplies the MIME type.
 */
package fr.lorveto.android.common.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

/**
 * this class is a parent for few contracts in order to factorise the intent creation
 */
open class UriContract(private val contractAction: ContractAction, private val contractAttachmentType: ContractAttachmentType) : ActivityResultContract<Unit, Uri?>() {
    /**
     * GetContentAction and PickAction share one instance each through their companions, while
     * PickWithChooser carries its own chooser title and data Uri for each use.
     */
    abstract class ContractAction(val intentAction: String) {
        class GetContentAction : ContractAction(Intent.ACTION_GET_CONTENT) {
            companion object {
                val instance = GetContentAction()
            }
        }
        class PickAction : ContractAction(Intent.ACTION_PICK) {
            companion object {
                val instance = PickAction()
            }
        }
        data class PickWithChooser(val title: String, val actionLocation: Uri) : ContractAction(Intent.ACTION_PICK)
    }
    abstract class ContractAttachmentType(private val mimeType: String) {
        /**
         * Despite its name, this returns the MIME type set on the intent.
         */
        val intentAction: String get() = mimeType

        class ImageType : ContractAttachmentType("image/*") {
            companion object {
                val instance = ImageType()
            }
        }
        class AnyType : ContractAttachmentType("*/*") {
            companion object {
                val instance = AnyType()
            }
        }
        class PdfType : ContractAttachmentType("application/pdf") {
            companion object {
                val instance = PdfType()
            }
        }
    }

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(contractAction.intentAction).apply {
            type = contractAttachmentType.intentAction

            // GET_CONTENT is restricted to openable content so the result can be read as a stream.
            if (contractAction is ContractAction.GetContentAction) {
                addCategory(Intent.CATEGORY_OPENABLE)
            } else if(contractAction is ContractAction.PickWithChooser) {
                data = contractAction.actionLocation
                // This return leaves createIntent itself from the inline apply block, so the
                // caller receives the chooser wrapping the pick intent instead.
                return Intent.createChooser(this, contractAction.title)
            }
        }
    }

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Uri?>? {
        return null // Nothing to do here
    }

    /**
     * Cancelled results and results without an intent both give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode != Activity.RESULT_OK || intent == null) null else intent.data
    }
}
