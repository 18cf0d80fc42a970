package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

/** Stand-in for Minecraft 1.12.2's entity: a 0.6 by 1.8 box at a position, eyes at 1.6, a yaw and a pitch. */
public class Entity {
	public double x, y, z;
	public float field_70177_z, pitch;
	public boolean spectator, hittable=true;

	public Entity(double x, double y, double z) {
		this.x=x;
		this.y=y;
		this.z=z;
	}
	public Vec3d func_174824_e(float partialTicks) {
		return new Vec3d(x,y+1.6,z);
	}
	public Vec3d func_70676_i(float partialTicks) {
		double yaw=Math.toRadians(field_70177_z), pitch=Math.toRadians(this.pitch);
		return new Vec3d(-Math.sin(yaw)*Math.cos(pitch),-Math.sin(pitch),Math.cos(yaw)*Math.cos(pitch));
	}
	public AxisAlignedBB func_174813_aQ() {
		return new AxisAlignedBB(x-0.3,y,z-0.3,x+0.3,y+1.8,z+0.3);
	}
	public Vec3d func_174791_d() {
		return new Vec3d(x,y,z);
	}
	public float func_70111_Y() {
		return 0f;
	}
	/**
	 * Gives hittable, true by default here; the game's base Entity returns false.
	 */
	public boolean func_70067_L() {
		return hittable;
	}
}
