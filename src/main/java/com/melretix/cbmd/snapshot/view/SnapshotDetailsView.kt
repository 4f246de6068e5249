/*
 * Marker interface with no members, so implementers take on no obligations.
 */
package com.melretix.cbmd.snapshot.view

interface SnapshotDetailsView
