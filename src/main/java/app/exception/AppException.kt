/*
 * Exception subclass that carries only a message, with no cause.
 */
package app.exception

class AppException(msg: String) : Exception(msg)
