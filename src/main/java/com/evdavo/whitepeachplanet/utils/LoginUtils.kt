/*
 * Keeps the signed-in user's session and profile in the IShare store returned by
 * SharedPreferencesUtil.getInstance(), with a getter and setter pair per key and a default used
 * when nothing is stored. saveLoginEntity writes a login response into the store and
 * clearLoginData resets it. Each then updates the shared HTTP header map, by refilling it or by
 * clearing it. The header map reads the store only when it is filled, so it shows what was saved
 * before the last fillHeaders call. Teen mode, astrologer status and an unfinished connection
 * (user id, room id) are stored here as well.
 */
package com.evdavo.whitepeachplanet.utils

import android.os.Build

import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity

import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil

import java.util.concurrent.ConcurrentHashMap

object LoginUtils {
    /**
     * saveLoginEntity stores the recommendation switch as on only when
     * personalizedRecommendationSwitch equals this value; any other non-null value stores off.
     */
    const val ENABLED_VALUE = 1
    fun getTimeStampForSeconds(): Long = getPreferences().getLong("timeStampForSeconds", 0)
    fun getToken(): String = getPreferences().getString("token", "")
    /**
     * Defaults to "0" rather than empty, the same value clearLoginData writes, so "0" means there
     * is no signed-in user; isCurrentUser compares against this string.
     */
    fun getUserId(): String = getPreferences().getString("userId", "0")
    fun getNickname(): String = getPreferences().getString("nickname", "")
    fun getPhone(): String = getPreferences().getString("phone", "")
    fun getUserInfo(): User? = getPreferences().getObject("userInfo", User::class.java)
    fun getClientId(): Int = getPreferences().getInt("clientId", 0)
    fun getAvatar(): String = getPreferences().getString("avatar", "")
    fun getCover(): String = getPreferences().getString("cover", "")
    fun getCreateTime(): String = getPreferences().getString("createTime", "")
    fun getUpdateTime(): String = getPreferences().getString("updateTime", "")
    fun getDelFlag(): String = getPreferences().getString("delFlag", "")
    fun getUnSubscribeTime(): String = getPreferences().getString("unSubscribeTime", "")
    fun getPushClientId(): String = getPreferences().getString("pushClientId", "")
    fun getPushType(): String = getPreferences().getString("pushType", "")
    fun getChannel(): String = getPreferences().getString("CHANNEL_KEY", "")
    fun getHxUsername(): String = getPreferences().getString("hxUsername", "")
    fun getHxUuid(): String = getPreferences().getString("hxUuid", "")

    // Property forms of the getters above, as most callers read them.
    val userId: String @JvmName("userIdValue") get() = getUserId()
    val nickname: String @JvmName("nicknameValue") get() = getNickname()
    val avatar: String @JvmName("avatarValue") get() = getAvatar()
    val phone: String @JvmName("phoneValue") get() = getPhone()

    fun getAstrologerFlag(): Int = getPreferences().getInt("astrologerFlag", 0)
    fun isAstrologer(): Boolean = getAstrologerFlag() == 1
    /**
     * True only when the stored astrologer flag is 1 and the saved User's astrologerVoiceFlag is
     * 1; with no saved User the safe call yields null, which is not 1.
     */
    fun isAstrologerVoiceEnabled(): Boolean = isAstrologer() && getUserInfo()?.astrologerVoiceFlag == 1
    
    /**
     * 获取选择的值
     */
    fun <T> selectByTeenMode(trueCall: () -> T, falseCall: () -> T): T {
        // Reads the teen flag on each call and invokes only one of the two lambdas, so the other's
        // work is never done.
        return if (isTeen()) {
            trueCall()
        } else {
            falseCall()
        }
    }

