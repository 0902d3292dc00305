// Bukkit API stand-in.
package org.bukkit.event.block

import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

class BlockPlaceEvent(val player: Player, val itemInHand: ItemStack, var isCancelled: Boolean = false)
