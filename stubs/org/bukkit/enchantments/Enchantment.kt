// Bukkit API stand-in.
package org.bukkit.enchantments

enum class Enchantment {
    LUCK, DAMAGE_ALL;

    companion object {
        fun getByName(name: String) = entries.find { it.name == name }
    }
}
