/*
 * Holds the service and action names that `SimulatorDataSource` inserts into its script URL path.
 */
package fr.lorveto.bellaren.network.repository.bnp

data class OCNetParams(val service : String, val action : String)
