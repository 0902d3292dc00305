/*
 * Runs the plugin against the stub server. The companion loads it once into a wiped target/plugins
 * folder and seeds items/ with copies of the saved templates, plus two files: one names an unknown
 * material and one has an ID with a space and capitals. JUnit builds a new instance per test, so
 * each test gets a fresh recording player and starts with an nreload, whose reply opens told.
 * Recipes and listeners sit in the global Bukkit object and persist across tests.
 */
package org.norsarix.nodiaitemutilities

import java.io.File
import org.bukkit.*
import org.bukkit.enchantments.Enchantment.*
import org.bukkit.entity.Player
import org.bukkit.event.block.BlockPlaceEvent
import org.bukkit.inventory.*
import org.bukkit.persistence.PersistentDataContainer
import org.junit.Assert.*
import org.junit.Test

class NodiaItemUtilitiesTest {
    companion object {
        val plugin = File("target/plugins").let { it.deleteRecursively(); loadPlugin(it) }.apply {
            dataFolder.listFiles(File::isFile)!!.forEach { it.copyTo(File(dataFolder, "items/${it.name}")) }
            File(dataFolder, "items/bad.yml").writeText("ID: bad\nName: Bad\nMaterial: RUBY")
            File(dataFolder, "items/gem.yml").writeText("ID: Red Gem\nName: Gem\nMaterial: EMERALD")
        }
    }

    val told = mutableListOf<String>()
    val player = object : Player() {
        override fun sendMessage(message: String) { told += message }
    }

    /**
     * The first word names the command and is also passed as the label; nb alone gives an empty
     * args array.
     */
    fun command(line: String) = line.split(" ").let { plugin.getCommand(it[0])!!.execute(player, it[0], it.drop(1).toTypedArray()) }

    /**
     * Row-major 3x3 grid: the block twice down the middle column over a stick.
     */
    fun swordGrid(block: ItemStack) = listOf(null, block, null, null, block, null, null, ItemStack(Material.STICK), null)

    init { command("nreload") }

    @Test
    fun enableSavesTemplatesAndSetsExecutors() {
        assertEquals(setOf("custom_block_template.yml", "custom_item_template.yml", "items"), plugin.dataFolder.list()!!.toSet())
        // execute returns false when no executor is set, so true proves both were registered.
        assertTrue(command("nb") && command("nreload"))
    }

    @Test
    fun reloadLoadsItemsAndRecipes() {
        val tags = mapOf(NamespacedKey(plugin, "custom_item") to "ruby_sword", NamespacedKey(plugin, "placeable_block") to 0.toByte())
        val meta = ItemMeta("§cRuby Sword", listOf("§7Sharp"), true, mapOf(DAMAGE_ALL to 5, LUCK to 1),
            setOf(ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_UNBREAKABLE), 1001, PersistentDataContainer(tags))
        assertEquals(meta, craft(swordGrid(ItemStack(Material.EMERALD_BLOCK)))!!.itemMeta)
        assertNull(craft(List(9) { null }))
    }

    @Test
    fun nbGivesCopiesOrAnswers() {
        listOf("nb", "nb bad", "nb ruby_sword", "nb ruby_sword").forEach(::command)
        assertEquals(listOf("Items reloaded.", "Usage: /nb <id>", "No item with ID bad."), told)
        // Only the two successful nb calls add items; they must be equal but distinct objects.
        val (first, second) = player.inventory.items
        assertEquals(listOf(first, first), player.inventory.items)
        assertNotSame(first, second)
    }

    @Test
    fun onlyPlaceableBlocksArePlaced() {
        listOf("nb ruby_sword", "nb ruby_block").forEach(::command)
        val (sword, block) = player.inventory.items.map { BlockPlaceEvent(player, it).also(Bukkit.pluginManager::callEvent) }
        assertTrue(sword.isCancelled && !block.isCancelled)
        assertEquals("This block cannot be placed.", told.last())
    }

    @Test
    fun customItemsAreKeptOutOfCrafting() {
        command("nb ruby_block")
        assertNull(craft(swordGrid(player.inventory.items[0])))
    }
}
