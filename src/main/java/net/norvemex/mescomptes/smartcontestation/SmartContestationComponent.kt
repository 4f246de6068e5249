package net.norvemex.mescomptes.smartcontestation

import fr.lorveto.smartcontestation.attachment.AttachmentDataSourceProvider
import fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonComponentListener
import fr.lorveto.smartcontestation.configuration.creditcardselector.CreditCardSelectorContainer
import fr.lorveto.smartcontestation.configuration.createdispute.CreateDisputeConfiguration
import fr.lorveto.smartcontestation.configuration.followup.FollowupModule
import fr.lorveto.smartcontestation.configuration.operations.OperationsViewHolder
import fr.lorveto.smartcontestation.configuration.startprocess.StartProcessPresenter
import fr.lorveto.smartcontestation.configuration.summary.SummaryPresenter
import fr.lorveto.smartcontestation.attachment.AttachmentPresenter
import net.norvemex.mescomptes.smartcontestation.attachment.AttachmentCallback
import net.norvemex.mescomptes.smartcontestation.cardoperations.OperationCallback
import net.norvemex.mescomptes.smartcontestation.cardselection.CardSelectionCallback
import net.norvemex.mescomptes.smartcontestation.choosereason.ReasonSelectionListener
import net.norvemex.mescomptes.smartcontestation.createdispute.CreateDisputeInjector2
import net.norvemex.mescomptes.smartcontestation.followup.StepFollowUpInjector
import net.norvemex.mescomptes.smartcontestation.summary.SummaryComponent

/**
 * The top level component of the smart contestation
 */
interface SmartContestationComponent {
    /**
     * Instantiates the [IntroductionInjector]
     */
    fun introductionInjector(smartContestationStartProcessModule: StartProcessPresenter): IntroductionInjector

    /**
     * Instantiates the [CardSelectionCallback] component
     */
    fun cardSelectionComponent(smartContestationCardSelectionModule: CreditCardSelectorContainer): CardSelectionCallback

    /**
     * Instantiates the [OperationCallback] component
     */
    fun cardOperationsComponent(smartContestationOperationsModule: OperationsViewHolder): OperationCallback

    /**
     * Instantiates the [AttachmentCallback] component
     */
    fun attachmentComponent(smartcontestationAttachmentModule: AttachmentDataSourceProvider): AttachmentCallback

    /**
     * Instantiates the [ReasonSelectionListener]
     */
    fun chooseReasonComponent(smartContestationChooseReasonModule: ChooseReasonComponentListener): ReasonSelectionListener
    /**
     * Instantiates the [CreateDisputeInjector2]
     */
    fun createDisputeComponent(smartContestationCreateDisputeModule: CreateDisputeConfiguration): CreateDisputeInjector2
    /**
     * Instantiates the [SummaryComponent]
     */
    fun summaryComponent(smartContestationSummaryModule: SummaryPresenter): SummaryComponent
    /**
     * Instantiates the [StepFollowUpInjector]
     */
    fun followUpComponent(smartContestationFollowUpModule: FollowupModule): StepFollowUpInjector

    /**
     * Instantiates the [DisplayAttachmentInjector]
     */
    fun displayAttachmentInjector(smartContestationDisplayAttachmentModule: AttachmentPresenter): DisplayAttachmentInjector
}
