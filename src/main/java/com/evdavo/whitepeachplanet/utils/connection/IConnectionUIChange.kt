package com.evdavo.whitepeachplanet.utils.connection

import androidx.compose.runtime.MutableState

import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolData
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSeatUI
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceInfo
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole

/**
 *
 * 根据不同角色，处理主播连线UI的显示以及交互事件, 返回的顺序会决定UI控件展示顺序
 *
 */

interface IConnectionUIChange {
    /**
     * Implementations branch on this role when toggling the mic. The anchor reads and writes the
     * first half of the mic-state pair, and every other role uses the second half.
     */
    val userType: VoiceConnectionRole
    /**
     * Every seat built from this keeps roomInfo.getAnchorData() as the anchor. It also supplies the
     * tool list and the header's avatar, nickname, follow flag and fan count.
     */
    val roomInfo: AstrologerVoiceRoom

    /**
     * 构建工具列表
     *
     * @return List<ConnectToolData> 工具列表
     */
    fun buildToolList(): List<ConnectToolData>

    /**
     * 设置用户操作
     *
     * @param state Int? 用户状态
     * @param payType Int? 支付类型
     * @return List<AnchorConnectActionEnums> 设置用户操作
     */
    fun setupUserAction(state: Int? = null, payType: Int? = null): List<AnchorConnectActionEnums>

    /**
     * 连接参数转换为 UI
     *
     * @param extData VoiceInfo 语音信息
     * @return UserSeatUI 用户数据UI
     */
    fun buildGuestSeat(extData: VoiceInfo): UserSeatUI

    /**
     * 左下角麦克风开关，点击切换麦克风开与关
     *
     * @param userMicrophoneState MutableState<Pair<Boolean, Boolean>> 用户麦克风状态
     */
    fun toggleMicrophone(userMicrophoneState: MutableState<Pair<Boolean, Boolean>>)


    /**
     * 默认创建主播位置
     *
     * @return UserSeatUI 用户数据UI
     */
    fun createAnchorSeat(): UserSeatUI

    /**
     * 默认创建的位置，主播是主播数据，嘉宾是我的数据
     *
     * @return UserSeatUI 用户数据UI
     */
    fun createDefaultSeat(): UserSeatUI


    // 构建用户位置
    fun buildUserSeat(isBuild: Boolean, userId:String): UserSeatUI


    // 构建用户信息
    fun updateUserHeader(userHeader: MutableState<UserHeaderUI?>)

}
