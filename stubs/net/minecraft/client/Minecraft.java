package net.minecraft.client;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.RayTraceResult;

/** Stand-in for Minecraft 1.12.2's client: the game's own ray trace, the world and the camera entity. */
public class Minecraft {
	private static final Minecraft instance=new Minecraft();
	public RayTraceResult field_71476_x;
	public WorldClient field_71441_e=new WorldClient();
	public Entity renderViewEntity;

	public static Minecraft func_71410_x() {
		return instance;
	}
	public Entity func_175606_aa() {
		return renderViewEntity;
	}
	public float func_184121_ak() {
		// Always 1 here; the game returns the fraction of the current tick.
		return 1f;
	}
}
