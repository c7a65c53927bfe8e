/*
 * Maps publication kinds to integer codes: Article is 0 and Comment is 1.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class PublicationTypeEnum(val value: Int) {
    Article(0), Comment(1)
}
