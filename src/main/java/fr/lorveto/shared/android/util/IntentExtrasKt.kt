package fr.lorveto.shared.android.util

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

/**
 * Extension function for Intent that checks if the Intent can resolve an activity.
 *
 * This function takes a [PackageManager] instance and returns true if the Intent can resolve to an activity
 * that can handle it, and false otherwise.
 *
 * @param packageManager The PackageManager instance.
 * @return true if the Intent can resolve an activity, false otherwise.
 */
fun Intent.canResolveActivity(packageManager: PackageManager): Boolean = this.resolveActivity(packageManager) != null

/**
 * Extension function for Intent that retrieves an integer extra.
 *
 * This function takes a [String] key and returns the associated integer value from the Intent's extras.
 * If the extra is missing, it throws an [IllegalStateException].
 *
 * @param key The key of the integer extra.
 * @return The integer extra.
 */
fun Intent.requireIntExtra(key: String): Int =
    extras?.takeIf { it.containsKey(key) }?.getInt(key) ?: error("Intent is missing \"$key\" Int extra")

/**
 * Extension function for Intent that retrieves a serializable extra.
 *
 * This function takes a [String] key and returns the associated serializable object from the Intent's extras.
 * If the extra is missing, it throws an [IllegalStateException].
 *
 * @param key The key of the serializable extra.
 * @return The serializable extra object.
 * @throws IllegalStateException If the extra is missing.
 */
@Suppress("DEPRECATION")
inline fun <reified SerializableClass : java.io.Serializable> Intent.requireSerializableExtra(
    key: String
): SerializableClass =
    when {
        // From API 33 the typed overload checks the class itself. Older versions use the
        // deprecated untyped call, and the safe cast turns a value of the wrong type into null. In
        // both branches an absent key and a type mismatch look the same, and both reach error with
        // the same message, which throws IllegalStateException. The reified type parameter is what
        // makes SerializableClass::class.java available here, so this function must stay inline.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(
            key,
            SerializableClass::class.java
        )

        else -> getSerializableExtra(key) as? SerializableClass
    } ?: error("Intent is missing \"$key\" Serializable key")

/**
 * Extension function for Bundle that retrieves a non-null String value or throws a [IllegalStateException].
 *
 * This function is used to ensure that a value is not null before proceeding.
 * If the value is null, it throws a [IllegalStateException] with the given [key].
 *
 * @param key The key associated with the value.
 * @return The non-null value associated with the key.
 * @throws IllegalStateException If the value is null.
 */
fun Bundle.requireBundleString(key: String): String =
    getString(key) ?: error("Bundle is missing \"$key\" String key")

/**
 * Extension function for Intent that retrieves a non-null String extra or throws a [IllegalStateException].
 *
 * This function retrieves a String extra from the Intent and throws an [IllegalStateException] if it's null.
 *
 * @param key The key associated with the String extra.
 * @return The non-null String extra.
 * @throws IllegalStateException If the String extra is null.
 */
fun Intent.requireStringExtra(key: String): String =
    getStringExtra(key) ?: error("Intent is missing \"$key\" String extra")
