/*
 * Runs StartApp through JUnit from a plain main, prints each failure's stack trace and exits with
 * 0 on success or 1 on failure. Preinstrumented jars are switched off before Robolectric loads
 * anything.
 */
package host

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric (see README):
 *   mvn -q test-compile exec:java -Dexec.mainClass=host.RunApp -Dexec.classpathScope=test -Dmedia.dir=FOLDER
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore.runClasses(StartApp::class.java)
        result.failures.forEach { println(it.trace) }
        // Robolectric leaves threads running: exit explicitly
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
