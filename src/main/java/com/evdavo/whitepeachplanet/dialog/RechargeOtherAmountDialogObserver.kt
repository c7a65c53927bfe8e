package com.evdavo.whitepeachplanet.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 LiveData 观察者。
 *
 * 接收函数 (Function1) 作为构造参数，数据变化时调用该函数；
 * equals/hashCode 基于被包装的函数。
 *
 * @property function 接收新数据时执行的回调函数
 */
internal class RechargeOtherAmountDialogObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * LiveData 数据变化时的回调方法，将新数据传给 function。
     *
     * @param value 新数据，可能为 null
     */
    override fun onChanged(value: Any?) {
        // null values are passed on unchanged.
        this.function(value)
    }

    /**
     * 返回被包装的函数。
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * 当 other 同为函数适配的观察者且包装的函数相等时返回 true。
     *
     * @param other 待比较的对象
     */
    override fun equals(other: Any?): Boolean {
        // A new wrapper around the same function compares equal to one that is already registered.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * 返回 function 的 hash code，与 equals 保持一致。
     */
    override fun hashCode(): Int {
        // Equal wrappers share a hash because they share the function.
        return this.function.hashCode()
    }
}
