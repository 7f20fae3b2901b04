/*
 * Declares a generic navigateTo callback and onItemDropped, which receives an item, its display
 * position, the list and a second item.
 */
package app.common;

import androidx.navigation.n_2;

import java.util.List;

public interface NavItemCallback {
    <T> void navigateTo(T forDest, n_2 optn);

    void onItemDropped(MediaCountHelper info, int dispPos,
                       List<MediaCountHelper> items, MediaCountHelper info_2);
}
