package com.norravan.foodbosses.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.client.model.GingerbreadKingModel;
import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.GelatinEntity;
import com.norravan.foodbosses.entities.GingerbreadKingEntity;
import com.norravan.foodbosses.entities.misc.CameraShakeEntity;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;
import standin.ClientRendering;
import standin.ExampleHost;

/** The client: every mod entity drawn by its renderer, the king's keyframe animation, and the camera shake. */
class ClientRenderingTest {
    private static final Path dir = Path.of("target", "test-run");

    /**
     * One line per drawn entity: its type id, the renderer name and the vertex count.
     */
    private static final Pattern DRAWN = Pattern.compile("#\\d+ (\\S+): (\\S+) texture=\\S+ vertices=(\\d+)");
    /**
     * The camera angles after the shake, followed by the player's own yaw and pitch.
     */
    private static final Pattern CAMERA = Pattern.compile("Camera: yaw (\\S+), pitch (\\S+), roll (\\S+) \\(player: yaw (\\S+), pitch (\\S+)\\)");

    @Test
    void everyModEntityTypeDrawsThroughItsRegisteredRenderer() {
        ExampleHost host = ExampleHost.load(dir);
        List<RegistryObject<EntityType<?>>> types = new ArrayList<>(ModEntityTypes.ENTITY_TYPES.getEntries());
        assertEquals(63, types.size());
        int i = 0;
        for (RegistryObject<EntityType<?>> type : types) {
            // Every type except the shake goes on a grid of 8 per row, 4 blocks apart. Example:
            // the tenth entity (i = 9) lands at x = 4, z = 10.
            if (type.get() != ModEntityTypes.CameraShake.get()) host.spawn(type.get(), 4 * (i % 8), 64, 6 + 4 * (i++ / 8));
        }
        // One tick, as a client ticks its entities before they show: hamburger layers pick their
        // part in aiStep, clouds hide themselves. A shake of no length ends on its first tick, so it
        // comes after.
        host.run("tick 1");
        host.spawn(ModEntityTypes.CameraShake.get(), 0, 64, 3);

        Map<String, Integer> vertices = new HashMap<>();
        Matcher m = DRAWN.matcher(host.run("render"));
        while (m.find()) {
            // The shake must use NothingRenderer, and no other type may.
            assertEquals(m.group(1).equals("foodbosses:camera_shake"), m.group(2).equals("NothingRenderer"), m.group());
            // When a type is drawn more than once, its largest vertex count is kept.
            vertices.merge(m.group(1), Integer.parseInt(m.group(3)), Math::max);
        }
        for (RegistryObject<EntityType<?>> type : types) {
            assertTrue(vertices.containsKey(type.getId().toString()), "not drawn: " + type.getId());
        }
        ClientRendering rendering = host.loader().clientRendering();
        for (Entity e : host.entities()) {
            int drawn = vertices.get(type(e));
            // Drawn unless it draws nothing by design: the shake, and the clouds that make themselves invisible.
            if (e instanceof CameraShakeEntity || e.m_20145_()) assertEquals(0, rendering.render(e, host.player(), 1.0F).vertices(), type(e));
            else assertTrue(drawn > 0, type(e) + " drew no vertices");
            // The gelatin's own model is hidden: its body comes from the translucent layer.
            if (e instanceof GelatinEntity) {
                assertTrue(rendering.render(e, host.player(), 1.0F).byRenderType().entrySet().stream()
                        .anyMatch(t -> t.getKey().name().equals("entity_translucent") && t.getValue() > 0));
            }
        }
    }

    private static String type(Entity e) {
        return EntityType.m_20613_(e.m_6095_()).toString();
    }