    /**
     * When openDeviceRegister is false, the token, user id and recommendation switch are left as
     * they are and only the fields below are written.
     */
    fun saveLoginEntity(loginEntity: UserLoginEntity, openDeviceRegister: Boolean = true) {
        if (openDeviceRegister) {
            loginEntity.token?.let { setToken(it) }
            loginEntity.userInfo?.let { ifExist ->
                ifExist.id?.let { setUserId(it.toString()) }
                ifExist.personalizedRecommendationSwitch?.let { setRecommendSwitch(it == ENABLED_VALUE) }
            }
        }
        // Written on every call; a missing timestamp stores 0.
        setTimeStampForSeconds(loginEntity.timeStampForSeconds ?: 0)
        // Without userInfo nothing below runs, so the logged-in flag is not set. Nickname, phone
        // and clientId are overwritten with empty or 0 when null, while delFlag, hxUsername,
        // avatar and cover keep their earlier values.
        loginEntity.userInfo?.let { ifExist ->
            setUserInfo(ifExist)
            setNickname(ifExist.nickname ?: "")
            setPhone(ifExist.phone ?: "")
            setClientId(ifExist.clientId ?: 0)
            ifExist.delFlag?.let { setDelFlag(it) }
            ifExist.hxUsername?.let { setHxUsername(it) }
            ifExist.avatar?.let { setAvatar(it) }
            ifExist.cover?.let { setCover(it) }
            // A null youthModeFlag is not equal to 1, so teen mode is turned off.
            setTeen(ifExist.youthModeFlag == 1)
            setAstrologerFlag(ifExist.astrologerFlag)
            setLoggedIn(true)
        }
        // Must run after the setters, because it copies the token, clientId, userId and the rest
        // from the store into the header map.
        fillHeaders()
    }

    fun getVivoToken(): String = getPreferences().getString("vivoToken", "")
    /**
     * Defaults to true, so recommendations count as on until something stores false.
     */
    fun isRecommendSwitchOn(): Boolean = getPreferences().getBoolean("RECOMMEND_SWITCH", true)
    fun isLoggedIn(): Boolean = getPreferences().getBoolean("isLogin", false)
    fun isGuestMode(): Boolean = !isLoggedIn()
    fun isPolicyAccepted(): Boolean = getPreferences().getBoolean("SURE_POLICY", false)
    fun isFirstInstall(): Boolean = getPreferences().getBoolean("FIRST_INSTALL", true)
    fun setTimeStampForSeconds(timeStampForSeconds: Long) =
        getPreferences().putLong("timeStampForSeconds", timeStampForSeconds)

    fun setToken(token: String) = getPreferences().putString("token", token)
    fun setUserId(userId: String) = getPreferences().putString("userId", userId)
    /**
     * Compares as strings: 42L becomes "42" and matches a stored "42". A null id gives null, which
     * never equals the stored string, so the result is false.
     */
    fun isCurrentUser(userId: Long?) = userId?.toString() == getUserId()
    fun isCurrentUserId(userId: String) = userId == getUserId()
    fun isNotCurrentUser(userId: Long?) = !isCurrentUser(userId)
    fun setNickname(nickname: String) = getPreferences().putString("nickname", nickname)
    fun setPhone(phone: String) = getPreferences().putString("phone", phone)
    fun setUserInfo(userInfo: User?) = getPreferences().putObject("userInfo", userInfo)
    fun setClientId(clientId: Int) = getPreferences().putInt("clientId", clientId)
    fun setAvatar(avatar: String) = getPreferences().putString("avatar", avatar)
    fun setHxUuid(hxUuid: String) = getPreferences().putString("hxUuid", hxUuid)
    fun setCover(cover: String) = getPreferences().putString("cover", cover)
    fun setCreateTime(createTime: String) = getPreferences().putString("createTime", createTime)
    fun setUpdateTime(updateTime: String) = getPreferences().putString("updateTime", updateTime)
    fun setDelFlag(delFlag: String) = getPreferences().putString("delFlag", delFlag)
    fun setUnSubscribeTime(unSubscribeTime: String) =
        getPreferences().putString("unSubscribeTime", unSubscribeTime)

    fun setRecommendSwitch(recommendSwitch: Boolean) =
        getPreferences().putBoolean("RECOMMEND_SWITCH", recommendSwitch)

    fun setPushClientId(pushClientId: String) = getPreferences().putString("pushClientId", pushClientId)
    fun setPushType(pushType: String) = getPreferences().putString("pushType", pushType)
    fun setVivoToken(vivoToken: String) = getPreferences().putString("vivoToken", vivoToken)
    fun setChannel(channel: String) = getPreferences().putString("CHANNEL_KEY", channel)
    fun setLoggedIn(isLoggedIn: Boolean) = getPreferences().putBoolean("isLogin", isLoggedIn)
    fun setPolicyAccepted(policyAccepted: Boolean) =
        getPreferences().putBoolean("SURE_POLICY", policyAccepted)

