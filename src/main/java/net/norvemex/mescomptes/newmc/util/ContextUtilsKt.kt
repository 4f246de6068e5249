/*
 * Walks a context's chain of wrappers through each base context until it finds an
 * AppCompatActivity, and returns null if the chain ends at a context that is not a wrapper.
 */
package net.norvemex.mescomptes.newmc.util

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * Finds [AppCompatActivity] from current context, unwrapping [ContextWrapper]-s.
 */
fun Context.findAppCompatActivity(): AppCompatActivity? {
    var currentContext = this
    while (currentContext is ContextWrapper) {
        if (currentContext is AppCompatActivity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    return null
}
