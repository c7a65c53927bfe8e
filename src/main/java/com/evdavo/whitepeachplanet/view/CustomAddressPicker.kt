/*
 * Bottom-sheet dialog where the user picks either a province, city and county from three linked
 * wheels, or a place name with typed degree-and-minute coordinates. initView() finds the widgets
 * and wires click listeners and text watchers. initData() then loads the region list from an asset
 * file, and onAddressReceived() feeds it to the wheels. Two tabs switch addressMode and which
 * panel is shown, and the E/W and N/S labels toggle sign flags. On confirm, onClick() reads the
 * wheels, builds the coordinates in coordinate mode, and hands everything to pickedListener.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickListenerWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.setFocusLengthOnTouch
import com.github.gzuliyujiang.dialog.BottomDialog
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider
import com.github.gzuliyujiang.wheelpicker.impl.AssetAddressLoader
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout

/**
 * Implements AddressReceiver to get the loaded region data, and View.OnClickListener so one
 * onClick() handles the buttons, tabs and direction labels wired in initView().
 */
class CustomAddressPicker : BottomDialog, AddressReceiver, View.OnClickListener {
    /**
     * true shows the wheel picker. false means coordinate entry, where confirm requires a place
     * name. The two tabs in onClick() switch it.
     */
    var addressMode: Boolean = true;//默认以地址拾取
    /**
     * Sign flags read on confirm: false negates the combined value. showCoordinates() sets them
     * from the sign of its input, and tapping the direction labels flips them.
     */
    var eastLongitude: Boolean = true;//默认东经
    var northLatitude: Boolean = true;//默认北纬


    /**
     * 选择地址
     */
    var addressLayout: LinkageWheelLayout? = null

    /**
     * Receives the result on confirm. With no listener set, the confirm button does nothing and
     * the dialog stays open.
     */
    var pickedListener: OnAddressPickedListener? = null
    private var firstTab: TextView? = null
    private var secondTab: TextView? = null
    private var longitudeDirection: TextView? = null
    private var latitudeDirection: TextView? = null
    /**
     * The degree-field watchers set these to the whole-degree value when it is in range. In
     * coordinate mode, confirm overwrites them. In address mode, confirm passes them on unchanged.
     */
    var longitude: kotlin.Double = 0.toDouble()
    var latitude: kotlin.Double = 0.toDouble()
    private var inputContainer: LinearLayout? = null
    var longDegreeEdit: EditText? = null
    var latDegreeEdit: EditText? = null
    var longMinuteEdit: EditText? = null
    var latMinuteEdit: EditText? = null
    var placeNameEdit: EditText? = null


    constructor(activity: Activity) : super(activity) {}
    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {}

    /**
     * Fills the coordinate panel from decimal degrees. The sign sets the direction label and flag,
     * the whole part goes to the degree field, and the fraction times 60, rounded, goes to the
     * minute field. A null or exactly 0.0 value leaves that axis untouched, and an empty name
     * leaves the name field as it is. Needs initView() to have run. Setting the degree text fires
     * the watchers, so the 0..179 and 0..89 checks apply.
     */
    fun showCoordinates(latitude: kotlin.Double?, longitude: kotlin.Double?, placeName: String?) {
        if (longitude != null) {
            if (longitude != 0.0) {
                if (longitude > 0) {
                    eastLongitude = true
                    longitudeDirection!!.text = "E"
                } else {
                    eastLongitude = false
                    longitudeDirection!!.text = "W"
                }
                // Splits the decimal string at the point. For example, -116.5 gives "116" and "5",
                // and the minutes become round((116.5 - 116) * 60) = 30.
                val strList = java.lang.Double.toString(Math.abs(longitude))
                    .split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // With a single piece, only the degree field is set and the minute field keeps its
                // old text.
                if (strList.size == 1) {
                    longDegreeEdit!!.setText(strList[0])
                } else if (strList.size == 2) {
                    longDegreeEdit!!.setText(strList[0])
                    val strAfterPoint = strList[1]
                    longMinuteEdit!!.setText(
                        (Math.round((Math.abs(longitude) - (Integer.parseInt(strList[0]))) * 60)).toInt().toString()
                    )
                }
            }
        }
        // Same steps for latitude. For example, 39.75 gives 39 degrees and round(0.75 * 60) = 45
        // minutes.
        if (latitude != null) {
            if (latitude != 0.0) {
                if (latitude > 0) {
                    northLatitude = true
                    latitudeDirection!!.text = "N"
                } else {
                    northLatitude = false
                    latitudeDirection!!.text = "S"
                }
                val strList = java.lang.Double.toString(Math.abs(latitude))
                    .split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (strList.size == 1) {
                    latDegreeEdit!!.setText(strList[0])
                } else if (strList.size == 2) {
                    latDegreeEdit!!.setText(strList[0])
                    latMinuteEdit!!.setText(
                        Math.round(
                            (Math.abs(latitude) - Integer.parseInt(strList[0])) * 60
                        ).toInt().toString()
                    )
                }
            }
        }

        if (!TextUtils.isEmpty(placeName)) {
            placeNameEdit!!.setText(placeName)
        }
    }

