package fr.lorveto.user.repository;

/**
 * The device's own credentials: the push token it logs in with and its device id.
 */
public interface UserCredentialsRepository {

    String getLogin();

    void setLogin(String token);

    String getDeviceId();

    void clearCredentials();
}
