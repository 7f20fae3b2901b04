/*
 * Matches rows by title but treats a matched row as changed only when its mediaList size differs.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil

import media.model.MediaWithTitleModel

class ListSizeDiffCallback : DiffUtil.ItemCallback<MediaWithTitleModel>() {
	override fun areContentsTheSame(oldItem: MediaWithTitleModel, newItem: MediaWithTitleModel): Boolean {
		// For example, three media swapped for three other media count as unchanged, so the row is
		// not rebound.
		return oldItem.mediaList.size == newItem.mediaList.size
	}

	override fun areItemsTheSame(oldItem: MediaWithTitleModel, newItem: MediaWithTitleModel): Boolean {
		return oldItem.title == newItem.title
	}
}
