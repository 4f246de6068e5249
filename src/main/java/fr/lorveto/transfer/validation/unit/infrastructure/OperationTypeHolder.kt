/*
 * Holds an operation type string that must be assigned before any read.
 */
package fr.lorveto.transfer.validation.unit.infrastructure

class OperationTypeHolder {
    lateinit var operationType: String
}