    @Test
    void kingsAnimationPosesItsModelAwayFromRest() {
        ExampleHost host = ExampleHost.load(dir);
        GingerbreadKingEntity king = (GingerbreadKingEntity) host.spawn(ModEntityTypes.GingerbreadKing.get(), 0, 64, 6);
        ClientRendering rendering = host.loader().clientRendering();
        @SuppressWarnings("unchecked")
        GingerbreadKingModel<GingerbreadKingEntity> model = (GingerbreadKingModel<GingerbreadKingEntity>)
                ((LivingEntityRenderer<?, ?>) (Object) rendering.renderer(king)).m_7200_();

        // All three renders use partial tick 0, so only the animation state differs between them.
        rendering.render(king, host.player(), 0.0F);
        List<Float> rest = pose(model);
        // As the client does when the synced state turns to the attack: here it started 10 ticks ago.
        king.getAnimationState("attack").m_216977_(king.f_19797_ - 10);
        rendering.render(king, host.player(), 0.0F);
        List<Float> attacking = pose(model);
        assertNotEquals(rest, attacking);
        king.stopAllAnimationStates();
        rendering.render(king, host.player(), 0.0F);
        // Stopping every animation must return the pose to exactly the rest values.
        assertEquals(rest, pose(model));
    }

    private static List<Float> pose(GingerbreadKingModel<?> model) {
        List<Float> values = new ArrayList<>();
        // Six floats per part, in the model's part order, so two lists compare part by part.
        model.m_142109_().m_171331_().forEach(p -> values.addAll(List.of(p.f_104200_, p.f_104201_, p.f_104202_, p.f_104203_, p.f_104204_, p.f_104205_)));
        return values;
    }

    @Test
    void cameraShakesNearbyPlayersWhileTheSettingIsOn() {
        ExampleHost host = ExampleHost.load(dir);
        // Radius 10 at distance 12: the player is outside the shake.
        CameraShakeEntity far = shake(host, 12, 10.0F);
        assertEquals(0.0, deviation(host), 1e-4, "beyond its radius");
        far.m_146870_();

        CameraShakeEntity near = shake(host, 5, 10.0F);
        // With duration 20 and fade 10, age 4 is still at full magnitude.
        near.f_19797_ = 4;
        double full = deviation(host);
        assertTrue(full > 0.5, "shaken at full magnitude: " + full);
        near.f_19797_ = 24;
        // At age 24 the fade is 0.6 without the partial tick and 0.5 with a full one. The 0.15
        // tolerance covers both.
        assertEquals(full / 2, deviation(host), 0.15, "halfway through the fade");
        near.f_19797_ = 29;
        // By age 30, counting the partial tick, the fade has reached zero.
        assertEquals(0.0, deviation(host), 1e-4, "faded out");

        near.f_19797_ = 4;
        FoodBossesConfig.cameraShakesAllowed.set(false);
        // The setting is restored in finally, so a failing assert does not leave shakes off for
        // later tests.
        try {
            assertEquals(0.0, deviation(host), 1e-4, "setting off");
        } finally {
            FoodBossesConfig.cameraShakesAllowed.set(true);
        }
    }

    /** A shake of magnitude 1 at that distance from the player, lasting 20 ticks then fading over 10. */
    private static CameraShakeEntity shake(ExampleHost host, double distance, float radius) {
        CameraShakeEntity shake = (CameraShakeEntity) host.spawn(ModEntityTypes.CameraShake.get(), distance, 64, 0);
        shake.setRadius(radius);
        shake.setMagnitude(1.0F);
        shake.setDuration(20);
        shake.setFadeDuration(10);
        return shake;
    }

    /** How far `render` turned the camera away from the player's own look (largest of yaw, pitch, roll). */
    private static double deviation(ExampleHost host) {
        Matcher m = CAMERA.matcher(host.run("render"));
        assertTrue(m.find());
        double yaw = Double.parseDouble(m.group(1)) - Double.parseDouble(m.group(4));
        double pitch = Double.parseDouble(m.group(2)) - Double.parseDouble(m.group(5));
        // Roll is used as it stands, since the line gives no player roll to subtract.
        return Math.max(Math.abs(yaw), Math.max(Math.abs(pitch), Math.abs(Double.parseDouble(m.group(3)))));
    }
}
