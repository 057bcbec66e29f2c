/*
 * Bundles a screen status with study modules, page categories and a more-data flag; the defaults
 * describe an idle, empty screen.
 */
package cytalia.state

import c9.StudyModule
import com.valdenix.study2.newhomepage.bean.CytaLiaPageCategoryData

data class CytaLiaUiState(
    val uiStatus: UiStatus = UiStatus.Idle,
    var moduleList: List<StudyModule> = emptyList(),
    var categoryList: List<CytaLiaPageCategoryData> = emptyList(),
    var hasMore: Boolean = false,
)
