/*
 * Holds a user record with a Long id, an Int state and an introduction; implementing Serializable
 * lets Java serialization write and read it.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

class HxUserInfo(
	var userId: Long,
	var nickname: String,
	var phone: String,
	var hxUsername: String,
	var hxUuid: String,
	var introduction: String,
	var state: Int,
	var avatar: String
) : Serializable
