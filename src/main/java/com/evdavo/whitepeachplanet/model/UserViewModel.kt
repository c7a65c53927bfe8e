/*
 * Holds user-screen state as LiveData and fills it from ApiRepository calls run through launch
 * helpers inherited from LoginViewModel. A deprecated path merges a version check with locally
 * stored login fields into userInfo and versionUpgrade. Field edits report their outcome through
 * updateResult, avatar upload chains an image upload into a field edit, and logout posts the
 * returned string to message. All results are delivered with postValue.
 */
package com.evdavo.whitepeachplanet.model

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import com.evdavo.whitepeachplanet.model.entity.UserInfoEntity
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeEntity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.UploadManager
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

open class UserViewModel: LoginViewModel(){


    val userInfo:MutableLiveData<UserInfoEntity> =MutableLiveData() //用户信息
    var message=MutableLiveData<String>()//消息
    val versionUpgrade:MutableLiveData<VersionUpgradeEntity> = MutableLiveData()
    fun reset(){
    }

    @Deprecated("页面已无实际调用")
    fun getTheVersionAndUserInfo(){
        // The pair is read as user id first, then version; swapping them would send the id to the
        // version check.
        val ( userId,version)= Utils.getVersionInfo()
        // The same flag goes to handleResponseException and gates dismissDialog, so the dialog is
        // only dismissed when one was shown.
        val showLoading = false
        launchUI {
            handleResponseException({

                withContext(Dispatchers.IO){
                    ApiRepository.checkVersionUpgrade(version)
                }

            },{ response ->

                coroutineScope {
                    if (response.success){
                        // A success without a VersionUpgradeEntity still posts user info, with an
                        // empty hint, and posts null to versionUpgrade.
                        if (response.data is VersionUpgradeEntity){
                            val data = response.data as VersionUpgradeEntity?
                            val hasNewVersion= if (data != null) Utils.isCurrentVersionBelow(data.version) else false
                            // The last field is the new-version hint, set only when the current
                            // version is below the server's.
                            val userInfoEntity= UserInfoEntity(LoginUtils.avatar,LoginUtils.nickname,LoginUtils.phone,userId,if (hasNewVersion)"发现新版本" else "")
                            userInfo.postValue(userInfoEntity)
                            versionUpgrade.postValue(data)
                        }else{
                            val userInfoEntity= UserInfoEntity(LoginUtils.avatar,LoginUtils.nickname,LoginUtils.phone,userId,"")
                            userInfo.postValue(userInfoEntity)
                            versionUpgrade.postValue(null)
                        }
                    }else{
                        // Token errors send a broadcast instead of throwing; other failures are
                        // thrown and reach handleError with their message and code.
                        if (response.code==ERROR.TOKEN_ERROR.code){
                            sendTokenErrorBroadcast()
                        }else{
                            throw ResponseThrowable(response)
                        }

                    }
                }

            },{


                handleError(it.msg,it.code)


            },{

                // Hide the loading dialog only when one was shown
                if (showLoading) {
                    uiChange.dismissDialog.call()
                }

            }, showLoading)
        }
    }

    // 单项资料修改的结果：(是否成功, 字段名, 新值)
    val updateResult = MutableLiveData<Triple<Boolean, String, Any?>>()

    fun modifyUserInfo(key: String, value: String) {
        launchWithNullableResult({
            ApiRepository.updateUserField(key, value)
        }, {
            // Both outcomes echo the requested key and value, so observers can tell which field
            // the result is for.
            updateResult.postValue(Triple(true, key, value))
        }, {
            updateResult.postValue(Triple(false, key, value))
        })
    }

    // 头像上传后以 avatar 字段保存
    fun uploadAvatar(path: String) {
        launchUI {
            val images = withContext(Dispatchers.IO) {
                UploadManager.createInstance().buildImages(Utils.getAppContext(), listOf(path), ResourceTypeEnums.AVATAR, true)
            }
            // If the upload yields null, an empty list or no url, no field edit runs and
            // updateResult is not posted.
            images?.firstOrNull()?.url?.let { modifyUserInfo("avatar", it) }
        }
    }

    fun loginOut(){
        launchWithNullableResult({
            ApiRepository.fetchStringValue()
        },{

            // The returned string goes to message unchanged; isShowDialog shows a loading dialog
            // while the call runs.
            message.postValue(it)

        }, isShowDialog = true)
    }
}
