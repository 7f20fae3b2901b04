/*
 * Shared constants: grouping flags, web and deep-link addresses, media type names, ad manager
 * selectors, time spans, alpha levels, and keys for stored values and fragment arguments.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

/**
 * Each grouping option is its own single bit, so options can be combined with bitwise or. For
 * example, GROUP_BY_FOLDER or GROUP_DESCENDING gives 32 + 1024 = 1056. Bits 8 and 9 are unused.
 */
const val GROUP_BY_NONE = 1
const val GROUP_BY_LAST_MODIFIED_DAILY = 1 shl 1
const val GROUP_BY_DATE_TAKEN_DAILY = 1 shl 2
const val GROUP_BY_FILE_TYPE = 1 shl 3
const val GROUP_BY_EXTENSION = 1 shl 4
const val GROUP_BY_FOLDER = 1 shl 5
const val GROUP_BY_LAST_MODIFIED_MONTHLY = 1 shl 6
const val GROUP_BY_DATE_TAKEN_MONTHLY = 1 shl 7
const val GROUP_DESCENDING = 1 shl 10

const val TERMS_AND_CONDITIONS_URL = "https://www.sampleapp.example/terms-conditions.html"
const val PRIVACY_POLICY_URL = "https://www.sampleapp.example/privacy-policy.html"
const val FAQS_URL = "https://www.sampleapp.example/faq.html"
const val FEEDBACK_URL = "https://www.sampleapp.example/api/feedback_logs.php"
const val BASE_URL = "https://www.sampleapp.example/api"
const val DEEP_LINK_APP_URI =
    "sampleapp://sample.example"

const val VIDEO = "video"
const val IMAGE = "image"

const val TIME_OUT = 60000

const val AD_MANAGER_ADMOB = 1
const val AD_MANAGER_TAPDAQ = 2
const val AD_MANAGER_AMAZON = 3
const val AD_MANAGER_HUAWEI = 4


const val HOUR_MINUTES = 60
const val DAY_MINUTES = HOUR_MINUTES * 24
const val WEEK_MINUTES = DAY_MINUTES * 7
/**
 * A month is a fixed 30 days and a year a fixed 365 days. So MONTH_MINUTES = 1440 × 30 = 43200,
 * and leap years and varying month lengths are ignored.
 */
const val MONTH_MINUTES = DAY_MINUTES * 30
const val YEAR_MINUTES = DAY_MINUTES * 365

const val MINUTE_SECONDS = 60
const val HOUR_SECONDS = MINUTE_SECONDS * 60
const val DAY_SECONDS = HOUR_SECONDS * 24
const val WEEK_SECONDS = DAY_SECONDS * 7
const val MONTH_SECONDS = DAY_SECONDS * 30
/**
 * This is 86400 × 365 = 31,536,000, which fits comfortably in an Int.
 */
const val YEAR_SECONDS = DAY_SECONDS * 365

const val LOWER_ALPHA: Float = 0.25f
const val MEDIUM_ALPHA: Float = 0.5f
const val HIGHER_ALPHA: Float = 0.75f

const val LAST_ITEM_DATE_KEY = "last_item_date"

const val DATA_STORE_NAME = "clutter_fly_data_store"

const val IS_ANALYZING_COMPLETED_KEY = "is_analyzing_completed"
const val IS_IMAGES_ANALYZING_COMPLETED_KEY = "is_images_analyzing_completed"
const val IS_VIDEOS_ANALYZING_COMPLETED_KEY = "is_videos_analyzing_completed"

const val IS_FIRST_TIME_KEY = "is_first_time"
const val OUT_OF_CONTEXT_POSITION = 50000
const val IMAGES_COUNT_TO_DISABLE_SCROLLING = 17 // 16 +1

const val DELETE_FRAGMENT_REQUEST_KEY = "delete_req_key"
const val NO_HASH = "no_hash"
const val isFirstTimeBundleKey = "isFirstTime"
const val WARNING_MESSAGE_END_POINT_BUNDLE_KEY = "warning_message_end_point"
const val IS_CONTINUE_CLICKED_BUNDLE_KEY = "is_continue_clicked"
