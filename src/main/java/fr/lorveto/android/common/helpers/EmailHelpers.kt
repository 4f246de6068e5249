package fr.lorveto.android.common.helpers

import android.util.Patterns

/**
 * AppointmentCreatePresenter2 imports this check, declared in no file.
 * True when the text has the form of an e-mail address.
 */
fun String.isAnEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
