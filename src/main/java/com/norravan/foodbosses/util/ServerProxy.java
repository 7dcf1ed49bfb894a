/*
 * Server-side proxy whose init hook does nothing with the bus.
 */
package com.norravan.foodbosses.util;

import net.minecraftforge.eventbus.api.IEventBus;

public class ServerProxy {
	public void init(IEventBus modbus) {}
}
