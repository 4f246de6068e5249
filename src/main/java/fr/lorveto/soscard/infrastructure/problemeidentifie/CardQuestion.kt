/*
 * Enumerates the steps of the SOS card assistant's question flow, each paired with the string ids
 * of its possible answers. Several answer ids recur under different questions, and some entries
 * carry identical lists. An answer id alone therefore does not say which question was answered,
 * which is why ProblemController.answerQuestion takes the CardQuestion constant together with the
 * answer id.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.soscard.SosCardStringResources
import fr.lorveto.soscard.StringResources

/**
 * The SOS card assistant's questions (declared nowhere: written from its callers). [choices] are the answers'
 * string ids, the ones ProblemIdentifyPresenter.answerQuestion's handlers accept for the question (ProblemChoiceView
 * shows one button per choice, its id being the choice). [question] is the intro text's string id; 0, as for every
 * question here, means the presenter's own messages introduce it and askQuestion shows the choices only.
 */
enum class CardQuestion(val question: Int, val choices: List<Int>) {
    /**
     * CARD_PROBLEM_WITHDRAWAL_LOT2 below uses distinct Lot2 ids in another order, with five
     * entries instead of four. A position in one list means nothing in the other.
     */
    CARD_PROBLEM(0, listOf(StringResources.answerCardRefused, StringResources.answerPinForgotten, StringResources.answerSecurePaymentIssue, StringResources.answerCardInactive)),
    CARD_PROBLEM_WITHDRAWAL_LOT2(0, listOf(StringResources.answerSecurePaymentIssueLot2, StringResources.answerCardRefusedLot2, StringResources.answerCardRefusedOtherLot2, StringResources.answerCardInactiveLot2, StringResources.answerPinForgottenLot2)),
    KEYPASS_ISSUE_DEFINE_PROBLEM(0, listOf(StringResources.answerKeypassRefusedCard, StringResources.answerKeypassForgottenPin, StringResources.answerZeroBalance, StringResources.answerKeypassInactiveCard)),
    /**
     * answerTryAgain is also a choice of TRY_WITHDRAWAL_IN_ATM, and answerNoWithdrawal is shared
     * by TRY_WITHDRAWAL_IN_ATM and INACTIVE_CARD_TRY_WITHDRAWAL. Handlers must check the question
     * as well as the answer.
     */
    TRY_AGAIN_TO_USE_CREDIT_CARD(0, listOf(StringResources.answerTryAgain, StringResources.answerDoNotTryAgain)),
    CARD_INACTIVE(0, listOf(StringResources.answerLocalUse, StringResources.answerForeignUse)),
    TRY_WITHDRAWAL_IN_ATM(0, listOf(StringResources.answerTryAgain, StringResources.answerNoWithdrawal)),
    /**
     * The generic answerYes/answerNo pair also serves ARE_YOU_ABROAD and
     * FIRST_TIME_TO_USE_WHITHOUT_CEILING_PROBLEM.
     */
    FIRST_TIME_TO_USE(0, listOf(StringResources.answerYes, StringResources.answerNo)),
    INACTIVE_CARD_TRY_WITHDRAWAL(0, listOf(StringResources.answerTryWithdrawal, StringResources.answerNoWithdrawal)),
    ARE_YOU_ABROAD(0, listOf(StringResources.answerYes, StringResources.answerNo)),
    /**
     * CEILING_PROBLEM and CEILING_PROBLEM_IN_FRANCE hold the same two answers, so only the
     * constant tells them apart.
     */
    CEILING_PROBLEM(0, listOf(StringResources.answerBlockCard, StringResources.answerCheckBalance)),
    CEILING_PROBLEM_IN_FRANCE(0, listOf(StringResources.answerBlockCard, StringResources.answerCheckBalance)),
    HANDLE_CEILING(0, listOf(StringResources.answerChangeCeiling, StringResources.answerKeepCeiling)),
    WHICH_COUNTRY(0, listOf(StringResources.answerCountryListed, StringResources.answerOtherCountry)),
    CHOOSE_COUNTRY_MANUALLY(0, listOf(StringResources.answerCountryListed, StringResources.answerOtherCountry)),
    /**
     * This is the only entry that takes an id from SosCardStringResources rather than
     * StringResources. The List<Int> type lets ids from both holders mix.
     */
    PROBLEM_SOLVED(0, listOf(StringResources.answerProblemNotSolved, SosCardStringResources.answerProblemSolved)),
    PIN_PROBLEM(0, listOf(StringResources.answerChangePin, StringResources.answerNoPinProblem)),
    PAYMENT_ATTEMPTS(0, listOf(StringResources.answerCanTryAgain, StringResources.answerCannotTryAgain)),
    /**
     * This list is identical to the _V2 entry below, and each *_WITHDRAWAL_ATTEMPTS pair likewise
     * repeats its list. Editing one list leaves its twin unchanged.
     */
    LESS_THREE_PAYMENT_ATTEMPTS(0, listOf(StringResources.answerFewPaymentAttempts, StringResources.answerAttemptsAlternative, StringResources.answerCardContract)),
    LESS_THREE_PAYMENT_ATTEMPTS_V2(0, listOf(StringResources.answerFewPaymentAttempts, StringResources.answerAttemptsAlternative, StringResources.answerCardContract)),
    CONFIRM_RECEIVE_PIN_CODE(0, listOf(StringResources.answerPinReceived, StringResources.answerPinNotReceived)),
    WITHDRAWAL_ATTEMPTS(0, listOf(StringResources.answerCanTryAgain, StringResources.answerCannotTryAgain)),
    THREE_WITHDRAWAL_ATTEMPTS(0, listOf(StringResources.answerFewWithdrawalAttempts, StringResources.answerAttemptsAlternative, StringResources.answerCardContract)),
    THREE_WITHDRAWAL_ATTEMPTS_V2(0, listOf(StringResources.answerFewWithdrawalAttempts, StringResources.answerAttemptsAlternative, StringResources.answerCardContract)),
    LESS_THREE_WITHDRAWAL_ATTEMPTS(0, listOf(StringResources.answerFewWithdrawalAttempts, StringResources.answerAttemptsAlternative, StringResources.answerCardContract)),
    LESS_THREE_WITHDRAWAL_ATTEMPTS_V2(0, listOf(StringResources.answerFewWithdrawalAttempts, StringResources.answerAttemptsAlternative, StringResources.answerCardContract)),
    KIND_OF_FUTURE_OPERATIONS(0, listOf(StringResources.answerLocalUse, StringResources.answerForeignUse)),
    FIRST_TIME_TO_USE_WHITHOUT_CEILING_PROBLEM(0, listOf(StringResources.answerYes, StringResources.answerNo)),
    ENTER_YOUR_TEL_NUMBER(0, listOf(StringResources.answerEnterTelNumber)),
    /**
     * These two entries have empty choice lists. A view that shows one button per choice shows
     * none for them.
     */
    BEGIN_DATE_OF_STAY(0, listOf()),
    END_DATE_OF_STAY(0, listOf()),
    PIN_PROBLEM_LOT2(0, listOf(StringResources.answerPinProblemLot2, StringResources.answerNoPinProblemLot2));
}
