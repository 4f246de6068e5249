/*
 * Wraps another UserRepository and forwards every call to it unchanged, except saveUser. saveUser
 * also replaces the session's stored profile when the saved user has the same identifier as that
 * profile.
 */
package fr.lorveto.bellaren.network.repository.persistence;

import fr.lorveto.shared.entity.user.User;
import fr.lorveto.shared.network.exception.NetworkException;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SessionUserRepository implements UserRepository {

  public final UserRepository delegate;
  public final SessionStore session;

  public SessionUserRepository(SessionStore session, UserRepository delegate) {
    this.delegate = delegate;
    this.session = session;
  }

  @Override
  public void saveUser(@NotNull User user) throws NetworkException {
    delegate.saveUser(user);
    // The delegate save always happens first; the session profile is replaced only when the phone
    // is verified and the identifiers match.
    if (session.isPhoneVerified()) {
      try {
        if (session.getProfile().getIdentifier().equals(user.getIdentifier())) {
          session.setProfile(user);
        }
      } catch (SessionStore.SessionException e) {
        // does nothing
      }
    }
  }

  @NotNull
  @Override
  public User findUser(@NotNull String identifier) throws NetworkException {
    return delegate.findUser(identifier);
  }

  @Override
  public void clearUsers() {
    delegate.clearUsers();
  }

  @Override
  public void deleteUser(@NotNull String s) throws NetworkException {
    delegate.deleteUser(s);
  }

  @NotNull
  @Override
  public List<User> getAllUsers() throws NetworkException {
    return delegate.getAllUsers();
  }
}
