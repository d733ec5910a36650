// Stand-in for the analytics SDK's origin attributes value.
package app.analytics.core;

public final class OriginAttributes {
}
