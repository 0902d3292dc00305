/*
 * Builds custom items from the .yml files in the plugin's items folder and keeps them in memory by
 * ID. loadItems reads each file and skips it when ID, Name or Material is missing or the material
 * is unknown. It builds the ItemStack with its name, lore, persistent tags, enchants and flags,
 * registers a shaped recipe for it and stores it. Because loadItems clears the map first, calling
 * it again reloads every item.
 */
package org.norsarix.nodiaitemutilities.blocks

import java.io.File
import org.bukkit.Bukkit
import org.bukkit.ChatColor
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.enchantments.Enchantment
import org.bukkit.inventory.ItemFlag
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.ShapedRecipe
import org.bukkit.persistence.PersistentDataType
import org.bukkit.plugin.java.JavaPlugin

class NodiaItemStack(private val plugin: JavaPlugin) {

    /**
     * Keyed by each file's ID value, so when two files share an ID, whichever file is read later
     * replaces the earlier entry.
     */
    private val items = mutableMapOf<String, ItemStack>()

    fun loadItems() {
        items.clear()

        val itemsFolder = File(plugin.dataFolder, "items")
        if (!itemsFolder.exists()) {
            itemsFolder.mkdirs()
        }

        // Only the lowercase .yml extension matches, and a null result from listFiles (an
        // unreadable folder) loads nothing.
        itemsFolder.listFiles { file -> file.extension == "yml" }?.forEach { file ->
            val config = YamlConfiguration.loadConfiguration(file)
            val id = config.getString("ID") ?: return@forEach
            val name = config.getString("Name") ?: return@forEach
            val materialName = config.getString("Material") ?: return@forEach
            val material = Material.matchMaterial(materialName) ?: return@forEach
            val placeableBlock = config.getBoolean("Placeable-Block", true)
            val lore = config.getStringList("Lore")
            val recipe = config.getStringList("Crafting-Recipe")
            val vanillaRecipe = config.getBoolean("Vanilla-Recipe", true)
            val enchantEffect = config.getBoolean("Enchant-Effect", false)
            val enchants = config.getConfigurationSection("Enchants")?.getValues(false) ?: emptyMap()
            val unbreakable = config.getBoolean("Unbreakable", false)
            val showEnchants = config.getBoolean("Show-Enchants", true)
            // getInt would return 0 for an absent key, so contains tells "no model data" apart
            // from an explicit value.
            val customModelData = if (config.contains("CustomModelData")) config.getInt("CustomModelData") else null

            val itemStack = ItemStack(material)
            val meta = itemStack.itemMeta
            meta?.setDisplayName(ChatColor.translateAlternateColorCodes('&', name))
            meta?.lore = lore.map { ChatColor.translateAlternateColorCodes('&', it) }
            meta?.persistentDataContainer?.set(
                NamespacedKey(plugin, "custom_item"),
                PersistentDataType.STRING,
                id
            )
            // BlockPlaceListener reads this byte back and blocks placement only when it is 0.
            meta?.persistentDataContainer?.set(
                NamespacedKey(plugin, "placeable_block"),
                PersistentDataType.BYTE,
                (if (placeableBlock) 1 else 0).toByte()
            )

            // Add unbreakable property
            if (unbreakable) {
                meta?.isUnbreakable = true
            }

            // Add enchantments
            for ((enchantName, level) in enchants) {
                val enchantment = Enchantment.getByName(enchantName)
                // Unknown enchantment names are skipped, as are levels that YAML did not parse as
                // Int, such as quoted strings; passing true allows levels above the normal
                // maximum.
                if (enchantment != null && level is Int) {
                    meta?.addEnchant(enchantment, level, true)
                }
            }

            // Hide enchantments if showEnchants is false
            if (!showEnchants) {
                meta?.addItemFlags(ItemFlag.HIDE_ENCHANTS)
                meta?.addItemFlags(ItemFlag.HIDE_UNBREAKABLE)
            }

            // Add enchantment effect if enabled
            if (enchantEffect) {
                meta?.addEnchant(Enchantment.LUCK, 1, true)
                if (!showEnchants) {
                    meta?.addItemFlags(ItemFlag.HIDE_ENCHANTS)
                }
            }

            // Apply custom model data if present
            if (customModelData != null) {
                meta?.setCustomModelData(customModelData)
            }

            itemStack.itemMeta = meta

            // Register the item with optional vanilla crafting recipe
            registerItem(id, itemStack, recipe, vanillaRecipe)

            items[id] = itemStack // Store the item in the map with its ID as the key
        }
    }

    fun getItemById(id: String): ItemStack? {
        // Returns a clone, so changes a caller makes to the item don't reach the stored one.
        return items[id]?.clone()
    }

    private fun registerItem(id: String, itemStack: ItemStack, recipe: List<String>, vanillaRecipe: Boolean) {
        // Recipe keys allow only lowercase letters, digits and / . _ -, so any other character
        // becomes an underscore; e.g. "Ruby Sword" gives ruby_sword. The old recipe under this key
        // is removed first so that a reload can replace it.
        val key = NamespacedKey(plugin, id.lowercase().replace(Regex("[^a-z0-9/._-]"), "_"))

        // Remove existing recipe if it exists
        Bukkit.removeRecipe(key)

        val shapedRecipe = ShapedRecipe(key, itemStack)
        // Crafting-Recipe holds up to nine material names in row-major order for the 3x3 grid;
        // missing or unknown entries become AIR, meaning an empty slot, and entries past the ninth
        // are ignored.
        val ingredients = List(9) { Material.matchMaterial(recipe.getOrElse(it) { "" }) ?: Material.AIR }
        // Each filled slot gets its position letter from A to I, and empty slots become spaces;
        // e.g. IRON_INGOT, "", IRON_INGOT gives "A C" followed by six spaces.
        val shape = "ABCDEFGHI".mapIndexed { i, c -> if (ingredients[i] == Material.AIR) ' ' else c }.joinToString("")
        // The shape is split into three rows of three, e.g. "A C", "   ", "   ".
        shapedRecipe.shape(*shape.chunked(3).toTypedArray())
        shape.forEachIndexed { i, c -> if (c != ' ') shapedRecipe.setIngredient(c, ingredients[i]) }

        // Only register the recipe if 'Vanilla-Recipe' is true
        if (vanillaRecipe && shape.isNotBlank()) {
            // An all-space shape has no ingredients, so nothing is added even when Vanilla-Recipe
            // is true.
            Bukkit.addRecipe(shapedRecipe)
        }
    }


}
