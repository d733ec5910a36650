// Stand-in for the analytics SDK's kinds of device id.
package app.analytics.core;

public enum DeviceIdType {
    AndroidInstallationId
}
