/*
 * Avoid goal whose start step moves the mob with field_74375_g toward field_75374_f at one stored
 * speed. When field_75376_d is present, it also plays a fixed sound.
 */
package com.norravan.foodbosses.entities.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.util.SoundEvents;

public class RunFromHissingCatGoal extends AvoidEntityGoal {
	
	private final double farSpeed;
	
	public RunFromHissingCatGoal(CreatureEntity entityIn, Class classToAvoidIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn) {
		super(entityIn, classToAvoidIn, avoidDistanceIn, farSpeedIn, nearSpeedIn);
		// The nearSpeedIn argument is stored in farSpeed, and func_75249_e uses that value.
		this.farSpeed = nearSpeedIn;
	}
	
	public void func_75249_e() {
		this.field_75375_g.func_75484_a(this.field_75374_f, this.farSpeed);
		// The sound is skipped when field_75376_d is null.
		if (this.field_75376_d != null) {
			this.field_75376_d.func_184185_a(SoundEvents.field_189106_R, 1.0F, 1.0F);
		}
	}

}
