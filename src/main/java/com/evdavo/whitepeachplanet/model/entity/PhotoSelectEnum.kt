/*
 * Two options implementing ISimpleSelect; each overrides provideDesc to return its desc, which is
 * a var, so later changes show up.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class PhotoSelectEnum(var desc: String) : ISimpleSelect {


    SELECT_CAMERA("拍照") {
        override fun provideDesc(): String {
            return desc
        }
    },


    SELECT_ALBUM("从相册中选择") {
        override fun provideDesc(): String {
            return desc
        }

    };

}
