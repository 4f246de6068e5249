/*
 * Callbacks the presenter drives: showing conditions or an error, opening or saving a file, and
 * closing.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import fr.lorveto.core.entity.file.FileReference

interface ConditionsView {

    fun openFile(fileReference: FileReference)
    fun saveFile(fileReference: FileReference)
    fun close()
    fun showConditions(conditions: MobileoConditionsViewModel)
    fun showError()

}
