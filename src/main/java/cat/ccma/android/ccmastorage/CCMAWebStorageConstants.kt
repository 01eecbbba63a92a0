/*
 * Names the JSON fields that CCMAWebStorageManager reads and writes; JvmName sets the Java class
 * name for these constants.
 */
@file:JvmName("CCMAWebStorageManagerKt")

package cat.ccma.android.ccmastorage

const val KEY = "key"
const val VALUE = "value"
const val RESULT = "result"
const val OPTIONS = "options"
const val EXPIRES = "expires"
const val DOMAIN = "domain"
const val PATH = "path"
