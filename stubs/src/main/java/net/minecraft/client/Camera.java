// Plain stand-in for Minecraft's Camera: only what this mod calls.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

// The camera of one frame, set up at the eyes of the entity it follows.
public class Camera {
    private final Entity entity;

    public Camera(Entity entity) {
        this.entity = entity;
    }

    // getEntity: the entity the camera follows.
    public Entity m_90592_() {
        return entity;
    }
}
