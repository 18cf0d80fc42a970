package net.minecraft.util.math;

/** Stand-in for Minecraft 1.12.2's ray trace result: what was hit and where. */
public class RayTraceResult {
	public enum Type { MISS, BLOCK, ENTITY }
	public Type field_72313_a;
	public Vec3d field_72307_f;

	/**
	 * No side or entity is held, unlike the game's result.
	 */
	public RayTraceResult(Type type, Vec3d hitVec) {
		field_72313_a=type;
		field_72307_f=hitVec;
	}
}
