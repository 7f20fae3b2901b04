/*
 * Describes one navigation step from the similar-images list to a single similar-photos group,
 * carrying the section index and group id as arguments. Equality and hashing use both values, so
 * two directions with the same pair compare equal.
 */
package app.ui.observers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R

public class ActionToSpecificSimilarPhotosGroup(
    public val selectedSectionIndex: Int,
    public val titleGroupId: Long
) : NavDirections {
  public override val actionId: Int =
      R.id.action_similarImagesListFragment_to_specificSimilarPhotosGroupFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("selectedSectionIndex", this.selectedSectionIndex)
      result.putLong("titleGroupId", this.titleGroupId)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false

    other as ActionToSpecificSimilarPhotosGroup

    if (selectedSectionIndex != other.selectedSectionIndex) return false
    if (titleGroupId != other.titleGroupId) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = selectedSectionIndex
    // Folds the 64-bit id into 32 bits by xoring its high and low halves; for example, index 2 and
    // id 5 give 31*2 + 5 = 67.
    result = 31 * result + (titleGroupId xor (titleGroupId ushr 32)).toInt()
    return result
  }

  public override fun toString(): String =
      "ActionSimilarImagesListFragmentToSpecificSimilarPhotosGroupFragment(selectedSectionIndex=${this.selectedSectionIndex}, titleGroupId=${this.titleGroupId})"
}
