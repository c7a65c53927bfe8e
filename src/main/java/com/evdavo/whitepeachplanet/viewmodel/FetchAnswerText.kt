/*
 * Fetches the answer text from the RecordService obtained through the shared API instance and
 * returns the whole response, leaving its success flag unchecked.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.RecordService
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.QuestContentBean

private suspend fun fetchAnswerText(): BaseGenericResponse<QuestContentBean> =
    API.instance.getService<RecordService>().getAnswerText()
