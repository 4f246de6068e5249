/*
 * Contract for turning one string of content into another string.
 */
package fr.lorveto.bellaren.network.transformer;

public interface Transformer {

  String transform(String content);
}
