/*
 * The three user actions on the legal-conditions screen: the CMP button, a link button, and a text
 * link.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

sealed interface LegalConditionActions {
  object CMPButtonOnclick : LegalConditionActions
  class LinkButtonOnclick(val linkButton: LegalConditionButtonModel): LegalConditionActions
  class TextLinkOnclick(val textLink: String) : LegalConditionActions
}
