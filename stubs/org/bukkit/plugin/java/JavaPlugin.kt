// Bukkit API stand-in.
package org.bukkit.plugin.java

import java.io.File
import org.bukkit.Bukkit
import org.bukkit.command.Command

abstract class JavaPlugin {
    lateinit var name: String
    lateinit var dataFolder: File
    val server = Bukkit
    val commands = mutableMapOf<String, Command>()

    open fun onEnable() {}
    open fun onDisable() {}
    fun getCommand(name: String) = commands[name]

    fun saveResource(path: String, replace: Boolean) {
        val file = File(dataFolder, path)
        // An existing file is skipped silently here; Bukkit logs a warning.
        if (replace || !file.exists()) {
            file.parentFile.mkdirs()
            file.writeBytes(javaClass.getResource("/$path")!!.readBytes())
        }
    }
}
