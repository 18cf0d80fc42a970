package net.minecraft.util.math;

/** Stand-in for Minecraft 1.12.2's vector. */
public class Vec3d {
	public final double field_72450_a, field_72448_b, field_72449_c;

	public Vec3d(double x, double y, double z) {
		field_72450_a=x;
		field_72448_b=y;
		field_72449_c=z;
	}
	public Vec3d func_178787_e(Vec3d other) {
		return new Vec3d(field_72450_a+other.field_72450_a,field_72448_b+other.field_72448_b,field_72449_c+other.field_72449_c);
	}
	public Vec3d func_178788_d(Vec3d other) {
		return func_178787_e(other.func_186678_a(-1));
	}
	public Vec3d func_186678_a(double factor) {
		return new Vec3d(field_72450_a*factor,field_72448_b*factor,field_72449_c*factor);
	}
	public double func_72436_e(Vec3d other) {
		Vec3d d=func_178788_d(other);
		return d.field_72450_a*d.field_72450_a+d.field_72448_b*d.field_72448_b+d.field_72449_c*d.field_72449_c;
	}
	/**
	 * A zero vector gives NaN here; the game returns the zero vector below length 1e-4.
	 */
	public Vec3d func_72432_b() {
		return func_186678_a(1/Math.sqrt(func_72436_e(new Vec3d(0,0,0))));
	}
}
