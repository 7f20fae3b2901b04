/*
 * Wraps one log text file. Each constructor points at a path, creates the file only when it is
 * missing, and then optionally writes three header lines: the app version and code,
 * getDeviceName(), and getAndroidOSVersion(). Every write reopens the file in append mode,
 * prefixes getTime() and two spaces, and closes it again, so lines accumulate across instances
 * that share a path.
 */
package logging

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.getAndroidOSVersion
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.getDeviceName
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.getTime

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

class LogFile{
    var writeHeader = false
    var file : File? = null
    /**
     * The whole string is used as the file's own path, not as a folder.
     */
    constructor(directoryPath: String, writeHeader: Boolean, appVersion: String, appVersionCode: String){
        this.writeHeader = writeHeader
        file = File(directoryPath)
        file?.let {
            // An existing file is left untouched, so the header is written only when the file is
            // newly created.
            if (!it.exists()) {
                try {
                    it.createNewFile()
                    if (writeHeader) {
                        writeLine("App version ${appVersion} (${appVersionCode})")
                        writeLine((getDeviceName()))
                        writeLine((getAndroidOSVersion()))
                    }
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
        }
    }

    constructor(directoryPath: String, fileName: String, writeHeader: Boolean,
                appVersion: String, appVersionCode: String){
        this.writeHeader = writeHeader
        // Here directoryPath is the folder and fileName names the file inside it.
        file = File(File(directoryPath), fileName)
        file?.let {
            if (!it.exists()) {
                try {
                    it.createNewFile()
                    if (writeHeader) {
                        writeLine("App version ${appVersion} (${appVersionCode})")
                        writeLine((getDeviceName()))
                        writeLine((getAndroidOSVersion()))
                    }
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
        }
    }

    fun writeLine(line: String) {
        try {
            // Append mode keeps earlier lines; an IOException is printed and the line is not
            // written.
            val bufferedWriter = BufferedWriter(FileWriter(file, true))
            bufferedWriter.append(getTime()).append("  ").append(line)
            bufferedWriter.newLine()
            bufferedWriter.close()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }

    /** The names the screens write a line under. */
    fun write(line: String) = writeLine(line)

    /**
     * write, append and appendLine all forward to writeLine and behave identically.
     */
    fun append(line: String) = writeLine(line)

    fun appendLine(line: String) = writeLine(line)
}
