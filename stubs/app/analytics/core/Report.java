// Stand-in for the analytics SDK's report type that a Prioritizer scores.
package app.analytics.core;

public interface Report {
}
