// Stand-in for the Bukkit API and a Minecraft server: main loads the plug-in and runs typed
// commands (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	// Online players by lower-case name; a player is online from his first line.
	private static final Map<String, Player> players = new HashMap<>();

	/**
	 * Only an exact name, ignoring case, is found here; Bukkit's getPlayer also accepts the start
	 * of an online player's name.
	 */
	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	private static Player online(String name) {
		return players.computeIfAbsent(name.toLowerCase(), n -> new Player(name));
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		System.out.println("Enabled " + description.get("name"));
		CommandSender console = new CommandSender("CONSOLE", true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = console;
			if(words.length > 1 && words[1].startsWith("/")) {
				sender = online(words[0]);
				words = Arrays.copyOfRange(words, 1, words.length);
				words[0] = words[0].substring(1);
			} else if(words.length == 2 && words[0].equals("op")) {
				online(words[1]).op = true;
				System.out.println(words[1] + " is now an op");
				continue;
			}
			Command command = plugin.getCommand(words[0]);
			if(command == null) {
				System.out.println("Unknown command: " + words[0]);
			} else {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
