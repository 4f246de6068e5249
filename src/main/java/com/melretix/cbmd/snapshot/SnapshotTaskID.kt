/*
 * Snapshot task identifiers; security information is the only one.
 */
package com.melretix.cbmd.snapshot

enum class SnapshotTaskID {
    SECURITY_INFO,
}
