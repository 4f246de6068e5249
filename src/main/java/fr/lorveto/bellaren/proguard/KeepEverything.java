/*
 * Marks classes with an annotation kept in class files but not readable through runtime
 * reflection.
 */
package fr.lorveto.bellaren.proguard;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface KeepEverything {
}
