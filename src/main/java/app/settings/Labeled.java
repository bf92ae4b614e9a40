package app.settings;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * KMappedMarker with no extra members.
 */
public interface Labeled extends KMappedMarker {
}
