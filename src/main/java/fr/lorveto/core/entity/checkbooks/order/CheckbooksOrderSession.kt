/*
 * Carries the mutable state of one checkbook order: its current step, configuration, address, and
 * the validation and save responses.
 */
package fr.lorveto.core.entity.checkbooks.order

import fr.lorveto.core.interactors.checkbooks.CheckbooksOrderInteractor

/**
 * Every field is a nullable var defaulting to null, so a session can be built empty and filled in
 * later.
 */
data class CheckbooksOrderSession(
        var currentStepIndex: CheckbooksOrderInteractor.CheckbooksOrderStep? = null,
        var configuration: CheckbookOrderConfiguration? = null,
        var address: CheckbookOrderAddress? = null,
        var orderValidationResponse: CheckbooksOrderValidationInfoComplete? = null,
        var orderSaveResponse: CheckbookOrderSaveInfo? = null
)
