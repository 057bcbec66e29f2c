package db

import com.callaria.superclass.common.LoginStateHolder

/** The app's stored state; loginType is the login in progress. */
class DbHelper private constructor() {
    val loginType: Int get() = LoginStateHolder.getInstance().getLoginType()

    companion object {
        private val instance = DbHelper()

        @JvmStatic
        fun getInstance(): DbHelper = instance
    }
}
