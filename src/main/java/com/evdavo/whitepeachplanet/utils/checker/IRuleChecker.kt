package com.evdavo.whitepeachplanet.utils.checker

/**
 * 文件档案规则校验器
 */
internal interface IRuleChecker<T, R> {

    /**
     * 校验，返回校验结果
     * @param target 编辑的目标
     * @param source 源目标，参考用的档案列表
     */
    fun check(
        target: T?,
        source: List<T>,
    ): R
}
