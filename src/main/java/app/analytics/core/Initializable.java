/*
 * Contract for components set up by calling init, which can fail with WrappedException.
 */
package app.analytics.core;

import app.exception.WrappedException;

public interface Initializable {
    void init() throws WrappedException;
}
