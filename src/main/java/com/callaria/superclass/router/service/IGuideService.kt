/*
 * ARouter provider contract for a guide flow. It covers showing, starting, preparing, dismissing
 * and resetting the guide, suspend checks of whether it is eligible, required or pending, and
 * fetching its GuideConfig. init and loadGuide do nothing by default.
 */
package com.callaria.superclass.router.service

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider

interface IGuideService : IProvider {

  fun showGuideDialog(context: Context)

  fun openGuide(context: Context)

  suspend fun syncGuideState()

  suspend fun checkGuideEnabled(context: Context): Boolean

   fun resetGuide()

   fun dismissGuide()

   val isGuideFinished: Boolean

  fun startGuideFromSource(context: Context, source: String?, lifecycleOwner: LifecycleOwner)

  fun observeGuide(owner: LifecycleOwner)

  /**
   * Returns false unless an implementation overrides it.
   */
  suspend fun isGuideEligible(context: Context): Boolean = false

  suspend fun isGuideRequired(context: Context): Boolean

  suspend fun shouldShowGuide(context: Context): Boolean

  suspend fun isGuidePending(context: Context): Boolean

  val isGuideShowing: Boolean

  val isGuideAvailable: Boolean

  fun loadGuide(context: Context) = Unit

  fun showGuideSet(context: Context, setId: String, source: String?, triggerSource: String?, lifecycleOwner: LifecycleOwner)

  fun prepareGuide(context: Context)

  fun handleGuide(context: Context, isFromGuideStage: Boolean)

  suspend fun fetchGuideConfig(context: Context): GuideConfig?

  suspend fun requestGuideConfig(context: Context): GuideConfig?

  val guideSource: String

  fun startGuide(context: Context, lifecycleOwner: LifecycleOwner)

  override fun init(context: Context?) {
    // 默认无需初始化
  }

  /**
   * Process-wide mutable flags shared by every caller; nothing here synchronizes access to them.
   */
  companion object GuideState {
    var shownFlag = false
    var enabledFlag = false
    var stageFlag = false

    @JvmStatic
    var forcedFlag = false

    @JvmStatic
    var dismissedFlag = false
  }
}
