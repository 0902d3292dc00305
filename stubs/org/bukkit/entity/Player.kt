// Bukkit API stand-in.
package org.bukkit.entity

import org.bukkit.command.CommandSender
import org.bukkit.inventory.PlayerInventory

open class Player : CommandSender {
    val inventory = PlayerInventory()

    override fun sendMessage(message: String) = println(message)
}