    fun selectAddress(province: String?, city: String?, county: String?) {
        // addressLayout is assigned in initView(), so this only works once initView() has run.
        addressLayout!!.setDefaultValue(province, city, county)
    }

    /**
     * Called with the parsed provinces. Ends the loading indicator shown in initData() and gives
     * the data to the wheels.
     */
    override fun onAddressReceived(data: List<ProvinceEntity>) {
        addressLayout!!.hideLoading()
        addressLayout!!.setData(AddressProvider(data, 0))
    }

    public override fun createContentView(): View {
        return View.inflate(activity, R.layout.K6, null)
    }

    /**
     * Uses addressLayout, which is found in initView(), so initView() must run first. Reads pca-code.json from
     * assets. The same code, name and children keys are used at each of the three levels. This
     * dialog is passed in as the AddressReceiver.
     */
    public override fun initData() {
        super.initData()
        // The loading indicator stays up until onAddressReceived() hides it.
        addressLayout!!.showLoading()
        val loader = AssetAddressLoader(context, "pca-code.json")
        val parser = AddressJsonParser.Builder().provinceCodeField("code").provinceNameField("name").provinceChildField("children")
            .cityCodeField("code").cityNameField("name").cityChildField("children")
            .countyCodeField("code").countyNameField("name")
            .build()
        loader.loadJson(this, parser)
    }

    /**
     * Looks up the widgets and attaches listeners. The view fields stay null until this runs, so
     * showCoordinates(), selectAddress(), initData() and the !! uses in onClick() all depend on
     * it.
     */
    public override fun initView() {
        super.initView()
        // onClick() dismisses the dialog when this view is tapped.
        contentView.findViewById<View>(R.id.o0).setDebouncedClickListenerWithDefaults(listener = this)
        contentView.findViewById<View>(R.id.o0).setDebouncedClickListenerWithDefaults(listener = this)
        // onClick() treats this view as the confirm button.
        contentView.findViewById<View>(R.id.p0).setDebouncedClickListenerWithDefaults(listener = this)
        // The direction labels are clickable, and onClick() flips their text and the matching sign
        // flag.
        longitudeDirection = contentView.findViewById(R.id.jl);
        longitudeDirection?.setDebouncedClickListenerWithDefaults(listener = this)
        latitudeDirection = contentView.findViewById(R.id.vn);
        latitudeDirection?.setDebouncedClickListenerWithDefaults(listener = this)
        firstTab = contentView.findViewById(R.id.sj)
        secondTab = contentView.findViewById(R.id.om)
        secondTab?.setDebouncedClickListenerWithDefaults(listener = this)
        firstTab?.setDebouncedClickListenerWithDefaults(listener = this)
        addressLayout = contentView.findViewById(R.id.zd)
        inputContainer = contentView.findViewById(R.id.zb)
        longDegreeEdit = contentView.findViewById(R.id.g3)
        placeNameEdit = contentView.findViewById(R.id.n3)
        // Degree watcher for longitude. Whole numbers from 0 to 179 are copied into longitude.
        // Larger values show a toast and clear the field, and the cleared, empty text then passes
        // through this watcher with no effect.
        longDegreeEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Keeps the cursor at the end after every change, including the setText() calls
                // made by this watcher.
                longDegreeEdit?.setSelection(s.length)
            }

