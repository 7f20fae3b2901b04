/*
 * Lets DiffUtil match MediaWithTitleModel rows by title, then rebind a matched row only when its
 * old and new objects are not equal.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil

import media.model.MediaWithTitleModel

class ItemDiffCallback : DiffUtil.ItemCallback<MediaWithTitleModel>() {
	override fun areContentsTheSame(oldItem: MediaWithTitleModel, newItem: MediaWithTitleModel): Boolean {
		return oldItem == newItem
	}

	override fun areItemsTheSame(oldItem: MediaWithTitleModel, newItem: MediaWithTitleModel): Boolean {
		return oldItem.title == newItem.title
	}
}
