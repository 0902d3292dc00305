// Bukkit API stand-in.
package org.bukkit.event.inventory

import org.bukkit.inventory.CraftingInventory

class PrepareItemCraftEvent(val inventory: CraftingInventory)
