package logging

import android.app.Application

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

/**
 * This class will grant access to the log file and let you use it's helper methods.
 *
 * @param application the application this log file belongs to, needed to acquire application
 * storage path
 * @param fileNamePrefix what should be the prefix of file name
 * @param appVersion the app version written to the log header
 * @param appVersionCode the app version code written to the log header
 */
class AppLogger(
    private val application: Application,
    private val fileNamePrefix: String,
    private val appVersion: String,
    private val appVersionCode: String
) {
    var logFile : LogFile? = null

    /** The names the screens read the log file under. */
    val fileLog: LogFile? get() = logFile
    val writer: LogFile? get() = logFile
    val logWriter: LogFile? get() = logFile

    init{
        val dir = application.filesDir
        if (!dir.exists()) dir.mkdir()

        // The fixed MASTER_PERM prefix always maps to the same file with a header, so it persists
        // across runs instead of getting a fresh name.
        if(fileNamePrefix == "MASTER_PERM") {
            val logFileName = "$fileNamePrefix.txt"
            logFile = LogFile(dir.path, logFileName, true, appVersion, appVersionCode)
        } else {
            var created = false
            // Loops until a name is found whose file does not exist; the time plus random suffix
            // makes a repeat unlikely.
            do {
                // The path is built under a subdirectory named after this class, but the LogFile
                // is created in dir itself, so the exists check looks at a different location.
                val textFile =
                    File(dir.toString() + "/" + AppLogger::class.java.name, "$fileNamePrefix" +
                            "_${System.currentTimeMillis()}${Math.random() % 1000}"
                            + ".txt"
                    )

                if (!textFile.exists()) {
                    // only use a name whose file does not exist yet
                    created = true
                    logFile = LogFile(dir.path, textFile.name, false, appVersion, appVersionCode)
                }
            } while (!created)
        }
    }

    /**
     * Appends a line to the log.
     *
     * @param line the line text to be written to the file
     * @return itself so that you can chain multiple calls to this method
     */
    fun append(line: String): AppLogger {
        logFile?.writeLine(line)
        return this
    }

    /** Same as append. */
    fun log(line: String): AppLogger = append(line)

    /**
     * Makes sure the log file is there (it is made again, with its header, when it was deleted).
     */
    fun open(): AppLogger {
        logFile?.file?.let { if (!it.exists()) reset() }
        return this
    }

    /**
     * Performs a logfile reset.
     */
    fun reset() {
        logFile?.let {
            // Deleting first is what makes the new LogFile create a fresh file, since it only
            // creates and writes the header when the file is missing.
            it.file?.let { oldLog -> if(oldLog.exists()) oldLog.delete() }
            // The first LogFile constructor takes a full file path, so the same name is recreated
            // empty, with a new header if writeHeader was set.
            logFile = LogFile(it.file!!.absolutePath, it.writeHeader, appVersion, appVersionCode)
        }
    }

    /**
     * Returns the whole log as string.
     *
     * @return the whole log as string
     */
    fun readLog(): String {
        var result = ""
        // Returns an empty string when there is no log file or reading fails.
        logFile?.let {
            var contents = ""
            var buf: BufferedReader? = null
            try {
                buf = BufferedReader(FileReader(it.file))
                val sb = StringBuilder()
                var line: String? = buf.readLine()
                while (line != null) {
                    // Every line, including the last, gets a trailing newline.
                    sb.append(line).append("\n")
                    line = buf.readLine()
                }
                contents = sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Close the input
                try {
                    // Close failures are ignored so the content already read is still returned.
                    buf?.close()
                } catch (e: Exception) {
                }
            }
            result = contents
        }
        return result
    }
}
