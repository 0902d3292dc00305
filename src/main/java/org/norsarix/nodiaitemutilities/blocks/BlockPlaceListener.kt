/*
 * Cancels a block placement and messages the player when the held item's placeable_block byte is
 * 0, which NodiaItemStack writes for items configured as not placeable; items without the tag
 * place normally.
 */
package org.norsarix.nodiaitemutilities.blocks

import org.bukkit.NamespacedKey
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.block.BlockPlaceEvent
import org.bukkit.persistence.PersistentDataType
import org.bukkit.plugin.java.JavaPlugin

class BlockPlaceListener(private val plugin: JavaPlugin) : Listener {

    @EventHandler
    fun onBlockPlace(event: BlockPlaceEvent) {
        val item = event.itemInHand
        val placeableKey = NamespacedKey(plugin, "placeable_block")
        val placeable = item.itemMeta?.persistentDataContainer?.get(placeableKey, PersistentDataType.BYTE)

        if (placeable != null && placeable == 0.toByte()) {
            event.isCancelled = true
            event.player.sendMessage("This block cannot be placed.")
        }
    }
}
