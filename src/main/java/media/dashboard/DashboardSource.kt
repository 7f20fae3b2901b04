/*
 * Suspending call that returns a Flow of MediaSummary for the dashboard.
 */
package media.dashboard

import kotlinx.coroutines.flow.Flow
import media.model.MediaSummary

interface DashboardSource {
    suspend fun getDashboardMedia(): Flow<MediaSummary>
}
