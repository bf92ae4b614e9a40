package app.settings;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marker interface adding no members to KMappedMarker.
 */
public interface ExtendedTagged extends KMappedMarker {
}
