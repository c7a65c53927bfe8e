package com.evdavo.whitepeachplanet.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.enums.ChatLikeEnum

import evdavo.taobaibai.base.dialog.ComposeDialog

/**
 * 封装好的RatingDialog
 * @param originData 评价对象及可选项列表
 * @param successCallback 提交时回调评价对象、选中的选项和提交内容
 */
class RatingDialog(val originData: Pair<Triple<ChatLikeEnum, Int, WrapMsg>, List<String>>, val successCallback: (Triple<ChatLikeEnum, Int, WrapMsg>, String?,String?) -> Unit) : ComposeDialog(){

    /**
     * Null means nothing has been picked yet. Deselecting stores "" rather than null, so the
     * callback can receive either.
     */
    var selectedOption: MutableState<String?> = mutableStateOf<String?>(null)

    @Composable
    override fun Content() {
        // 外部点击不解散弹窗
        cancelable = true
        val dialog = getDialog()
        dialog?.setCanceledOnTouchOutside(false)

        // The callback receives the original rating target, the current option and the submitted
        // text, and only then is the dialog dismissed.
        RatingDialogContent(
            selectedOption = selectedOption.value ,
            originData.second,
            onSubmitSuccess ={
                successCallback(originData.first , selectedOption.value, it)
                dismissDialog()
            },
            toggleSelection = { option ->
                // 如果选的同一个选项，清空
                selectedOption.value =   if(option == selectedOption.value) ""
                // 选的另外一个选项,  赋值即可
                else option
            },
            onDismiss = {
                dismissDialog()
            }
        )
    }
}
