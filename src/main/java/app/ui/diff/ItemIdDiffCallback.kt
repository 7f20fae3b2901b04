/*
 * Pairs old and new MediaWithTitleModel entries by equal title, and treats a paired entry as
 * changed whenever the two objects differ under equals.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil

import media.model.MediaWithTitleModel

class ItemIdDiffCallback : DiffUtil.ItemCallback<MediaWithTitleModel>() {
	override fun areContentsTheSame(oldItem: MediaWithTitleModel, newItem: MediaWithTitleModel): Boolean {
		return oldItem == newItem
	}

	override fun areItemsTheSame(oldItem: MediaWithTitleModel, newItem: MediaWithTitleModel): Boolean {
		return oldItem.title == newItem.title
	}
}
