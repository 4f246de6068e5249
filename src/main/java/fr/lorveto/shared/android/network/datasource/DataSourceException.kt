package fr.lorveto.shared.android.network.datasource

class DataSourceException(override val message: String) : NetworkException2(message)
