// Stand-in for Bukkit's PotionEffect.
package org.bukkit.potion;

public class PotionEffect {

    public final PotionEffectType type;

    /**
     * Discards all but the type.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
    }
}
