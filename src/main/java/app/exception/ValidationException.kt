/*
 * Exception whose two constructors pass only the message to Exception.
 */
package app.exception

import java.util.Locale

class ValidationException : Exception {

    constructor(s: String?) : super(s) {
        s?.lowercase(Locale.US)
    }

    constructor(s: String, isTokenError: Int) : super(s)
}
