package config

import com.callaria.superclass.alishanyan.OneKeyOptionConfig
import com.callaria.superclass.base.rock.RockToggleName
import com.callaria.superclass.base.rock.RockUtils
import com.callaria.superclass.common.rock.RockToggleReader

/** The one-key page's option row, from the remote toggle. */
class LoginConfigManager private constructor() {
    fun getOptionConfig(): OneKeyOptionConfig = OneKeyOptionConfig(
        RockUtils.getSyncToggle(RockToggleName.OneKeyLoginOption).isAllowed(),
        RockToggleReader.getToggleParam(RockToggleName.OneKeyLoginOption, "tip", ""),
    )

    companion object {
        private val instance = LoginConfigManager()

        @JvmStatic
        fun getInstance(): LoginConfigManager = instance
    }
}
