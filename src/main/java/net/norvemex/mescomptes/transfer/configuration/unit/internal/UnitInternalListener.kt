package net.norvemex.mescomptes.transfer.configuration.unit.internal

interface UnitInternalListener {
    /**
     * Fills the internal transfer form's injected fields.
     */
    fun attachUnit(unit: UnitInternalTransferConfigurationFragment)
}
