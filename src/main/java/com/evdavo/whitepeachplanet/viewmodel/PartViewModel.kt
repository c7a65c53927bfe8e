/*
 * Runs team and partition requests for the UI and publishes each outcome through one LiveData
 * field per operation. Each public method passes a service call and a success callback to
 * launchRequest from BaseViewModel, and the callback posts to the matching field. Fetch and create
 * calls publish the returned entity. Delete, edit, sort and admin calls ignore the response body
 * and post a constant. Only editPart also supplies a callback for failure.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.MemberData
import com.evdavo.whitepeachplanet.model.entity.Statistic
import com.evdavo.whitepeachplanet.model.entity.TeamDetails

import okhttp3.RequestBody

open class PartViewModel : BaseViewModel(){

    /**
     * Set by createPart with the partition the server returns, so a later create replaces the
     * earlier value.
     */
    val partition: MutableLiveData<TeamDetails.Partition> = MutableLiveData()
    val articles: MutableLiveData<List<ArticleResponse.Article>> = MutableLiveData()
    val recentArticles: MutableLiveData<List<ArticleResponse.Article>> = MutableLiveData()
    /**
     * These success fields only ever hold 1, so the post itself is the signal and the value
     * carries nothing, except editSuccess, which holds 0 after a failed edit. LiveData keeps its
     * last value, so an observer that attaches later still receives an earlier 1.
     */
    val editSuccess: MutableLiveData<Int> = MutableLiveData()
    val deleteSuccess: MutableLiveData<Int> = MutableLiveData()
    val sortSuccess: MutableLiveData<Int> = MutableLiveData()
    val adminSuccess: MutableLiveData<Int> = MutableLiveData()
    /**
     * Filled by getTeamSettingInfo, while statistic and memberData below are filled by
     * getTeamStatistic and getMemberList.
     */
    val teamSettings: MutableLiveData<TeamDetails> = MutableLiveData()
    val statistic: MutableLiveData<Statistic> = MutableLiveData()
    val memberData: MutableLiveData<MemberData> = MutableLiveData()

    fun createPart(body: RequestBody){
        launchRequest({
            API.instance.getService().createPartition(body)
        }, {
            postPartition(it)
        })

    }
    fun deletePart(partitionId: String){
        // No failure callback is passed here, so nothing in this class posts to deleteSuccess when
        // the delete fails, and observers see no change.
        launchRequest({
            API.instance.getService().deletePartition(partitionId)
        }, {
            postDeleteResult(it)
        })
    }

    fun editPart(partition: TeamDetails.Partition){
        launchRequest({
            API.instance.getService().editPartition(partition)
        }, {
            postEditResult(it)
        }, { editSuccess.postValue(0) })
    }

    fun getMemberList(body: RequestBody){
        launchRequest({
            API.instance.getService().getTeamMemberList(body)
        }, {
            postMemberData(it)
        })
    }

    fun getTeamSettingInfo(teamId: String){
        launchRequest({
            API.instance.getService().getTeamSettingInfo(teamId)
        }, {
            postTeamSettings(it)
        })
    }

    /**
     * cycle is forwarded to the service unchanged and is not checked here.
     */
    fun getTeamStatistic(teamId: String, cycle: Int){
        launchRequest({
            API.instance.getService().getTeamStatistic(teamId, cycle)
        }, {
            postStatistic(it)
        })
    }

    fun setTeamAdmin(teamId: String, userId: Long, role: Int) {
        launchRequest({
            API.instance.getService().setTeamAdmin(teamId, userId, role)
        }, {
            postAdminResult(it)
        })
    }

    fun sortPartList(body: RequestBody){
        launchRequest({
            API.instance.getService().sortPartition(body)
        }, {
            postSortResult(it)
        })
    }

    private fun postPartition(it: TeamDetails.Partition) {
        partition.postValue(it)
    }

    /**
     * The response is ignored, so the post only records that the success path ran.
     */
    private fun postDeleteResult(it: Any) {
        deleteSuccess.postValue(1)
    }

    private fun postEditResult(it: Any) {
        editSuccess.postValue(1)
    }

    private fun postMemberData(it: MemberData) {
        memberData.postValue(it)
    }
    private fun postTeamSettings(it: TeamDetails) {
        teamSettings.postValue(it)
    }

    private fun postStatistic(it: Statistic) {
        statistic.postValue(it)
    }

    private fun postAdminResult(it: Any) {
        adminSuccess.postValue(1)
    }

    private fun postSortResult(it: Any) {
        sortSuccess.postValue(1)
    }
}
