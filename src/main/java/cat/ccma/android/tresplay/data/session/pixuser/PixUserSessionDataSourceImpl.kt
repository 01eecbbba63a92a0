/*
 * Keeps a single Long timestamp under PIX_USER_TIME in SessionData, reading 0 as the default and
 * writing with true as the third argument to setData.
 */
package cat.ccma.android.tresplay.data.session.pixuser

import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserSessionDataSource
import cat.ccma.android.tresplay.data.session.SessionData

class PixUserSessionDataSourceImpl(private val sessionData: SessionData) : PixUserSessionDataSource {

    override fun getPixUserTime(): Long =
            sessionData.getData("PIX_USER_TIME", 0L).toLong()

    override fun setPixUserTime(time: Long) {
        sessionData.setData("PIX_USER_TIME", time, true)
    }

}
