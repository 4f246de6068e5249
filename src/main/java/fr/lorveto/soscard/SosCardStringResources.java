package fr.lorveto.soscard;

import fr.lorveto.soscard.R;

/**
 * String resource ids of the SOS card screen (net.norvemex.mescomptes.emergency.soscard) under the names it reads them by.
 */
public final class SosCardStringResources {
    public static final int answerProblemSolved = R.string.sos_card_answer_problem_solved;

    private SosCardStringResources() {
    }
}
