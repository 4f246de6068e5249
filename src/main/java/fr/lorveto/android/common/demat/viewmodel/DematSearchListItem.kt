/*
 * Declares no members; DematSearchResultHeaderViewModel implements it to mark itself as a search
 * list row type.
 */
package fr.lorveto.android.common.demat.viewmodel

interface DematSearchListItem
