/*
 * Sends report calls through the shared API service without waiting for them. Each method enqueues
 * its Retrofit call asynchronously with one shared callback whose onFailure and onResponse are
 * empty, so results and errors are dropped and callers get no feedback.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.PublicContentBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LogReportUtils {
    private val callback = object : Callback<Any> {
        override fun onFailure(call: Call<Any>, t: Throwable) {

        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
        }
    }

    fun reportTeam(teamId: String, contentId: Long) {
        API.instance.getService().browseTeamMember(teamId, contentId).enqueue(callback)
    }

    fun reportContent(contentBean: PublicContentBean) {
        API.instance.getService().doTeamStatistic(contentBean).enqueue(callback)
    }

}
