package fr.lorveto.soscard;

import fr.lorveto.soscard.R;

/**
 * String resource ids of the SOS card assistant under the names its code reads them by.
 */
public final class StringResources {
    public static final int AUTHORIZATION_1_TEXT = R.string.sos_card_authorization_1_text;
    public static final int CEILING_MESSAGE = R.string.sos_card_ceiling_message;
    public static final int abroadPaymentBlockedLabel = R.string.sos_card_abroad_payment_blocked_label;
    public static final int answerAttemptsAlternative = R.string.sos_card_answer_attempts_alternative;
    public static final int answerBlockCard = R.string.sos_card_answer_block_card;
    public static final int answerCanTryAgain = R.string.sos_card_answer_can_try_again;
    public static final int answerCannotTryAgain = R.string.sos_card_answer_cannot_try_again;
    public static final int answerCardContract = R.string.sos_card_answer_card_contract;
    public static final int answerCardInactive = R.string.sos_card_answer_card_inactive;
    public static final int answerCardInactiveLot2 = R.string.sos_card_answer_card_inactive_lot2;
    public static final int answerCardRefused = R.string.sos_card_answer_card_refused;
    public static final int answerCardRefusedLot2 = R.string.sos_card_answer_card_refused_lot2;
    public static final int answerCardRefusedOtherLot2 = R.string.sos_card_answer_card_refused_other_lot2;
    public static final int answerChangeCeiling = R.string.sos_card_answer_change_ceiling;
    public static final int answerChangePin = R.string.sos_card_answer_change_pin;
    public static final int answerCheckBalance = R.string.sos_card_answer_check_balance;
    public static final int answerCountryListed = R.string.sos_card_answer_country_listed;
    public static final int answerDoNotTryAgain = R.string.sos_card_answer_do_not_try_again;
    public static final int answerEnterTelNumber = R.string.sos_card_answer_enter_tel_number;
    public static final int answerFewPaymentAttempts = R.string.sos_card_answer_few_payment_attempts;
    public static final int answerFewWithdrawalAttempts = R.string.sos_card_answer_few_withdrawal_attempts;
    public static final int answerForeignUse = R.string.sos_card_answer_foreign_use;
    public static final int answerKeepCeiling = R.string.sos_card_answer_keep_ceiling;
    public static final int answerKeypassForgottenPin = R.string.sos_card_answer_keypass_forgotten_pin;
    public static final int answerKeypassInactiveCard = R.string.sos_card_answer_keypass_inactive_card;
    public static final int answerKeypassRefusedCard = R.string.sos_card_answer_keypass_refused_card;
    public static final int answerLocalUse = R.string.sos_card_answer_local_use;
    public static final int answerNo = R.string.sos_card_answer_no;
    public static final int answerNoPinProblem = R.string.sos_card_answer_no_pin_problem;
    public static final int answerNoPinProblemLot2 = R.string.sos_card_answer_no_pin_problem_lot2;
    public static final int answerNoWithdrawal = R.string.sos_card_answer_no_withdrawal;
    public static final int answerOtherCountry = R.string.sos_card_answer_other_country;
    public static final int answerPinForgotten = R.string.sos_card_answer_pin_forgotten;
    public static final int answerPinForgottenLot2 = R.string.sos_card_answer_pin_forgotten_lot2;
    public static final int answerPinNotReceived = R.string.sos_card_answer_pin_not_received;
    public static final int answerPinProblemLot2 = R.string.sos_card_answer_pin_problem_lot2;
    public static final int answerPinReceived = R.string.sos_card_answer_pin_received;
    public static final int answerProblemNotSolved = R.string.sos_card_answer_problem_not_solved;
    public static final int answerSecurePaymentIssue = R.string.sos_card_answer_secure_payment_issue;
    public static final int answerSecurePaymentIssueLot2 = R.string.sos_card_answer_secure_payment_issue_lot2;
    public static final int answerTryAgain = R.string.sos_card_answer_try_again;
    public static final int answerTryWithdrawal = R.string.sos_card_answer_try_withdrawal;
    public static final int answerYes = R.string.sos_card_answer_yes;
    public static final int answerZeroBalance = R.string.sos_card_answer_zero_balance;
    public static final int assistance_text_prefix_bpf = R.string.sos_card_assistance_text_prefix_bpf;
    public static final int assistance_text_prefix_other = R.string.sos_card_assistance_text_prefix_other;
    public static final int assistance_text_suffix = R.string.sos_card_assistance_text_suffix;
    public static final int choose_operation_message = R.string.sos_card_choose_operation_message;
    public static final int goodbye_message = R.string.sos_card_goodbye_message;
    public static final int ignore_operation_message = R.string.sos_card_ignore_operation_message;
    public static final int le_probleme = R.string.sos_card_le_probleme;
    public static final int onlinePaymentBlockedLabel = R.string.sos_card_online_payment_blocked_label;
    public static final int problem_not_solved = R.string.sos_card_problem_not_solved;
    public static final int problem_solved_answer = R.string.sos_card_problem_solved_answer;
    public static final int reason_on_one_line = R.string.sos_card_reason_on_one_line;
    public static final int stillNotWorkingButtonText = R.string.sos_card_still_not_working_button_text;
    public static final int assistance_number_bpf = R.string.sos_card_assistance_number_bpf;
    public static final int assistance_number_other = R.string.sos_card_assistance_number_other;
    public static final int assistance_number_prefix = R.string.sos_card_assistance_number_prefix;

    private StringResources() {
    }
}
