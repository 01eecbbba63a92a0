/*
 * Builds screen-view analytics models, one builder per screen. Each builder fills a new map with
 * its section and v55 entries, then passes the map to generateAnalyticsData. That function adds
 * the shared app, notification and login entries to the same map and returns it, and the builder
 * wraps the map in an AnalyticsModel named with the v55 value. The shared step writes other keys,
 * so it never overwrites the screen entries.
 */
package cat.ccma.android.tresplay.common.util.analytics

import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.tresplay.data.model.user.UserBo

fun generateLoginAnalyticsData(user: UserBo?, isNotificationEnabled: Boolean): AnalyticsModel {

    val data = HashMap<String, String>()
    data[sectionAppKey] = SectionAppType.LOGIN.type
    data[v55Key] = V55Type.LOGIN.type

    return AnalyticsModel(V55Type.LOGIN.type, generateAnalyticsData(data, user, isNotificationEnabled))
}

fun generateHomeAnalyticsData(user: UserBo?, isNotificationEnabled: Boolean): AnalyticsModel {

    val data = HashMap<String, String>()
    data[sectionAppKey] = SectionAppType.HOME.type
    data[v55Key] = V55Type.HOME.type

    return AnalyticsModel(V55Type.HOME.type, generateAnalyticsData(data, user, isNotificationEnabled))
}

fun generateSectionsAnalyticsData(user: UserBo?, isNotificationEnabled: Boolean): AnalyticsModel {

    val data = HashMap<String, String>()
    data[sectionAppKey] = SectionAppType.SECTIONS.type
    data[v55Key] = V55Type.SECTIONS.type

    return AnalyticsModel(V55Type.SECTIONS.type, generateAnalyticsData(data, user, isNotificationEnabled))
}

/**
 * This builder takes the section name from the caller and uses it as the section value, the v55
 * value and the model name, so a section named X gives X in all three.
 */
fun generateSectionDetailAnalyticsData(sectionName: String, user: UserBo?, isNotificationEnabled: Boolean): AnalyticsModel {

    val data = HashMap<String, String>()
    data[sectionAppKey] = sectionName
    data[v55Key] = sectionName

    return AnalyticsModel(sectionName, generateAnalyticsData(data, user, isNotificationEnabled))
}

fun generateLivesAnalyticsData(user: UserBo?, isNotificationEnabled: Boolean): AnalyticsModel {

    val data = HashMap<String, String>()
    data[sectionAppKey] = SectionAppType.LIVES.type
    data[v55Key] = V55Type.LIVES.type

    return AnalyticsModel(V55Type.LIVES.type, generateAnalyticsData(data, user, isNotificationEnabled))
}

fun generateSearcherHomeAnalyticsData(user: UserBo?, isNotificationEnabled: Boolean): AnalyticsModel {

    val data = HashMap<String, String>()
    data[sectionAppKey] = SectionAppType.SEARCHER.type
    // The section value comes from SectionAppType.SEARCHER, but the v55 value and the model name
    // come from V55Type.SEARCHER_HOME.
    data[v55Key] = V55Type.SEARCHER_HOME.type

    return AnalyticsModel(V55Type.SEARCHER_HOME.type, generateAnalyticsData(data, user, isNotificationEnabled))
}

fun generateMyListAnalyticsData(user: UserBo?, isNotificationEnabled: Boolean): AnalyticsModel {

    val data = HashMap<String, String>()
    data[sectionAppKey] = SectionAppType.MY_LIST.type
    data[v55Key] = V55Type.MY_LIST.type

    return AnalyticsModel(V55Type.MY_LIST.type, generateAnalyticsData(data, user, isNotificationEnabled))
}

//v63 values: "Sense fer login", "Amb login CCMA"
private fun generateAnalyticsData(data: HashMap<String, String>?, user: UserBo?, isNotificationEnabled: Boolean): HashMap<String, String> {

    // Writes into the caller's map and returns that same map, which must not be null.
    data!![subSectionAppKey] = subSectionAppValue
    data[appNameKey] = appNameValue
    data[v23Key] = v23Value

    data[v68Key] = if (isNotificationEnabled) v68ValueOn else v68ValueOff

    //Set user data (if doesn't exists set without login data)
    user?.let {
        // v71 is written whenever a user object exists, even one whose idToken is empty.
        data[v71Key] = it.extensionCCMAIdBase64
        // Only a user with a non-empty idToken counts as logged in; an empty token or no user at
        // all gives the without-login value.
        if (user.idToken.isNotEmpty()) {
            data[v63Key] = V63Type.WITH_LOGIN.type
        } else {
            data[v63Key] = V63Type.WITHOUT_LOGIN.type
        }
    } ?: run {
        data[v63Key] = V63Type.WITHOUT_LOGIN.type
    }

    return data
}
