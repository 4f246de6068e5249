/*
 * Maps each ProblemState to a newly built bubble view for the card SOS flow. The factory holds the
 * context, the coroutine switcher, the two controllers and the bubble container, and passes those
 * same instances to every view it builds, so all views share one container and the same
 * controllers. createBubble is the entry point: it picks a builder by state, and each builder
 * constructs a new view on every call, with no caching. Several states reuse CardSOSYesNoView,
 * which differs between them only in the two controller callbacks passed in.
 */
package fr.lorveto.soscard.view

import android.content.Context
import android.widget.LinearLayout
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.BlankState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.CancelledState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.DoneState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.ErrorState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.FailureState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.GenericState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.IdleState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.IntroState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.JoinedState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.LoadingState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.MissingState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.NeutralState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.OfflineState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.PendingState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.QuestionState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.ResetState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.StartState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.SubmittedState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState.SuccessState
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifieActions

/**
 * Every constructor argument is kept as a public property and forwarded unchanged;
 * abroadController is read only by abroadYesNoView, while every other builder takes controller.
 */
internal class BubbleViewFactory(val context: Context,
                                 val threadManager: LifecycleCoroutineContextSwitcher,
                                 val controller: ProblemController,
                                 val abroadController: ProblemeIdentifieActions,
                                 val treeBubbleContainer: TreeBubbleContainer) {
    /**
     * Each one-line builder passes context, threadManager, controller and treeBubbleContainer
     * straight to the view constructor, so the view reports to the same controller and container
     * as its siblings.
     */
    fun abroadPaymentBlockedButtonView() : AbroadPaymentBlockedButtonView = AbroadPaymentBlockedButtonView(context, threadManager, controller, treeBubbleContainer)
    fun afficherDistributeursView() : CardSOSAfficherDistributeursView = CardSOSAfficherDistributeursView(context, threadManager, controller, treeBubbleContainer)
    /**
     * Binds CardSOSYesNoView to the abroad controller's cancel and confirm, in that order, instead
     * of to ProblemController methods.
     */
    fun abroadYesNoView() : CardSOSYesNoView{
        return CardSOSYesNoView(context, threadManager, abroadController::cancel, abroadController::confirm, treeBubbleContainer)
    }
    /**
     * Same view class as abroadYesNoView, but bound to controller::onCardDetails and then
     * controller::onCancelCountry; the builders below follow the same pattern, so swapping the two
     * references swaps which callback each slot of the view receives.
     */
    fun d() : CardSOSYesNoView{
        return CardSOSYesNoView(context, threadManager, controller::onCardDetails, controller::onCancelCountry, treeBubbleContainer)
    }
    fun stillNotWorkingAfter3DSecureView() : CardSOSStillNotWorkingAfter3DSecureView = CardSOSStillNotWorkingAfter3DSecureView(context, threadManager, controller, treeBubbleContainer)
    fun stillNotWorkingAfterNotificationView() : CardSOSStillNotWorkingAfterNotificationView = CardSOSStillNotWorkingAfterNotificationView(context, threadManager, controller, treeBubbleContainer)
    fun codePinConfirmerEnvoiView() : CardSOSCodePinConfirmerEnvoiView = CardSOSCodePinConfirmerEnvoiView(context, threadManager, controller, treeBubbleContainer)
    fun codePinReessayerView() : CardSOSCodePinReessayerView = CardSOSCodePinReessayerView(context, threadManager, controller, treeBubbleContainer)
    fun didNotBoughtItemSinceFiveMinutesView() : CardSOSDidNotBoughtItemSinceFiveMinutesView = CardSOSDidNotBoughtItemSinceFiveMinutesView(context, threadManager, controller, treeBubbleContainer)
    fun isYourProblemResolvedView() : CardSOSIsYourProblemResolvedView = CardSOSIsYourProblemResolvedView(context, threadManager, controller, treeBubbleContainer)
    fun enterPhoneNumberView() : CardSOSEnterPhoneNumberView = CardSOSEnterPhoneNumberView(context, threadManager, controller, treeBubbleContainer)
    fun gererPlafondsView() : CardSOSGererPlafondsView = CardSOSGererPlafondsView(context, threadManager, controller, treeBubbleContainer)
    fun m() : CardSOSYesNoView {
        return CardSOSYesNoView(context, threadManager, controller::onCardAction, controller::onRetrySend, treeBubbleContainer)
    }
    fun n(): CardSOSYesNoView {
        return CardSOSYesNoView(context, threadManager, controller::onBackStep, controller::onFinishFlow, treeBubbleContainer)
    }
    fun o(): CardSOSYesNoView {
        return CardSOSYesNoView(context, threadManager, controller::onDismissDialog, controller::onRetryAction, treeBubbleContainer)
    }
    fun p() : CardSOSYesNoView {
        return CardSOSYesNoView(context, threadManager, controller::onNextStep, controller::onPreviousStep, treeBubbleContainer)
    }
    fun noPendingOperationsView() : CardSOSNoPendingOperationsView = CardSOSNoPendingOperationsView(context, threadManager, controller, treeBubbleContainer)
    fun onlinePaymentBlockedButtonView() : OnlinePaymentBlockedButtonView = OnlinePaymentBlockedButtonView(context, threadManager, controller, treeBubbleContainer)
    fun transfertKeyOrActivateNotificationView() : CardSOSTransfertKeyOrActivateNotificationView = CardSOSTransfertKeyOrActivateNotificationView(context, threadManager, controller, treeBubbleContainer)

    // Builds the bubble view matching the given display model.
    fun createBubble(customSOSCardBubbleDisplayModel: ProblemState): LinearLayout =
        when {
            // Branches are tried top to bottom and the first match wins. States tested with is are
            // matched by type, so any instance of IdleState, LoadingState, BlankState, DoneState,
            // FailureState or ErrorState is accepted. The others are compared with == against a
            // single value.
            customSOSCardBubbleDisplayModel is IdleState -> isYourProblemResolvedView()
            // LoadingState, like NeutralState, SuccessState, JoinedState and MissingState, yields
            // a CardSOSYesNoView whose callbacks come from one of the one-letter builders.
            customSOSCardBubbleDisplayModel is LoadingState -> o()
            customSOSCardBubbleDisplayModel is BlankState -> afficherDistributeursView()
            // For example, NeutralState reaches d(), which returns a CardSOSYesNoView bound to
            // onCardDetails and onCancelCountry.
            customSOSCardBubbleDisplayModel == NeutralState -> d()
            customSOSCardBubbleDisplayModel == QuestionState -> stillNotWorkingAfter3DSecureView()
            customSOSCardBubbleDisplayModel == IntroState -> enterPhoneNumberView()
            // CancelledState is the only state routed to abroadController, through
            // abroadYesNoView.
            customSOSCardBubbleDisplayModel == CancelledState -> abroadYesNoView()
            customSOSCardBubbleDisplayModel is DoneState -> gererPlafondsView()
            customSOSCardBubbleDisplayModel == PendingState -> onlinePaymentBlockedButtonView()
            customSOSCardBubbleDisplayModel == StartState -> abroadPaymentBlockedButtonView()
            customSOSCardBubbleDisplayModel is FailureState -> codePinReessayerView()
            customSOSCardBubbleDisplayModel is ErrorState -> codePinConfirmerEnvoiView()
            customSOSCardBubbleDisplayModel == SuccessState -> n()
            customSOSCardBubbleDisplayModel == OfflineState -> noPendingOperationsView()
            customSOSCardBubbleDisplayModel == JoinedState -> m()
            customSOSCardBubbleDisplayModel == MissingState -> p()
            customSOSCardBubbleDisplayModel == SubmittedState -> transfertKeyOrActivateNotificationView()
            customSOSCardBubbleDisplayModel == ResetState -> stillNotWorkingAfterNotificationView()
            // A state that equals none of these values and has none of the tested types falls to
            // the else branch below, which throws NoWhenBranchMatchedException, so any new
            // ProblemState needs a branch here before it is passed in.
            customSOSCardBubbleDisplayModel == GenericState -> didNotBoughtItemSinceFiveMinutesView()
            else -> throw NoWhenBranchMatchedException()
        }
}
