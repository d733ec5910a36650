package app.analytics.core;

/**
 * Marker interface with no methods; implementing it adds no behavior.
 */
public interface EventMarker
{
}
