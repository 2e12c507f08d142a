/*
 * Each test starts the main of org.bukkit.Bukkit in a separate JVM on this test's class path, with
 * the test's temporary folder as working directory, so a test begins with no plugins/DeviousHeal
 * folder. run sends console and player lines to that process on standard input and returns all it
 * printed. The tests compare that text with the exact lines expected for health, food, effects and
 * chat messages, which said builds with their colour codes.
 */
package com.brarora.deviousheal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Types lines into the stand-in server, which loads DeviousHeal from plugin.yml.
 */
public class HealTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Once the plug-in has started, writes config.yml when given, then the lines; returns what they printed.
	private String run(String config, String... lines) throws Exception {
		// redirectErrorStream merges error output into the text read below, so a stack trace from
		// the server lands in the result and breaks the equality checks.
		Process server = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "org.bukkit.Bukkit").directory(folder.getRoot()).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
		// Reading this line first waits until onEnable has run, so the default config.yml already
		// exists and the write below replaces it.
		assertEquals("Enabled DeviousHeal", out.readLine());
		if(config != null) {
			Files.write(new File(folder.getRoot(), "plugins/DeviousHeal/config.yml").toPath(), config.getBytes());
		}
		// Closing the writer ends the server's input, which stops its read loop so the process
		// exits and the loop below reaches end of stream.
		try(Writer in = new OutputStreamWriter(server.getOutputStream())) {
			in.write(String.join("\n", lines) + "\n");
		}
		String printed = "";
		for(String line; (line = out.readLine()) != null;) {
			printed += line + "\n";
		}
		return printed;
	}

	private static String said(String name, char color, String message) {
		return name + ": \u00a7b[DeviousHeal] \u00a7" + color + message + "\n";
	}

	@Test
	public void startWritesConfigAndRegistersHeal() throws Exception {
		assertEquals(said("CONSOLE", 'c', "You must supply the player."), run(null, "heal"));
		assertTrue(new File(folder.getRoot(), "plugins/DeviousHeal/config.yml").exists());
	}

	// Naming himself, a player gets no second message.
	@Test
	public void healSelf() throws Exception {
		String healed = "Steve is now an op\nSteve health 20\nMOBSPAWNER_FLAMES at Steve\n" + said("Steve", 'a', "You have been healed.");
		assertEquals(healed, run(null, "op Steve", "Steve /heal"));
		assertEquals(healed, run(null, "op Steve", "Steve /heal Steve"));
	}

	@Test
	public void healOther() throws Exception {
		assertEquals("Alex is now an op\nAlex health 20\nMOBSPAWNER_FLAMES at Alex\n" + said("Alex", 'a', "You have been healed.") + said("CONSOLE", 'a', "Alex was healed."), run(null, "op Alex", "heal Alex"));
	}

	@Test
	public void healOtherToHealth() throws Exception {
		// Asking for 30 when the maximum is 20 still prints health 20, so a too-high request is
		// expected to be capped.
		assertTrue(run(null, "op Alex", "heal Alex 7", "heal Alex 30").matches("(?s).*health 7\n.*health 20\n.*"));
	}

	@Test
	public void reloadAppliesEditedConfig() throws Exception {
		// The file is written after start, so its settings reach the plug-in only through heal
		// reload; the expected end has a food line and no effect line.
		String printed = run("settings:\n  playEffects: false\n  feed: true\n", "op Steve", "heal reload", "Steve /heal");
		assertTrue(printed.contains(said("CONSOLE", 'a', "Config has been reloaded.")));
		assertTrue(printed.endsWith("Steve health 20\nSteve food 20\n" + said("Steve", 'a', "You have been healed.")));
	}

	@Test
	public void refusals() throws Exception {
		String denied = said("Alex", 'c', "You do not have permission to perform this command.");
		// A non-op gets three refusals, with two ENDER_SIGNAL effects at Alex printed between the
		// first and second.
		assertEquals(denied + "ENDER_SIGNAL at Alex\nENDER_SIGNAL at Alex\n" + denied + denied, run(null, "Alex /heal", "Alex /heal Steve", "Alex /heal reload"));
		// Nobody never typed a line, so getPlayer finds no one; the op sees POTION_BREAK at
		// himself and a yellow message.
		assertEquals("Steve is now an op\nPOTION_BREAK at Steve\n" + said("Steve", 'e', "Could not locate the player."), run(null, "op Steve", "Steve /heal Nobody"));
	}

	@Test
	public void wrongArguments() throws Exception {
		assertTrue(run(null, "op Alex", "heal Alex abc").contains(said("CONSOLE", 'e', "Couldn't parse abc. Healing to full health instead") + "Alex health 20\n"));
		// Three arguments match no form, so the usage line is printed, which Command does when
		// onCommand returns false.
		assertEquals("CONSOLE: /heal [player [health] | reload]\n", run(null, "heal a b c"));
	}

}
