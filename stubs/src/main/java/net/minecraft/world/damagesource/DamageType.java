// Plain stand-in for Minecraft's DamageType: only what this mod calls.
package net.minecraft.world.damagesource;

/**
 * A kind of damage as the damage_type registry holds it: the death message id, how it scales with
 * difficulty ("never", "always", "when_caused_by_living_non_player") and the food exhaustion.
 */
public record DamageType(String msgId, String scaling, float exhaustion) {
    public DamageType(String msgId, float exhaustion) {
        this(msgId, "when_caused_by_living_non_player", exhaustion);
    }
}
