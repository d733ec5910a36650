package app.analytics.core;

/**
 * A Prioritizer is responsible for scoring a report.
 */
public interface Prioritizer {
    /**
     * Returns a score for one report.
     */
    int score(Report report);
}
