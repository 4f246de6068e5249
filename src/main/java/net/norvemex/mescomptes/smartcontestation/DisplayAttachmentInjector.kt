package net.norvemex.mescomptes.smartcontestation

/**
 * Injector for the [SmartContestationDisplayAttachmentActivity]
 */
interface DisplayAttachmentInjector {

    /** Inject into an instance of [attachmentActivity]. */
    fun inject(attachmentActivity: SmartContestationDisplayAttachmentActivity)
}
