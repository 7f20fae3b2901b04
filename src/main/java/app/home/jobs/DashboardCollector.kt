/*
 * Turns each MediaSummary that a flow emits into updates of the home screen owned by homeFragment.
 * It runs one with-block per dashboard card in a fixed sequence: totals, draleLio, welteRel,
 * related groups, all media, fentaLor, screenshots, blur, similar and notes. Each block sends an
 * analytics event through homeFragment.firebaseAnalytics, writes a count label, and then shows,
 * hides and fills preview ImageViews from the first items of its list. All six four-tile cards
 * follow one scheme: an empty list hides the tiles, and otherwise either the label's current
 * number together with isBannerLoaded, or the Int that HomeCountBinder.bindCount returns, chooses
 * between one large preview and four small ones. The fragment's binding is the only state, and
 * every emission reads it back and overwrites it.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.changeVisibility
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createObserverUpdateEvent
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.getSizeWithAtLeast2Digits
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageWithUri
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadVideoThumbnailWithGlide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import kotlinx.coroutines.flow.FlowCollector
import media.model.MediaSummary
import logging.AppLog

/**
 * Holds the fragment whose binding, firebaseAnalytics and isBannerLoaded every block reads. The
 * collector keeps no fields of its own, so each new emission simply redraws over what the previous
 * one left.
 */
