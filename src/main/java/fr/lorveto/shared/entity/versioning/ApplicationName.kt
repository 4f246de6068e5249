/*
 * Names two applications, each paired with its identifying string value.
 */
package fr.lorveto.shared.entity.versioning

/**
 * Application Names
 */
enum class ApplicationName(val value: String) {
    HELLOBANK("HellobankAndroid"),
    MESCOMPTES("MescomptesAndroid")
}
