/*
 * Displays two birth-profile cards in one ConstraintLayout: a first slot and a second slot, each
 * with a name, a gender icon, a birth date with its time zone and two address lines. bindInfo
 * routes an item to setFirstData when pos is 0, and to setSecordData for any other pos. Each
 * setter stores the item's id in curId or curId2, and the edit buttons later hand that id back
 * through editListener. Address text is set either at once from the provinces cached on
 * MyApplication, or later, once observeProvinces delivers them, so the address views can fill in
 * after the rest of the card.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.UserAstrolabeIntroLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.AddressCallback
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.`fun`.observeProvinces
import com.evdavo.whitepeachplanet.`fun`.resolveBirthResidenceAddress
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import kotlin.math.abs

class UserAstrolabeIntroView : ConstraintLayout {
    /**
     * Id of the item last bound to the first slot; it is "0" until setFirstData runs or when the
     * item's id is null, and it is sent with order 0 on edit.
     */
    var curId: String = "0"
    var curId2: String = "0"
    
    // Binding for the layout
    private val binding: UserAstrolabeIntroLayoutBinding
    
    // Edit listener interface
    interface OnEditlistener {
        /**
         * order is 0 when editTv is clicked and 1 when editTv2 is clicked; id is the matching
         * curId or curId2 at click time.
         */
        fun onEdit(order: Int, id: String)
    }
    
    // Edit listener callback
    var editListener: OnEditlistener? = null
    
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflate the layout with data binding
        binding = DataBindingUtil.inflate<UserAstrolabeIntroLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.user_astrolabe_intro_layout,
            this,
            true
        )
        
        // Set root view properties
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Set after inflation, so this color overrides any background given in XML attributes.
        background = getDrawableRes(R.color.user_astrolabe_intro_bg)
        
        // Set up click listeners
        binding.editTv.setDebouncedClickWithDefaults {
            // curId is read when the click fires, not when the listener is attached, so it
            // reflects the most recent setFirstData call.
            editListener?.onEdit(0, curId)
        }
        
        binding.editTv2.setDebouncedClickWithDefaults {
            editListener?.onEdit(1, curId2)
        }
    }

    @SuppressLint("SetTextI18n")
    public fun bindInfo(documentEntityItem: DocumentEntityItem, pos: Int, isShowReport: Boolean, isShowEdit: Boolean) {
        // Both branches run the same slot dispatch; isShowReport only toggles clReport2. Any pos
        // other than 0, including negatives, fills the second slot.
        if (!isShowReport) {
            binding.clReport2.visibility = View.GONE
            if (pos == 0) {
                setFirstData(documentEntityItem)
            } else {
                setSecordData(documentEntityItem)
            }
        } else {
            binding.clReport2.visibility = View.VISIBLE
            if (pos == 0) {
                setFirstData(documentEntityItem)
            } else {
                setSecordData(documentEntityItem)
            }
        }
        // Edit visibility is applied to both buttons on every call, whichever slot pos selected.
        binding.editTv.visibility = if (isShowEdit) View.VISIBLE else View.GONE
        binding.editTv2.visibility = if (isShowEdit) View.VISIBLE else View.GONE
    }

    /**
     * Formats a longitude (E/W) or latitude (N/S) as degrees and minutes; returns "" for 0.
     */
    fun formatCoordinate(isLongitude: Boolean, value: Double): String {
        // The absolute value's decimal string is split on the dot, and the minute arithmetic runs
        // only when there are exactly two parts; the sign picks the hemisphere letter separately.
        val t = abs(value).toString()
        val parts = t.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        
        return if (isLongitude) {
            // Exactly 0.0 yields an empty string rather than "E0°".
            if (value == 0.0) {
                ""
            } else if (value > 0) {
                StringBuilder("E").apply {
                    if (parts.size == 1) {
                        append(parts[0]).append("°")
                    } else if (parts.size == 2) {
                        // Degrees are converted to minutes rounded to the nearest whole minute,
                        // then split: 116.5 gives 6990, which formats as E116°30′. Rounding can
                        // carry into the degree, so 10.9999 gives 660, which formats as E11°0′.
                        val totalMin = Math.round(abs(value) * 60)
                        val min = (totalMin % 60).toString()
                        append((totalMin / 60).toString()).append("°").append(min).append("′")
                    }
                }.toString()
            } else {
                StringBuilder("W").apply {
                    if (parts.size == 1) {
                        append(parts[0]).append("°")
                    } else if (parts.size == 2) {
                        val totalMin = Math.round(abs(value) * 60)
                        val min = (totalMin % 60).toString()
                        append((totalMin / 60).toString()).append("°").append(min).append("′")
                    }
                }.toString()
            }
        } else {
            // Latitude follows the same rules as longitude, with N for positive and S for negative
            // values.
            if (value == 0.0) {
                ""
            } else if (value > 0) {
                StringBuilder("N").apply {
                    if (parts.size == 1) {
                        append(parts[0]).append("°")
                    } else if (parts.size == 2) {
                        val totalMin = Math.round(abs(value) * 60)
                        val min = (totalMin % 60).toString()
                        append((totalMin / 60).toString()).append("°").append(min).append("′")
                    }
                }.toString()
            } else {
                StringBuilder("S").apply {
                    if (parts.size == 1) {
                        append(parts[0]).append("°")
                    } else if (parts.size == 2) {
                        val totalMin = Math.round(abs(value) * 60)
                        val min = (totalMin % 60).toString()
                        append((totalMin / 60).toString()).append("°").append(min).append("′")
                    }
                }.toString()
            }
        }
    }

    /**
     * Fills the first card's views, records curId for the edit callback, and starts the address
     * lookup for this item.
     */
    fun setFirstData(documentEntityItem: DocumentEntityItem) {
        (documentEntityItem.id ?: "0").also { curId = it }
        binding.nameTv.text = documentEntityItem.name
        // Any sex value that is not GenderEnums.MALE.value, including null, shows the female icon.
        if (documentEntityItem.sex == null || documentEntityItem.sex != GenderEnums.MALE.value) {
            binding.sexImg.setImageResource(R.mipmap.ic_gender_female)
        } else {
            binding.sexImg.setImageResource(R.mipmap.ic_gender_male)
        }
        // Every '0' not following a '1' or '2' is removed before the GMT prefix is swapped, so the
        // prefix match runs on the stripped string, e.g. "GMT+8" becomes "东8" and shows as "[东8区]".
        val timeZoneString = documentEntityItem.birth?.timeZone?.replace(Regex("(?<![12])0"), "")?.replace("GMT+", "东")?.replace("GMT-", "西")
        // Kotlin string concatenation turns a null birth, date or timeZone into the literal text
        // "null" here. With dst set, "  夏令时" follows the date before the line break.
        val txt: String = if (documentEntityItem.dst) {
            (documentEntityItem.birth?.date + "  夏令时" + "\n[" + timeZoneString) + "区]"
        } else {
            ((documentEntityItem.birth?.date) + "\n[" + timeZoneString) + "区]"
        }

        binding.birthdayTv.text = txt

        // Empty or null cached provinces defer the lookup until observeProvinces supplies a list.
        // In the callback, key 0 fills the birth-place view and key 1 fills the current-location
        // view; a missing key sets null text.
        if (MyApplication.getInstance().provinces.isNullOrEmpty()) {
            observeProvinces { provinces ->
                resolveBirthResidenceAddress(provinces, documentEntityItem, object : AddressCallback {
                    override fun onAddressesLoaded(result: HashMap<Int, String>) {
                        binding.birthdayLocationTv.text = result[0]
                        binding.curLocationTv.text = result[1]
                    }
                })
            }
        } else {
            // The isNullOrEmpty check above rules out null on this branch, so the !! assertion
            // cannot throw here.
            val provinces = MyApplication.getInstance().provinces!!

            resolveBirthResidenceAddress(provinces, documentEntityItem, object : AddressCallback {
                override fun onAddressesLoaded(result: HashMap<Int, String>) {
                    binding.birthdayLocationTv.text = result[0]
                    binding.curLocationTv.text = result[1]
                }

            })
        }

    }

    /**
     * Mirrors setFirstData for the second card: it writes the views ending in 2 and stores curId2
     * for edits with order 1.
     */
    fun setSecordData(documentEntityItem: DocumentEntityItem) {
        curId2 = (documentEntityItem.id ?: "0")
        binding.nameTv2.text = documentEntityItem.name
        // Null or any non-male value shows the female icon, as in the first slot.
        if (documentEntityItem.sex == null || documentEntityItem.sex != GenderEnums.MALE.value) {
            binding.sexImg2.setImageResource(R.mipmap.ic_gender_female)
        } else {
            binding.sexImg2.setImageResource(R.mipmap.ic_gender_male)
        }
        // Same time-zone rewrite as the first slot. A zero preceded by 1 or 2 survives, so
        // "GMT+10" becomes "东10" rather than "东1".
        val timeZoneString = documentEntityItem.birth?.timeZone?.replace(Regex("(?<![12])0"), "")?.replace("GMT+", "东")?.replace("GMT-", "西")
        
        // The layout matches the first slot: the date, an optional "  夏令时", a newline, then the
        // bracketed zone ending in "区]".
        var txt: String = if (documentEntityItem.dst) {
            (documentEntityItem.birth?.date + "  夏令时" + "\n[" + timeZoneString) + "区]"
        } else {
            ((documentEntityItem.birth?.date) + "\n[" + timeZoneString) + "区]"
        }
        binding.birthdayTv2.text = txt

        // If provinces are not cached yet, the address views stay unchanged until observeProvinces
        // calls back.
        if (MyApplication.getInstance().provinces.isNullOrEmpty()) {
            observeProvinces { provinces ->
                resolveBirthResidenceAddress(provinces, documentEntityItem, object : AddressCallback {
                    override fun onAddressesLoaded(result: HashMap<Int, String>) {
                        binding.birthdayLocationTv2.text = result[0]
                        binding.curLocationTv2.text = result[1]
                    }
                })
            }
        } else {
            // The list is known to be non-null and non-empty on this branch because of the check
            // above.
            val provinces = MyApplication.getInstance().provinces!!

            resolveBirthResidenceAddress(provinces, documentEntityItem, object : AddressCallback {
                override fun onAddressesLoaded(result: HashMap<Int, String>) {
                    binding.birthdayLocationTv2.text = result[0]
                    binding.curLocationTv2.text = result[1]
                }
            })
        }
    }
}
