package fr.lorveto.shared.entity.features

/**
 * Flag enabling/disabling features in the application
 */
object FeatureFlags {

    private val overrides = HashMap<String, Boolean>()

    /**
     * @return False if no value is stored for the [FeatureFlag]
     */
    fun isEnabled(mod: FeatureFlag): Boolean {
        // Lookup is by name; absent flags read as disabled.
        return overrides[mod.name] ?: false
    }

    // A value already stored for the flag is kept
    fun setEnabled(mod: FeatureFlag, enabled: Boolean) {
        // Once a flag has a value, later calls never change it; the first setEnabled wins.
        val flagValue = if (overrides.containsKey(mod.name)) {
            null
        } else {
            enabled
        }

        overrides[mod.name] = flagValue ?: (overrides[mod.name] ?: false)
    }
}
