/*
 * String keys for the legal-conditions configuration, container colour, list item colour and
 * Chrome tab toolbar colour.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

const val LEGAL_CONDITIONS_CONFIGURATION_KEY = "legalConditionsConfiguration"
const val LEGAL_CONDITIONS_CONTAINER_COLOR_KEY = "legalConditionContainerColor"
const val LEGAL_CONDITIONS_LIST_ITEM_KEY = "legalConditionListItemsColor"
const val LEGAL_CONDITIONS_COLOR_CHROME_TAB_TOOLBAR_KEY = "colorChromeTabToolbarColor"
