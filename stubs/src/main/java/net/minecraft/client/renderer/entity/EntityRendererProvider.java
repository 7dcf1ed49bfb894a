// Plain stand-in for Minecraft's EntityRendererProvider: only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityRenderDispatcher dispatcher;
        private final EntityModelSet modelSet;
        private final ItemRenderer itemRenderer;
        private final ItemInHandRenderer itemInHandRenderer;
        private final ResourceManager resourceManager;

        /**
         * Takes only these five services; Minecraft's Context also carries a block render
         * dispatcher and a font.
         */
        public Context(EntityRenderDispatcher dispatcher, EntityModelSet modelSet, ItemRenderer itemRenderer,
                       ItemInHandRenderer itemInHandRenderer, ResourceManager resourceManager) {
            this.dispatcher = dispatcher;
            this.modelSet = modelSet;
            this.itemRenderer = itemRenderer;
            this.itemInHandRenderer = itemInHandRenderer;
            this.resourceManager = resourceManager;
        }

        public EntityRenderDispatcher m_174022_() {
            return dispatcher;
        }

        public ItemRenderer m_174025_() {
            return itemRenderer;
        }

        public ItemInHandRenderer m_234598_() {
            return itemInHandRenderer;
        }

        public ResourceManager m_174026_() {
            return resourceManager;
        }

        public EntityModelSet m_174027_() {
            return modelSet;
        }

        // Bakes a fresh part tree of a registered layer; an unregistered one throws.
        public ModelPart m_174023_(ModelLayerLocation location) {
            return modelSet.m_171103_(location);
        }
    }
}
