/*
 * Data the key activation prompt needs: a message id, tracking labels, and a flag for which key
 * flow to start.
 */
package fr.lorveto.android.common.profile.internationaltransfer

data class ActivateKeyPassViewModel(val messageId: Int, val trackScreen: String, val trackButtonName: String, val startKeypassRewrite: Boolean)
