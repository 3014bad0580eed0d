/*
 * Keeps one player's reward state in a YAML file named by their UUID inside the plugin's data
 * folder. For each of the two kinds it stores a claimed flag and an expiry time in epoch seconds.
 * Each instance loads its own copy when constructed, so callers create one per event.
 * checkCanRewarded clears an elapsed flag in memory only, setRewardet and reset write the file,
 * and hasRewarded and getTime read the loaded copy.
 */
package de.brileRio.Belohnungsvillager.Methods;

import de.brileRio.Belohnungsvillager.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Reward {

    /**
     * The constant names form the keys, so Spieler gives "Reward.Spieler" and
     * "Reward.LastSpielerReward".
     */
    public enum Rewards {
        Spieler,
        Premium
    }

    private final File file;
    private final YamlConfiguration cfg;

    public Reward(Player p) {
        file = new File(Main.instance.getDataFolder(), p.getUniqueId().toString() + ".yml");
        cfg = YamlConfiguration.loadConfiguration(file);
        // Defaults are written only for a new file, and an existing file is used as loaded.
        if (!file.exists()) {
            cfg.set("Reward.Spieler", false);
            cfg.set("Reward.LastSpielerReward", 0);
            cfg.set("Reward.Premium", false);
            cfg.set("Reward.LastPremiumReward", 0);
            try {
                cfg.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean hasRewarded(Rewards rewards) {
        // get bool
        return cfg.getBoolean("Reward." + rewards.toString());
    }

    public void setRewardet(Rewards rewards) {
        // set bool
        cfg.set("Reward." + rewards.toString(), true);
        // get millisec to sec
        long milliseconds = System.currentTimeMillis();
        int secounds = (int) (milliseconds / 1000);
        // set sec to +24h in sec
        cfg.set("Reward.Last" + rewards.toString() + "Reward", secounds + (3600 * 24));
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the stored expiry is reached, the flag and time are reset in memory only. They reach
     * disk with the next setRewardet or reset.
     */
    public void checkCanRewarded(Rewards rewards) {
        // already rewarded?
        if (hasRewarded(rewards)) {
            long milliseconds = System.currentTimeMillis();
            int secounds = cfg.getInt("Reward.Last" + rewards.toString() + "Reward");
            int millisToSecounds = (int) (milliseconds / 1000);
            int verleibend = secounds - millisToSecounds;

            if (verleibend <= 0) {
                cfg.set("Reward." + rewards.toString(), false);
                cfg.set("Reward.Last" + rewards.toString() + "Reward", 0);
            }
        }
    }

    public String getTime(Rewards rewards) {
        if (hasRewarded(rewards)) {
            long milliseconds = System.currentTimeMillis();
            int secounds = cfg.getInt("Reward.Last" + rewards.toString() + "Reward");
            int millisToSecounds = (int) (milliseconds / 1000);
            int verleibend = secounds - millisToSecounds;
            // verleibend in sekunden minuten stunden berechnen
            long millis = verleibend * 1000;
            int seconds = (int) (millis / 1000) % 60;
            int minutes = (int) ((millis / (1000 * 60)) % 60);
            int hours = (int) (millis / (1000 * 60 * 60));
            return hours + " Stunde(n), " + minutes + " Minute(n), " + seconds + " Sekunde(n)";
        }
        return "Verfügbar";
    }

    public void reset() {
        cfg.set("Reward.Spieler", false);
        cfg.set("Reward.LastSpielerReward", 0);
        cfg.set("Reward.Premium", false);
        cfg.set("Reward.LastPremiumReward", 0);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
