package fr.lorveto.shared.entity.weather

/**
 * This entity represents a Weather preference.
 *
 * @param id the current weather preference id.
 * @param preferenceId uniquely identifies the current weather preference.
 * @param name the weather preference name.
 * @param attributes weather preference parameters.
 */
class WeatherAccount(
    val id: Int,
    val preferenceId: Int,
    val name: String,
    val attributes: List<WeatherAttribute>,
) {
    /**
     * Equality compares all four fields, and attributes as ordered lists, so the same items in a
     * different order make two accounts unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherAccount) return false

        if (id != other.id) return false
        if (preferenceId != other.preferenceId) return false
        if (name != other.name) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        // 31-multiplier hash over the same fields equals uses, so equal accounts always share a
        // hash.
        var result = id
        result = 31 * result + preferenceId
        result = 31 * result + name.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeatherPrefEntity(id=$id, preferenceId=$preferenceId, name=$name, attributes=$attributes)"
    }
}
