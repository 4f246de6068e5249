package com.alremex.bfi.wta.protocol.common;

/**
 * Class to store properties from the configuration files.
 */
public class ConfigurationData {

    /**
     * Name of application
     */
    public String appName;
    /**
     * URL of server
     */
    public String urlServer;
    /**
     * Certificate path
     */
    public String certificate;
    /**
     * Whether a PIN is supported
     */
    public boolean supportedPin;

    /**
     * Certificates public key hash list
     */
    public String certificatesPublicKeyHashList;

    /**
     * Initialize datas
     *
     * @param name        name of application
     * @param serveurPath server's URL address
     * @param certificat  certificate path
     * @param pin         whether a PIN is supported
     * @param publicKey   certificates public key hash list
     */
    public ConfigurationData(String name, String serveurPath, String certificat,
                             boolean pin, String publicKey) {
        this.appName = name;
        this.urlServer = serveurPath;
        this.certificate = certificat;
        this.supportedPin = pin;
        this.certificatesPublicKeyHashList = publicKey;
    }

    /**
     * Give the name of the application
     *
     * @return the name of the applications
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Change the name of the application
     *
     * @param appName new name of application
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Give the URL of the server
     *
     * @return the URL
     */
    public String getUrlServer() {
        return urlServer;
    }

    /**
     * @param urlServer new URL for the server
     */
    public void setUrlServer(String urlServer) {
        this.urlServer = urlServer;
    }

    /**
     * Give the certificate's path
     *
     * @return the certificate's path
     */
    public String getCertificate() {
        return certificate;
    }

    /**
     * @param certificat new path to the certificate
     */
    public void setCertificate(String certificat) {
        this.certificate = certificat;
    }

    /**
     * Ask if a PIN is supported
     *
     * @return true if a PIN is supported, else false
     */
    public boolean isSupportedPin() {
        return supportedPin;
    }

    /**
     * Set whether a PIN is supported
     *
     * @param pin true if a PIN is supported, else false
     */
    public void setSupportedPin(boolean pin) {
        this.supportedPin = pin;
    }

    /**
     * @return the certificatesPublicKeyHashList
     */
    public String getCertificatesPublicKeyHashList() {
        return certificatesPublicKeyHashList;
    }

    /**
     * @param publicKey the certificatesPublicKeyHashList to set
     */
    public void setcertificatesPublicKeyHashList(String publicKey) {
        this.certificatesPublicKeyHashList = publicKey;
    }


    @Override
    public String toString() {
        return "appName"
                + ": \"" + appName + "\", "
                + "urlServer"
                + ": \"" + urlServer + "\", "
                + "certificate"
                + ": \"" + certificate + "\", "
                + "supportedPin"
                + ": \"" + supportedPin + "\", "
                + "certificatesPublicKeyHashList"
                + ": \"" + certificatesPublicKeyHashList + "\"";
    }
}
