package fr.lorveto.shared.android.ui.view

/**
 * A message as a dialog shows it: its HTML markup (bold, links) rendered and its plain line breaks
 * (an address over several lines) kept.
 */
fun formatDialogMessage(message: String): CharSequence = message.replace("\n", "<br>").fromHtml()
