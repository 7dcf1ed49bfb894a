/*
 * A goal that makes a PathfinderMob follow a nearby player holding an item matched by the given
 * Ingredient in either the m_21205_ or the m_21206_ stack. m_8036_ finds the player, m_8056_
 * records their position, m_8037_ steers toward them on each call, and m_8041_ stops navigation
 * and starts a 100-call cooldown. With scaredByPlayerMovement set, m_8045_ drops the goal when a
 * close player moves or turns.
 */
package com.norravan.foodbosses.entities.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class HamburgerTemptGoal extends Goal {
	/**
	 * Shared by all instances; built with m_26883_(10.0D) and passed to m_45946_ to pick the
	 * player.
	 */
	private static final TargetingConditions ENTITY_PREDICATE = TargetingConditions.m_148353_().m_26883_(10.0D).m_148355_();
	protected final PathfinderMob creature;
	private final double speed;
	private double targetX;
	private double targetY;
	private double targetZ;
	private double pitch;
	private double yaw;
	protected Player closestPlayer;
	/**
	 * Cooldown counted in calls of m_8036_: m_8041_ sets it to 100, and each m_8036_ call spends
	 * one while returning false.
	 */
	private int delayTemptCounter;
	private boolean isRunning;
	private final Ingredient temptItem;
	private final boolean scaredByPlayerMovement;

	/**
	 * Same as the other constructor, with the boolean and Ingredient arguments in the opposite
	 * order.
	 */
	public HamburgerTemptGoal(PathfinderMob creatureIn, double speedIn, Ingredient temptItemsIn, boolean scaredByPlayerMovementIn) {
		this(creatureIn, speedIn, scaredByPlayerMovementIn, temptItemsIn);
	}

	public HamburgerTemptGoal(PathfinderMob creatureIn, double speedIn, boolean scaredByPlayerMovementIn, Ingredient temptItemsIn) {
		this.creature = creatureIn;
		this.speed = speedIn;
		this.temptItem = temptItemsIn;
		this.scaredByPlayerMovement = scaredByPlayerMovementIn;
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		// Throws IllegalArgumentException at construction when m_21573_() is neither a
		// GroundPathNavigation nor a FlyingPathNavigation.
		if (!(creatureIn.m_21573_() instanceof GroundPathNavigation) && !(creatureIn.m_21573_() instanceof FlyingPathNavigation)) {
			throw new IllegalArgumentException("Unsupported mob type for TemptGoal");
		}
	}

	public boolean m_8036_() {
		if (this.delayTemptCounter > 0) {
			--this.delayTemptCounter;
			return false;
		} else {
			this.closestPlayer = this.creature.m_9236_().m_45946_(ENTITY_PREDICATE, this.creature);
			// False when no player is found; otherwise true if either held stack matches
			// temptItem.
			return this.closestPlayer == null ? false : (isTempting(this.closestPlayer.m_21205_()) || isTempting(this.closestPlayer.m_21206_()));
		}
	}

	protected boolean isTempting(ItemStack stack) {
		return this.temptItem.test(stack);
	}

	/**
	 * When scared, a player under 36 by m_20280_ ends the goal if they moved more than
	 * 0.010000000000000002 from the stored point or changed pitch or yaw by more than 5; a farther
	 * player refreshes the stored point instead. Pitch and yaw are stored again on each call, so
	 * only the change between calls counts, and m_8036_ must still pass at the end.
	 */
	public boolean m_8045_() {
		if (this.isScaredByPlayerMovement()) {
			if (this.creature.m_20280_(this.closestPlayer) < 36.0D) {
				if (this.closestPlayer.m_20275_(this.targetX, this.targetY, this.targetZ) > 0.010000000000000002D) {
					return false;
				}

				if (Math.abs((double) this.closestPlayer.m_146909_() - this.pitch) > 5.0D || Math.abs((double) this.closestPlayer.m_146908_() - this.yaw) > 5.0D) {
					return false;
				}
			} else {
				this.targetX = this.closestPlayer.m_20185_();
				this.targetY = this.closestPlayer.m_20186_();
				this.targetZ = this.closestPlayer.m_20189_();
			}

			this.pitch = (double) this.closestPlayer.m_146909_();
			this.yaw = (double) this.closestPlayer.m_146908_();
		}

		return this.m_8036_();
	}

	protected boolean isScaredByPlayerMovement() {
		return this.scaredByPlayerMovement;
	}

	/**
	 * Seeds the stored point so the first m_8045_ check compares against where the player stood
	 * when the goal started.
	 */
	public void m_8056_() {
		this.targetX = this.closestPlayer.m_20185_();
		this.targetY = this.closestPlayer.m_20186_();
		this.targetZ = this.closestPlayer.m_20189_();
		this.isRunning = true;
	}

	/**
	 * Clears the player, halts navigation, starts the 100-call cooldown and resets m_20331_ to
	 * false, undoing what m_8037_ set.
	 */
	public void m_8041_() {
		this.closestPlayer = null;
		this.creature.m_21573_().m_26573_();
		this.delayTemptCounter = 100;
		this.isRunning = false;
		this.creature.m_20331_(false);
	}

	public void m_8037_() {
		this.creature.m_21563_().m_24960_(this.closestPlayer, (float) (this.creature.m_8085_() + 20), (float) this.creature.m_8132_());
		// Navigation halts under 6.25 by m_20280_; otherwise the mob paths to the player at the
		// given speed.
		if (this.creature.m_20280_(this.closestPlayer) < 6.25D) {
			this.creature.m_21573_().m_26573_();
		} else {
			this.creature.m_21573_().m_5624_(this.closestPlayer, this.speed);
		}

		this.creature.m_20331_(true);
	}

	public boolean isRunning() {
		return this.isRunning;
	}
}
