/*
 * Bukkit plugin entry point that keeps its running instance in a static field, then creates the
 * arena, menu and message configs, runs the arena and menu loaders, and registers the event
 * listeners and the flagattack command executor. On disable it ends every game before the plugin
 * stops.
 */
package ua.solbefen.flagattack;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ua.solbefen.flagattack.arena.ArenaProcess;
import ua.solbefen.flagattack.command.Commands;
import ua.solbefen.flagattack.config.ArenaConfig;
import ua.solbefen.flagattack.config.MenuConfig;
import ua.solbefen.flagattack.config.MessageConfig;
import ua.solbefen.flagattack.events.Events;
import ua.solbefen.flagattack.loaders.ArenaLoader;
import ua.solbefen.flagattack.loaders.MenuLoader;
import ua.solbefen.flagattack.menu.Menu;

public class FlagAttack extends JavaPlugin
{
	private static FlagAttack plugin;

	public static FlagAttack getPlugin()
	{
		return plugin;
	}
	@Override
	public void onEnable() {
		super.onEnable();
		// Assigned before anything else runs, so getPlugin already returns this instance to the
		// config and loader code called below; until then it returns null.
		plugin = this;
		ArenaConfig.create();
		MenuConfig.create();
		MessageConfig.createConfig();
		new ArenaLoader();
		new MenuLoader();
		Bukkit.getServer().getPluginManager().registerEvents(new Events(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Menu(), this);
		getCommand("flagattack").setExecutor(new Commands());
	}

	@Override
	public void onDisable()
	{
		// Runs before super.onDisable so that players still in a waiting list are sent back to the
		// lobby and their teams and inventories are cleared while the plugin is live.
		ArenaProcess.endAllGame();
		super.onDisable();
	}
}
