/*
 * Shows legal-condition rows in a RecyclerView and reports each user tap to a single callback.
 * updateData fills the adapter-owned list. The RecyclerView then inflates a holder per visible row
 * and binds it. bind sets the container margins, the divider, an optional title label and an
 * optional button. Taps on the button and on links inside the title come back to the caller as
 * LegalConditionActions values. The click listener reads the list at the time of the tap rather
 * than keeping the bound model.
 */
package cat.ccma.android.ccmagdprmanager.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.ccmagdprmanager.databinding.LegalConditionListItemBinding
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionActions
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionButtonModel
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionButtonTypeModel
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionDividerModel
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionItemModel
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionTextAlignmentModel
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionTextModel
import cat.ccma.android.ccmagdprmanager.utils.setCustomCornerRadius
import cat.ccma.android.ccmagdprmanager.utils.setCustomInternalPadding
import cat.ccma.android.ccmagdprmanager.utils.setHeight
import cat.ccma.android.ccmagdprmanager.utils.setMargins
import cat.ccma.android.ccmagdprmanager.utils.setSpaceBetweenLines
import cat.ccma.android.ccmagdprmanager.utils.setTextViewHTML

/**
 * callback receives every tap from every row: the link button, the CMP button, and links inside
 * the title text.
 */
