/*
 * Holds one parsed ImmersiveConfig and answers queries about it. setConfig and clearConfig write
 * the same value to a plain field and to a StateFlow, so synchronous getters and flow collectors
 * agree. Screen, feedback, reward and metadata getters read null-safe chains with defaults. Role
 * lookups are memoized in a map that only those two methods empty, so every config change must go
 * through them. Answer methods parse the raw JSON answers object: array values become click
 * answers and object values become drag mappings, with exceptions reported to Tracker.
 */
package com.callaria.superclass.immersive.manager

import android.util.Log
import com.callaria.superclass.base.statistical.Tracker
import com.callaria.superclass.immersive.model.ComponentConfig
import com.callaria.superclass.immersive.model.ExtraConfig
import com.callaria.superclass.immersive.model.ImmersiveConfig
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 配置管理器：持有并对外提供解析后的 [ImmersiveConfig]。
 */
class ImmersiveConfigManager {
    private var config: ImmersiveConfig? = null
    private val configState = MutableStateFlow<ImmersiveConfig?>(null)
    val configFlow: StateFlow<ImmersiveConfig?> = configState

    fun setConfig(newConfig: ImmersiveConfig) {
        this.config = newConfig
        configState.value = newConfig
        // Emptying the role cache after swapping the config keeps role lists from the previous
        // config from being returned.
        componentsByRole.clear()
    }

    fun getConfig(): ImmersiveConfig? = config

    fun clearConfig() {
        config = null
        configState.value = null
        componentsByRole.clear()
    }

    // 配置快捷访问
    fun getScreenSize(): Pair<Int, Int> {
        // Each dimension defaults on its own, so a width of 800 with no height gives (800, 1080).
        return (config?.basic?.screenSize?.width ?: 1920) to (config?.basic?.screenSize?.height
            ?: 1080)
    }

    /**
     * A missing or null flag counts as not interactive.
     */
    fun isInteractive(): Boolean = config?.basic?.interactive == true

    fun isFeedbackEnabled(): Boolean {
        return config?.basic?.feedback?.enabled ?: false
    }

    fun isSystemFeedback(): Boolean {
        val systemFeedback = config?.basic?.feedback?.systemFeedback ?: false
        Log.d("ConfigManager","isSystemFeedback() = $systemFeedback, config=${config?.rawInfo}, basic=${config?.basic}, reward=${config?.basic?.feedback}")
        return systemFeedback
    }

    fun getRewardCount(): Int {
        return config?.basic?.reward?.count ?: 0
    }

    fun getComponents(): List<ComponentConfig> = config?.components ?: emptyList()

    // 按角色缓存的组件列表，配置变更时清空
    private val componentsByRole = mutableMapOf<String, List<ComponentConfig>>()

    fun getComponentsByRole(role: String): List<ComponentConfig> {
        // getOrPut also caches empty results, including those computed while no config is set,
        // until the next setConfig or clearConfig.
        return componentsByRole.getOrPut(role) {
            getComponents().filter { it.role == role }
        }
    }

    fun getClickComponents(): List<ComponentConfig> {
        return getComponentsByRole("click")
    }

    fun getTargetComponents(): List<ComponentConfig> {
        return getComponentsByRole("target")
    }

    fun getDraggableComponents(): List<ComponentConfig> {
        return getComponentsByRole("draggable")
    }

    fun getStaticComponents(): List<ComponentConfig> {
        return getComponentsByRole("static")
    }

    fun getSubmitComponent(): ComponentConfig? {
        // Only the first submit component in config order is used; any others are ignored.
        return getComponentsByRole("submit").firstOrNull()
    }

    fun findComponent(componentId: String): ComponentConfig? {
        return getComponents().find { it.id == componentId }
    }

    // 答案相关方法
    fun getFirstAnswers(): List<String>? {
        // 取第一组答案
        return getClickAnswers()?.values?.firstOrNull()
    }

    /**
     * Each answer key's value is read as an object mapping a target to an array of sources. "无"
     * entries are dropped, and targets left empty are omitted, but a key stays even if its mapping
     * is empty. With no answers it returns an empty map, not null. If a value is not an object,
     * the exception ends the loop and the keys collected so far are returned.
     */
    fun getDragAnswers(): Map<String, Map<String, List<String>>>? {
        val result = mutableMapOf<String, Map<String, List<String>>>()
        try {
            val answers = config?.answers
            answers?.keySet()?.forEach { index ->
                val answerObj = answers.get(index)?.asJsonObject
                val mapping = mutableMapOf<String, List<String>>()
                answerObj?.keySet()?.forEach { target ->
                    val arr: JsonArray? = answerObj.get(target)?.asJsonArray
                    val fromList = arr?.filter { it.asString != "无" }?.map { it.asString }
                    if (!fromList.isNullOrEmpty()) {
                        mapping[target] = fromList
                    }
                }
                result[index] = mapping
            }
        } catch (e: Exception) {
            Tracker.e(Throwable("getDragAnswer 异常", e)).track()
        }
        return result
    }

    fun getMaxDragCount(): Int {
        // Sums the source counts per answer key and takes the largest. For example,
        // {"1":{"a":["x","y"],"b":["z"]},"2":{"a":["x"]}} gives 3, and no answers give 0.
        return getDragAnswers()?.values?.maxOfOrNull { mapping -> mapping.values.sumOf { v -> v.count { it != "无" } } }?:0
    }

    // 点击答案：每个键对应一组答案项，没有答案时返回 null
    fun getClickAnswers(): Map<String, List<String>>? {
        val result = mutableMapOf<String, List<String>>()
        try {
            val answers = config?.answers
            answers?.keySet()?.forEach { index ->
                val element = answers.get(index)
                // Only array-valued entries count as click answers; object-valued drag entries are
                // skipped.
                if (element is JsonArray) {
                    val fromList = element.map { it.asString }
                    if (fromList.isNotEmpty()) {
                        result[index] = fromList
                    }
                }
            }
        } catch (e: Exception) {
            Tracker.e(e).track()
        }
        // Returns null rather than an empty map, so callers can use ?. chains, as getFirstAnswers
        // does.
        return if (result.isEmpty()) null else result
    }

    // 扩展配置相关方法
    fun getExtraInfo(): ExtraConfig? {
        return config?.extra
    }

    fun getDescription(): String? {
        return config?.description
    }

    fun getConfigName(): String? {
        return config?.name
    }

    fun getConfigVersion(): String? {
        return config?.version
    }

    /**
     * 获取答案列表（第一组答案）
     */
    fun getAnswerList(): List<String>? {
        return getFirstAnswers()
    }

    /**
     * 获取背景图URL
     */
    fun getBackgroundUrl(): String? {
        return config?.basic?.option?.backgroundUrl
    }

    /**
     * 获取答案项
     */
    fun getAnswerItems(): List<String>? {
        return getFirstAnswers()
    }
}
