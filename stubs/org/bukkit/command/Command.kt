// Bukkit API stand-in.
package org.bukkit.command

interface CommandSender {
    fun sendMessage(message: String)
}

interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean
}

class Command {
    private var executor: CommandExecutor? = null

    fun setExecutor(executor: CommandExecutor?) { this.executor = executor }
    /**
     * No executor: false here; Bukkit's PluginCommand calls its plugin.
     */
    fun execute(sender: CommandSender, label: String, args: Array<out String>) = executor?.onCommand(sender, this, label, args) ?: false
}
