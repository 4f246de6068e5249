package fr.lorveto.smartcontestation.configuration.choosereason

import fr.lorveto.smartcontestation.configuration.choosereason.repository.ReasonStatusHolder

/**
 * The smart contestation component's module for the choose-reason state kept across the steps (declared nowhere:
 * written from ChooseReasonRepositoryFactory): one ReasonStatusHolder, scoped by the component.
 */
class ChooseReasonModule {
    fun createReasonStatusHolder(): ReasonStatusHolder = ReasonStatusHolder()
}
