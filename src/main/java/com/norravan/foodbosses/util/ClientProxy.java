package com.norravan.foodbosses.util;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.misc.CameraShakeEntity;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Built on the physical client instead of ServerProxy. It shakes the camera near camera shakes.
 */
public class ClientProxy extends ServerProxy {
	/**
	 * A camera shake reaches clients within its tracking range of 4 chunks, so no shake farther
	 * than this is known to the client.
	 */
	private static final double SHAKE_SEARCH_RANGE = 64.0D;
	/**
	 * The camera turns by up to this many degrees per 1.0 of magnitude.
	 */
	private static final float SHAKE_DEGREES = 10.0F;

	public ClientProxy() {}

	@Override
	public void init(IEventBus modbus) {
		// The camera angles are a game event, so this listens on the Forge bus, not the mod bus.
		MinecraftForge.EVENT_BUS.addListener(this::onComputeCameraAngles);
	}

	/**
	 * While camera shakes are allowed, a player within the radius of a camera shake has its camera
	 * shaken by the shake's magnitude. The magnitude holds for the shake's duration, then fades to
	 * nothing over its fade ticks. Shakes that overlap add up.
	 */
	private void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
		Entity viewer = event.getCamera().m_90592_();
		if (!FoodBossesConfig.cameraShakesAllowed.get() || !(viewer instanceof Player)) {
			return;
		}
		float partialTick = (float) event.getPartialTick();
		float amount = 0.0F;
		// The search covers a box 64 blocks out from the viewer. Only shakes strictly closer than
		// their radius count, so a shake exactly at its radius adds nothing.
		for (CameraShakeEntity shake : viewer.m_9236_().m_45976_(CameraShakeEntity.class, viewer.m_20191_().m_82400_(SHAKE_SEARCH_RANGE))) {
			if (shake.m_20270_(viewer) < shake.getRadius()) {
				float age = shake.f_19797_ + partialTick;
				// Example: duration 20, fade 10, age 24 gives 1 − 4/10 = 0.6. A fade of 0 is
				// divided by 1 instead, so the shake drops out within a tick of its duration.
				float fade = age < shake.getDuration() ? 1.0F : 1.0F - (age - shake.getDuration()) / Math.max(shake.getFadeDuration(), 1);
				amount += shake.getMagnitude() * Mth.m_14036_(fade, 0.0F, 1.0F);
			}
		}
		// With no shake in reach, the camera angles are left untouched.
		if (amount > 0.0F) {
			float time = viewer.f_19797_ + partialTick;
			// Each axis uses its own frequency and phase, so yaw, pitch and roll do not move in
			// step.
			event.setYaw(event.getYaw() + amount * SHAKE_DEGREES * Mth.m_14031_(time * 5.0F + 1.0F));
			event.setPitch(event.getPitch() + amount * SHAKE_DEGREES * Mth.m_14089_(time * 3.0F + 2.0F));
			event.setRoll(event.getRoll() + amount * SHAKE_DEGREES * Mth.m_14031_(time * 4.0F));
		}
	}
}
