package ads

/** The splash ad's end, however it ends: runs the next step. */
class SplashAdCallback(private val next: Runnable) : Runnable {
    override fun run() {
        next.run()
    }
}
