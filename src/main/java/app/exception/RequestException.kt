/*
 * Exception subclass carrying only a message, with no cause attached.
 */
package app.exception

class RequestException(msg: String) : Exception(msg) {
}
