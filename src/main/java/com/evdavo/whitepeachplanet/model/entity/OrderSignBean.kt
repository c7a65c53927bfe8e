/*
 * Holds a chat group's buyer and seller with each side's confirmation flag, kept as text. Only the
 * exact string "1" counts as confirmed, so "0", an empty string or any other value reads as
 * unconfirmed. The role-based and combined checks all go through the same string test.
 */
package com.evdavo.whitepeachplanet.model.entity

open class OrderSignBean(
    val buyerHxUsername: String,
    val buyerIsConfirm: String,
    val buyerNickname: String,
    val buyerUserId: String,
    val groupId: String,
    val sellerHxUsername: String,
    val sellerIsConfirm: String,
    val sellerNickname: String,
    val sellerUserId: String,
    val sellerAvatar: String,
    val buyerAvatar: String,
) {

    fun isSign(confirm: String) = confirm == "1"

    /**
     * The Astrologer role reads the seller flag, and every other role value reads the buyer flag.
     */
    fun isSign(roleEnum: UserRoleEnum) =
        if (roleEnum == UserRoleEnum.Astrologer)
            isSellerSign()
        else
            isBuyerSign()

    /**
     * True only when both flags equal "1".
     */
    fun isAllSign() = isSellerSign() && isBuyerSign()

    /**
     * 用户（买方）是否确认
     */
    fun isBuyerSign() = isSign(buyerIsConfirm)

    /**
     * 卖方是否确认
     */
    fun isSellerSign() = isSign(sellerIsConfirm)

    override fun toString(): String {
        return "OrderSignBean(buyerHxUsername='$buyerHxUsername', buyerIsConfirm='$buyerIsConfirm', buyerNickname='$buyerNickname', buyerUserId='$buyerUserId', groupId='$groupId', sellerHxUsername='$sellerHxUsername', sellerIsConfirm='$sellerIsConfirm', sellerNickname='$sellerNickname', sellerUserId='$sellerUserId', sellerAvatar='$sellerAvatar', buyerAvatar='$buyerAvatar')"
    }


}
