/*
 * Calls loadItems on the shared NodiaItemStack for any sender, ignoring arguments, then confirms
 * with a message and returns true so the command counts as handled.
 */
package org.norsarix.nodiaitemutilities.commands

import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.plugin.java.JavaPlugin
import org.norsarix.nodiaitemutilities.blocks.NodiaItemStack

class ReloadCommand(private val plugin: JavaPlugin, private val nodiaItemStack: NodiaItemStack) : CommandExecutor {

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        nodiaItemStack.loadItems()
        sender.sendMessage("Items reloaded.")
        return true
    }
}
