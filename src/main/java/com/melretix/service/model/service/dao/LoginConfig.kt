/*
 * Maps one stored login configuration to the ORMLite table LoginConfig, with one String column per
 * setting plus an id that the database generates on insert. The annotations name every column
 * through the companion constants, and toString prints all fields on one line for logging.
 */
package com.melretix.service.model.service.dao

import com.melretix.service.persistence.GenericModel
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

@DatabaseTable(tableName = "LoginConfig")
class LoginConfig : GenericModel, Serializable {

    /**
     * These strings are the actual column names, so renaming one points the field at a different
     * column, and rows already stored under the old name would no longer map to it.
     */
    companion object {
        const val ID = "_id"
        const val CONFIG_NAME = "configName"
        const val OE = "oe"
        const val BANK_NAME = "bankName"
        const val LANGUAGE = "language"
        const val MD_SERVER = "mdServer"
        const val MD_URL = "mdUrl"
        const val MIA_SERVER = "miaServer"
        const val MIA_URL = "miaUrl"
        const val NEWS_SERVER = "newsServer"
    }

    /**
     * the item identifier
     */
    @DatabaseField(columnName = ID, generatedId = true)
    var id: Long = 0

    /**
     * Every String column starts as an empty string rather than null, so a freshly built instance
     * has all settings blank but non-null.
     */
    @DatabaseField(columnName = CONFIG_NAME)
    var configName: String = ""

    @DatabaseField(columnName = OE)
    var oe: String = ""

    @DatabaseField(columnName = BANK_NAME)
    var bankName: String = ""

    @DatabaseField(columnName = LANGUAGE)
    var language: String = ""

    @DatabaseField(columnName = MD_SERVER)
    var mdServer: String = ""

    @DatabaseField(columnName = MD_URL)
    var mdUrl: String = ""

    @DatabaseField(columnName = MIA_SERVER)
    var miaServer: String = ""

    @DatabaseField(columnName = MIA_URL)
    var miaUrl: String = ""

    @DatabaseField(columnName = NEWS_SERVER)
    var newsServer: String = ""

    /**
     * The id prints bare while each text setting sits in single quotes; a new empty instance
     * prints id=0 followed by each setting as ''.
     */
    override fun toString(): String {
        return StringBuilder("LoginConfig(")
                .append("id=").append(id).append(", ")
                .append("configName='").append(configName).append("', ")
                .append("oe='").append(oe).append("', ")
                .append("bankName='").append(bankName).append("', ")
                .append("language='").append(language).append("', ")
                .append("mdServer='").append(mdServer).append("', ")
                .append("mdUrl='").append(mdUrl).append("', ")
                .append("miaServer='").append(miaServer).append("', ")
                .append("miaUrl='").append(miaUrl).append("', ")
                .append("newsServer='").append(newsServer).append("')")
                .toString()
    }
}
