/*
 * Carries a question, a map from Int keys to strings and a string list. The constructor copies
 * nothing: it stores the references it is given in reassignable properties.
 */
package com.evdavo.whitepeachplanet.model.event

import com.evdavo.whitepeachplanet.model.entity.WrapMsg

class DocumentSelectedEvent(question: WrapMsg, selectedMap: Map<Int, String>, list: List<String>) {
    var question: WrapMsg

    var selectedMap: Map<Int, String>

    var list: List<String>

    init {
        this.question = question
        this.selectedMap = selectedMap
        this.list = list
    }
}
