/*
 * Single-method contract turning a label into the text to store. SpecificationRepositoryImpl
 * applies it to every value that passes through putText.
 */
package fr.lorveto.comptes.specification.repository;

public interface IbanMapper {
    String map(String specificationLabel);
}
