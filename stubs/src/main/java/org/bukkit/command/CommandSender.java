// Stand-in for the Bukkit API: the console or a player. Its messages are printed.
package org.bukkit.command;

public class CommandSender {

	private final String name;
	public boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	// The plug-in's permissions are an op's alone.
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
