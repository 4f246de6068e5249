/*
 * Class-level marker annotation with CLASS retention: stored in class files, invisible to runtime
 * reflection.
 */
package fr.lorveto.bellaren.proguard;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface KeepMarker {
}
