/*
 * Contract for the users stored on the device. Every method except clearUsers declares
 * NetworkException, so callers of the other four must catch or declare it.
 */
package fr.lorveto.user.repository;

import fr.lorveto.shared.entity.user.User;
import fr.lorveto.shared.network.exception.NetworkException;
import java.util.List;

/**
 * The users remembered on this device, by identifier.
 */
public interface UserRepository {

    User findUser(String identifier) throws NetworkException;

    void saveUser(User user) throws NetworkException;

    void deleteUser(String identifier) throws NetworkException;

    List<User> getAllUsers() throws NetworkException;

    void clearUsers();
}
