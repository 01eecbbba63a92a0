/*
 * Carries a version-control message and its button and legal details as a GenericBo, and checks
 * the stored version against the running app's version under three different rules. Each check
 * splits both strings on dots, parses each part as an integer and compares the first three parts.
 * A part that is not a number throws NumberFormatException, and a string with fewer than three
 * parts can throw IndexOutOfBoundsException.
 */
package cat.ccma.android.tresplay.data.model.versionControl

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class VersionControlBo(
    val version: String,
    val comparisonMode: ComparisonMode,
    val title: String,
    val message: String,
    val okButtonTitle: String?,
    val okButtonActionURL: String?,
    val cancelButtonTitle: String?,
    val legalVersion: String,
    val legalURL: String,
    val showVersionControlPopUp: Boolean = false


) : GenericBo() {

    /**
     * True only when the stored version is strictly newer, decided at the first part that differs;
     * stored 2.1.0 against app 2.0.9 returns true at the second part, and equal versions return
     * false.
     */
    fun compareModeZero(pAppVersion: String): Boolean {
        //Minor version check
        val actualItems = version.split(".").map { it.toInt() }
        val appVersionItems = pAppVersion.split(".").map { it.toInt() }

        if (actualItems[0] > appVersionItems[0]) return true
        if (actualItems[0] == appVersionItems[0]) {
            if (actualItems[1] > appVersionItems[1]) return true
            if (actualItems[1] == appVersionItems[1]) {
                if (actualItems[2] > appVersionItems[2]) return true
            }
        }
        return false
    }

    /**
     * Every part is compared on its own: stored 3.2.1 against app 2.2.0 returns false because the
     * second parts are equal.
     */
    fun compareModeOne(pAppVersion: String): Boolean {
        //Every part of the version must be greater than the app's
        val actualItems = version.split(".").map { it.toInt() }
        val appVersionItems = pAppVersion.split(".").map { it.toInt() }

        return actualItems[0] > appVersionItems[0] &&
            actualItems[1] > appVersionItems[1] &&
            actualItems[2] > appVersionItems[2]
    }


    /**
     * Mirrors compareModeZero with the operands swapped, so it is true only when the app's version
     * is strictly newer than the stored one.
     */
    fun compareModeTwo(pAppVersion: String): Boolean {
        //Major version check
        val actualItems = version.split(".").map { it.toInt() }
        val appVersionItems = pAppVersion.split(".").map { it.toInt() }

        if (appVersionItems[0] > actualItems[0]) return true
        if (appVersionItems[0] == actualItems[0]) {
            if (appVersionItems[1] > actualItems[1]) return true
            if (appVersionItems[1] == actualItems[1]) {
                if (appVersionItems[2] > actualItems[2]) return true
            }
        }
        return false
    }

}
