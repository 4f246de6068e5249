// Stand-in for Conceal's Entity (not served): the name that binds a stream to its key.
package com.facebook.crypto;

public final class Entity {
  private final String name;

  private Entity(String name) {
    this.name = name;
  }

  public static Entity create(String name) {
    return new Entity(name);
  }

  public String getName() {
    return name;
  }
}
