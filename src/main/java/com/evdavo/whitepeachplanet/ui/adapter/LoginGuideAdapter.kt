/*
 * Builds the item types of a list of LoginGuide steps on a BindingAdapter. Each step's guideType
 * picks both its row layout and the bind function that fills it. The bind functions copy model
 * values into the row's views and write user edits back into the same LoginGuide. Taps and edits
 * are reported as GuideEvent posts on the default EventBus, each carrying a GuideActionEnum and
 * the model. getIntroduce is called on every bind of the place row, so its text is read fresh each
 * time.
 */
package com.evdavo.whitepeachplanet.ui.adapter

import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.LoginGuide
import com.evdavo.whitepeachplanet.model.enums.GuideActionEnum
import com.evdavo.whitepeachplanet.model.enums.LoginGuideEnums
import com.evdavo.whitepeachplanet.model.event.GuideEvent
import com.evdavo.whitepeachplanet.ui.widget.DocumentInfoItemView
import com.evdavo.whitepeachplanet.ui.widget.GenderSelectView
import com.evdavo.whitepeachplanet.utils.AddressUtils.Companion.getAddressByGuideAction
import evdavo.taobaibai.base.widget.RCImageView
import org.greenrobot.eventbus.EventBus

fun BindingAdapter.addLoginGuideTypes(
    getIntroduce:() -> String
){

    val gender = R.layout.g0
    val birth = R.layout.h0
    val nickName = R.layout.i0


    // The layout is chosen from guideType alone, so this mapping must stay in step with the when
    // inside onBind below.
    addType<LoginGuide> {
        when(guideType){
            LoginGuideEnums.GENDER_AND_BIRTHDAY -> gender
            LoginGuideEnums.BORN_AND_NOW_PLACE -> birth
            LoginGuideEnums.NICKNAME_AND_AVATAR -> nickName
            else -> 0
        }
    }

    onBind {
        val model = getModel<LoginGuide>()
        // Rows whose guideType matches no case are left unbound.
        when(model.guideType){
            LoginGuideEnums.GENDER_AND_BIRTHDAY -> bindGenderAndBirthday(model)
            LoginGuideEnums.BORN_AND_NOW_PLACE ->  bindBornAndNowPlace(model,getIntroduce)
            LoginGuideEnums.NICKNAME_AND_AVATAR -> bindNicknameAndAvatar(model)
            else -> return@onBind
        }
    }

    // These click handlers are registered once for the whole adapter; each posts the action for
    // the tapped view with the model of the row it sits in, and subscribers decide the response.
    onClick(R.id.V3) {
        EventBus.getDefault().post(GuideEvent(GuideActionEnum.BORN_DATE,getModel<LoginGuide>()))
    }

    onClick(R.id.W3) {
        EventBus.getDefault().post(GuideEvent(GuideActionEnum.BORD_PLACE,getModel<LoginGuide>()))
    }

    onClick(R.id.l4) {
        EventBus.getDefault().post(GuideEvent(GuideActionEnum.NOW_PLACE,getModel<LoginGuide>()))
    }

    onClick(R.id.n0) {
        EventBus.getDefault().post(GuideEvent(GuideActionEnum.HEAD_IMG,getModel<LoginGuide>()))
    }

}

