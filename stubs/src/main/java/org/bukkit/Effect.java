// Stand-in for the Bukkit API: the effects that DeviousHeal plays.
package org.bukkit;

public enum Effect {
	ENDER_SIGNAL, POTION_BREAK, MOBSPAWNER_FLAMES
}
