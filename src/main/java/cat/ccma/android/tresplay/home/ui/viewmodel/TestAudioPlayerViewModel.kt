/*
 * Empty injectable view model that adds nothing to its base class.
 */
package cat.ccma.android.tresplay.home.ui.viewmodel

import cat.ccma.android.tresplay.common.ui.BaseViewModel
import javax.inject.Inject

class TestAudioPlayerViewModel @Inject constructor(

) : BaseViewModel() {
}
