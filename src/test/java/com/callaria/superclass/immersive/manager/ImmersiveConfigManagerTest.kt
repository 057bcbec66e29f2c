/*
 * Checks that ImmersiveConfigManager exposes a parsed ImmersiveConfig through typed getters:
 * screen size, flags, reward count, background, components grouped by role, and answers for click
 * and drag pages. The second test sets a drag config after a click config, showing that the role
 * lists are rebuilt for each config and that 无 entries are removed from drag answers.
 */
package com.callaria.superclass.immersive.manager

import com.callaria.superclass.immersive.model.ImmersiveConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImmersiveConfigManagerTest {
    /**
     * A click page with two click components, one submit component, and answer key 1 listing c2.
     * The first test also checks that this exact text is kept as rawInfo.
     */
    private val clickPage = """
        {"name":"fruits","version":"2","basic":{"screenSize":{"width":1280},"interactive":true,
         "feedback":{"enabled":true,"systemFeedback":true},"reward":{"count":3},
         "option":{"type":"image","count":2,"backgroundUrl":"https://cdn.example/bg.png"}},
         "components":[{"id":"c1","role":"click","text":"apple","states":{"normal":{"image":"a.png"}}},
                       {"id":"c2","role":"click","text":"pear","states":{}},
                       {"id":"s1","role":"submit","states":{}}],
         "answers":{"1":["c2"]}}
    """.trimIndent()

    /**
     * Drag answers map each key to target ids, each with a list of draggable ids, some of which
     * hold 无.
     */
    private val dragPage = """
        {"components":[{"id":"d1","role":"draggable","states":{}},{"id":"t1","role":"target","states":{}}],
         "answers":{"1":{"t1":["d1","无"],"t2":["无"]},"2":{"t1":["d1","d2"]}}}
    """.trimIndent()

    @Test
    fun readsTheConfigIntoItsModels() {
        val manager = ImmersiveConfigManager()
        manager.setConfig(ImmersiveConfig.fromJson(clickPage))

        // Only the width is in the config, so the height of 1080 comes from the manager.
        assertEquals(1280 to 1080, manager.getScreenSize())
        assertEquals(true, manager.isInteractive())
        assertEquals(true, manager.isSystemFeedback())
        assertEquals(3, manager.getRewardCount())
        assertEquals("https://cdn.example/bg.png", manager.getBackgroundUrl())
        assertEquals(listOf("c1", "c2"), manager.getClickComponents().map { it.id })
        assertEquals("s1", manager.getSubmitComponent()?.id)
        assertEquals("pear", manager.findComponent("c2")?.text)
        assertEquals("a.png", manager.findComponent("c1")?.states?.get("normal")?.asJsonObject?.get("image")?.asString)
        assertEquals(listOf("c2"), manager.getFirstAnswers())
        assertEquals(clickPage, manager.getConfig()?.rawInfo)
    }

    @Test
    fun newConfigReplacesCachedRolesAndDragAnswersDropTheNoneEntry() {
        val manager = ImmersiveConfigManager()
        manager.setConfig(ImmersiveConfig.fromJson(clickPage))
        assertEquals(2, manager.getClickComponents().size)

        manager.setConfig(ImmersiveConfig.fromJson(dragPage))
        assertEquals(emptyList<Any>(), manager.getClickComponents())
        assertEquals(listOf("d1"), manager.getDraggableComponents().map { it.id })
        // In key 1, 无 is removed from the t1 list, and t2, whose list held only 无, disappears
        // entirely. Key 2 keeps both of its ids.
        assertEquals(
            mapOf("1" to mapOf("t1" to listOf("d1")), "2" to mapOf("t1" to listOf("d1", "d2"))),
            manager.getDragAnswers()
        )
        assertEquals(2, manager.getMaxDragCount())
        // A drag config gives null for click answers, not an empty map.
        assertNull(manager.getClickAnswers())
    }
}
