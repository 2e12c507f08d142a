package com.brarora.deviousheal;

import com.brarora.deviousheal.commands.Heal;

import org.bukkit.plugin.java.JavaPlugin;

public class DeviousHeal extends JavaPlugin {

	@Override
	public void onEnable() {
		super.saveDefaultConfig();
		// Heal registers itself as the "heal" executor.
		new Heal(this);
	}

}
