/*
 * Document format that selects the PDF or the HTML link set for the terms.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.bnp

enum class CguFormat { HTML, PDF }
