package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import okhttp3.FormBody

/*
 * Adds the field only when the value is not null.
 */
internal fun FormBody.Builder.addIfNotNull(key: String, value: String?): FormBody.Builder {
    // Null skips the field entirely, while an empty string is still added.
    return if (value != null) add(key, value) else this
}

/*
 * Adds the field only when the value is present.
 */
internal fun FormBody.Builder.addIfPresent(name: String, value: String?) =
    addIfNotNull(name, value)
