package fr.lorveto.android.common.checkscan

import com.jalrilor.sdk.JalriLor

class JalriLorConfig {
    /**
     * Sets values on the JalriLor object itself, so they apply to every later SDK use.
     */
    fun configure() {
        JalriLor.setApiId("YOUR_JALRILOR_API_ID");
        JalriLor.setPublicSalt("YOUR_JALRILOR_PUBLIC_SALT");
        JalriLor.setUrlApi("https://jalrilor.fr/scantopaymobile_homologation");
    }
}
