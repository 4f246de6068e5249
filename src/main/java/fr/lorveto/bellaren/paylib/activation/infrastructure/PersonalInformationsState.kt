/*
 * States published by PaylibPersonalInformationsViewModel; only Success carries data, the display
 * model, while the three singletons carry none.
 */
package fr.lorveto.bellaren.paylib.activation.infrastructure

sealed interface PersonalInformationsState {
    object Loading : PersonalInformationsState
    data class Success(val value: PaylibPersonalInformationsDisplayModel) : PersonalInformationsState
    object Empty: PersonalInformationsState

    object Idle: PersonalInformationsState
}
