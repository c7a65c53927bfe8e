/*
 * Success step for the record-list request. On a successful response it stores the document lists
 * on the QuestionViewModel and posts them for the given tool type. A token error code sends the
 * model's token-error broadcast instead, and any other failing code throws a ResponseThrowable
 * built from the response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class RecordListSuccessHandler (
    private val model: BaseViewModel,
    private val questionModel:QuestionViewModel,
    private val enums:QaToolTypeEnums
): suspend (CoroutineScope, BaseGenericResponse<DocumentEntity>) -> Unit{
    override suspend fun invoke(scope: CoroutineScope, response: BaseGenericResponse<DocumentEntity>) {
        coroutineScope {
            val bResp = response
            if (bResp.success) {
                if (bResp.data is DocumentEntity) {
                    val data = bResp.data
                    if (data != null) {
                        val selfs = listOfNotNull(data.self)
                        val documents = data.data ?: listOf()
                        // data.self comes first, followed by data.data. For example, self S and
                        // data [A, B] give [S, A, B], and a null self gives just [A, B].
                        val allDocuments = selfs+documents
                        questionModel.allDocuments = allDocuments.toMutableList()
                        val documentEntityItems  = arrayListOf<DocumentEntityItem>()
                        // defaultDocuments holds only the self entry, or is empty when self is
                        // null.
                        documentEntityItems.addAll(listOfNotNull(data.self))
                        questionModel.defaultDocuments = documentEntityItems
                    }
                }
                // postDocuments runs on every successful response, even when data is null, and
                // then the lists from an earlier response stay unchanged.
                questionModel.postDocuments(enums)
            } else if (bResp.code == ERROR.TOKEN_ERROR.code) { //token过期，需要重新登录
                model.sendTokenErrorBroadcast()
            } else {
                throw ResponseThrowable(bResp)
            }
        }
    }

}
