/*
 * Hosts a form that creates a document record, or edits an existing one when a record id is passed
 * in, with DocumentViewModel.formData as the single shared state. Pickers, the name editor
 * (answering through EditNameEvent) and the DST switch all route into updateRequestField. That
 * method changes the current form object in place and posts it back, and the formData observer
 * then redraws the list rows, the relation row and the switch. Row clicks are ignored until
 * documentList arrives and builds DocumentRulesUtils. Submitting checks the required fields in
 * order, saves through the view model, posts refresh events on success and finishes.
 */
package com.evdavo.whitepeachplanet.ui.activity

import android.content.Context
import android.content.Intent
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityDocumentCreateBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.DocumentViewModel
import com.evdavo.whitepeachplanet.model.entity.Birth
import com.evdavo.whitepeachplanet.model.entity.DocumentItem
import com.evdavo.whitepeachplanet.model.entity.Place
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum
import com.evdavo.whitepeachplanet.model.enums.DocumentModelEnums
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import com.evdavo.whitepeachplanet.model.event.DocumentAction
import com.evdavo.whitepeachplanet.model.event.DocumentRefreshEvent
import com.evdavo.whitepeachplanet.model.event.DocumentUpdateEvent
import com.evdavo.whitepeachplanet.model.event.EditNameEvent
import com.evdavo.whitepeachplanet.ui.adapter.setupDocumentActions
import com.evdavo.whitepeachplanet.ui.dialog.AddressPickerDialog
import com.evdavo.whitepeachplanet.ui.dialog.SinglePickerDialog
import com.evdavo.whitepeachplanet.ui.dialog.SolarAndLunarPickerDialog
import com.evdavo.whitepeachplanet.ui.widget.decor.DocumentDecor
import com.evdavo.whitepeachplanet.utils.AddressUtils
import com.evdavo.whitepeachplanet.utils.AddressUtils.Companion.buildDocumentItems
import com.evdavo.whitepeachplanet.utils.AddressUtils.Companion.getPlaceIdByAction
import com.evdavo.whitepeachplanet.utils.checker.DocumentRulesUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.utils.CommonToast
import evdavo.taobaibai.base.utils.DateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新建/修改 信息页面
 * 传入recordId 则为修改模式
 * 否则 为新建模式
 */
