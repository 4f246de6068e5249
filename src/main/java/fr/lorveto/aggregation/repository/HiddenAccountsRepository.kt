/*
 * Adds no members to AccountRepository; it only gives hidden accounts a distinct type.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.repository.AccountRepository

interface HiddenAccountsRepository : AccountRepository