class DashboardCollector(val homeFragment: HomeFragment) : FlowCollector<MediaSummary> {
    /**
     * Applies one summary to the views in the order of the blocks below. It touches views
     * directly, so the flow has to be collected on the Android main thread. No block reads a value
     * that an earlier block computed; the draleLio, related, screenshot, blur, similar and note
     * cards only read back their own count labels.
     */
    override suspend fun emit(value: MediaSummary) {
        val summary = value

        AppLog.write("Dashboard media = ${summary.totalMediaCount}")

        with(homeFragment) {
            val totalMediaSize = summary.totalMediaCount
            firebaseAnalytics.createObserverUpdateEvent("TotalMediaCountObserver Total Count = $totalMediaSize")
            // tvTotalCount gets the raw number and tvTotalSize gets the same number passed through
            // getSizeWithAtLeast2Digits, so both labels come from the single totalMediaCount
            // value.
            binding.tvTotalCount.text = "$totalMediaSize"
            binding.tvTotalSize.text = totalMediaSize.getSizeWithAtLeast2Digits()
        }

        with(homeFragment) {
            val duplicateImages = summary.draleLio
            val totalDuplicateImagesSize = summary.duplicatePhotoCount
            firebaseAnalytics.createObserverUpdateEvent("duplicateImagesObserver = " + duplicateImages.size)
            // One emptiness flag shows or hides all five draleLio views together. The branches
            // below then narrow the display to either the large preview or the four tiles.
            val imageSize = duplicateImages.isNotEmpty()
            if (imageSize) {
                binding.draleLioSingleImage.show()
                binding.draleLioImageView1.show()
                binding.draleLioImageView2.show()
                binding.draleLioImageView3.show()
                binding.draleLioImageView4.show()
            } else {
                binding.draleLioSingleImage.hide()
                binding.draleLioImageView1.hide()
                binding.draleLioImageView2.hide()
                binding.draleLioImageView3.hide()
                binding.draleLioImageView4.hide()
            }
            if (duplicateImages.isNotEmpty()) {
                // The decision reads back the number currently shown in tvDraleLioSize, which is
                // whatever the previous emission or the layout left there. toInt throws
                // NumberFormatException if that text is not a plain integer. Example: the label
                // shows 6 and isBannerLoaded is true, so bindCount is skipped, the large preview
                // is hidden, the four tiles stay visible with the images they last loaded, and the
                // label becomes the formatted duplicatePhotoCount.
                if (binding.tvDraleLioSize.text.toString()
                        .toInt() >= 4 && isBannerLoaded
                ) {
                    binding.draleLioSingleImage.hide()
                    binding.tvDraleLioSize.text =
                        totalDuplicateImagesSize.getSizeWithAtLeast2Digits()
                } else {

                    // bindCount receives the total, the label and the list, and the Int it returns
                    // picks the layout. Any value up to 3, negatives included, gives one large
                    // preview of item 0. Any value above 3 gives four tiles.
                    when (HomeCountBinder.bindCount(
                        totalDuplicateImagesSize,
                        binding.tvDraleLioSize,
                        duplicateImages
                    )) {
                        in Int.MIN_VALUE..3 -> {
                            binding.draleLioSingleImage.loadImageWithUri(
                                duplicateImages[0].mediaUri,
                                duplicateImages[0].dateModified
                            )
                            // The show() calls above made all five views visible, so these hides
                            // leave only the large preview on screen.
                            binding.draleLioSingleImage.show()
                            binding.draleLioImageView1.hide()
                            binding.draleLioImageView2.hide()
                            binding.draleLioImageView3.hide()
                            binding.draleLioImageView4.hide()
                        }
                        else -> {
                            // Reads indexes 0 through 3, so this path relies on the list holding
                            // at least four entries whenever bindCount returns more than 3. A
                            // shorter list throws IndexOutOfBoundsException.
                            binding.draleLioImageView1.loadImageWithUri(
                                duplicateImages[0].mediaUri,
                                duplicateImages[0].dateModified
                            )
                            binding.draleLioImageView2.loadImageWithUri(
                                duplicateImages[1].mediaUri,
                                duplicateImages[1].dateModified
                            )
                            binding.draleLioImageView3.loadImageWithUri(
                                duplicateImages[2].mediaUri,
                                duplicateImages[2].dateModified
                            )
                            binding.draleLioImageView4.loadImageWithUri(
                                duplicateImages[3].mediaUri,
                                duplicateImages[3].dateModified
                            )
                            binding.draleLioSingleImage.gone()
                        }
                    }
                }
            } else {
                // With an empty list, no image is loaded and the views stay hidden from the step
                // above. Only the label is written, and its value comes from duplicatePhotoCount,
                // not from the list size.
                binding.tvDraleLioSize.text =
                    totalDuplicateImagesSize.getSizeWithAtLeast2Digits()
            }
        }


        with(homeFragment) {
            val welteRel = summary.welteRel
            val totalWelteRelSize = summary.duplicateVideoCount
            firebaseAnalytics.createObserverUpdateEvent("welteRelObserver = " + welteRel.size)
            AppLog.write("allWelteRelResponse = ${welteRel.size}")
            // The label is set before the emptiness check, so duplicateVideoCount appears whether
            // or not welteRel has items.
            binding.tvVideoSize.text = totalWelteRelSize.getSizeWithAtLeast2Digits()
            if (welteRel.isNotEmpty()) {
                binding.videoIconIv.show()
                binding.videoIv.show()
                // Only the first welteRel entry is previewed. It goes through the video thumbnail
                // loader, which takes the uri alone.
                binding.videoIv.loadVideoThumbnailWithGlide(welteRel[0].mediaUri)
            } else {
                binding.videoIconIv.hide()
                binding.videoIv.hide()
            }
        }



        with(homeFragment) {
            // relatedGroups is a list of groups, and each preview uses the first item of a group.
            // For example, the third tile shows drasaVan[2][0].
            val drasaVan = summary.relatedGroups
            val totalDrasaVan = summary.relatedCount
            // The event text embeds the whole list's string form rather than its size, so its
            // length grows with the number of groups.
            firebaseAnalytics.createObserverUpdateEvent("drasaVanResponse = $drasaVan")
            AppLog.write("drasaVan ${drasaVan.size}")
            if (drasaVan.isNotEmpty()) {
                binding.relatedPhotosSingleImage.show()
                binding.relatedImage1.show()
                binding.relatedImage2.show()
                binding.relatedImage3.show()
                binding.relatedImage4.show()
            } else {
                binding.relatedPhotosSingleImage.hide()
                binding.relatedImage1.hide()
                binding.relatedImage2.hide()
                binding.relatedImage3.hide()
                binding.relatedImage4.hide()
            }
            if (drasaVan.isNotEmpty()) {
                // Uses the same read-back rule as the draleLio card. relatedPlaceholderImage1 must
                // hold an integer, and a value of 4 or more together with isBannerLoaded skips
                // bindCount and only rewrites the label from relatedCount.
                if (binding.relatedPlaceholderImage1.text.toString()
                        .toInt() >= 4 && isBannerLoaded
                ) {
                    binding.relatedPhotosSingleImage.hide()
                    binding.relatedPlaceholderImage1.text =
                        totalDrasaVan.getSizeWithAtLeast2Digits()

                } else {
                    // A result up to 3 loads the first item of the first group into the large
                    // preview. A result above 3 loads the first item of each of the first four
                    // groups into the tiles.
                    when (HomeCountBinder.bindCount(
                        totalDrasaVan,
                        binding.relatedPlaceholderImage1,
                        drasaVan
                    )) {
                        in Int.MIN_VALUE..3 -> {
                            if (drasaVan.isNotEmpty()) {
                                binding.relatedPhotosSingleImage.loadImageWithUri(
                                    drasaVan[0][0].mediaUri,
                                    drasaVan[0][0].dateModified
                                )
                                binding.relatedPhotosSingleImage.show()
                                binding.relatedImage1.hide()
                                binding.relatedImage2.hide()
                                binding.relatedImage3.hide()
                                binding.relatedImage4.hide()
                            }
                        }
                        else -> {
                            // This path needs at least four groups, and each of those groups needs
                            // at least one item, because an empty group makes [i][0] throw.
                            binding.relatedImage1.loadImageWithUri(
                                drasaVan[0][0].mediaUri,
                                drasaVan[0][0].dateModified
                            )
                            binding.relatedImage2.loadImageWithUri(
                                drasaVan[1][0].mediaUri,
                                drasaVan[1][0].dateModified
                            )
                            binding.relatedImage3.loadImageWithUri(
                                drasaVan[2][0].mediaUri,
                                drasaVan[2][0].dateModified
                            )
                            binding.relatedImage4.loadImageWithUri(
                                drasaVan[3][0].mediaUri,
                                drasaVan[3][0].dateModified
                            )
                            binding.relatedPhotosSingleImage.hide()
                        }
                    }
                }
            } else {
                binding.relatedPlaceholderImage1.text =
                    totalDrasaVan.getSizeWithAtLeast2Digits()
            }
        }

        with(homeFragment) {
            // allMedia feeds a single preview and an eight-tile grid. setAllMediaVisible receives
            // the emptiness result before any image is loaded.
            val deviceMediaImage = summary.allMedia
            firebaseAnalytics.createObserverUpdateEvent("allMediaResponseObserver = ${deviceMediaImage.size}")

            if (deviceMediaImage.isNotEmpty()) {
                setAllMediaVisible(true)
                // Seven or fewer items load only item 0, into allMediaSingleImage. Eight or more
                // fill the grid instead. Example: 7 items give one preview, while 12 items load
                // items 0 to 7 into allMediaImage1 to allMediaImage8 and leave the other four
                // unused.
                if (deviceMediaImage.size <= 7) {
                    // A video needs a thumbnail load from its uri alone. Images are loaded with
                    // both uri and modification time.
                    if (deviceMediaImage[0].isVideo()) {
                        binding.allMediaSingleImage.loadVideoThumbnailWithGlide(deviceMediaImage[0].mediaUri)
                    } else {
                        binding.allMediaSingleImage.loadImageWithUri(
                            deviceMediaImage[0].mediaUri,
                            deviceMediaImage[0].dateModified
                        )
                    }
                } else {
                    // subList(0, 8) cannot go out of bounds here because this branch runs only
                    // when the size is at least 8. The result is a view backed by allMedia.
                    val collectedItems = deviceMediaImage.subList(0, 8)
                    with(binding) {
                        // Each index maps to one grid view, from allMediaImage1 to allMediaImage8.
                        // Each item chooses its loader the same way the single preview does: the
                        // thumbnail loader for videos, and uri plus modification time for images.
                        collectedItems.forEachIndexed { index, media ->
                            when (index) {
                                0 -> {
                                    if (media.isVideo()) {
                                        allMediaImage1.loadVideoThumbnailWithGlide(media.mediaUri)
                                    } else {
                                        allMediaImage1.loadImageWithUri(media.mediaUri, media.dateModified)
                                    }
                                }

                                1 -> {
                                    if (media.isVideo()) {
                                        allMediaImage2.loadVideoThumbnailWithGlide(media.mediaUri)
                                    } else {
                                        allMediaImage2.loadImageWithUri(media.mediaUri, media.dateModified)
                                    }
                                }

                                2 -> {
                                    if (media.isVideo()) {
                                        allMediaImage3.loadVideoThumbnailWithGlide(media.mediaUri)
                                    } else {
                                        allMediaImage3.loadImageWithUri(media.mediaUri, media.dateModified)
                                    }
                                }

                                3 -> {
                                    if (media.isVideo()) {
                                        allMediaImage4.loadVideoThumbnailWithGlide(media.mediaUri)
                                    } else {
                                        allMediaImage4.loadImageWithUri(media.mediaUri, media.dateModified)
                                    }
                                }

                                4 -> {
                                    if (media.isVideo()) {
                                        allMediaImage5.loadVideoThumbnailWithGlide(media.mediaUri)
                                    } else {
                                        allMediaImage5.loadImageWithUri(media.mediaUri, media.dateModified)
                                    }
                                }

                                5 -> {
                                    if (media.isVideo()) {
                                        allMediaImage6.loadVideoThumbnailWithGlide(media.mediaUri)
                                    } else {
                                        allMediaImage6.loadImageWithUri(media.mediaUri, media.dateModified)
                                    }
                                }

                                6 -> {
                                    if (media.isVideo()) {
                                        allMediaImage7.loadVideoThumbnailWithGlide(media.mediaUri)
                                    } else {
                                        allMediaImage7.loadImageWithUri(media.mediaUri, media.dateModified)
                                    }
                                }

                                7 -> {
                                    if (media.isVideo()) {
                                        allMediaImage8.loadVideoThumbnailWithGlide(media.mediaUri)
                                    } else {
                                        allMediaImage8.loadImageWithUri(media.mediaUri, media.dateModified)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // An empty list loads nothing and leaves the grid to setAllMediaVisible(false).
                setAllMediaVisible(false)
            }
        }


        with(homeFragment) {
            val fentaLor = summary.fentaLor
            val fentaLorSize = summary.whatsAppCount
            firebaseAnalytics.createObserverUpdateEvent("fentaLorResponse = ${fentaLor.size}")
            // tvStatusSize is written before the emptiness check, so whatsAppCount appears even
            // when there is no preview.
            binding.tvStatusSize.text = fentaLorSize.getSizeWithAtLeast2Digits()

            if (fentaLor.isNotEmpty()) {
                val firstItem = fentaLor[0]
                binding.whatsappImage1.show()
                // Only the first item is previewed. Videos go through the thumbnail loader, and
                // images use uri and modification time.
                if (!firstItem.isVideo()) {
                    binding.whatsappImage1.loadImageWithUri(firstItem.mediaUri, firstItem.dateModified)
                } else {
                    binding.whatsappImage1.loadVideoThumbnailWithGlide(firstItem.mediaUri)
                }
            } else {
                // This card has a single preview view and no tile set, so an empty list hides just
                // that one view.
                binding.whatsappImage1.hide()
            }
        }



        with(homeFragment) {
            val screenShotImages = summary.screenShots
            val totalScreenShotImages = summary.screenShotCount
            // Like the related card, the event embeds the full list's string form rather than a
            // count.
            firebaseAnalytics.createObserverUpdateEvent("screenShotImagesResponse = $screenShotImages")
            // Toggles all five screenshot views as a group. The layout choice below then hides
            // whichever set is not needed.
            if (screenShotImages.isNotEmpty()) {
                binding.screenShotPhotosSingleImage.show()
                binding.screenShootImageView1.show()
                binding.screenShootImageView2.show()
                binding.screenShootImageView3.show()
                binding.screenShotImageView4.show()
            } else {
                binding.screenShotPhotosSingleImage.hide()
                binding.screenShootImageView1.hide()
                binding.screenShootImageView2.hide()
                binding.screenShootImageView3.hide()
                binding.screenShotImageView4.hide()
            }
            if (screenShotImages.isNotEmpty()) {
                // The card's state is read back from screenshotPlaceholderImage1, whose text must
                // parse as an integer. A value of 4 or more together with isBannerLoaded keeps the
                // tiles as they are and only writes screenShotCount into the label.
                if (binding.screenshotPlaceholderImage1.text.toString()
                        .toInt() >= 4 && isBannerLoaded
                ) {
                    binding.screenShotPhotosSingleImage.hide()
                    binding.screenshotPlaceholderImage1.text =
                        totalScreenShotImages.getSizeWithAtLeast2Digits()
                } else {
                    // A result up to 3 gives the large preview of item 0. Any larger result fills
                    // the four tiles from items 0 to 3.
                    when (HomeCountBinder.bindCount(
                        totalScreenShotImages,
                        binding.screenshotPlaceholderImage1,
                        screenShotImages
                    )) {
                        in Int.MIN_VALUE..3 -> {
                            if (screenShotImages.isNotEmpty()) {
                                binding.screenShotPhotosSingleImage.loadImageWithUri(
                                    screenShotImages[0].mediaUri,
                                    screenShotImages[0].dateModified
                                )
                                binding.screenShotPhotosSingleImage.show()
                                binding.screenShootImageView1.hide()
                                binding.screenShootImageView2.hide()
                                binding.screenShootImageView3.hide()
                                binding.screenShotImageView4.hide()
                            }
                        }
                        else -> {
                            // Indexes 0 through 3 are read without a size check, so this path
                            // depends on at least four screenshots being present when bindCount
                            // returns more than 3.
                            binding.screenShootImageView1.loadImageWithUri(
                                screenShotImages[0].mediaUri,
                                screenShotImages[0].dateModified
                            )
                            binding.screenShootImageView2.loadImageWithUri(
                                screenShotImages[1].mediaUri,
                                screenShotImages[1].dateModified
                            )
                            binding.screenShootImageView3.loadImageWithUri(
                                screenShotImages[2].mediaUri,
                                screenShotImages[2].dateModified
                            )
                            binding.screenShotImageView4.loadImageWithUri(
                                screenShotImages[3].mediaUri,
                                screenShotImages[3].dateModified
                            )
                            binding.screenShotPhotosSingleImage.hide()
                        }
                    }
                }
            } else {
                // An empty list writes only the formatted screenShotCount. The five views stay
                // hidden from the toggle above.
                binding.screenshotPlaceholderImage1.text =
                    totalScreenShotImages.getSizeWithAtLeast2Digits()
            }
        }

        with(homeFragment) {
            val blurImages = summary.blurImages
            val totalBlurryImages = summary.blurCount
            firebaseAnalytics.createObserverUpdateEvent("blurImagesResponse = $blurImages")
            // A single flag drives all five blur views through changeVisibility, where the other
            // cards use explicit show and hide pairs.
            val imageSize = blurImages.isNotEmpty()
            binding.blurImageView1.changeVisibility(imageSize)
            binding.blurImageView2.changeVisibility(imageSize)
            binding.blurImageView3.changeVisibility(imageSize)
            binding.blurImageView4.changeVisibility(imageSize)
            binding.blurPhotosSingleImage.changeVisibility(imageSize)
            if (blurImages.isNotEmpty()) {
                // This check reads back blurPlaceholder1 as an integer. When it holds 4 or more
                // and isBannerLoaded is true, bindCount is bypassed and blurCount is written
                // straight into the label.
                if (binding.blurPlaceholder1.text.toString()
                        .toInt() >= 4 && isBannerLoaded
                ) {
                    binding.blurPhotosSingleImage.hide()
                    binding.blurPlaceholder1.text = totalBlurryImages.getSizeWithAtLeast2Digits()
                } else {
                    // Values up to 3 select the single blur preview. Larger values select the four
                    // tiles fed by items 0 to 3.
                    when (HomeCountBinder.bindCount(
                        totalBlurryImages,
                        binding.blurPlaceholder1,
                        blurImages
                    )) {
                        in Int.MIN_VALUE..3 -> {
                            if (blurImages.isNotEmpty()) {
                                binding.blurPhotosSingleImage.loadImageWithUri(
                                    blurImages[0].mediaUri,
                                    blurImages[0].dateModified
                                )
                                binding.blurPhotosSingleImage.show()
                                binding.blurImageView1.hide()
                                binding.blurImageView2.hide()
                                binding.blurImageView3.hide()
                                binding.blurImageView4.hide()
                            }
                        }
                        else -> {
                            // This path requires at least four entries in blurImages whenever
                            // bindCount returns more than 3, because each index is read directly.
                            binding.blurImageView1.loadImageWithUri(
                                blurImages[0].mediaUri,
                                blurImages[0].dateModified
                            )
                            binding.blurImageView2.loadImageWithUri(
                                blurImages[1].mediaUri,
                                blurImages[1].dateModified
                            )
                            binding.blurImageView3.loadImageWithUri(
                                blurImages[2].mediaUri,
                                blurImages[2].dateModified
                            )
                            binding.blurImageView4.loadImageWithUri(
                                blurImages[3].mediaUri,
                                blurImages[3].dateModified
                            )
                            binding.blurPhotosSingleImage.hide()
                        }
                    }
                }
            } else {
                // With no blur images, the label still shows blurCount, which comes from its own
                // summary field and not from the list.
                binding.blurPlaceholder1.text = totalBlurryImages.getSizeWithAtLeast2Digits()


            }
        }


        with(homeFragment) {
            // Each element of similarImages carries a mediaList, and the previews use
            // mediaList[0]. Every group that is previewed therefore needs at least one item.
            val similarImages = summary.similarImages
            val totalSimilarImages = summary.similarCount
            firebaseAnalytics.createObserverUpdateEvent("similarImagesObserver = $similarImages")
            val imageSize = similarImages.isNotEmpty()
            binding.similarPhotosSingleImage.changeVisibility(imageSize)
            binding.similarImageView1.changeVisibility(imageSize)
            binding.similarImageView2.changeVisibility(imageSize)
            binding.similarImageView3.changeVisibility(imageSize)
            binding.similarImageView4.changeVisibility(imageSize)
            if (similarImages.isNotEmpty()) {
                // Uses the same read-back rule as the other tile cards. similarImagePlaceholder1
                // must hold an integer, and 4 or more together with isBannerLoaded only rewrites
                // the label from similarCount.
                if (binding.similarImagePlaceholder1.text.toString()
                        .toInt() >= 4 && isBannerLoaded
                ) {
                    binding.similarPhotosSingleImage.hide()
                    binding.similarImagePlaceholder1.text =
                        totalSimilarImages.getSizeWithAtLeast2Digits()
                } else {
                    // Up to 3 previews the first item of the first group. Above 3, the first item
                    // of each of the first four groups goes to its own tile.
                    when (HomeCountBinder.bindCount(
                        totalSimilarImages,
                        binding.similarImagePlaceholder1,
                        similarImages
                    )) {
                        in Int.MIN_VALUE..3 -> {
                            if (similarImages.isNotEmpty()) {
                                binding.similarPhotosSingleImage.loadImageWithUri(
                                    similarImages[0].mediaList[0].mediaUri,
                                    similarImages[0].mediaList[0].dateModified
                                )
                                binding.similarPhotosSingleImage.show()
                                binding.similarImageView1.hide()
                                binding.similarImageView2.hide()
                                binding.similarImageView3.hide()
                                binding.similarImageView4.hide()
                            }
                        }
                        else -> {
                            // This card hides the large preview before loading the tiles, while
                            // the other cards hide it after. The visible result is the same either
                            // way.
                            binding.similarPhotosSingleImage.hide()
                            // Needs four groups whose mediaList each hold at least one item, or
                            // the index access throws.
                            binding.similarImageView1.loadImageWithUri(
                                similarImages[0].mediaList[0].mediaUri,
                                similarImages[0].mediaList[0].dateModified
                            )
                            binding.similarImageView2.loadImageWithUri(
                                similarImages[1].mediaList[0].mediaUri,
                                similarImages[1].mediaList[0].dateModified
                            )
                            binding.similarImageView3.loadImageWithUri(
                                similarImages[2].mediaList[0].mediaUri,
                                similarImages[2].mediaList[0].dateModified
                            )
                            binding.similarImageView4.loadImageWithUri(
                                similarImages[3].mediaList[0].mediaUri,
                                similarImages[3].mediaList[0].dateModified
                            )
                        }
                    }
                }
            } else {
                binding.similarImagePlaceholder1.text =
                    totalSimilarImages.getSizeWithAtLeast2Digits()
            }
        }


        with(homeFragment) {
            val noteImages = summary.noteImages
            val totalNoteImages = summary.noteCount
            firebaseAnalytics.createObserverUpdateEvent("noteImagesObserver = $noteImages")
            val imageSize = noteImages.isNotEmpty()
            // The four note tiles and the single note preview all take the same emptiness flag
            // through changeVisibility.
            binding.noteImageView1.changeVisibility(imageSize)
            binding.noteImageView2.changeVisibility(imageSize)
            binding.noteImageView3.changeVisibility(imageSize)
            binding.noteImageView4.changeVisibility(imageSize)
            binding.noteSingleImage.changeVisibility(imageSize)
            if (noteImages.isNotEmpty()) {
                // The current number in notesPlaceholderImage1 must parse as an integer. When it
                // is at least 4 and isBannerLoaded is true, the tiles keep their last images and
                // only noteCount is written into the label.
                if (binding.notesPlaceholderImage1.text.toString()
                        .toInt() >= 4 && isBannerLoaded
                ) {
                    binding.noteSingleImage.hide()
                    binding.notesPlaceholderImage1.text =
                        totalNoteImages.getSizeWithAtLeast2Digits()
                } else {
                    // A bindCount result of 3 or less gives the single note preview. Anything
                    // higher fills the four tiles.
                    when (HomeCountBinder.bindCount(
                        totalNoteImages,
                        binding.notesPlaceholderImage1,
                        noteImages
                    )) {
                        in Int.MIN_VALUE..3 -> {
                            if (noteImages.isNotEmpty()) {
                                binding.noteSingleImage.loadImageWithUri(
                                    noteImages[0].mediaUri,
                                    noteImages[0].dateModified
                                )
                                binding.noteSingleImage.show()
                                binding.noteImageView1.hide()
                                binding.noteImageView2.hide()
                                binding.noteImageView3.hide()
                                binding.noteImageView4.hide()
                            }
                        }
                        else -> {
                            // Reads noteImages[0] to noteImages[3], so at least four entries must
                            // exist whenever bindCount returns more than 3.
                            binding.noteImageView1.loadImageWithUri(
                                noteImages[0].mediaUri,
                                noteImages[0].dateModified
                            )
                            binding.noteImageView2.loadImageWithUri(
                                noteImages[1].mediaUri,
                                noteImages[1].dateModified
                            )
                            binding.noteImageView3.loadImageWithUri(
                                noteImages[2].mediaUri,
                                noteImages[2].dateModified
                            )
                            binding.noteImageView4.loadImageWithUri(
                                noteImages[3].mediaUri,
                                noteImages[3].dateModified
                            )
                            binding.noteSingleImage.hide()
                        }
                    }
                }
            } else {
                // An empty list leaves all five views hidden and only writes the formatted
                // noteCount into the label.
                binding.notesPlaceholderImage1.text =
                    totalNoteImages.getSizeWithAtLeast2Digits()
            }
        }
    }
}
