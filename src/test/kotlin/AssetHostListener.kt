/*
 * Before any test runs, this reads the JSON file named by "remoteconfig.file", takes its
 * air_horn_token string and starts the server with it. It then publishes the port the server
 * actually bound, as a loopback origin. A missing property, file or token throws here, before the
 * first test starts.
 */
import assethost.AssetHostServer
import com.google.gson.JsonParser
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import java.io.File

/**
 * Starts the asset host stand-in for the whole test run, serving the folder named by
 * "assethost.root" with the remote config's air_horn_token, and points the app's asset origin
 * ("asset.origin") at it. Registered in pom.xml (surefire).
 */
class AssetHostListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        val config = JsonParser.parseString(File(System.getProperty("remoteconfig.file")).readText())
        val token = config.asJsonObject["air_horn_token"].asString
        val server = AssetHostServer.start(File(System.getProperty("assethost.root")), token)
        System.setProperty("asset.origin", "http://127.0.0.1:${server.address.port}")
    }
}
