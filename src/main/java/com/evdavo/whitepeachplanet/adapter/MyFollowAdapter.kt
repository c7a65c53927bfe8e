/*
 * Binds followed or follower users into rows of layout p1 with name, introduction, a rounded
 * avatar and a follow button. The button's label and colours come from the page mode plus each
 * user's flag and isFollow values. A tap goes through handleFollowClick, which may ask for
 * confirmation first before reporting to the callback from setFollowClickCallback. The callback
 * receives the user id, the row position and whether a confirmation dialog was shown.
 * isCurrentUser picks the mode and is read on every bind and click, so changing it affects rows
 * bound afterwards.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterMyFollowBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.FollowUserBean

@SuppressLint("SetTextI18n")
class MyFollowAdapter (list: ArrayList<FollowUserBean>) :
    BaseQuickAdapter<FollowUserBean, BaseDataBindingHolder<AdapterMyFollowBinding>>(
        R.layout.p1, list
    ) {
    
    // 关注按钮点击回调：用户ID、位置、是否经过确认
    private var followClickCallback: ((String, Int, Boolean) -> Unit)? = null
    /**
     * Defaults to true, so a caller that never calls setIsCurrentUser gets the first labelling
     * scheme.
     */
    private var isCurrentUser: Boolean = true // true=我的关注, false=关注我的
    
    override fun convert(
        holder: BaseDataBindingHolder<AdapterMyFollowBinding>,
        model: FollowUserBean,
    ) {
        // The non-null assertion throws if the holder has no binding, meaning layout p1 must be a
        // DataBinding layout.
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.run {
            this.tvName.text = model.nickname
            this.tvInfo.text = model.introduction
            val imageRequest = model.avatar
            // Loads the avatar URL through Coil with 8-pixel rounded corners; the request is
            // cancelled or replaced when the recycled view is loaded again.
            ivHead.load(imageRequest) {
                transformations(RoundedCornersTransformation(8f))
            }
            
            // 按页面类型与关注状态确定按钮文案
            val followText = if (isCurrentUser) {
                // 我的关注页面：需要二次确认取消关注
                if (model.flag) {
                    // Labels by mode: with isCurrentUser true, flag true gives 互相关注 or 回关 by
                    // isFollow, and flag false gives 已关注 or 关注. With isCurrentUser false, only
                    // flag counts. For example, true mode, flag true, isFollow false gives 回关.
                    if(model.isFollow){
                        "互相关注"
                    }else {
                        "回关"
                    }
                } else {
                    if (model.isFollow) "已关注" else "关注"
                }
            } else {
                // 关注我的页面
                if(model.flag){
                    "互相关注"
                }else {
                    "回关"
                }
            }
            this.tvFollow.text = followText
            
            // 按关注状态设置按钮颜色与背景
            if (isCurrentUser) {
                // Both branches of every case set colour and background, since recycled rows would
                // otherwise keep the previous user's style. Color r with drawable r1 marks the
                // followed or mutual labels, and S0 with k the others.
                if(model.flag) {
                    if (model.isFollow) {
                        this.tvFollow.setTextColor(R.color.r.getColorRes())
                        this.tvFollow.background = R.drawable.r1.getDrawableRes()
                    } else {
                        this.tvFollow.setTextColor(R.color.S0.getColorRes())
                        this.tvFollow.background = R.drawable.k.getDrawableRes()
                    }
                } else if (model.isFollow) {
                    this.tvFollow.setTextColor(R.color.r.getColorRes())
                    this.tvFollow.background = R.drawable.r1.getDrawableRes()
                } else {
                    this.tvFollow.setTextColor(R.color.S0.getColorRes())
                    this.tvFollow.background = R.drawable.k.getDrawableRes()
                }
            } else {
                if(model.flag) {
                    this.tvFollow.setTextColor(R.color.r.getColorRes())
                    this.tvFollow.background = R.drawable.r1.getDrawableRes()
                }else {
                    this.tvFollow.setTextColor(R.color.S0.getColorRes())
                    this.tvFollow.background = R.drawable.k.getDrawableRes()
                }
            }
        }
        
        // 关注按钮点击（防抖）
        holder.dataBinding!!.tvFollow.setDebouncedClick {
            // Reads layoutPosition at tap time rather than capturing it at bind time, so the
            // reported index reflects moves since binding.
            val position = holder.layoutPosition
            handleFollowClick(position, model)
        }
    }
    
    /**
     * 处理关注按钮点击：需要时先弹出确认对话框
     */
    private fun handleFollowClick(position:Int,
        model: FollowUserBean,
    ) {
        // The dialog path matches exactly the rows styled with colour r and drawable r1. In
        // current-user mode isFollow decides; in the other mode flag decides. For example, flag
        // true with isFollow false in current-user mode reports directly with false.
        if ((isCurrentUser && model.isFollow)|| (!isCurrentUser&& model.flag)) {
            // 已关注或互相关注：先弹出确认对话框
            DialogUtils.instance.showFinishDialog(
                context
            ) {
                // The callback fires with true only from inside the dialog lambda. If no callback
                // is set, both paths do nothing.
                followClickCallback?.invoke(model.userId, position, true)
            }
        } else {
            // 其他情况：直接处理
            followClickCallback?.invoke(model.userId, position, false)
        }
    }
    
    /**
     * 设置关注点击回调
     */
    fun setFollowClickCallback(listener: ((String, Int, Boolean) -> Unit)?) {
        followClickCallback = listener
    }
    
    /**
     * 设置页面类型
     */
    fun setIsCurrentUser(isCurrentUser: Boolean) {
        // Only stores the mode; rows already on screen keep their old labels until rebound.
        this.isCurrentUser = isCurrentUser
    }

    /**
     * 获取页面类型
     */
    fun isCurrentUser(): Boolean {
        return isCurrentUser
    }

    /**
     * 获取关注点击回调
     */
    fun getFollowClickCallback(): ((String, Int, Boolean) -> Unit)? {
        return followClickCallback
    }
}
