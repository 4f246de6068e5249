/*
 * Two-value kind tag for holdings, and SecurityAccountInstrument defaults to INSTRUMENT.
 */
package fr.lorveto.core.entity.hubsavings

enum class InstrumentType {
    INSTRUMENT,
    OTHER_INSTRUMENTS
}
