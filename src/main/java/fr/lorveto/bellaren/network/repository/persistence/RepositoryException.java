/*
 * Network-layer exception thrown by the persistence repositories, built either from an underlying
 * cause or from a message.
 */
package fr.lorveto.bellaren.network.repository.persistence;

import fr.lorveto.shared.network.exception.BnpNetworkException;

public class RepositoryException extends BnpNetworkException {
  public RepositoryException(Throwable cause) {
    super(cause);
  }

  public RepositoryException(String s) {
    super(s);
  }

}
