/*
 * Holds one public, mutable static field typed as the class itself.
 */
package com.jalrilor.sdk;

public final class SingletonHolder {
    public static SingletonHolder instance;
}
