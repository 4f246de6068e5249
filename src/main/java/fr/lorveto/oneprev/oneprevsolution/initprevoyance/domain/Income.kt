package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * @property year the year the user received the income
 * @property amount the income amount
 * @property natureCode the income nature code
 * @property periodicity the income periodicity
 */
class Income(val year: String?, val amount: String?, val natureCode: String?, val periodicity: String?) {
    /**
     * Income fields are compared as strings, so amounts such as "100" and "100.0" are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Income) return false

        if (year != other.year) return false
        if (amount != other.amount) return false
        if (natureCode != other.natureCode) return false
        if (periodicity != other.periodicity) return false

        return true
    }

    /**
     * Uses the same four fields as equals, with null fields counting as 0.
     */
    override fun hashCode(): Int {
        var result = year?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (natureCode?.hashCode() ?: 0)
        result = 31 * result + (periodicity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Income(year=$year, amount=$amount, natureCode=$natureCode, periodicity=$periodicity)"
    }


}
