/*
 * Converts database rows into entity objects. Card and tag rows are copied field by field, and
 * toFortuneEntity combines a user-fate row with lists of card and tag rows converted through the
 * other two functions.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.database.TableFateCard
import com.evdavo.whitepeachplanet.database.TableFateTag
import com.evdavo.whitepeachplanet.database.TableUserFate
import com.evdavo.whitepeachplanet.model.entity.Condition
import com.evdavo.whitepeachplanet.model.entity.FateCard
import com.evdavo.whitepeachplanet.model.entity.FateTag
import com.evdavo.whitepeachplanet.model.entity.FortuneEntity

class FateConvertUtils {
    companion object {
        /**
         * {@link FateCard} 表转实体
         */
        fun toFateCard(card: TableFateCard): FateCard {
            val fateCard = FateCard()
            fateCard.cardDesc = card.cardDesc
            fateCard.cardPic = card.cardPic
            fateCard.delFlag = card.delFlag
            // A null card id becomes 0.
            fateCard.id = card.cardId?.toLong() ?: 0
            return fateCard
        }

        /**
         * {@link FateTag} 表转实体
         */
        fun toFateTag(fateTag: TableFateTag): FateTag {
            val tag = FateTag()
            tag.id = fateTag.tagId?.toLong() ?: 0
            tag.tagContent = fateTag.tagContent
            tag.tagIcon = fateTag.tagIcon
            tag.tagName = fateTag.tagName
            tag.tagTitle = fateTag.tagTitle
            tag.tagType = fateTag.tagType
            tag.contentId = fateTag.contentId
            // Each comma-separated piece becomes one Condition, so "a,b" gives two. A null
            // descriptions value leaves celPhenomList null.
            tag.celPhenomList = fateTag.descriptions?.split(",")?.map {
                Condition(it)
            }


            return tag
        }

        /**
         * {@link FortuneEntity}  TableUserFate表转实体
         *
         */
        fun toFortuneEntity(
            tableFate: TableUserFate,
            cards: List<TableFateCard>?,
            tags: List<TableFateTag>?
        ): FortuneEntity {
            val fortune = FortuneEntity()
            // A null card or tag list stays null instead of becoming empty.
            fortune.fateCards = cards?.toMutableList()?.map { toFateCard(it) } as ArrayList<FateCard>?
            fortune.fateTags = tags?.toMutableList()?.map { toFateTag(it) } as ArrayList<FateTag>?
            fortune.startDate = tableFate.startDate
            fortune.endDate = tableFate.endDate
            return fortune
        }

    }
}
