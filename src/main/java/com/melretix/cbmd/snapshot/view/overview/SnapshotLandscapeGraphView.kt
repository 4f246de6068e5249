/*
 * Marker interface with no members, so implementers take on no callbacks through it.
 */
package com.melretix.cbmd.snapshot.view.overview

interface SnapshotLandscapeGraphView
