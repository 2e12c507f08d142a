// Stand-in for the Bukkit API: a world that prints the effects played in it.
package org.bukkit;

public class World {

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println(effect + " at " + location);
	}
}
