/*
 * Lists seven flow states, with personal situation first and consent last.
 */
package net.norvemex.mescomptes.gedeo.oneprev

enum class OnePrevState {
    PERSONAL_SITUATION_STATE,
    FAMILY_SITUATION_STATE,
    PROFESSIONAL_SITUATION_STATE,
    COLLECTIVE_AGREEMENT,
    REVENUE_STATE,
    SMOKING_STATE,
    CONSENT;
}
