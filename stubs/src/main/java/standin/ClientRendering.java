// Plain stand-in for the game client's entity rendering: builds the renderers from the two client events and draws entities.
package standin;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ClientRendering {
    // Daylight in the open: sky light 15, block light 0.
    public static final int OPEN_SKY_LIGHT = 15 << 20;

    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
    private float cameraRoll;

    /** What drawing one entity produced. */
    public record Drawn(String renderer, ResourceLocation texture, int vertices, Map<RenderType, Integer> byRenderType, String box) {
        @Override
        public String toString() {
            return renderer + " texture=" + (texture == null ? "none" : texture) + " vertices=" + vertices + " box " + box;
        }
    }

    /**
     * Fires the client's two model events on the mod bus, as the game does after common setup: first
     * RegisterLayerDefinitions, then RegisterRenderers; then bakes every renderer. A renderer that bakes an
     * unregistered layer fails here, as it fails the game's resource load.
     */
    public static ClientRendering load(IEventBus modBus) {
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        return new ClientRendering(layers, renderers);
    }

    public ClientRendering(EntityRenderersEvent.RegisterLayerDefinitions layers, EntityRenderersEvent.RegisterRenderers renderers) {
        // The vanilla layers first, then the mods' (a mod entry for the same location replaces the vanilla one).
        Map<ModelLayerLocation, LayerDefinition> roots = LayerDefinitions.m_171110_();
        layers.definitions().forEach((location, supplier) -> roots.put(location, supplier.get()));
        EntityModelSet modelSet = new EntityModelSet(roots);
        ItemRenderer itemRenderer = new ItemRenderer();
        ResourceManager resourceManager = new ResourceManager() {
        };
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(dispatcher, modelSet, itemRenderer,
                new ItemInHandRenderer(itemRenderer), resourceManager);
        dispatcher.createRenderers(renderers.providers(), context);
    }

    /** The renderer registered for the entity's type; throws if there is none. */
    public EntityRenderer<? super Entity> renderer(Entity entity) {
        return dispatcher.m_114382_(entity);
    }

    /** Whether the entity's type has a renderer (only mods register renderers here; vanilla types have none). */
    public boolean hasRenderer(Entity entity) {
        return dispatcher.renderers().containsKey(entity.m_6095_());
    }

    /**
     * Puts the camera at the viewer's eyes, looking where it looks, then lets the listeners of
     * ComputeCameraAngles on the game bus change the angles, as the game does each frame.
     */
    public void setCamera(Entity viewer, float partialTicks) {
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(new Camera(viewer), partialTicks,
                viewer.m_146908_(), viewer.m_146909_(), 0.0F);
        MinecraftForge.EVENT_BUS.post(angles);
        dispatcher.setCamera(angles.getYaw(), angles.getPitch());
        this.cameraRoll = angles.getRoll();
    }

    public float cameraYaw() {
        return dispatcher.cameraYaw();
    }

    public float cameraPitch() {
        return dispatcher.cameraPitch();
    }

    public float cameraRoll() {
        return cameraRoll;
    }

    /**
     * Draws one entity as the game's frame does, relative to the viewer's eyes, and returns the renderer's name,
     * the texture it names for the entity, the vertices drawn and the box they span. Throws if the entity's type has no renderer.
     */
    public Drawn render(Entity entity, Entity viewer, float partialTicks) {
        setCamera(viewer, partialTicks);
        EntityRenderer<? super Entity> renderer = dispatcher.m_114382_(entity);
        CountingBuffers buffers = new CountingBuffers();
        PoseStack poseStack = new PoseStack();
        dispatcher.m_114384_(entity, entity.m_20185_() - viewer.m_20185_(), entity.m_20186_() - viewer.m_20188_(),
                entity.m_20189_() - viewer.m_20189_(), entity.m_146908_(), partialTicks, poseStack, buffers, OPEN_SKY_LIGHT);
        String name = renderer.getClass().getSimpleName().isEmpty() ? renderer.getClass().getName() : renderer.getClass().getSimpleName();
        return new Drawn(name, renderer.m_5478_(entity), buffers.total(), buffers.byRenderType(), buffers.box());
    }
}
