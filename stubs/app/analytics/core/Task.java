// Stand-in for the analytics SDK's typed safe task; it runs like Task2.
package app.analytics.core;

public abstract class Task<V> extends Task2 {
}