class DocumentCreateActivity :
    BaseViewModelActivity<ActivityDocumentCreateBinding, DocumentViewModel>() {

    /**
     * Intent keys shared by start and the lazy readers below; the mode travels as the enum
     * constant's name string.
     */
    companion object {
        const val EXTRA_RECORD_ID = "RECORD_ID"
        const val EXTRA_UPDATE_MSG = "UPDATE_MSG"

        const val EXTRA_TYPE_OF_MODE = "TYPE_OF_MODE"
        const val EXTRA_TA_FLAG = "TA_FLAG"

        @JvmStatic
        fun start(
            context: Context,
            recordId: String? = null,
            updateMsg: Boolean = false,
            onlySelf: DocumentModelEnums = DocumentModelEnums.ALL,
            taFlag: Boolean = false
        ) {
            // The record id is added only when non-null, so a missing extra makes recordId null
            // and puts the page in create mode.
            val intent = Intent(context, DocumentCreateActivity::class.java)
            recordId?.let {
                intent.putExtra(EXTRA_RECORD_ID, it)
            }

            intent.putExtra(EXTRA_UPDATE_MSG, updateMsg)
            intent.putExtra(EXTRA_TYPE_OF_MODE, onlySelf.name)
            intent.putExtra(EXTRA_TA_FLAG, taFlag)
            context.startActivity(intent)
        }
    }

    private lateinit var itemDecor: DocumentDecor
    private val recordId: String? by lazy {
        intent.getStringExtra(EXTRA_RECORD_ID)
    }
    private val updateMsg: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_UPDATE_MSG, false)
    }
    private val taFlag: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_TA_FLAG, false)
    }
    /**
     * Rebuilds the mode with valueOf from the name string that start stored.
     */
    private val documentMode: DocumentModelEnums by lazy {
        DocumentModelEnums.valueOf(intent.getStringExtra(EXTRA_TYPE_OF_MODE) ?: "") ?: DocumentModelEnums.ALL
    }
    private val addressPicker by lazy {
        AddressPickerDialog(this)
    }
    private val solarAndLunarPicker by lazy {
        SolarAndLunarPickerDialog(this).apply {
            // A null date leaves the form unchanged; otherwise the date is formatted with the
            // pattern below, e.g. "1990-05-01 08:30", and paired with the picker's time zone.
            onConfirm = { date, timeZone ->
                date?.let {
                    val birth = Birth(it.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), timeZone)
                    updateRequestField(DocumentActionEnum.BORN_DATE, birth)
                }
            }
        }
    }
    private val genderPicker by lazy {
        SinglePickerDialog<GenderEnums>(this).apply {
            title = getString(R.string.h0)
            // Evaluated once, when the picker is first created; showGenderPicker is only reached
            // after onActionClicked has confirmed rulesUtils exists.
            providers = rulesUtils?.getGenderOptions()
            selectCallback = { option, _ ->
                updateRequestField(DocumentActionEnum.GENDER, option?.code())
            }
        }
    }
    private val relationPicker by lazy {
        SinglePickerDialog<RelationEnums>(this).apply {
            title = getString(R.string.H0)
            // This list is captured once at creation, but showRelationPicker passes a freshly
            // computed list on every show, so the choices follow the current form.
            providers = rulesUtils?.getRelations(currentViewModel.formData.value)
            selectCallback = { option, _ ->
                updateRequestField(DocumentActionEnum.RELATION, option?.code())
                gender = rulesUtils?.getGender(currentViewModel.formData.value)
                gender?.let {
                    updateRequestField(DocumentActionEnum.GENDER, it.code())
                }
            }
        }
    }
    /**
     * Stays null until documentList first emits; a non-null gender means the rules fix it, which
     * keeps the gender picker closed.
     */
    private var rulesUtils: DocumentRulesUtils? = null
    private var gender: GenderEnums? = null

    override fun getLayoutBackground(): Int = R.drawable.h
    override fun getLayoutResId(): Int = R.layout.d
    override fun isEventBusEnabled(): Boolean = true

    override fun initData() {
        // Observers are registered before loading starts so that the first emissions reach them.
        observe()
        currentViewModel.initInfo(recordId)
        currentViewModel.loadDocuments(true)
    }

    override fun initView() {
        binding?.apply {
            titleBar?.setTitle(getString(R.string.W))
            setupRecyclerView()
            viewRelation.setDebouncedClickWithDefaults {
                // The relation row ignores clicks in modes that forbid choosing a relation.
                if (documentMode.canChooseRelation()) {
                    showRelationPicker()
                }
            }

            viewDst.setSwitchCallback {
                updateRequestField(DocumentActionEnum.DST, it)
            }

            btnDocumentSave.setDebouncedClickWithDefaults {
                submit()
            }
        }
    }

    private fun showBirthDatePicker() {
        solarAndLunarPicker.show(currentViewModel.formData.value?.birth?.date)
    }

    private fun showGenderPicker() {
        genderPicker.show(currentViewModel.formData.value?.gender ?: "")
    }

    private fun showRelationPicker() {
        relationPicker.show(
            currentViewModel.formData.value?.obtainRelation() ?: "",
            rulesUtils?.getRelations(currentViewModel.formData.value)
        )
    }

    /**
     * If formData holds no value yet, the update is dropped. Each action expects its own value
     * type (String for NAME, Int for GENDER and RELATION, Birth, Place, Boolean for DST), and a
     * mismatched type throws ClassCastException.
     */
    private fun <T> updateRequestField(dae: DocumentActionEnum, o: T) {
        currentViewModel.formData.value?.let {
            when (dae) {
                DocumentActionEnum.NAME -> {
                    it.name = o as String
                }

                DocumentActionEnum.GENDER -> {
                    it.sex = o as Int
                }

                DocumentActionEnum.BORN_DATE -> {
                    it.birth = o as Birth
                }

                DocumentActionEnum.BORD_PLACE -> {
                    it.birthPlace = o as Place
                }

                DocumentActionEnum.NOW_PLACE -> {
                    it.residencePlace = o as Place
                }

                DocumentActionEnum.RELATION -> {
                    it.relation = o as Int
                }

                DocumentActionEnum.DST -> {
                    it.dst = o as Boolean
                }
            }
            // The field is already changed, so formData.value reads see it at once; postValue only
            // schedules the observer redraw.
            currentViewModel.formData.postValue(it)
        }
    }

    private fun observe() {
        observeData(currentViewModel.formData) {
            // In self-only mode the relation is forced to SELF on every emission, overriding any
            // value that was picked.
            if (documentMode.isOnlySelf()) {
                it.relation = RelationEnums.SELF.code()
            }
            rulesUtils?.let { utils ->
                gender = utils.getGender(currentViewModel.formData.value)
            }
            val (list, relationDesc) = it.buildDocumentItems() to it.obtainRelation()
            binding?.rvUserInfo?.models = list
            // The decoration is created once, sized to the first item list
            if (!::itemDecor.isInitialized) {
                itemDecor = DocumentDecor(list.size)
                binding?.rvUserInfo?.addItemDecoration(itemDecor)
            }
            binding?.viewRelation?.bind(DocumentItem(getString(R.string.H0), DocumentActionEnum.RELATION, relationDesc))
            binding?.viewDst?.setChecked(it.dst)
        }

        observeData(currentViewModel.locationResult) {
            showProvincePicker(it.first, it.second)
        }

        observeData(currentViewModel.saveRequest) {
            CommonToast.showToast("保存成功")
            // A passed record id means the record was edited; in create mode the event carries the
            // id of the saved result instead.
            val action = if (recordId != null) DocumentAction.MODIFY else DocumentAction.ADD
            EventBus.getDefault().post(
                DocumentRefreshEvent(
                    it, action, arrayOf(recordId ?: it.id!!),
                    it.isSelf
                )
            )
            // The extra update event is sent only when the caller requested it through start.
            if (updateMsg) {
                EventBus.getDefault().post(DocumentUpdateEvent(updateMsg))
            }
            finish()
        }

        observeData(currentViewModel.documentList) {
            // Rebuilt on every list emission, and the fixed gender is recomputed against the
            // current form.
            rulesUtils = DocumentRulesUtils(it, recordId)
            gender = rulesUtils?.getGender(currentViewModel.formData.value)
        }
    }

    private fun setupRecyclerView() {
        binding?.rvUserInfo?.apply {
            // Turning animations off keeps rows from animating each time the models are replaced
            // after a field change.
            itemAnimator = null
            setup {
                setupDocumentActions {
                    onActionClicked(it)
                }
            }
        }
    }

    private fun onActionClicked(dae: DocumentActionEnum) {
        // Until the rules exist, no row opens an editor.
        if (rulesUtils == null) {
            return
        }
        when (dae) {
            DocumentActionEnum.NAME -> {
                editName()
            }

            DocumentActionEnum.GENDER -> {
                // The gender picker opens only when the rules leave the gender open.
                if (gender == null) {
                    showGenderPicker()
                }
            }

            DocumentActionEnum.BORN_DATE -> {
                showBirthDatePicker()
            }

            DocumentActionEnum.BORD_PLACE -> {
                showAddressPicker(dae)
            }

            DocumentActionEnum.NOW_PLACE -> {
                showAddressPicker(dae)
            }
            else -> {}
        }
    }

    /**
     * The edited name returns through EditNameEvent, which updateName handles.
     */
    private fun editName() {
        val currentName = currentViewModel.formData.value?.name ?: ""
        EditNameActivity.start(
            this, currentName,
            getString(R.string.e0),
            getString(R.string.e0),
            getString(R.string.M0)
        )
    }

    private fun showAddressPicker(dae: DocumentActionEnum) {
        // The first place click calls requestLocation, and the picker then opens from the
        // locationResult observer; later clicks reuse the cached province list.
        if (currentViewModel.locationResult.value?.second == null) {
            currentViewModel.requestLocation(dae)
        } else {
            showProvincePicker(dae, currentViewModel.locationResult.value!!.second)
        }
    }

    private fun showProvincePicker(
        dae: DocumentActionEnum,
        provinces: List<Province>?
    ) {
        // Preselects the stored place id of whichever field is being edited, birth or residence.
        val placeId = currentViewModel.formData.value?.let {
            it.getPlaceIdByAction(dae)
        }
        addressPicker.showWithData(
            placeId,
            getString(if (dae == DocumentActionEnum.BORD_PLACE) R.string.H else R.string.x0),
            provinces.orEmpty()
        ) {
            // The picker's second value is parsed as the place id; text that is not numeric throws
            // NumberFormatException.
            updateRequestField(dae, Place(it.second.toInt()))
        }
    }

    /**
     * Received on the main thread while the base class keeps this activity registered, since
     * isEventBusEnabled returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateName(event: EditNameEvent) {
        updateRequestField(DocumentActionEnum.NAME, event.name)
    }

    private fun submit() {
        currentViewModel.formData.value.let {
            // The checks run in a fixed order and only the first missing field is reported. For
            // example, a blank name together with no sex shows only the name prompt, and a null
            // form also stops at the name prompt.
            val msg: String? = if (it?.name.isNullOrEmpty()) {
                "请输入姓名"
            } else if (it?.sex == null) {
                "请选择性别"
            } else if (it?.birth == null) {
                "请选择出生时间"
            } else if (it?.birthPlace == null) {
                "请选择出生地点"
            } else if (it?.residencePlace == null) {
                "请选择现居地点"
            } else if (it?.relation == null) {
                "请选择关系"
            } else null

            // The early return exits submit, so nothing is saved while any field is missing.
            msg?.let { msg -> CommonToast.showToast(msg); return }
            it?.let { document ->
                if (taFlag) {
                    document.taFlag = true
                }
                currentViewModel.saveOrUpdateDocument(document)
            }
        }
    }
}
