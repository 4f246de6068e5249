/*
 * Either no redirection or one to phone settings, chosen from PhoneStatus.
 */
package fr.lorveto.parameters.presentation

sealed interface KeyPassRedirection {
    object NoRedirection : KeyPassRedirection
    object PhoneSettingsRedirection : KeyPassRedirection
}
