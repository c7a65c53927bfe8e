/*
 * Adds access to the voice playback view to the article render contract.
 */
package com.evdavo.whitepeachplanet.utils.article

import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView

interface IArticle : IArticleRender {

    fun getVoiceView(): IncreaseWidthVoiceView?
}
