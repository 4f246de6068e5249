package fr.lorveto.celebrus

import fr.lorveto.shared.entity.versioning.ApplicationName

class ApplicationNameProvider(private val applicationName: ApplicationName) {

    /**
     * The when is exhaustive over ApplicationName, so a new value needs a display name here.
     */
    fun getDisplayName(): String =
        when (applicationName) {
            ApplicationName.HELLOBANK -> "Demo Finance"
            ApplicationName.MESCOMPTES -> "Demo Ledger"
        }

    /**
     * Builds the agent name from the display name and the system "http.agent" property.
     */
    fun getAgentName(): String {
        // If the property is unset, the text "null" is appended.
        return getDisplayName() + " " + System.getProperty("http.agent")
    }

    companion object

}
