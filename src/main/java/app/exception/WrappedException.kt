/*
 * Exception that pairs a message with an optional underlying cause.
 */
package app.exception

class WrappedException(msg: String, cause: java.lang.Exception?) :
    Exception(msg, cause) {
}
