/*
 * Stops tagged custom items from being used as crafting ingredients by clearing the result
 * whenever any grid slot carries this plugin's tag.
 */
package org.norsarix.nodiaitemutilities.listeners

import org.bukkit.NamespacedKey
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.inventory.PrepareItemCraftEvent
import org.bukkit.persistence.PersistentDataType
import org.bukkit.plugin.java.JavaPlugin

class CraftingListener(private val plugin: JavaPlugin) : Listener {

    @EventHandler
    fun onPrepareItemCraft(event: PrepareItemCraftEvent) {
        val key = NamespacedKey(plugin, "custom_item")

        for (item in event.inventory.matrix) {
            if (item != null) {
                // Only a STRING value under this key counts, and missing meta reads as untagged.
                val hasTag = item.itemMeta?.persistentDataContainer?.has(key, PersistentDataType.STRING) == true
                if (hasTag) {
                    event.inventory.result = null
                    // One tagged slot is enough, so the remaining slots are skipped.
                    return
                }
            }
        }
    }

}
