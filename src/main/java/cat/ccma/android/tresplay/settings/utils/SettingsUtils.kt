/*
 * Turns the app's legal-condition records into the styling Bundle that the GDPR manager library's
 * legal-conditions screen consumes, and builds a device-info string for the settings screen.
 * generateGDPRConfiguration is the entry point: for each record it calls the private text, button
 * and divider builders and wraps their models in one LegalConditionItemModel. Every builder reads
 * colors and dimensions from the fragment's resources, and several call requireActivity(), which
 * throws IllegalStateException if the fragment is not attached, so all of them must run while it
 * is.
 */
package cat.ccma.android.tresplay.settings.utils

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionButtonModel
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionButtonTypeModel
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionDividerModel
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionItemModel
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionMarginModel
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionTextModel
import cat.ccma.android.tresplay.data.model.settings.LegalConditionItemBo
import cat.ccma.android.tresplay.feature.settings.R
import cat.ccma.android.tresplay.push.utils.UtilsPush
import cat.ccma.android.tresplay.settings.ui.fragment.SettingsFragment
import cat.ccma.android.tresplay.common.R as CommonR

/**
 * Produces three entries: two color ints and a list holding one item model per input record, in
 * input order. An empty list still yields both colors and an empty item list. The key strings are
 * not checked here, so they must match what the receiving screen reads.
 */
fun Fragment.generateGDPRConfiguration(legalConditionList: List<LegalConditionItemBo>): Bundle {
    return bundleOf(
        "legalConditionContainerColor" to ContextCompat.getColor(
            requireActivity(),
            R.color.gdpr_container_color
        ),
        "colorChromeTabToolbarColor" to ContextCompat.getColor(
            requireActivity(),
            R.color.gdpr_toolbar_color
        ),
        "legalConditionListItemsColor" to legalConditionList.map { legalCondition ->
            LegalConditionItemModel(
                createGDPRTextConfiguration(legalCondition),
                createGDPRButtonConfiguration(legalCondition),
                createGDPRDividerConfiguration(),
                LegalConditionMarginModel(
                    resources.getDimension(R.dimen.legal_conditions_container_margin_start),
                    0f,
                    resources.getDimension(R.dimen.legal_conditions_container_margin_end),
                    0f
                )
            )
        }
    )
}

/**
 * The record whose id is 0 gets a top margin equal to the toolbar height. Every other id,
 * including duplicates, gets the regular legal_conditions_text_margin_top.
 */
private fun Fragment.createGDPRTextConfiguration(legalCondition: LegalConditionItemBo): LegalConditionTextModel {
    return if (legalCondition.id == 0) createGDPRTextConfigurationObject(
        legalCondition,
        resources.getDimension(CommonR.dimen.height_toolbar)
    ) else createGDPRTextConfigurationObject(
        legalCondition,
        resources.getDimension(R.dimen.legal_conditions_text_margin_top)
    )
}

/**
 * Shared by both branches above so that only the top margin differs between items. The underline
 * text is always bold, and the text and underline fonts are the regular and bold Roboto faces.
 */
private fun Fragment.createGDPRTextConfigurationObject(
    legalCondition: LegalConditionItemBo,
    pMarginTop: Float
): LegalConditionTextModel {
    return LegalConditionTextModel(
        text = legalCondition.titleText,
        underlineText = legalCondition.underlineText,
        isUnderlineTextBold = true,
        urlMessage = legalCondition.urlMessage,
        textColor = ContextCompat.getColor(requireActivity(), R.color.gdpr_title_text_color),
        textSize = resources.getDimension(R.dimen.legal_conditions_text_size),
        textSpaceBetweenLines = resources.getDimension(R.dimen.legal_conditions_space_between_lines),
        fontText = CommonR.font.roboto_regular,
        fontUnderlineText = CommonR.font.roboto_bold,
        marginText = LegalConditionMarginModel(0f, pMarginTop, 0f, 0f)
    )
}

/**
 * The same urlButton value sets both the button type and the url, so a CMP button always has a
 * null or empty url.
 */
private fun Fragment.createGDPRButtonConfiguration(legalCondition: LegalConditionItemBo): LegalConditionButtonModel {
    return LegalConditionButtonModel(
        text = legalCondition.titleButton,
        textColor = ContextCompat.getColor(requireActivity(), R.color.gdpr_button_text_color),
        font = CommonR.font.roboto_bold,
        textSize = resources.getDimension(R.dimen.legal_conditions_button_text_size),
        internalPadding = resources.getDimension(R.dimen.legal_conditions_internal_padding_button),
        type = getButtonType(legalCondition.urlButton),
        url = legalCondition.urlButton,
        marginButton = LegalConditionMarginModel(
            0f,
            resources.getDimension(R.dimen.legal_conditions_button_margin_top),
            0f,
            0f
        ),
        textSpaceBetweenLines = resources.getDimension(R.dimen.legal_conditions_space_between_lines)
    )
}

/**
 * Null and "" both give CMP; any other string, even a single space, gives LINK.
 */
fun getButtonType(urlButton: String?): LegalConditionButtonTypeModel {
    return if (urlButton.isNullOrEmpty()) LegalConditionButtonTypeModel.CMP else LegalConditionButtonTypeModel.LINK
}

/**
 * Every item gets an identical divider, because nothing here depends on the record.
 */
private fun Fragment.createGDPRDividerConfiguration(): LegalConditionDividerModel {
    return LegalConditionDividerModel(
        color = ContextCompat.getColor(
            requireActivity(),
            R.color.gdpr_separator_color
        ),
        marginTop = resources.getDimension(R.dimen.legal_conditions_divider_margin_top),
    )
}

/**
 * Fills the four placeholders of settings_clipboard_value in order: app version name, Android
 * release, device model and push channel id. A missing baseActivity, a null version name or a null
 * channel id each becomes an empty string, so the format call always receives four arguments.
 */
fun SettingsFragment.getUserDeviceInfo(): String {
    return resources.getString(
        R.string.settings_clipboard_value,
        baseActivity?.getVersionName() ?: "",
        Build.VERSION.RELEASE,
        Build.MODEL,
        UtilsPush.getChannelId() ?: ""
    )
}
