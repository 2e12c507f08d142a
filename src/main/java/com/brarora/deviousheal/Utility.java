/*
 * Base class for the plugin's command handlers. The constructor reads the chat prefix from the
 * plugin config and converts its '&' colour codes. Subclasses use this to register themselves as
 * command executors and to send coloured, prefixed messages.
 */
package com.brarora.deviousheal;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class Utility {

	public DeviousHeal plugin;
	private String chatPrefix;

	public Utility(DeviousHeal plugin) {
		this.plugin = plugin;
		// The prefix is read only here, so a later config reload does not change it for an
		// existing handler.
		chatPrefix = plugin.getConfig().getString("messages.prefix", "&b[DeviousHeal]");
		chatPrefix = ChatColor.translateAlternateColorCodes('&', chatPrefix);
	}

	public void registerCommand(String cmd, CommandExecutor executor) {
		plugin.getCommand(cmd).setExecutor(executor);
	}

	public void sendPermissionsError(CommandSender sender){
		sendMessage(sender, "You do not have permission to perform this command.", ChatColor.RED);
	}

	public void sendMessage(CommandSender sender, String message, ChatColor color) {
		sender.sendMessage(chatPrefix + " " + color + message);
	}

	public void sendMessage(Player player, String message, ChatColor color) {
		player.sendMessage(chatPrefix + " " + color + message);
	}

}
