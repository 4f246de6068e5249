/*
 * Supplies CommentController objects through Dagger's Factory interface, with Resources as the
 * only dependency, read from a stored provider.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentControllerFactory implements Factory<CommentController> {
  private final Provider<Resources> resourcesProvider;

  public CommentControllerFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static CommentController newCommentController(Resources resources) {
    return new CommentController(resources);
  }

  /**
   * Asks the provider on every call and returns a new controller, never a cached one.
   */
  public CommentController get() {
    return new CommentController(resourcesProvider.get());
  }
}
