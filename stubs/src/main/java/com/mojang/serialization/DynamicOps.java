// Plain stand-in for Mojang's DynamicOps: only what this mod calls.
package com.mojang.serialization;

/** The data format a codec reads and writes; this stand-in has one, JSON ({@link JsonOps}). */
public interface DynamicOps<T> {
}
