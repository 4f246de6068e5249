package fr.lorveto.shared.entity.weather

/**
 * This request correspond to the weather properties you wants to change.
 *
 * @param preferenceId the preference id to edit.
 * @param attributes a list of key value corresponding to the properties to edit.
 */
class WeatherRequest(
    val preferenceId: Int,
    val attributes: List<WeatherUpdateItem>
) {

    /**
     * Two requests are equal only with the same preference id and the same update items in the
     * same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherRequest) return false

        if (preferenceId != other.preferenceId) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = preferenceId
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeatherRequest(preferenceId=$preferenceId, attributes=$attributes)"
    }

    /**
     * One name and value pair to change. Both fields drive equality and hash, so a list holding a
     * pair twice differs from one holding it once.
     */
    class WeatherUpdateItem(
        val name: String,
        val value: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeatherUpdateItem) return false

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
            // Logged under the WeatherRequestAttribute label.
            return "WeatherRequestAttribute(name=$name, value=$value)"
        }
    }
}
