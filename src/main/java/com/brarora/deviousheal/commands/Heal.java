/*
 * Handles the heal command: with no arguments the sender heals themselves, and with one argument
 * the sender either reloads the config or fully heals a named online player. With two arguments
 * the named player is healed to a given amount. Each branch checks permission before it acts. Each
 * branch reads its effect, feed and notify flags from the live config on every call, so a reload
 * takes effect on the next use. Denials play an ender-signal effect and unknown names play a
 * potion-break effect at the sender.
 */
package com.brarora.deviousheal.commands;

import com.brarora.deviousheal.DeviousHeal;
import com.brarora.deviousheal.Utility;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal extends Utility implements CommandExecutor {

	public Heal(DeviousHeal plugin) {
		super(plugin);
		// Registering in the constructor means that creating this object is enough to route the
		// command here.
		super.registerCommand("heal", this);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {

		// heal self
		if(args.length == 0){
			// Only a player has health to restore, so the console must name a target.
			if(!(sender instanceof Player)) {
				super.sendMessage(sender, "You must supply the player.", ChatColor.RED);
				return true;
			}
			if(!sender.hasPermission("deviousheal.heal.self") && sender instanceof Player) {
				Player p = (Player) sender;
				super.sendPermissionsError(p);
				if(super.plugin.getConfig().getBoolean("settings.playEffects", true)) {
					p.getWorld().playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 10);
				}
				return true;
			}
			// Past this point the sender is known to be a permitted Player, so the cast holds.
			Player p = (Player) sender;

			p.setHealth(p.getMaxHealth());
			if(super.plugin.getConfig().getBoolean("settings.playEffects", true)) {
				p.getWorld().playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
			}
			if(super.plugin.getConfig().getBoolean("settings.feed", false) == true) {
				// 20 is the full food bar, so feeding tops hunger off completely.
				p.setFoodLevel(20);
			}
			if(super.plugin.getConfig().getBoolean("messages.notifyOnHeal", true) == true) {
				super.sendMessage(sender, "You have been healed.", ChatColor.GREEN);
			}
			return true;
		}

		// heal others
		if(args.length == 1){

			// "reload" as the single argument always means reloading the config, so it is never
			// looked up as a player name.
			if(args[0].equalsIgnoreCase("reload")) {

				// reload config
				if(!sender.hasPermission("deviousheal.reload")) {
					super.sendPermissionsError(sender);
					return true;
				}
				// Only config values read on each command pick up the reload. The prefix held by
				// this handler keeps its old value.
				super.plugin.reloadConfig();
				super.sendMessage(sender, "Config has been reloaded.", ChatColor.GREEN);
				super.sendMessage(sender, "Changes to built-in server will not take place until restart.", ChatColor.GREEN);
				return true;

			} else {

				// insufficient permissions
				if(!sender.hasPermission("deviousheal.heal.other")) {
					if(super.plugin.getConfig().getBoolean("settings.playEffects", true)) {
						if(sender instanceof Player) {
							Player p = (Player) sender;
							p.getWorld().playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 10);
						}
					}
					super.sendPermissionsError(sender);
					return true;
				}

				// Returns null when no online player matches, which the next check handles.
				Player target = Bukkit.getPlayer(args[0]);

				// player does not exist
				if(target == null) {
					if(super.plugin.getConfig().getBoolean("settings.playEffects", true)) {
						if(sender instanceof Player) {
							Player p = (Player) sender;
							p.getWorld().playEffect(p.getLocation(), Effect.POTION_BREAK, 10);
						}
					}
					super.sendMessage(sender, "Could not locate the player.", ChatColor.YELLOW);
					return true;
				}

				// set health
				target.setHealth(target.getMaxHealth());
				if(super.plugin.getConfig().getBoolean("settings.playEffects", true)) {
					target.getWorld().playEffect(target.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				}
				if(super.plugin.getConfig().getBoolean("settings.feed", false) == true) {
					target.setFoodLevel(20);
				}
				if(super.plugin.getConfig().getBoolean("messages.notifyOnHeal", true) == true) {
					super.sendMessage(target, "You have been healed.", ChatColor.GREEN);
				}
				// A sender who names themselves already got the heal notice, so the extra
				// confirmation is skipped when the names match.
				if(!target.getName().equals(sender.getName())) {
					super.sendMessage(sender, target.getName() + " was healed.", ChatColor.GREEN);
				}
				return true;

			}

		}

		// heal others with values
		if(args.length == 2) {

			// insufficient permissions
			if(!sender.hasPermission("deviousheal.heal.other")) {
				if(super.plugin.getConfig().getBoolean("settings.playEffects", true)) {
					if(sender instanceof Player) {
						Player p = (Player) sender;
						p.getWorld().playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 10);
					}
				}
				super.sendPermissionsError(sender);
				return true;
			}

			Player target = Bukkit.getPlayer(args[0]);

			// player does not exist
			if(target == null) {
				if(super.plugin.getConfig().getBoolean("settings.playEffects", true)) {
					if(sender instanceof Player) {
						Player p = (Player) sender;
						p.getWorld().playEffect(p.getLocation(), Effect.POTION_BREAK, 10);
					}
				}
				super.sendMessage(sender, "Could not locate the player.", ChatColor.YELLOW);
				return true;
			}

			// Starts at max health, so input that fails to parse falls through to a full heal
			// after the warning.
			int health = target.getMaxHealth();
			try {
				health = Integer.parseInt(args[1]);
			} catch(NumberFormatException e) {
				super.sendMessage(sender,  "Couldn't parse " + args[1] + ". Healing to full health instead", ChatColor.YELLOW);
			}
			// Clamps the requested value into the range 0 to max health. With a max of 20, "35"
			// gives 20, "-5" gives 0 and "12" gives 12.
			target.setHealth(Math.max(0, Math.min(health, target.getMaxHealth())));
			if(super.plugin.getConfig().getBoolean("settings.playEffects", true)) {
				target.getWorld().playEffect(target.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
			}
			if(super.plugin.getConfig().getBoolean("settings.feed", false) == true) {
				target.setFoodLevel(20);
			}
			if(super.plugin.getConfig().getBoolean("messages.notifyOnHeal", true) == true) {
				super.sendMessage(target, "You have been healed.", ChatColor.GREEN);
			}
			if(!target.getName().equals(sender.getName())) {
				super.sendMessage(sender, target.getName() + " was healed.", ChatColor.GREEN);
			}
			return true;

		}

		// Three or more arguments fall through to here. Returning false lets Bukkit show the
		// command's usage text.
		return false;
	}

}