    fun setFirstInstall(firstInstall: Boolean) = getPreferences().putBoolean("FIRST_INSTALL", firstInstall)

    fun setHxUsername(hxUsername: String) {
        getPreferences().putString("hxUsername", hxUsername)
    }

    fun setLastConnectionUserId(userId: Long) =
        getPreferences().putLong("last_connection_user_id", userId)

    fun setAstrologerFlag(astrologerFlag: Int) = getPreferences().putInt("astrologerFlag", astrologerFlag)

    /**
     * Resets the session keys to the defaults the getters use, such as userId "0" and an empty
     * token; cover, delFlag, push settings, astrologerFlag and the connection room id are not
     * written here.
     */
    fun clearLoginData() {
        setLoggedIn(false)
        setTeen(false)
        setTimeStampForSeconds(0)
        setToken("")
        setUserId("0")
        setNickname("")
        setPhone("")
        setClientId(0)
        setAvatar("")
        setHxUsername("")
        setUserInfo(null)
        // Zeroing the user id makes getLastConnectionUserId and getLastConnectionInfo return null.
        setLastConnectionUserId(0)
        // Emptying the map makes the next getHeaders call refill it from the values that were just
        // reset.
        getHeaderMap().clear()
    }

    private fun getPreferences(): IShare = SharedPreferencesUtil.getInstance()

    /**
     * The map is built on first access; the default mode of lazy synchronizes that creation, so
     * all threads share one instance.
     */
    private val headerMapLazy = lazy(::createHeaderMap)

    private fun createHeaderMap(): ConcurrentHashMap<String, String> = ConcurrentHashMap()

    /**
     * Locks on the map itself so that two callers who both find it empty do not both fill it. It
     * then returns the live map, not a copy, so later fillHeaders or clear calls show through it.
     */
    fun getHeaders(): ConcurrentHashMap<String, String> {
        synchronized(getHeaderMap()) {
            if (getHeaderMap().isEmpty()) {
                fillHeaders()
            }
            return getHeaderMap()
        }
    }

    fun getHeaderMap(): ConcurrentHashMap<String, String> = headerMapLazy.value

    /**
     * On every call this overwrites each listed key with the current stored value but never
     * removes keys; the Build fields and the app version are read when the map is filled.
     */
    fun fillHeaders() {
        getHeaderMap()["Content-Type"] = "application/json"
        getHeaderMap()["Authorization"] = getToken()
        getHeaderMap()["CLIENT_ID"] = getClientId().toString()
        getHeaderMap()["User-Agent"] = "Android"
        getHeaderMap()["osName"] = "Android"
        getHeaderMap()["osVersion"] = Build.VERSION.RELEASE
        getHeaderMap()["deviceVendor"] = Build.BRAND
        getHeaderMap()["deviceModel"] = Build.MODEL
        getHeaderMap()["pushType"] = getPushType()
        getHeaderMap()["appVersion"] = Utils.getVersionInfo().second
        getHeaderMap()["deviceType"] = "1"
        getHeaderMap()["uId"] = getUserId()
        getHeaderMap()["channel"] = getChannel()
    }

    /**
     * A stored 0 means no unfinished connection and is mapped to null.
     */
    fun getLastConnectionUserId(): Long? = getLastConnectionUserIdValue().takeIf { it != 0L }

    private fun getLastConnectionUserIdValue() =
        getPreferences().getLong("last_connection_user_id", 0)

    /**
     * 未结束的连线：(连线主播的用户 id, 房间 id)；用户 id 为 0 表示没有
     */
    fun getLastConnectionInfo(): Pair<Long, Long>? =
        getLastConnectionUserId()?.let { it to getPreferences().getLong("last_connection_room_id", 0) }

    /**
     * Passing null writes 0 for both ids, which getLastConnectionInfo then reports as null.
     */
    fun setLastConnectionInfo(info: Pair<Long, Long>?) {
        setLastConnectionUserId(info?.first ?: 0)
        getPreferences().putLong("last_connection_room_id", info?.second ?: 0)
    }

    fun isTeen() = getPreferences().getBoolean("isTeen", false)
    fun setTeen(teen: Boolean) = getPreferences().putBoolean("isTeen", teen)

    fun runIfNotTeen(block: () -> Unit) {
        if (!isTeen()) {
            block.invoke()
        }
    }
}
