// Stand-in Minecraft server.
package org.bukkit

import java.io.File
import org.bukkit.command.Command
import org.bukkit.entity.Player
import org.bukkit.event.block.BlockPlaceEvent
import org.bukkit.event.inventory.PrepareItemCraftEvent
import org.bukkit.inventory.*
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

fun loadPlugin(plugins: File = File("plugins")): JavaPlugin {
    val description = Yaml().load<Map<String, Any>>(JavaPlugin::class.java.getResourceAsStream("/plugin.yml"))
    val plugin = Class.forName("${description["main"]}").getConstructor().newInstance() as JavaPlugin
    plugin.name = "${description["name"]}"
    plugin.dataFolder = File(plugins, plugin.name)
    (description["commands"] as Map<String, *>).keys.forEach { plugin.commands[it] = Command() }
    plugin.onEnable()
    return plugin
}

fun craft(grid: List<ItemStack?>): ItemStack? {
    // Unlike a Bukkit server, a shape matches only when its rows fill all nine slots in place.
    val recipe = Bukkit.recipes.values.find { r -> r.shape.joinToString("").map { r.ingredients[it] ?: Material.AIR } == grid.map { it?.type ?: Material.AIR } }
    return CraftingInventory(grid.toTypedArray(), recipe?.result?.clone()).also { Bukkit.pluginManager.callEvent(PrepareItemCraftEvent(it)) }.result
}

fun main() {
    val plugin = loadPlugin()
    val player = Player()
    for (line in generateSequence(::readLine)) {
        val words = line.split(" ")
        val hand = player.inventory.items.lastOrNull()
        val command = plugin.getCommand(words[0].drop(1))
        when {
            line.startsWith("/") && command != null -> command.execute(player, words[0].drop(1), words.drop(1).toTypedArray())
            line == "inventory" -> player.inventory.items.forEach(::println)
            line == "place" && hand != null -> BlockPlaceEvent(player, hand).let {
                Bukkit.pluginManager.callEvent(it)
                println(if (it.isCancelled) "Not placed." else "Placed.")
            }
            words[0] == "craft" && words.size == 10 ->
                println(craft(words.drop(1).map { if (it == "hand") hand else Material.matchMaterial(it)?.let(::ItemStack) }) ?: "No result.")
            else -> println("Can't do: $line")
        }
    }
}
