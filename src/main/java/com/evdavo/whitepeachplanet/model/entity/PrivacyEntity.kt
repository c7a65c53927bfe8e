/*
 * Adds mutable operator, language and app name properties to UserInfoEntity, each set from its
 * constructor argument.
 */
package com.evdavo.whitepeachplanet.model.entity

class PrivacyEntity(operator: String, language: String, appName: String) : UserInfoEntity() {
    var operatorName: String = operator
    var languageName: String = language
    var appName: String = appName
}
