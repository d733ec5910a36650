/*
 * Error whose fixed message asks for androidContext() in the KoinApplication configuration.
 */
package app.koin.error

class MissingApplicationException :
    Throwable("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
