package fr.lorveto.personalloan.nonpoka.profile.interactor

/**
 * Forwards to addIf so it can be called inside apply blocks.
 */
fun <T> add(list: MutableList<T>, shouldAdd: Boolean, `object`: T) {
    list.addIf(shouldAdd, `object`)
}

// Adds the value, even a null one, only when shouldAdd is true
fun <T> MutableList<T>.addIf(shouldAdd: Boolean, value: T) {
    // Null is added when shouldAdd is true, which lets callers count required but unset values.
    if (shouldAdd) {
        add(value)
    }
}
