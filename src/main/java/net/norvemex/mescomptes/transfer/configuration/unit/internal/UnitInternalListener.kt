package net.norvemex.mescomptes.transfer.configuration.unit.internal

interface UnitInternalListener {
    /**
     * Hands a CheckImageDataSource to the implementer.
     */
    fun attachUnit(unit: CheckImageDataSource)
}
