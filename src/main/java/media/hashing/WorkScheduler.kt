/*
 * One-call contract: callers only request that processing start, and the implementation decides
 * how and where it runs.
 */
package media.hashing

/**
 * Starts the background processing of the table's media.
 */
interface WorkScheduler {
    fun enqueue()
}
