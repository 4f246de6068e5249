/*
 * Life-cycle states, each tied to a fixed string code held in value.
 */
package fr.lorveto.authentication.entity

enum class LifeCycleAssessment(val value: String) {
    ACTIVE("08"),
    SUSPENDED("11"),
    ACTIVE_AND_IN_PROCESS_OF_CLOSING("24"),
    UNKNOWN("")
}
