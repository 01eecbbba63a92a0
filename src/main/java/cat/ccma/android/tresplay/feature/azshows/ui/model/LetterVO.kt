/*
 * Groups the A-Z show items listed under one alphabet character.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.model

data class LetterVO(
    val alphabetChar: String,
    val aZShowItemList: List<AZShowItemVO>
)
