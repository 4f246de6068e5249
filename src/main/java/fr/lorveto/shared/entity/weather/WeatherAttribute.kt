package fr.lorveto.shared.entity.weather

/**
 * This class represent a key value weather attribute.
 *
 * @param name the attribute key.
 * @param value the attribute value.
 */
class WeatherAttribute(
    val name: String,
    val value: String) {

    /**
     * Equality and hash both use name and value, so attributes with the same pair match in sets
     * and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherAttribute) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        // Log text uses the WeatherPrefAttribute label rather than the class name.
        return "WeatherPrefAttribute(name=$name, value=$value)"
    }
}
