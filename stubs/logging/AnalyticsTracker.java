// Stand-in for the analytics SDK's logger under its other name (same log as Logger).
package logging;

public final class AnalyticsTracker extends Logger {
}
