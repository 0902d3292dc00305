// Bukkit API stand-in.
package org.bukkit

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.inventory.ShapedRecipe
import org.bukkit.plugin.java.JavaPlugin

object Bukkit {
    val recipes = mutableMapOf<NamespacedKey, ShapedRecipe>()
    private val listeners = mutableListOf<Listener>()
    val pluginManager = this

    fun addRecipe(recipe: ShapedRecipe) { recipes[recipe.key] = recipe }
    fun removeRecipe(key: NamespacedKey) { recipes.remove(key) }
    fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }

    fun callEvent(event: Any) {
        for (listener in listeners) for (method in listener.javaClass.methods)
            if (method.isAnnotationPresent(EventHandler::class.java) && method.parameterTypes[0] == event.javaClass) method.invoke(listener, event)
    }
}

data class NamespacedKey(val namespace: String, val key: String) {
    constructor(plugin: JavaPlugin, key: String) : this(plugin.name.lowercase(), key)
    /**
     * Only the key is checked here; Bukkit also rejects an invalid namespace.
     */
    init { require(key.matches(Regex("[a-z0-9/._-]+"))) }
}

object ChatColor {
    fun translateAlternateColorCodes(altChar: Char, text: String) = text.replace(Regex("$altChar(?=[0-9a-fk-orA-FK-OR])"), "§")
}

enum class Material {
    AIR, STICK, DIAMOND, DIAMOND_SWORD, EMERALD, EMERALD_BLOCK;

    companion object {
        /**
         * Bukkit also strips a minecraft: prefix first.
         */
        fun matchMaterial(name: String) = entries.find { it.name == name.uppercase() }
    }
}