fun BindingAdapter.BindingViewHolder.bindNicknameAndAvatar(model: LoginGuide) {
    // Nickname input with its length counter
    val tvNickName = findView<TextView>(R.id.o2)
    val etNickName = findView<DocumentInfoItemView>(R.id.k4)
    // Skips reapplying when the view already holds this nickname, so a rebind does not reset the
    // field.
    if (etNickName.defaultName != model.nickName){
        etNickName.applyName(
            nickName = model.nickName,
            hasFeature = true
        ){name ->
            tvNickName.text = "${name.length}/13"
        }
    }
    // The first lambda refreshes the counter while typing, e.g. "Ann" shows 3/13; the second
    // stores the name on the model before posting, so subscribers read the new value from the
    // event's model.
    etNickName.setInputCallback(true,{ applyName ->
        tvNickName.text = "${applyName.length}/13"
    },{name ->
        model.nickName = name
        EventBus.getDefault().post(GuideEvent(GuideActionEnum.NICK_NAME,model))
    })


    // Avatar
    val image = findView<RCImageView>(R.id.n0)
    val headImg = model.headImg
    val loader = Coil.imageLoader(image.context)
    val request = ImageRequest.Builder(image.context)
        .data(headImg)
        .target(image)
        .apply {
            placeholder(R.mipmap.G)
            error(R.mipmap.G)
        }
        .build()
    // The load runs asynchronously; the placeholder shows until it finishes, and the same image
    // stays if loading fails.
    loader.enqueue(request)
}

fun BindingAdapter.BindingViewHolder.bindBornAndNowPlace(
    model: LoginGuide,
    getIntroduce: () -> String
) {
    // Birth place
    val tvBirth = findView<DocumentInfoItemView>(R.id.W3)
    // Text is only set when a place exists, and the shown text comes from getAddressByGuideAction
    // rather than from the field checked.
    model.birthPlace?.let {
        tvBirth.updateName(model.getAddressByGuideAction(GuideActionEnum.BORD_PLACE))
    }

    // Current place of residence
    val tvNowPlace = findView<DocumentInfoItemView>(R.id.l4)
    model.residencePlace?.let {
        tvNowPlace.updateName(model.getAddressByGuideAction(GuideActionEnum.NOW_PLACE))
    }

    // Introduction text with highlighted part
    val tvDescription = findView<AppCompatTextView>(R.id.Y2)
    // The introduction is built on every bind, so a change in what getIntroduce returns shows on
    // the next rebind.
    val buildHighlightedText = tvDescription.context.buildHighlightedText(getIntroduce())
    tvDescription.text = buildHighlightedText


}

fun BindingAdapter.BindingViewHolder.bindGenderAndBirthday(model: LoginGuide){
    // Gender
    val gson = findView<GenderSelectView>(R.id.d4)
    gson.setGender(model.genderEnums)
    // The chosen gender's value is written into sex before posting, so the event's model already
    // holds it.
    gson.setOnGenderClickListener {
        model.sex = it.value
        EventBus.getDefault().post(GuideEvent(GuideActionEnum.GENDER,model))
    }

    // Birthday
    val tvBirthday = findView<DocumentInfoItemView>(R.id.V3)
    // The date is only shown when both birth and its date are non-null, written after a fixed
    // prefix.
    model.birth?.date?.let {
        tvBirthday.updateName("\u516c\u5386 $it")
    }

    // Daylight saving time switch
    val dst = findView<DocumentInfoItemView>(R.id.b4)
    dst.setChecked(model.dst)
    // The switch state is stored on the model before the DST event is posted.
    dst.setSwitchCallback {
        model.dst = it
        EventBus.getDefault().post(GuideEvent(GuideActionEnum.DST,model))
    }

    // Name input
    val name = findView<DocumentInfoItemView>(R.id.j4)
    name.setInputCallback {
        model.name = it
        EventBus.getDefault().post(GuideEvent(GuideActionEnum.NAME,model))
    }

}

/**
 * Fills the string resource with text and colours one run of the result. The span starts at index
 * 3 and ends, exclusive, at 3 + text.length + 1. For text "Lee" it covers indices 3 to 6, which is
 * four characters.
 */
private fun Context.buildHighlightedText(text: String): SpannableString {
    val string = getString(R.string.A)
    val color = getColor(R.color.e)
    val result = String.format(string,text)
    val colorSpan = ForegroundColorSpan(color)
    val spannableString = SpannableString(result)
    spannableString.setSpan(colorSpan,3,3 + text.length + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}
