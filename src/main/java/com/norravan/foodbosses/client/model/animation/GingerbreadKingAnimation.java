/*
 * Holds a fixed set of keyframe animation definitions for a model made of named parts such as
 * legs, arms, body, head and a wand. Each definition is assembled once, when the class is
 * initialised, by one builder chain: a builder is opened with a float, one AnimationChannel per
 * part and target is added under the part's name, and the chain is closed. The definitions share
 * no mutable state, only a resting pose: each part's first keyframe in ATTACK, SENTRIES and
 * PEPPERMINTS repeats SIT's value for that part.
 */
package com.norravan.foodbosses.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The class has only static final fields and no methods, so each initializer runs once, on class
 * initialisation, and nothing in the shown code changes the results afterwards. The Forge
 * annotation limits the class to the client distribution, so server-side code must not load it.
 * Part names are plain strings repeated across the definitions, so renaming a part means changing
 * every occurrence of that string here.
 */
@OnlyIn(Dist.CLIENT)
public class GingerbreadKingAnimation {
	/**
	 * Every channel has exactly one keyframe, at time 0, so each part gets a single fixed value
	 * rather than motion. The root part gingerbread_king uses target f_232250_ with a vector from
	 * m_253126_, while the limbs, body and head use f_232251_ with m_253186_. The two legs differ
	 * only in the sign of the middle component, (-90, -5, 0) against (-90, 5, 0). The builder is
	 * opened with 0.1f although no keyframe comes after 0. These values are also the first values
	 * of the same parts in the other three definitions.
	 */
	public static final AnimationDefinition SIT = AnimationDefinition.Builder.m_232275_(0.1f)
			.m_232279_("gingerbread_king", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe(0f, KeyframeAnimations.m_253126_(0f, -27f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("leg2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-90f, -5f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("foreleg2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(75f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("leg1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-90f, 5f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("foreleg1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(75f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("arm2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0, -15f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("arm1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-45f, 10f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("forearm1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-25f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232282_();

	/**
	 * The builder is opened with 0.7f, the last keyframe time of every channel that has more than
	 * one keyframe. Only body, arm2, arm1 and head change; the root, legs, forelegs and forearm1
	 * repeat SIT's single keyframe. The moving channels share the times 0, 0.1, 0.2, 0.25, 0.4 and
	 * 0.7. Each has equal values at 0.1 and 0.2 and at 0.25 and 0.4, so values change only in the
	 * other spans. At each time, head's third component is the negation of body's: 15 against -15
	 * at 0.1, and -15 against 15 at 0.25. At 0.7 all four return to SIT's values.
	 */
	public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.m_232275_(0.7f)
			.m_232279_("gingerbread_king", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe(0f, KeyframeAnimations.m_253126_(0f, -27f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("leg2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-90f, -5f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("foreleg2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(75f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("leg1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-90f, 5f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("foreleg1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(75f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1f, KeyframeAnimations.m_253186_(0, 0, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2f, KeyframeAnimations.m_253186_(0, 0, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253186_(0, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4f, KeyframeAnimations.m_253186_(0, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.7f, KeyframeAnimations.m_253186_(0, 0, 0),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("arm2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1f, KeyframeAnimations.m_253186_(0, 0, -25f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2f, KeyframeAnimations.m_253186_(0, 0, -25f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253186_(0, 0, -45f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4f, KeyframeAnimations.m_253186_(0, 0, -45f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.7f, KeyframeAnimations.m_253186_(0, 0, -15f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("arm1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-45f, 10f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1f, KeyframeAnimations.m_253186_(25f, 10f, 90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2f, KeyframeAnimations.m_253186_(25f, 10f, 90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253186_(-125f, 10f, 90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4f, KeyframeAnimations.m_253186_(-125f, 10f, 90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.7f, KeyframeAnimations.m_253186_(-45f, 10f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("forearm1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-25f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1f, KeyframeAnimations.m_253186_(0, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2f, KeyframeAnimations.m_253186_(0, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253186_(0, 0, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4f, KeyframeAnimations.m_253186_(0, 0, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.7f, KeyframeAnimations.m_253186_(0, 0, 0),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232282_();

	/**
	 * The builder is opened with 2.0f, the last keyframe time of every channel except wand. Many
	 * parts change between 0.95 and 1.05. The root's middle component goes from -23 back to -27,
	 * and body's first component goes from -15 to 45. arm2 flips from (140, 0, -15) to (-130, 0,
	 * 15), forearm2 goes to (-90, 0, 0) and arm1 to (-80, 15, 0). Body and arm2 reach 50 and -150
	 * at 1.1, and their 1.15 values repeat the 1.05 ones. wand's last keyframe is at 0.6, with
	 * middle component 2880. The other channels end at 2 on SIT's value, or on (0, 0, 0) for
	 * forearm2 and hand1.
	 */
	public static final AnimationDefinition SENTRIES = AnimationDefinition.Builder.m_232275_(2.0f)
			.m_232279_("gingerbread_king", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe(0f, KeyframeAnimations.m_253126_(0f, -27f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.45f, KeyframeAnimations.m_253126_(0, -23f, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.95f, KeyframeAnimations.m_253126_(0, -23f, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.05f, KeyframeAnimations.m_253126_(0f, -27f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253126_(0f, -27f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("leg2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-90f, -5f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.45f, KeyframeAnimations.m_253186_(-70, -5, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(-70, -5, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(-90f, -5f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("foreleg2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(75f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(75f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("leg1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-90f, 5f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.45f, KeyframeAnimations.m_253186_(-70, 5, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(-70, 5, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(-90f, 5f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("foreleg1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(75f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(75f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.45f, KeyframeAnimations.m_253186_(0, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.8f, KeyframeAnimations.m_253186_(0, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.9f, KeyframeAnimations.m_253186_(-15f, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.95f, KeyframeAnimations.m_253186_(-15f, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.05f, KeyframeAnimations.m_253186_(45f, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.1f, KeyframeAnimations.m_253186_(50f, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.15f, KeyframeAnimations.m_253186_(45f, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(45f, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("arm2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2f, KeyframeAnimations.m_253186_(130f, 0, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4f, KeyframeAnimations.m_253186_(140f, 0, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.95f, KeyframeAnimations.m_253186_(140f, 0, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.05f, KeyframeAnimations.m_253186_(-130, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.1f, KeyframeAnimations.m_253186_(-150, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.15f, KeyframeAnimations.m_253186_(-130, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(-130, 0, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(0, 0, -15f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("forearm2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.95f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.05f, KeyframeAnimations.m_253186_(-90, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(-90, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(0, 0, 0),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("arm1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-45f, 10f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.6f, KeyframeAnimations.m_253186_(-180f, 45f, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.8f, KeyframeAnimations.m_253186_(-180f, 45f, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.9f, KeyframeAnimations.m_253186_(-200f, 45f, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.95f, KeyframeAnimations.m_253186_(-200f, 45f, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.05f, KeyframeAnimations.m_253186_(-80f, 15f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(-80f, 15f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(-45f, 10f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("forearm1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-25f, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.6f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.95f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.05f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(-25f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("hand1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.6f, KeyframeAnimations.m_253186_(90, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.95f, KeyframeAnimations.m_253186_(90, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.05f, KeyframeAnimations.m_253186_(35, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(35, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(0, 0, 0),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("wand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.6f, KeyframeAnimations.m_253186_(0, 2880f, 0),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0, 0),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(2f, KeyframeAnimations.m_253186_(0, 0, 0),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232282_();

	/**
	 * The builder is opened with 4.5f, the last keyframe time of arm2, forearm2, arm1, hand1 and
	 * wand; body and head end at 4.1. At each shared time, body's third component is the negation
	 * of head's. From 1.45 to 4.2, arm1 mirrors arm2 in the sign of its second and third
	 * components: (-90, -15, 90) against (-90, 15, -90). wand reaches a middle component of -5760
	 * by 1.4, twice SENTRIES' 2880 and opposite in sign. wandhead is added three times, once per
	 * target constant, and its earliest keyframe is at 1.4, not 0. Its second channel runs from 0
	 * to 5760 between 1.7 and 4, and its third, built with m_253004_, is (1, 1, 1) at 1.7 and at
	 * 4.
	 */
	public static final AnimationDefinition PEPPERMINTS = AnimationDefinition.Builder.m_232275_(4.5f)
			.m_232279_("gingerbread_king", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe(0f, KeyframeAnimations.m_253126_(0f, -27f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("leg2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-90f, -5f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("foreleg2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(75f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("leg1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-90f, 5f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("foreleg1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(75f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1f, KeyframeAnimations.m_253186_(0f, 0f, -10f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253186_(0f, 0f, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.35f, KeyframeAnimations.m_253186_(0f, 0f, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.45f, KeyframeAnimations.m_253186_(0f, 0f, -10f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.9f, KeyframeAnimations.m_253186_(0f, 0f, 10f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.05f, KeyframeAnimations.m_253186_(0f, 0f, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.4f, KeyframeAnimations.m_253186_(0f, 0f, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(0f,	0f, 0f), 
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(3.9f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4f, KeyframeAnimations.m_253186_(-10f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4.1f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("arm2", new AnimationChannel(
					AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2f, KeyframeAnimations.m_253186_(0f, 0f, -80f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.35f, KeyframeAnimations.m_253186_(0f, 0f, -80f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.45f, KeyframeAnimations.m_253186_(-90f, 15f, -90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(3.9f, KeyframeAnimations.m_253186_(-90f, 15f, -90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4f, KeyframeAnimations.m_253186_(-60f, 35f, -60f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4.2f, KeyframeAnimations.m_253186_(-60f, 35f, -60f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4.5f, KeyframeAnimations.m_253186_(0f, 0f, -15f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("forearm2",
					new AnimationChannel(AnimationChannel.Targets.f_232251_,
							new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(0.1f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(0.3f, KeyframeAnimations.m_253186_(0f, 0f, -65f),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(1.35f, KeyframeAnimations.m_253186_(0f, 0f, -65f),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(1.45f, KeyframeAnimations.m_253186_(-25f, 0f, 0f),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(4.2f, KeyframeAnimations.m_253186_(-25f, 0f, 0f),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(4.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
									AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("arm1", new AnimationChannel(
					AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(-45f, 10f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.3f, KeyframeAnimations.m_253186_(-10f, 10f, 90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4f, KeyframeAnimations.m_253186_(-20f, 10f, 90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.0f, KeyframeAnimations.m_253186_(-140f, 10f, 90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.35f, KeyframeAnimations.m_253186_(-140f, 10f, 90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.45f, KeyframeAnimations.m_253186_(-90f, -15f, 90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(3.9f, KeyframeAnimations.m_253186_(-90f, -15f, 90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4f, KeyframeAnimations.m_253186_(-60f, -35f, 60f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4.2f, KeyframeAnimations.m_253186_(-60f, -35f, 60f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4.5f, KeyframeAnimations.m_253186_(-45f, 10f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("forearm1",
					new AnimationChannel(AnimationChannel.Targets.f_232251_,
							new Keyframe(0f, KeyframeAnimations.m_253186_(-25f, 0f, 0f),
									AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("hand1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.3f, KeyframeAnimations.m_253186_(0f, 90f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.65f, KeyframeAnimations.m_253186_(0f, 90f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.25f, KeyframeAnimations.m_253186_(-90f, 20f, -90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.4f, KeyframeAnimations.m_253186_(-90f, 20f, -90f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(-80f, 20f, -80f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4.2f, KeyframeAnimations.m_253186_(-80f, 20f, -80f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("wand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.4f, KeyframeAnimations.m_253186_(0f, -5760f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(-5f, -5760f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4.2f, KeyframeAnimations.m_253186_(-5f, -5760f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4.5f, KeyframeAnimations.m_253186_(0f, -5760f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("wandhead", new AnimationChannel(AnimationChannel.Targets.f_232250_,
							new Keyframe(1.4f, KeyframeAnimations.m_253126_(0f, 0f, 0f),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(1.5f, KeyframeAnimations.m_253126_(0f, 4f, 0f),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(4f, KeyframeAnimations.m_253126_(0f, 4f, 0f),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(4.1f, KeyframeAnimations.m_253126_(0f, 0f, 0f),
									AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("wandhead", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(1.7f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4f, KeyframeAnimations.m_253186_(0f, 5760f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("wandhead", new AnimationChannel(AnimationChannel.Targets.f_232252_,
					new Keyframe(1.7f, KeyframeAnimations.m_253004_(1, 1, 1),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.8f, KeyframeAnimations.m_253004_(2, 0.8f, 2),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(3.8f, KeyframeAnimations.m_253004_(3, 0.6f, 3),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(3.9f, KeyframeAnimations.m_253004_(0.8f, 1.5f, 0.8f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4f, KeyframeAnimations.m_253004_(1, 1, 1),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1f, KeyframeAnimations.m_253186_(0f, 0f, 10f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253186_(0f, 0f, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.35f, KeyframeAnimations.m_253186_(0f, 0f, 15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.45f, KeyframeAnimations.m_253186_(0f, 0f, 10f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.9f, KeyframeAnimations.m_253186_(0f, 0f, -10f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.05f, KeyframeAnimations.m_253186_(0f, 0f, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.4f, KeyframeAnimations.m_253186_(0f, 0f, -15f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(0f,	0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(3.9f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4f, KeyframeAnimations.m_253186_(10f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_),
					new Keyframe(4.1f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
							AnimationChannel.Interpolations.f_232229_)))
			.m_232282_();
}
