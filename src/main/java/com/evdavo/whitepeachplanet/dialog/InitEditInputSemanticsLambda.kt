@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.evdavo.whitepeachplanet.dialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * 初始化编辑输入框时 ConstraintLayout 使用的语义化函数包装类。
 *
 * 将 Measurer 作为设计信息提供者写入组件的语义属性，
 * 供开发工具读取约束布局信息。
 *
 * @property measurer ConstraintLayout 的 Measurer 实例，包含组件布局信息
 */
class InitEditInputSemanticsLambda(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * 将 measurer 设置为语义属性接收器的设计信息提供者。
     *
     * @param receiver Compose 语义属性接收器
     */
    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        // Developer tools read ConstraintLayout's layout information through this semantics key,
        // so the measurer must be the one that lays out this content.
        receiver.designInfoProvider = measurer
    }

    /**
     * 以函数形式调用时应用语义标记。
     *
     * @param receiver Compose 语义属性接收器
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Only delegates, so the behavior is the same whether the object is passed as a lambda or
        // called directly.
        applySemantics(receiver)
    }
}
