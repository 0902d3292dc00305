// Bukkit API stand-in.
package org.bukkit.configuration.file

import java.io.File
import org.yaml.snakeyaml.Yaml

class YamlConfiguration(private val values: Map<String, Any?>) {
    fun getString(path: String) = values[path]?.toString()
    fun getBoolean(path: String, def: Boolean) = values[path] as? Boolean ?: def
    fun getStringList(path: String) = (values[path] as? List<*>).orEmpty().map { "$it" }
    fun getInt(path: String) = (values[path] as? Number)?.toInt() ?: 0
    fun contains(path: String) = path in values
    fun getConfigurationSection(path: String) = (values[path] as? Map<String, Any?>)?.let(::YamlConfiguration)
    fun getValues(deep: Boolean) = values

    companion object {
        /**
         * A missing file throws here; Bukkit returns an empty configuration.
         */
        fun loadConfiguration(file: File) = YamlConfiguration(file.reader().use { Yaml().load(it) } ?: emptyMap())
    }
}
