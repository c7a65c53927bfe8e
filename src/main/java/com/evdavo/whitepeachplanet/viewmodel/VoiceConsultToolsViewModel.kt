/*
 * Loads the tool list for one voice room and tool type, and keeps a Compose list and a loading
 * state in step with the result. getToolsList builds the request body and hands the call to
 * launchRequest. On success, replaceTools swaps in the new tools before updateLoadingState runs;
 * on error, only updateLoadingState runs.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.mutableStateListOf
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.connection.ToolListResult
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.net.utils.Utils

class VoiceConsultToolsViewModel : BaseViewModel(Utils.getApp()) {

    /**
     * 刷新加载状态
     */
    var loadingState: RefreshLoadingState = RefreshLoadingState().apply { showContent(false) }

    /**
     * 工具列表
     */
    val toolList = mutableStateListOf<ToolListResult>()

    /**
     * 替换工具
     */
    private fun replaceTools(list:List<ToolListResult>){
        // Clearing first means tools from an earlier room or type never mix with the new ones; an
        // empty response leaves the list empty.
        toolList.clear()
        toolList.addAll(list)
    }

    /**
     * 更新加载结果
     */
    private fun updateLoadingState(){
        // On error the list keeps its earlier contents, so a failed refresh after a good one still
        // reports true here.
        loadingState.finishLoadMore(toolList.isNotEmpty())
    }

    /**
     * 获取工具列表数据
     */
    fun getToolsList(
        roomId:Long,
        toolsType:Int
    ){
        val request = hashMapOf<String, Any>().apply {
            this["roomId"] = roomId
            this["toolsType"] = toolsType
        }
        val parameter = mapToRequestBody(request)
        launchRequest(
            request = { API.service.getVoiceToolsByType(parameter) },
            success = {
                replaceTools(list = it)
                updateLoadingState()
            },
            error = {
                updateLoadingState()
            })
    }

}
