/*
 * Mutable holder of three strings; the only constructor sets all three, so there is no no-argument
 * creation.
 */
package com.evdavo.whitepeachplanet.model.entity

class Person {
    //姓名
    var name: String= ""
    var pinYinName: String = ""
    //首字母
    var firstPinYin:String=""
    constructor(name: String, pinYinName: String, firstPinYin: String) {
        this.name = name
        this.pinYinName = pinYinName
        this.firstPinYin = firstPinYin
    }
}
