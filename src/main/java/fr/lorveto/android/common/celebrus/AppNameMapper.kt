/*
 * Maps an application name string to another name string.
 */
package fr.lorveto.android.common.celebrus

interface AppNameMapper {
  fun mapAppName(appName: String): String
}
