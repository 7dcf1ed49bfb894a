// Plain stand-in for Minecraft's EntityRenderDispatcher: only what this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

// Holds one renderer per entity type and the camera; draws an entity through its renderer.
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private float cameraYaw;
    private float cameraPitch;

    // Builds every renderer from its factory, as the game does on resource load.
    public void createRenderers(Map<EntityType<?>, EntityRendererProvider<?>> providers, EntityRendererProvider.Context context) {
        renderers.clear();
        providers.forEach((type, provider) -> {
            try {
                renderers.put(type, provider.create(context));
            } catch (RuntimeException e) {
                throw new IllegalStateException("Failed to create model for " + type, e);
            }
        });
    }

    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        return renderers;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        EntityRenderer<?> renderer = renderers.get(entity.m_6095_());
        // A type with no renderer throws here; the game returns null instead.
        if (renderer == null) {
            throw new IllegalStateException("No renderer registered for " + entity.m_6095_());
        }
        return (EntityRenderer<? super T>) renderer;
    }

    public void setCamera(float yaw, float pitch) {
        this.cameraYaw = yaw;
        this.cameraPitch = pitch;
    }

    public float cameraYaw() {
        return cameraYaw;
    }

    public float cameraPitch() {
        return cameraPitch;
    }

    // The camera's rotation, which sprites turn to face.
    public Quaternionf cameraOrientation() {
        float degToRad = (float) Math.PI / 180F;
        return new Quaternionf().rotationYXZ(-cameraYaw * degToRad, cameraPitch * degToRad, 0.0F);
    }

    // Draws the entity at (x, y, z) relative to the camera, moved by its renderer's offset.
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTicks,
                                             PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        Vec3 offset = renderer.m_7860_(entity, partialTicks);
        poseStack.m_85836_();
        poseStack.m_85837_(x + offset.f_82479_, y + offset.f_82480_, z + offset.f_82481_);
        // Only the renderer draws here; the game also draws shadow and fire.
        renderer.m_7392_(entity, yaw, partialTicks, poseStack, buffers, packedLight);
        poseStack.m_85849_();
    }
}
