/*
 * Bean holding a device id plus an encrypted token and an initialization vector as byte arrays;
 * Jackson fills it through setters and skips unknown keys. Equality, hashing and toString go
 * through java.util.Arrays, so they compare array contents, not array identity. The getters and
 * setters hand out and keep the caller's own arrays, so changing an array after setting it also
 * changes this object's equality and hash.
 */
package fr.lorveto.bellaren.network.model.octo.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Arrays;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FingerprintAuthenticationData {

    private String deviceId;
    private byte[] encryptedToken;
    private byte[] iv;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FingerprintAuthenticationData that = (FingerprintAuthenticationData) o;
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null) {
            return false;
        }
        // Arrays.equals compares element by element; plain equals on arrays would only test
        // identity.
        if (encryptedToken != null ? !Arrays.equals(encryptedToken, that.encryptedToken) : that.encryptedToken != null) {
            return false;
        }
        // The double negation reduces to: the iv arrays have equal contents, or both are null.
        return !(iv != null ? !Arrays.equals(iv, that.iv) : that.iv != null);

    }

    @Override
    public int hashCode() {
        int result = deviceId != null ? deviceId.hashCode() : 0;
        // Arrays.hashCode hashes contents, which matches the content-based equals above.
        result = 31 * result + (encryptedToken != null ? Arrays.hashCode(encryptedToken) : 0);
        result = 31 * result + (iv != null ? Arrays.hashCode(iv) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FingerprintAuthenticationData{" +
                "deviceId='" + deviceId + '\'' +
                ", encryptedToken='" + Arrays.toString(encryptedToken) + '\'' +
                ", iv='" + Arrays.toString(iv) + '\'' +
                '}';
    }

    public String getDeviceId() {
        return deviceId;
    }

    public byte[] getEncryptedToken() {
        return encryptedToken;
    }

    /**
     * Jackson derives the property name "initializationVector" from this getter and its setter,
     * not "iv"; by default it writes byte arrays as Base64 strings.
     */
    public byte[] getInitializationVector() {
        return iv;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEncryptedToken(byte[] encryptedToken) {
        this.encryptedToken = encryptedToken;
    }

    public void setInitializationVector(byte[] iv) {
        this.iv = iv;
    }
}
