/*
 * Maps integer article type codes to three constants, with a lookup by code and a renderer bound
 * to the chosen constant.
 */
package com.evdavo.whitepeachplanet.bean.enums

import com.evdavo.whitepeachplanet.chat.VoicePlayControl
import com.evdavo.whitepeachplanet.utils.article.ArticleRender
import com.evdavo.whitepeachplanet.utils.article.IArticleRender

enum class ArticleTypeEnum(val type:Int) {
    WEB_ARTICLE(type = 0),//网页长文
    APP_LONG_ARTICLE(type = 1),//app长文
    APP_SHORT_ARTICLE(type = 2);

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose type matches; any
         * code outside 0 to 2, such as 5 or -1, falls back to APP_LONG_ARTICLE instead of failing.
         */
        fun of(type:Int):ArticleTypeEnum {
            ArticleTypeEnum.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return APP_LONG_ARTICLE
        }
    }

    /**
     * Each call creates a new ArticleRender from this constant and the given control.
     */
    fun generateRender(control: VoicePlayControl): IArticleRender {
        return ArticleRender(this, control)
    }

    val isLongArticle: Boolean get() {
        return APP_LONG_ARTICLE == this
    }

    val isShortArticle: Boolean get() {
        return APP_SHORT_ARTICLE == this
    }
}
