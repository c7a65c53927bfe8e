/*
 * Works out which gender and relation choices a document being edited may take, given the
 * documents already created. Both checkers compare the request only against otherDocuments, so the
 * record under edit never blocks its own options. The checkers are built lazily on first use.
 */
package com.evdavo.whitepeachplanet.utils.checker

import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.enums.RelationEnums

internal class DocumentRulesUtils(
    private val createdDocumentList: List<DocumentEntityItem>,
    private val recordId: String?
) {

    /**
     * 非当前编辑的档案 （如果是新增，就是全部）
     */
    private val otherDocuments: List<DocumentEntityItem> by lazy {
        // A null recordId, as for a new document, matches no item's non-null id, so all of those
        // are kept.
        createdDocumentList.filter { it.id != recordId }
    }

    // 性别的校验器
    private val genderChecker: IRuleChecker<DocumentRequest, GenderEnums?> by lazy { GenderCheck() }

    // 关系的校验器
    private val relationChecker: IRuleChecker<DocumentRequest, List<RelationEnums>> by lazy { RelationCheck() }

    //  get 性别选项（可能被禁用）
    fun getGender(values: DocumentRequest?): GenderEnums? {
        return genderChecker.check(values, otherDocuments)
    }

    /*
     * 性别枚举，男、女
     */
    fun getGenderOptions(): List<GenderEnums> = GenderEnums.values().toList()

    /**
     * 关系选项，可能缺省
     */
    fun getRelations(values: DocumentRequest?): List<RelationEnums> {
        return relationChecker.check(values, otherDocuments)
    }
}
