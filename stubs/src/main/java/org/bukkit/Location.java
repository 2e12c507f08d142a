// Stand-in for the Bukkit API: a place, known only by whose it is.
package org.bukkit;

public class Location {

	private final String owner;

	public Location(String owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		return owner;
	}
}
