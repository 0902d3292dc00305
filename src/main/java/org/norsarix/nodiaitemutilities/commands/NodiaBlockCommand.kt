/*
 * Gives the sending player the item found under the first argument, or answers with a message when
 * the sender is not a player, no argument is given, or no item matches.
 */
package org.norsarix.nodiaitemutilities.commands

import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin
import org.norsarix.nodiaitemutilities.blocks.NodiaItemStack

class NodiaBlockCommand(private val plugin: JavaPlugin, private val nodiaItemStack: NodiaItemStack) : CommandExecutor {

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        // Looked up before the checks; stays null when args is empty.
        val item = args.firstOrNull()?.let(nodiaItemStack::getItemById)
        when {
            sender !is Player -> sender.sendMessage("Only players can use this command.")
            args.isEmpty() -> sender.sendMessage("Usage: /nb <id>")
            item == null -> sender.sendMessage("No item with ID ${args[0]}.")
            else -> sender.inventory.addItem(item)
        }
        return true
    }
}
