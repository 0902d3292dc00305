/*
 * Plugin entry point. On enable it copies two template files into the data folder, builds one
 * NodiaItemStack and loads its items, then passes that same instance to both commands. It then
 * registers the block-placement and crafting listeners.
 */
package org.norsarix.nodiaitemutilities

import org.bukkit.plugin.java.JavaPlugin
import org.norsarix.nodiaitemutilities.blocks.BlockPlaceListener
import org.norsarix.nodiaitemutilities.blocks.NodiaItemStack
import org.norsarix.nodiaitemutilities.commands.NodiaBlockCommand
import org.norsarix.nodiaitemutilities.commands.ReloadCommand
import org.norsarix.nodiaitemutilities.listeners.CraftingListener

class NodiaItemUtilities : JavaPlugin() {

    override fun onEnable() {
        // 템플릿 파일을 플러그인 데이터 폴더에 저장 (이미 있으면 덮어쓰지 않음)
        saveResource("custom_block_template.yml", false)
        saveResource("custom_item_template.yml", false)

        val nodiaItemStack = NodiaItemStack(this)
        nodiaItemStack.loadItems()

        // 명령어와 리스너 등록
        getCommand("nb")?.setExecutor(NodiaBlockCommand(this, nodiaItemStack))
        getCommand("nreload")?.setExecutor(ReloadCommand(this, nodiaItemStack))

        server.pluginManager.registerEvents(BlockPlaceListener(this), this)
        server.pluginManager.registerEvents(CraftingListener(this), this)
    }

    override fun onDisable() {}
}
