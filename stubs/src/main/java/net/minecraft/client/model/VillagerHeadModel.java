// Plain stand-in for Minecraft's VillagerHeadModel: only what this mod calls.
package net.minecraft.client.model;

public interface VillagerHeadModel {
    void m_7491_(boolean hatVisible);
}