class LegalConditionListAdapter(private val callback: (LegalConditionActions) -> Unit) :
    RecyclerView.Adapter<LegalConditionListAdapter.LegalConditionListViewHolder>() {

    /**
     * The adapter owns this list. updateData copies the elements in, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val legalConditionList = mutableListOf<LegalConditionItemModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalConditionListViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToParent is false because the RecyclerView adds the row view itself.
        return LegalConditionListViewHolder(LegalConditionListItemBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount() = legalConditionList.size

    override fun onBindViewHolder(holder: LegalConditionListViewHolder, position: Int) {
        holder.bind(legalConditionList[position])
    }

    /**
     * Clears and then adds, so the call replaces the rows instead of appending to them. An empty
     * list leaves zero items.
     */
    fun updateData(items: List<LegalConditionItemModel>) {
        legalConditionList.clear()
        legalConditionList.addAll(items)
    }

    inner class LegalConditionListViewHolder(private val binding: LegalConditionListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is installed once per holder, not on every bind. When tapped, it looks up
         * the row at the holder's current adapterPosition, so a recycled holder always acts on the
         * model it now shows.
         */
        init {
            binding.legalConditionButton.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the item is being removed or a layout
                // is pending. This guard stops the listener from indexing the list with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // A row whose model has no button ignores the tap.
                    legalConditionList[adapterPosition].button?.let {

                        // A LINK button sends its whole button model so the receiver can read its
                        // data. A CMP button sends a fixed action. Any other type is ignored.
                        when (it.type) {
                            LegalConditionButtonTypeModel.LINK -> {
                                callback(LegalConditionActions.LinkButtonOnclick(it))
                            }
                            LegalConditionButtonTypeModel.CMP -> {
                                callback(LegalConditionActions.CMPButtonOnclick)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        /**
         * Holders are recycled, so both the title and the button get their visibility set in both
         * branches. Without this, a row without a title could still show text left over from an
         * earlier row.
         */
        fun bind(legalCondition: LegalConditionItemModel) {
            // LegalCondition Container Margins
            legalCondition.containerMargin?.let { containerMargin ->
                binding.legalConditionContainer.setMargins(
                    containerMargin.marginStart,
                    containerMargin.marginTop,
                    containerMargin.marginEnd,
                    containerMargin.marginBottom
                )
            }

            // LegalCondition Separator Div
            configureDivider(binding, legalCondition.divider)

            // LegalCondition Title
            if (legalCondition.text != null) {
                binding.legalConditionTitleLabel.visibility = View.VISIBLE
                // The null check allows legalCondition.text to be passed here as non-null.
                configureText(binding, legalCondition.text)
            } else {
                binding.legalConditionTitleLabel.visibility = View.GONE
            }

            // LegalCondition Button
            if (legalCondition.button != null) {
                binding.legalConditionButton.visibility = View.VISIBLE
                configureButton(binding, legalCondition.button)
            } else {
                binding.legalConditionButton.visibility = View.GONE
            }
        }

        /**
         * Styling runs first. setTextViewHTML runs last, in also, with the text model and a lambda
         * that wraps each tapped link in TextLinkOnclick.
         */
        private fun configureText(binding: LegalConditionListItemBinding, textObject: LegalConditionTextModel) {
            // apply returns the label itself, which also then passes on as legalConditionTitle.
            binding.legalConditionTitleLabel.apply {

                // Text Color
                setTextColor(textObject.textColor)

                // Text Margins
                textObject.marginText?.let { margin ->
                    setMargins(
                        margin.marginStart,
                        margin.marginTop,
                        margin.marginEnd,
                        margin.marginBottom
                    )
                }

                // Text space between lines
                setSpaceBetweenLines(textObject.textSpaceBetweenLines)

                // Text Size
                textObject.textSize?.let {
                    // COMPLEX_UNIT_PX treats the value as raw pixels, not sp. For example, 42f is
                    // 42 pixels whatever the user's font scale.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }

                // Text alignment
                this.alignText(textObject.textAlignment)

                // Text is All caps
                isAllCaps = textObject.isAllCaps

                // Font text
                textObject.fontText?.let { id ->
                    typeface = this.getFont(id)
                }

            }.also { legalConditionTitle ->
                legalConditionTitle.setTextViewHTML(textObject) { link: String ->
                    callback(LegalConditionActions.TextLinkOnclick(link))
                }
            }
        }

        /**
         * Sets the button's text, colors, alignment, caps and margins. Size, font and other extras
         * are applied only when the model gives them.
         */
        private fun configureButton(binding: LegalConditionListItemBinding, buttonObject: LegalConditionButtonModel) {
            with(binding.legalConditionButton) {
                text = buttonObject.text
                setTextColor(buttonObject.textColor)
                setBackgroundColor(buttonObject.backgroundColor)

                // Text alignment
                this.alignText(buttonObject.textAlignment)

                isAllCaps = buttonObject.isTextAllCaps

                // Button Margins
                buttonObject.marginButton?.let { margin ->
                    this.setMargins(
                        margin.marginStart,
                        margin.marginTop,
                        margin.marginEnd,
                        margin.marginBottom
                    )
                }

                buttonObject.textSize?.let {
                    // The size is in pixels, as for the title. A null textSize keeps the button's
                    // current size.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }

                // Set Button Radius
                setCustomCornerRadius(buttonObject.cornerRadius)

                // Set Button internal Padding
                setCustomInternalPadding(buttonObject.internalPadding)

                // Set spaceBetweenLines
                setSpaceBetweenLines(buttonObject.textSpaceBetweenLines)

                // Set Font
                buttonObject.font?.let { id ->
                    this.typeface = this.getFont(id)
                }
            }
        }

        /**
         * Unlike the title and the button, the divider is configured on every bind with no null
         * check. The cast needs the separator's layout params to be MarginLayoutParams, or it
         * throws ClassCastException.
         */
        private fun configureDivider(binding: LegalConditionListItemBinding, dividerObject: LegalConditionDividerModel) {
            binding.legalConditionSeparatorView.run {

                // Set color
                setBackgroundColor(dividerObject.color)

                // Set Margins
                val margin = layoutParams as ViewGroup.MarginLayoutParams
                // The margin and height changes are made first, and the params object taken above
                // is then assigned back below. Setting layoutParams requests a new layout, so the
                // changes take effect.
                setMargins(
                    dividerObject.marginStart,
                    dividerObject.marginTop,
                    dividerObject.marginEnd,
                    dividerObject.marginBottom
                )

                // Set height
                setHeight(dividerObject.height)

                // Apply changes
                layoutParams = margin
            }
        }

        /**
         * when is used as an expression, so it must cover every enum value. Adding a new alignment
         * will not compile until it gets a branch here. TEXT_START and TEXT_END follow the layout
         * direction, so START aligns to the right in right-to-left locales.
         */
        private fun View.alignText(alignmentModel: LegalConditionTextAlignmentModel) {
            this.textAlignment = when (alignmentModel) {
                LegalConditionTextAlignmentModel.START -> View.TEXT_ALIGNMENT_TEXT_START
                LegalConditionTextAlignmentModel.CENTER -> View.TEXT_ALIGNMENT_CENTER
                LegalConditionTextAlignmentModel.END -> View.TEXT_ALIGNMENT_TEXT_END
            }
        }

        /**
         * Resources.getFont needs API 26 or later. It throws Resources.NotFoundException if the id
         * does not name a font resource.
         */
        private fun View.getFont(font: Int): Typeface = this.resources.getFont(font)
    }
}
