// Bukkit API stand-in.
package org.bukkit.persistence

import org.bukkit.NamespacedKey

enum class PersistentDataType(val type: Class<*>) { BYTE(Byte::class.javaObjectType), STRING(String::class.java) }

data class PersistentDataContainer(private var values: Map<NamespacedKey, Any> = emptyMap()) {
    fun set(key: NamespacedKey, type: PersistentDataType, value: Any) { values += key to value }
    /**
     * Other types give null here; Bukkit's get throws.
     */
    fun get(key: NamespacedKey, type: PersistentDataType) = values[key]?.takeIf(type.type::isInstance)
    fun has(key: NamespacedKey, type: PersistentDataType) = get(key, type) != null
}
