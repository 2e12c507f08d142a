// Stand-in for the Bukkit API: an online player. Changes to him are printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name) {
		super(name, false);
	}

	public World getWorld() {
		return new World();
	}

	public Location getLocation() {
		return new Location(getName());
	}

	/**
	 * Always 20 here; Bukkit's returns a double, changeable with setMaxHealth.
	 */
	public int getMaxHealth() {
		return 20;
	}

	public void setHealth(int health) {
		if(health < 0 || health > getMaxHealth()) {
			throw new IllegalArgumentException();
		}
		System.out.println(getName() + " health " + health);
	}

	public void setFoodLevel(int food) {
		System.out.println(getName() + " food " + food);
	}
}
