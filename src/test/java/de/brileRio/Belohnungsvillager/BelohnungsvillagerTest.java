/*
 * Drives the Belohnungsvillager plug-in end to end through the stub server. Each test starts a
 * fresh Server in a temporary folder with standard output captured, then feeds it console lines
 * that stand for joins, commands, right-clicks, slot clicks and damage. Assertions check the
 * printed text, the fields of the stub entities and the YAML files written under
 * plugins/Belohnungsvillager.
 */
package de.brileRio.Belohnungsvillager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.brileRio.Belohnungsvillager.Methods.Reward;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Alice may spawn, reset and claim premium, Bob may nothing; entity 3 is the reward villager.
public class BelohnungsvillagerTest {

    /**
     * Fresh per test, so the config and the player files never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private Server server;

    @Before
    public void start() throws Exception {
        // Autoflush is on, and UTF-8 matches the decoding in run, because the messages carry §
        // codes and umlauts.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(tmp.getRoot());
        // Join order makes Alice entity 1 and Bob entity 2, which is why the villager spawned next
        // lands on 3.
        run("join Alice setvillager reset premiumbelohnung.use", "join Bob", "Alice /setvillager");
    }

    @After
    public void stop() {
        System.setOut(stdout);
    }

    // Types the lines into the console; returns what it printed.
    private String run(String... lines) throws Exception {
        // Cleared so that the result holds only what these lines printed.
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        return out.toString("UTF-8");
    }

    private File file(String name) {
        return new File(tmp.getRoot(), "plugins/Belohnungsvillager/" + name + ".yml");
    }

    @Test
    public void setvillagerSpawnsTheRewardVillagerOnlyWithPermission() throws Exception {
        assertTrue(file("config").isFile());
        assertTrue(run("Alice /setvillager").contains("[Alice] Villager wurde gespornt."));
        // Entities 1 to 3 already exist, so this second spawn is entity 4.
        Villager v = (Villager) server.world.entities.get(4);
        assertEquals("§eTägliche Belohnungen", v.getCustomName());
        assertTrue(v.customNameVisible && v.adult && !v.removeWhenFarAway && !v.canPickupItems);
        assertEquals(PotionEffectType.JUMP, v.effects.get(1).type);

        assertTrue(run("Bob /setvillager").contains("[Bob] keine perms. PECH NOOB."));
        assertEquals(4, server.world.entities.size());
    }

    @Test
    public void resetNeedsOneOnlineNameAndClearsBothClaims() throws Exception {
        assertTrue(run("Alice /reset").contains("[Alice] §7/reset <Name>"));
        assertTrue(run("Alice /reset Carl").contains("sit nicht online."));
        Player bob = Bukkit.getPlayer("Bob");
        new Reward(bob).setRewardet(Reward.Rewards.Spieler);
        new Reward(bob).setRewardet(Reward.Rewards.Premium);

        assertTrue(run("Alice /reset Bob").contains("[Alice] §aDie Belohnungs-Timer wurde resetet von ihm."));
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file(bob.getUniqueId().toString()));
        assertFalse(cfg.getBoolean("Reward.Spieler") || cfg.getBoolean("Reward.Premium"));
        // A missing key also reads as 0, so this passes whether the reset writes 0 or drops the
        // key.
        assertEquals(0, cfg.getInt("Reward.LastPremiumReward"));
    }

    @Test
    public void menuOpensAfterFourTicksAndShowsTheTimeLeftAfterAClaim() throws Exception {
        Player bob = Bukkit.getPlayer("Bob");
        // Fired straight at the plug-in manager, bypassing Server.line, so no ticks pass yet.
        Bukkit.getPluginManager().callEvent(new PlayerInteractEntityEvent(bob, server.world.entities.get(3)));
        // The menu is queued four ticks out: after three ticks nothing is open, and the fourth
        // tick opens it.
        Bukkit.getScheduler().tick(3);
        assertNull(bob.open);
        Bukkit.getScheduler().tick(1);
        assertEquals("§eTägliche Belohnungen", bob.open.getTitle());
        assertEquals("§aTägliche Spielerbelohnung", bob.open.getItem(11).getItemMeta().getDisplayName());

        // The click claims slot 11, and the right-click reopens the menu, whose four-tick task
        // runs within that line's 20 ticks.
        run("Bob click 11", "Bob rightclick 3");
        ItemMeta locked = bob.open.getItem(11).getItemMeta();
        assertEquals("§cTägliche Spielerbelohnung", locked.getDisplayName());
        // Just after a claim the lore shows a full 24 hours or up to ten seconds less, for example
        // 23 Stunde(n), 59 Minute(n), 52 Sekunde(n), to allow for time passing between the claim
        // and the render.
        assertTrue(locked.getLore().get(0).matches("§6(24 Stunde\\(n\\), 0 Minute\\(n\\), 0|23 Stunde\\(n\\), 59 Minute\\(n\\), 5\\d) Sekunde\\(n\\)"));
    }

    @Test
    public void playerRewardIsHandedOutOnceUntilItsClaimExpires() throws Exception {
        // The give command is not one the plug-in declares, so stub dispatch prints it under
        // [Konsole] instead of running it.
        assertTrue(run("Bob rightclick 3", "Bob click 11").contains(
                "[Bob] §aDu hast deine tägliche Spielerbelohnung erhalten!\n[Konsole] führt aus: /give Bob diamond 1"));
        String locked = run("Bob rightclick 3", "Bob click 11");
        assertTrue(locked.contains("[Bob] hört CLICK\nKlick abgebrochen"));
        assertFalse(locked.contains("führt aus"));
        assertTrue(run("Bob click 4").contains("Klick nicht abgebrochen"));

        File bob = file(Bukkit.getPlayer("Bob").getUniqueId().toString());
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(bob);
        // Writing epoch seconds one second before now into Reward.LastSpielerReward makes the
        // claim count as expired, so the next click grants it again.
        cfg.set("Reward.LastSpielerReward", (int) (System.currentTimeMillis() / 1000) - 1);
        cfg.save(bob);
        assertTrue(run("Bob rightclick 3", "Bob click 11").contains("führt aus: /give Bob diamond 1"));
    }

    @Test
    public void premiumRewardNeedsThePermission() throws Exception {
        String refused = run("Bob rightclick 3", "Bob click 15");
        assertTrue(refused.contains("[Bob] Du kannst keine Premium-Belohnung anfordern."));
        assertFalse(refused.contains("führt aus"));
        assertTrue(run("Alice rightclick 3", "Alice click 15").contains(
                "[Alice] §6Du hast deine tägliche Premiumbelohnung erhalten!\n[Konsole] führt aus: /give Alice diamond 5"));
    }

    @Test
    public void onlyTheRewardVillagerTakesNoDamage() throws Exception {
        assertTrue(run("damage 3").contains("Schaden abgebrochen"));
        // Damage to Bob, entity 2, is not cancelled, so the plug-in does not cancel damage for
        // every entity.
        assertTrue(run("damage 2").contains("Schaden nicht abgebrochen"));
    }
}
