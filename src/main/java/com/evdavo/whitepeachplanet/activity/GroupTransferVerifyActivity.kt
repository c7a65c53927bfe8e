/*
 * Shows a real-name verification screen for a group leader transfer: a list of name and ID rows
 * and a submit button, all backed by GroupTransferVerifyViewModel. Tapping a row opens
 * EditIDActivity for a result, and onActivityResult writes the returned text back into the view
 * model under that row's title. initData tells the view model whether to skip verification, then
 * observes two result streams. Those results lead to GroupTransferSuccessActivity or
 * CreateGroupActivity and close this screen.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.GroupTransferVerifyEntity
import com.evdavo.whitepeachplanet.viewmodel.GroupTransferVerifyViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

class GroupTransferVerifyActivity : BaseComposeViewModelActivity<GroupTransferVerifyViewModel>() {
    companion object {
        const val EXTRA_TEAM_ID = "teamId"
        const val EXTRA_TRANSFER_LEADER_RECORD_ID = "transferLeaderRecordId"

        @JvmStatic
        fun launch(context: Context, transferLeaderRecordId: String = "", teamId: String = "") {
            context.startActivity(
                Intent(context, GroupTransferVerifyActivity::class.java).putExtra(
                    EXTRA_TEAM_ID, teamId
                ).putExtra(EXTRA_TRANSFER_LEADER_RECORD_ID, transferLeaderRecordId)
            )
        }
    }

    /**
     * Read once from the launching intent on first access; a missing extra becomes an empty
     * string.
     */
    val teamId: String by lazy {
        intent.getStringExtra(EXTRA_TEAM_ID) ?: ""
    }

    val transferLeaderRecordId: String by lazy {
        intent.getStringExtra(EXTRA_TRANSFER_LEADER_RECORD_ID) ?: ""
    }

    /**
     * True when no ids were passed at all, or when teamId is the "GROUP_TEAM_ID" sentinel; handed
     * to setUserVerify in initData.
     */
    val skipVerify: Boolean by lazy {
        (teamId.isEmpty() && transferLeaderRecordId.isEmpty()) || isGroupTeamId()
    }

    @Composable
    override fun renderPage() {
        // This assignment runs on every composition, so the view model already holds the record id
        // by the time any submit tap can happen.
        activeViewModel.transferLeaderRecordId = transferLeaderRecordId
        val data = activeViewModel.entities.observeAsState()
        // Before the LiveData emits, its value is null, and the list renders empty instead.
        renderRecordList(data = data.value ?: emptyList())
    }

    @Preview
    @Composable
    override fun PreviewContent() {
        super.PreviewContent()
    }

    @Composable
    fun renderRecordList(data: List<GroupTransferVerifyEntity>) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp, end = 16.dp, bottom = 18.dp
            ), horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "实名认证",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .height(32.dp),
                color = Color(0xFF575E6C),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 32.sp,
            )
            // The remembered state keeps the list's scroll position across recompositions.
            val recordList = rememberLazyListState()
            LazyColumn(
                state = recordList,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                itemsIndexed(data) { index, item ->
                    renderItem(item)
                    // Dividers go only between rows: with two rows, index 0 gets one and index 1,
                    // the last, does not.
                    if (index < data.size - 1) {
                        Divider(
                            thickness = 0.5.dp,
                            color = Color(0xFFEDEEF2),
                        )
                    }
                }
            }

            // A weighted spacer takes up the Column's leftover height, which pushes the button to
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // Starting from false, the button is drawn greyed until the view model emits its first
            // enabled value.
            val sumbitEnabled = activeViewModel.submitEnabled.observeAsState(initial = false)

            // The enabled state picks the theme primary colour or a grey background.
            val backgroundColorBlue =
                if (sumbitEnabled.value) PlanetTheme.colors.primary else Color(0xFFEBEDF1)

            val textColor =
                if (sumbitEnabled.value) Color(0xFFFFFFFF) else Color(0xFFAFB4C4)

            // The observed state only changes the colours; onClick is set unconditionally, so
            // every tap reaches submit.
            Button(
                onClick = {
                    activeViewModel.submit()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = backgroundColorBlue),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    text = "提交",
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                )
            }
        }
    }

    @Composable
    fun renderItem(item: GroupTransferVerifyEntity) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .noDoubleClickableModifierWithDefaults {
                // Rows are matched by their exact title text. The same text is used as the key in
                // onActivityResult, so changing a title means changing both places. The request
                // code also goes out as the "code" extra, and the row's current value goes out as
                // "text" so the editor opens prefilled.
                if (item.title == "真实姓名") {
                    startActivityForResult(
                        Intent(this, EditIDActivity::class.java).putExtra(
                            "code", EditIDActivity.realNameCode
                        ).putExtra("text", item.value), EditIDActivity.realNameCode
                    )
                }
                if (item.title == "身份证号") {
                    startActivityForResult(
                        Intent(this, EditIDActivity::class.java).putExtra(
                            "code", EditIDActivity.idCardCode
                        ).putExtra("text", item.value), EditIDActivity.idCardCode
                    )
                }

            }, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = item.title,
                color = Color(0xFF0A1220),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 20.sp,
            )

            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = item.value,
                color = Color(0xFF0A1220),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 20.sp,
            )

            // The trailing image has an empty contentDescription.
            Image(
                painter = painterResource(id = R.mipmap.s6), contentDescription = ""
            )
        }
    }

    /**
     * Compares teamId with the fixed "GROUP_TEAM_ID" value, which marks the create-group flow
     * rather than a transfer of an existing team.
     */
    fun isGroupTeamId() = teamId == "GROUP_TEAM_ID"

    override fun getThemeTitleText() = "实名认证"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled edit, leave the entities unchanged.
        if (resultCode == Activity.RESULT_OK) { // 处理结果
            // The request code tells which row was edited, because both rows open the same
            // EditIDActivity.
            if (requestCode == EditIDActivity.idCardCode) {
                // Every lower-case x becomes upper-case, so an edited value "12345x" is stored as
                // "12345X".
                activeViewModel.updateEntityValue(
                    "身份证号",
                    data?.getStringExtra("text")?.replace("x", "X").toString()
                )
            } else if (requestCode == EditIDActivity.realNameCode) {
                activeViewModel.updateEntityValue("真实姓名", data?.getStringExtra("text").toString())
            }
        }
    }

    override fun initData() {
        // Passes the skip flag to the view model before either result stream is observed.
        activeViewModel.setUserVerify(skipVerify)
        observeLiveData(activeViewModel.transferVerifyResult) {
            // The first element of the pair decides the outcome: true opens the success screen for
            // this team and closes this one, and false keeps the user here.
            if (it.first) {
                GroupTransferSuccessActivity.startWithTeamId(this, teamId)
                finish()
            }
        }

        // 检查实名结果
        observeLiveData(activeViewModel.userVerifyResult) {
            // Each emission is a pair: the first element is the check flag, and the second carries
            // the policy info whose realName and idNumber are passed on below.
            val checkOutSide = it.first
            val userPolicyInfo = it.second
            // In the create-group flow a positive check goes to CreateGroupActivity instead of the
            // success screen. The return stops the code below from also opening
            // GroupTransferSuccessActivity.
            if (isGroupTeamId() && checkOutSide) {
                // 去创建群
                startActivity(Intent(this, CreateGroupActivity::class.java))
                finish()
                return@observeLiveData
            }
            // 检查实名结果
            if (checkOutSide) {
                // For a transfer, a positive check hands the verified name and ID number to the
                // success screen, and this screen then finishes.
                GroupTransferSuccessActivity.startWithRealName(
                    this, userPolicyInfo.realName, userPolicyInfo.idNumber
                )
                finish()
            }
        }
    }

}
