// Bukkit API stand-in.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.enchantments.Enchantment
import org.bukkit.persistence.PersistentDataContainer

/**
 * itemMeta is the live object here; Bukkit's getItemMeta returns a copy.
 */
data class ItemStack(val type: Material, var itemMeta: ItemMeta? = ItemMeta().takeIf { type != Material.AIR }) {
    fun clone() = copy(itemMeta = itemMeta?.run { copy(persistentDataContainer = persistentDataContainer.copy()) })
}

data class ItemMeta(
    private var displayName: String? = null,
    var lore: List<String>? = null,
    var isUnbreakable: Boolean = false,
    private var enchants: Map<Enchantment, Int> = emptyMap(),
    private var itemFlags: Set<ItemFlag> = emptySet(),
    private var customModelData: Int? = null,
    val persistentDataContainer: PersistentDataContainer = PersistentDataContainer(),
) {
    fun setDisplayName(name: String?) { displayName = name }
    /**
     * The flag is ignored here; Bukkit rejects over-max levels when it is false.
     */
    fun addEnchant(enchantment: Enchantment, level: Int, ignoreLevelRestriction: Boolean) { enchants += enchantment to level }
    fun addItemFlags(vararg flags: ItemFlag) { itemFlags += flags }
    fun setCustomModelData(data: Int?) { customModelData = data }
}

enum class ItemFlag { HIDE_ENCHANTS, HIDE_UNBREAKABLE }

class ShapedRecipe(val key: NamespacedKey, val result: ItemStack) {
    var shape = listOf<String>()
    val ingredients = mutableMapOf<Char, Material>()

    fun shape(vararg shape: String) { this.shape = shape.toList() }
    fun setIngredient(key: Char, ingredient: Material) { require(ingredient != Material.AIR); ingredients[key] = ingredient }
}

class CraftingInventory(val matrix: Array<ItemStack?>, var result: ItemStack?)

class PlayerInventory(val items: MutableList<ItemStack> = mutableListOf()) {
    fun addItem(vararg items: ItemStack) { this.items += items }
}
