package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * @property uoAdresseCity the city where the Agency is
 * @property uoAdresseLine1 the address of the Agency
 * @property meduoAdresseLine2ia the 2nd line of the Agency address
 * @property uoAdresseLine3 the 3rd line of the Agency address
 * @property uoAdresseLine4 the 4th line of the Agency address
 * @property uoAdresseLine5 the 5th line of the Agency address
 * @property uoAdressePostalCode the postal code of the Agency
 * @property uoPhoneNumber1 the main phone of the Agency
 * @property uoPhoneNumber2 the second phone of the Agency
 */
class AgencyAdresse(val uoAdresseCity: String?,
                    val uoAdresseLine1: String?,
                    val meduoAdresseLine2ia: String?,
                    val uoAdresseLine3: String?,
                    val uoAdresseLine4: String?,
                    val uoAdresseLine5: String?,
                    val uoAdressePostalCode: String?,
                    val uoPhoneNumber1: String?,
                    val uoPhoneNumber2: String?) {

    /**
     * Equality compares all nine fields, with null equal only to null; hashCode must keep using
     * the same fields so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgencyAdresse) return false

        if (uoAdresseCity != other.uoAdresseCity) return false
        if (uoAdresseLine1 != other.uoAdresseLine1) return false
        if (meduoAdresseLine2ia != other.meduoAdresseLine2ia) return false
        if (uoAdresseLine3 != other.uoAdresseLine3) return false
        if (uoAdresseLine4 != other.uoAdresseLine4) return false
        if (uoAdresseLine5 != other.uoAdresseLine5) return false
        if (uoAdressePostalCode != other.uoAdressePostalCode) return false
        if (uoPhoneNumber1 != other.uoPhoneNumber1) return false
        if (uoPhoneNumber2 != other.uoPhoneNumber2) return false

        return true
    }

    /**
     * Combines field hashes with the factor 31, with null fields counting as 0; for example, with
     * city hash 5 and line 1 hash 7, the first two steps give 5, then 31 * 5 + 7 = 162.
     */
    override fun hashCode(): Int {
        var result = uoAdresseCity?.hashCode() ?: 0
        result = 31 * result + (uoAdresseLine1?.hashCode() ?: 0)
        result = 31 * result + (meduoAdresseLine2ia?.hashCode() ?: 0)
        result = 31 * result + (uoAdresseLine3?.hashCode() ?: 0)
        result = 31 * result + (uoAdresseLine4?.hashCode() ?: 0)
        result = 31 * result + (uoAdresseLine5?.hashCode() ?: 0)
        result = 31 * result + (uoAdressePostalCode?.hashCode() ?: 0)
        result = 31 * result + (uoPhoneNumber1?.hashCode() ?: 0)
        result = 31 * result + (uoPhoneNumber2?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including phone numbers and address lines, so this text holds personal
     * data wherever it is logged.
     */
    override fun toString(): String {
        return "AgencyAdresse(uoAdresseCity=$uoAdresseCity, uoAdresseLine1=$uoAdresseLine1," +
                " meduoAdresseLine2ia=$meduoAdresseLine2ia," +
                " uoAdresseLine3=$uoAdresseLine3," +
                " uoAdresseLine4=$uoAdresseLine4," +
                " uoAdresseLine5=$uoAdresseLine5," +
                " uoAdressePostalCode=$uoAdressePostalCode," +
                " uoPhoneNumber1=$uoPhoneNumber1," +
                " uoPhoneNumber2=$uoPhoneNumber2)"
    }


}