            override fun afterTextChanged(s: Editable) {
                val editText = s.toString().trim()
                if (editText.isNotEmpty()) {
                    // Text that is not a whole number fails toInt(), so it stays as typed and
                    // longitude is not changed.
                    try {
                        val number = editText.toInt()
                        if (number in 0..179) {
                            longitude = editText.toDouble()
                        } else {
                            showToastWithDefaults("经度范围为0~179")
                            longDegreeEdit?.setText("")
                        }
                    } catch (e: NumberFormatException) {
                    }
                    // Strips one leading zero, so "07" becomes "7". The setText() runs this
                    // watcher again, so "007" ends as "7", while a lone "0" is kept.
                    if (editText.length > 1) {
                        val head = editText.substring(0, 1)
                        if (head == "0") {
                            longDegreeEdit?.setText(editText.substring(1, editText.length))
                        }
                    }
                }
            }
        })
        latDegreeEdit = contentView.findViewById(R.id.l3)
        // Same rules for latitude, with the range 0 to 89.
        latDegreeEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Keeps the cursor at the end, as in the longitude watcher.
                latDegreeEdit?.setSelection(s.length)
            }

            override fun afterTextChanged(s: Editable) {
                val editText = s.toString().trim()
                if (editText.isNotEmpty()) {
                    try {
                        val number = editText.toInt()
                        // For example, "90" fails this check: a toast is shown and the field is
                        // cleared, and latitude keeps its previous value.
                        if (number in 0..89) {
                            latitude = editText.toDouble()
                        } else {
                            showToastWithDefaults("纬度范围为0~89")
                            latDegreeEdit?.setText("")
                        }
                    } catch (e: NumberFormatException) {
                    }
                    if (editText.length > 1) {
                        val head = editText.substring(0, 1)
                        // Same leading-zero stripping as for longitude, re-entering this watcher
                        // through setText().
                        if (head == "0") {
                            latDegreeEdit?.setText(editText.substring(1, editText.length))
                        }
                    }
                }
            }
        })
        // The minute fields share PartTextWatcher. The boolean picks the longitude (true) or
        // latitude (false) field.
        longMinuteEdit = contentView.findViewById(R.id.h3)
        longMinuteEdit?.addTextChangedListener(PartTextWatcher(longMinuteEdit, true))
        latMinuteEdit = contentView.findViewById(R.id.m3)
        latMinuteEdit?.addTextChangedListener(PartTextWatcher(latMinuteEdit, false))
        latMinuteEdit?.setFocusLengthOnTouch()
        longMinuteEdit?.setFocusLengthOnTouch()
        latDegreeEdit?.setFocusLengthOnTouch()
        longDegreeEdit?.setFocusLengthOnTouch()
    }

    @SuppressLint("ResourceAsColor")
    override fun onClick(view: View) {
        val provinceItem: ProvinceEntity?
        val cityItem: CityEntity?
        val countyItem: CountyEntity?

        if (view.id == R.id.o0) {
            dismiss()
        } else if (view.id == R.id.p0) {
            if (pickedListener != null) {
                // The current wheel items are read in both modes and sent to the listener even
                // when the coordinate panel is in use.
                provinceItem = addressLayout!!.firstWheelView.getCurrentItem<ProvinceEntity>()
                cityItem = addressLayout!!.secondWheelView.getCurrentItem<CityEntity>()
                countyItem = addressLayout!!.thirdWheelView.getCurrentItem<CountyEntity>()
                if (!addressMode) {
                    // Coordinate mode needs a place name. Without one, a toast is shown and the
                    // method returns before the listener call and dismiss(), so the dialog stays
                    // open.
                    if (!TextUtils.isEmpty(placeNameEdit?.text.toString().trim())) {
                        // 度 + 分 / 60
                        if (TextUtils.isEmpty(longMinuteEdit!!.text.toString().trim())) {
                            // An empty field counts as zero. Degrees 30 with minutes 15 give
                            // 30.25, minutes 15 alone give 0.25, and both empty give 0.0.
                            if (TextUtils.isEmpty(longDegreeEdit!!.text.toString().trim())) {
                                latitude = 0.0
                            } else {
                                latitude = longDegreeEdit!!.text.toString().toDouble()
                            }
                        } else {
                            if (!TextUtils.isEmpty(longDegreeEdit!!.text.toString().trim())) {
                                latitude = longDegreeEdit!!.text.toString().toDouble() +
                                        (longMinuteEdit!!.text.toString().toDouble()) / 60
                            } else {
                                latitude = (longMinuteEdit!!.text.toString()
                                    .toDouble()) / 60

                            }
                        }
                        // The value built from the longitude fields is negated when W is selected.
                        if (!eastLongitude) {
                            latitude = -latitude
                        }
                        // Builds a value from the latitude fields in the same way, for example 45
                        // degrees and 30 minutes give 45.5.
                        if (TextUtils.isEmpty(latMinuteEdit!!.text.toString().trim { it <= ' ' })) {
                            if (TextUtils.isEmpty(latDegreeEdit!!.text.toString().trim { it <= ' ' })) {
                                longitude = 0.0
                            } else {
                                longitude = latDegreeEdit!!.text.toString().toDouble()
                            }
                        } else {
                            if (TextUtils.isEmpty(latDegreeEdit!!.text.toString().trim { it <= ' ' })) {
                                longitude =
                                    (latMinuteEdit!!.text.toString().toDouble()) / 60
                            } else {
                                longitude = latDegreeEdit!!.text.toString().toDouble() +
                                        (latMinuteEdit!!.text.toString().toDouble()) / 60
                            }
                        }
                        // The value built from the latitude fields is negated when S is selected.
                        if (!northLatitude) {
                            longitude = -longitude
                        }
                    } else {
                        showToastWithDefaults("请输入地名")
                        return
                    }
                }
                // The place-name text is passed in both modes, so in address mode it may be empty.
                pickedListener!!.onAddressPicked(
                    addressMode,
                    provinceItem,
                    cityItem,
                    countyItem,
                    latitude,
                    longitude,
                    placeNameEdit!!.text.toString()
                )
                Log.i("CustomAddressPicker", "$latitude  $longitude");
                dismiss()
            }
        } else if (view.id == R.id.sj) {
            // The first tab highlights itself, un-highlights the second, shows the wheels and
            // hides the coordinate input.
            firstTab!!.setBackgroundResource(R.drawable.K1)
            firstTab!!.setTextColor(activity.getColor(R.color.g))
            secondTab!!.setTextColor(activity.getColor(R.color.a1))
            secondTab!!.background = null
            addressLayout!!.visibility = View.VISIBLE
            inputContainer!!.visibility = View.GONE
            addressMode = true
        } else if (view.id == R.id.om) {
            // The second tab does the reverse: it shows the coordinate input and hides the wheels.
            secondTab!!.setBackgroundResource(R.drawable.K1)
            secondTab!!.setTextColor(activity.getColor(R.color.g))
            firstTab!!.setTextColor(activity.getColor(R.color.a1))
            firstTab!!.background = null
            addressLayout!!.visibility = View.GONE
            inputContainer!!.visibility = View.VISIBLE
            addressMode = false
        } else if (view.id == R.id.jl) {
            // Flips the label between E and W by comparing its current text, keeping eastLongitude
            // in step with what is shown.
            if (longitudeDirection!!.text == "E") {
                eastLongitude = false
                longitudeDirection!!.text = "W"
            } else {
                eastLongitude = true
                longitudeDirection!!.text = "E"
            }
        } else if (view.id == R.id.vn) {
            // Flips between N and S the same way, keeping northLatitude in step.
            if (latitudeDirection!!.text == "N") {
                northLatitude = false
                latitudeDirection!!.text = "S"
            } else {
                northLatitude = true
                latitudeDirection!!.text = "N"
            }
        }
    }

    /**
     * Called once per successful confirm, just before the dialog dismisses. province, city and
     * county are the wheel items current at that moment.
     */
    interface OnAddressPickedListener {
        fun onAddressPicked(
            addressMode: Boolean,
            province: ProvinceEntity?,
            city: CityEntity?,
            county: CountyEntity?,
            latitude: Double?,
            longitude: Double?,
            placeName: String?,
        )
    }

    /**
     * Minute watcher shared by both minute fields. eastPart chooses the field for cursor placement
     * and zero stripping, and mView is the field cleared when out of range. Unlike the degree
     * watchers it stores no value, because minutes are read from the fields only on confirm.
     */
    inner class PartTextWatcher internal constructor(
        var mView: EditText?,
        var eastPart: Boolean,
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            if (eastPart) {
                // Keeps the cursor at the end of the field this watcher belongs to.
                longMinuteEdit?.setSelection(s.length)
            } else {
                latMinuteEdit?.setSelection(s.length)
            }
        }

        override fun afterTextChanged(s: Editable) {
            val editText = s.toString().trim()
            if (editText.isNotEmpty()) {
                try {
                    val number = editText.toInt()
                    // For example, "60" shows a toast and clears mView. Text that is not a whole
                    // number is left as typed.
                    if (number !in 0..59) {
                        showToastWithDefaults("分度范围为0~59")
                        mView!!.setText("")
                    }
                } catch (e: NumberFormatException) {
                }


                // Strips a leading zero, so "05" becomes "5". The setText() runs this watcher
                // again on the new text.
                if (editText.length > 1) {
                    val head = editText.substring(0, 1)
                    if (head == "0") {
                        if (eastPart) {
                            longMinuteEdit?.setText(editText.substring(1, editText.length))
                        } else {
                            latMinuteEdit?.setText(editText.substring(1, editText.length))
                        }
                    }
                }

            }
        }
    }


}
